/*
 * Shows a three-column grid of movies or TV shows for one genre, loaded page by page from the
 * discover endpoint. onCreate reads the genre and list type from the intent, wires the grid, and
 * makes the first loadGenreItems call. Later calls come from the scroll listener, which adds one
 * to page when the last loaded item is fully visible. Each response appends poster-bearing items
 * to movies or tvShows and resets page and totalPages from the server. The loading flag keeps a
 * second request from starting while one is pending.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityHelper;
import app.util.UiUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import adapters.PosterListAdapter;

import java.util.ArrayList;

import network.RequestManager;

public class GenresListActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView titleView;
    public PosterListAdapter gridAdapter;
    /**
     * 0 loads movies and any other value loads TV shows. Only one of movies and tvShows is ever
     * filled on a given screen.
     */
    public int listType = 0;
    /**
     * Replaced in onCreate by the intent extra, so this default is never shown.
     */
    public Genres genre = new Genres();
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();

    public StringRequest movieRequest, tvRequest;
    public int page = 1;
    /**
     * Starts above page so the first scroll check can ask for page 2 before any response has set
     * the real count.
     */
    public int totalPages = 2;
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_genres_list);

        initAds();
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycle_view);

        listType = getIntent().getIntExtra("TypeList", 0);
        // The intent must carry a Genres under "Genres". A missing extra returns null, and getName
        // on the next line then throws.
        genre = (Genres) getIntent().getSerializableExtra("Genres");

        titleView.setText(genre.getName());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        gridAdapter = new PosterListAdapter(this);

        gridAdapter.clickListener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                openTvShowDetail(tvShow);
            }
        };
        // GridLayoutManager extends LinearLayoutManager, so the cast in onScrolled succeeds and
        // the positions it reports are item indexes in the grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(gridAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Request the next page once the last loaded item is fully visible
                if (!loading) {
                    // Kept when both lists are empty, for example before the first response or
                    // when every result lacked a poster.
                    int position = 1000;
                    if (movies.size() > 0) {
                        position = movies.size() - 1;
                    } else if (tvShows.size() > 0) {
                        position = tvShows.size() - 1;
                    }
                    // Example: with 20 movies loaded, position is 19. When item 19 becomes fully
                    // visible, and page is 1 and totalPages is 5, page becomes 2 and the next page
                    // is requested.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                        // Past the last page no request is made and the flag stays set. A failed
                        // or unsent request clears it and steps page back for the next scroll.
                        loading = true;
                        if (page < totalPages) {
                            page++;
                            loadGenreItems();
                        }
                    }
                }
            }
        });

        loadGenreItems();
    }


    /**
     * Sends one request for the current page of the genre. On success, parsing and appending
     * happen before loading is cleared. On failure, page is stepped back so the next scroll asks
     * for the same page again.
     */
    public final void loadGenreItems() {
        if (UiUtils.isNetworkConnected()) {
            loading = true;
            showProgress();
            // Movie and TV branches differ only in endpoint, parser and target list.
            if (listType == 0) {

                // The genre id filters results, and popularity order keeps pages stable from one
                // request to the next.
                String url = "https://api.themoviedb.org/3/discover/movie?api_key=YOUR_TMDB_API_KEY&page=" + page + "&with_genres=" + genre.getId() + "&sort_by=popularity.desc";
                movieRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();

                        MovieRespond movieRespond = new MovieRespond(response);

                        for (int i = 0; i < movieRespond.getResults().size(); i++) {

                            // Items without a poster are dropped: null, empty, or ending in the text
                            // "null" (getPoster_path prefixes the image base). A page can therefore
                            // add fewer items than it returned, even none, which lowers the trigger
                            // position used by the scroll listener.
                            if (movieRespond.getResults().get(i).getPoster_path() != null && !movieRespond.getResults().get(i).getPoster_path().equals("") && !movieRespond.getResults().get(i).getPoster_path().endsWith("null")) {

                                movies.add(movieRespond.getResults().get(i));

                            }

                        }

                        loading = false;
                        // Taken from the response rather than trusted from the local counter, so
                        // page and totalPages always match what the server last reported.
                        page = movieRespond.getPage();
                        totalPages = movieRespond.getTotal_pages();

                        // The same list is assigned each time, and notifyDataSetChanged rebinds
                        // the whole grid, including the newly appended items.
                        gridAdapter.movies = movies;
                        gridAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        hideProgress();
                        loading = false;
                        // Undoes the increment made in onScrolled. On a failed first load, page
                        // goes from 1 to 0, so the next increment asks for page 1 again.
                        page--;
                        UiUtils.showConnectionError(GenresListActivity.this, volleyError.fillInStackTrace());
                    }
                });

                RequestManager.getInstance(this).addToRequestQueue(movieRequest);
            } else {
                String url = "https://api.themoviedb.org/3/discover/tv?api_key=YOUR_TMDB_API_KEY&page=" + page + "&with_genres=" + genre.getId() + "&sort_by=popularity.desc";
                tvRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgress();

                        TvShowRespond tvShowRespond = new TvShowRespond(response);

                        for (int i = 0; i < tvShowRespond.getResults().size(); i++) {

                            // Uses the same poster filter as the movie branch.
                            if (tvShowRespond.getResults().get(i).getPoster_path() != null && !tvShowRespond.getResults().get(i).getPoster_path().equals("") && !tvShowRespond.getResults().get(i).getPoster_path().endsWith("null")) {

                                tvShows.add(tvShowRespond.getResults().get(i));

                            }
                        }

                        loading = false;
                        page = tvShowRespond.getPage();
                        totalPages = tvShowRespond.getTotal_pages();


                        // Only tvShows is filled here, so movies stays empty and the scroll
                        // listener takes its trigger position from tvShows.
                        gridAdapter.tvShows = tvShows;
                        gridAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        hideProgress();
                        loading = false;
                        page--;
                        UiUtils.showConnectionError(GenresListActivity.this, volleyError.fillInStackTrace());
                    }
                });

                RequestManager.getInstance(this).addToRequestQueue(tvRequest);
            }
        } else {
            // Offline: nothing is queued, so the page is left to ask again.
            loading = false;
            // Same rollback as on a request error: a first load made offline leaves page at 0.
            page--;
            UiUtils.showErrorDialog(this, getResources().getString(R.string.connect_falied));
        }
    }
}
