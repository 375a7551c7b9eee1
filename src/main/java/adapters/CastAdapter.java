/*
 * Reuses CastGridAdapter's cells and binding. It installs a castClickListener that forwards each
 * tapped member, together with this adapter's context, to the replaceable listener field.
 */
package adapters;

import android.content.Context;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.Cast;

import java.util.ArrayList;

/**
 * Horizontal row of people found by the search screen: the cast grid's rows, with a tap going to
 * the listener, whose default opens the actor detail screen.
 */
public class CastAdapter extends CastGridAdapter {
    public CastItemListener listener;

    public CastAdapter(Context context, ArrayList<Cast> casts) {
        super(context, casts);
        // listener is read at tap time, so it can be set or swapped after construction. While it
        // is null, taps do nothing.
        castClickListener = cast -> {
            if (listener != null) {
                listener.onCastSelected(this.context, cast);
            }
        };
    }

    /**
     * Receives a tapped person; the default opens the actor detail from the adapter's activity.
     */
    public interface CastItemListener {
        /**
         * The context must be a BaseActivity; any other context makes this cast throw
         * ClassCastException.
         */
        default void onCastSelected(Context context, Cast cast) {
            ((BaseActivity) context).openActorDetail(cast);
        }
    }
}
