package g0;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface c_2<R> {
   boolean a(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

   /**
    * The exception may be null, so implementations must handle that.
    */
   boolean b(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource);
}
