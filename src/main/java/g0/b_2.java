package g0;

/**
 * Every method except c takes an a_2 request.
 */
public interface b_2 {
   boolean c();

   boolean a(a_2 request);

   boolean b(a_2 request);

   void d(a_2 request);

   void e(a_2 request);
}
