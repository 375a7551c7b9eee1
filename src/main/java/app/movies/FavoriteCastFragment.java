/*
 * Shows the favourite cast as a three-column grid, with an empty-state view when there are none.
 * onViewCreated sets up the grid over an empty list. onResume, which follows it, reloads the
 * favourites each time the fragment resumes and pushes them into the adapter. Tapping a cast
 * member asks the hosting activity to open that person's detail.
 */
package app.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CastGridAdapter;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.Cast;

import java.util.ArrayList;

public class FavoriteCastFragment extends Fragment {
    public CastGridAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first onResume loads the favourites.
     */
    public ArrayList<Cast> casts = new ArrayList<>();

    public LinearLayout emptyView;
    public RecyclerView recyclerView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_bookmark_actor, viewGroup, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(R.id.list);
        this.emptyView = view.findViewById(R.id.view_empty);
        // Three columns, vertical, not reversed.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        this.adapter = new CastGridAdapter(getContext(), this.casts);
        this.recyclerView.setAdapter(this.adapter);
        // The activity cast is unchecked: the host must be a BaseActivity, or a tap throws
        // ClassCastException.
        this.adapter.castClickListener = new CastGridAdapter.CastClickListener() {
            @Override
            public void onCastClick(Cast cast) {
                ((BaseActivity) FavoriteCastFragment.this.getActivity()).openActorDetail(cast);
            }
        };
    }

    public void onResume() {
        super.onResume();
        this.casts = Cast.getCastFavorite();
        // The empty view shows only when there are no items; any favourite hides it.
        this.emptyView.setVisibility(this.casts.size() > 0 ? View.GONE : View.VISIBLE);
        // The adapter gets the new list by assignment, so notifyDataSetChanged must follow to
        // redraw.
        this.adapter.casts = this.casts;
        this.adapter.notifyDataSetChanged();
    }
}
