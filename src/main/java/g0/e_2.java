package g0;

import q.n_2;
import q.r_2;

public interface e_2 {
   void a(r_2<?> resource, n.a_2 dataSource);

   /**
    * Unlike c_2.b, this exception parameter carries no Nullable annotation.
    */
   void b(n_2 exception);
}
