/*
 * Lists favourite movies vertically, with an empty-state view when there are none. onViewCreated
 * builds the list over an empty movies list and installs a click listener. onResume, which runs
 * after it, reloads the favourites each time the fragment resumes and hands the new list to the
 * adapter. Taps are forwarded to the hosting activity, which opens the movie or TV show detail.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaDetailAdapter;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import java.util.ArrayList;

public class FavoriteMovieFragment extends Fragment {
    public MediaDetailAdapter adapter;

    public LinearLayout emptyView;
    /**
     * Starts empty and is only replaced whole in onResume, never added to.
     */
    public ArrayList<Movie> movies = new ArrayList<>();

    public RecyclerView recyclerView;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_bookmark_movies, viewGroup, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(R.id.list);
        this.emptyView = view.findViewById(R.id.view_empty);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new MediaDetailAdapter(getContext(), this.movies);
        this.recyclerView.setAdapter(this.adapter);
        // Both callbacks are implemented because the listener type has both; each casts the
        // activity unchecked, so the host must be a BaseActivity.
        this.adapter.clickListener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                ((BaseActivity) FavoriteMovieFragment.this.getActivity()).openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                ((BaseActivity) FavoriteMovieFragment.this.getActivity()).openTvShowDetail(tvShow);
            }
        };
    }

    public void onResume() {
        super.onResume();
        this.movies = Movie.getMovieFavorite();
        // With zero favourites the empty view shows; otherwise it is removed from layout.
        this.emptyView.setVisibility(this.movies.size() > 0 ? View.GONE : View.VISIBLE);
        // The adapter gets the new list by assignment, so notifyDataSetChanged must follow to
        // redraw.
        this.adapter.movies = this.movies;
        this.adapter.notifyDataSetChanged();
    }
}
