package g0;

import androidx.annotation.Nullable;

import h0.g_2;

import q.n_2;

public interface c_2<R> {
   boolean a(R resource, Object model, g_2<R> target, n.a_2 dataSource, boolean isFirstResource);

   /**
    * The exception may be null, so implementations must handle that.
    */
   boolean b(@Nullable n_2 e, Object model, g_2<R> target, boolean isFirstResource);
}
