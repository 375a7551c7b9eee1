package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.Cast;

/**
 * Opens the actor detail for the cast member bound at creation.
 */
public final class CastClickListener implements
        View.OnClickListener {
    public final PeopleRowAdapter adapter;
    public final Cast cast;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so setting it later still takes effect. It must be an
        // app.movies.PeopleSelectedListener.
        PeopleRowAdapter.CastSelectListener listener = this.adapter.selectListener;
        if (listener != null) {
            ((BaseActivity) ((app.movies.PeopleSelectedListener) listener).fragment.getActivity()).openActorDetail(this.cast);
        }

    }

    public CastClickListener(PeopleRowAdapter adapter, Cast cast) {
        this.adapter = adapter;
        this.cast = cast;
    }
}
