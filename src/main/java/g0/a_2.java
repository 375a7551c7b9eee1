package g0;

/**
 * Objects of this type are passed to the request methods of b_2.
 */
public interface a_2 {
   void d();

   void clear();

   boolean isRunning();

   boolean e();

   boolean isCancelled();

   void recycle();

   void pause();
}
