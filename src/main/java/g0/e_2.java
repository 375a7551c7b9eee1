package g0;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface e_2 {
   void a(Resource<?> resource, DataSource dataSource);

   /**
    * Unlike c_2.b, this exception parameter carries no Nullable annotation.
    */
   void b(GlideException exception);
}
