/*
 * Shows a three-column grid for one of eight movie or TV categories, chosen by the TypeList enum
 * in the intent. Each loadCategory call builds one request per category for the current page, then
 * queues only the one that matches type. Responses go to one of two field-level listeners that
 * append poster-bearing items to movies or tvShows and take page and totalPages from the server. A
 * single error listener serves every request. Scroll-driven paging and the loading flag work as
 * the onScrolled comments describe, and the flag is set there, not in loadCategory.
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
import com.briravia.openai.movie.trailer.model.TypeList;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import adapters.PosterListAdapter;

import java.util.ArrayList;

import api.ApiUrls;
import network.RequestManager;

public class ListActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView titleView;
    public PosterListAdapter adapter;
    /**
     * Overwritten in onCreate by the intent extra.
     */
    public TypeList type = TypeList.MOVIES_NEW;
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();
    public int page = 1;
    /**
     * Starts above page so a next-page request is allowed before the first response sets the real
     * count.
     */
    public int totalPages = 2;
    public boolean loading = false;

    /**
     * All eight are rebuilt on every loadCategory call with the current page, but only one is
     * queued.
     */
    public StringRequest newMoviesRequest, popularMoviesRequest, topRatedMoviesRequest, upcomingMoviesRequest,
            newTvRequest, popularTvRequest, topRatedTvRequest, airingTvRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_list);
        initAds();
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycle_view);

        // The intent must carry a TypeList under "TypeList". A missing extra gives null, and
        // type.getTitle further down then throws.
        type = (TypeList) getIntent().getSerializableExtra("TypeList");

        adapter = new PosterListAdapter(this);

        adapter.clickListener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                openTvShowDetail(tvShow);
            }
        };
        // The grid manager is a LinearLayoutManager subclass, which is what the cast in onScrolled
        // relies on.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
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
                    // Kept while both lists are empty. Movies are checked first, and at most one
                    // list is filled for a given type.
                    int position = 1000;
                    if (movies.size() > 0) {
                        position = movies.size() - 1;
                    } else if (tvShows.size() > 0) {
                        position = tvShows.size() - 1;
                    }
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                        // loadCategory does not set loading itself; this assignment covers the
                        // request made here. A failed or unsent request clears it and steps page
                        // back for the next scroll.
                        loading = true;
                        // Example: page 3 of totalPages 3 blocks the request, and loading stays
                        // true from the line above.
                        if (page < totalPages) {
                            page++;
                            loadCategory();
                        }
                    }
                }
            }
        });

        // type.getTitle supplies the screen heading.
        titleView.setText(type.getTitle());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadCategory();
    }

    /**
     * Shared by the four movie requests. Posterless results are skipped (getPoster_path prefixes the
     * image base, so a JSON null ends in "null"), and the rest are appended to movies.
     */
    public Response.Listener<String> movieListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            hideProgress();
            MovieRespond movieRespond = new MovieRespond(response);
            for (int i = 0; i < movieRespond.getResults().size(); i++) {
                if (movieRespond.getResults().get(i).getPoster_path() != null && !movieRespond.getResults().get(i).getPoster_path().equals("") && !movieRespond.getResults().get(i).getPoster_path().endsWith("null")) {

                    movies.add(movieRespond.getResults().get(i));

                }

            }
            loading = false;
            // Page and total come from the response, replacing the incremented local value.
            page = movieRespond.getPage();
            totalPages = movieRespond.getTotal_pages();
            // The adapter keeps the same list reference, and notifyDataSetChanged redraws the
            // whole grid.
            adapter.movies = movies;
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * The TV counterpart of movieListener, with the same poster filter, writing to tvShows
     * instead.
     */
    public Response.Listener<String> tvListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            hideProgress();
            TvShowRespond tvShowRespond = new TvShowRespond(response);
            for (int i = 0; i < tvShowRespond.getResults().size(); i++) {
                if (tvShowRespond.getResults().get(i).getPoster_path() != null && !tvShowRespond.getResults().get(i).getPoster_path().equals("") && !tvShowRespond.getResults().get(i).getPoster_path().endsWith("null")) {
                    tvShows.add(tvShowRespond.getResults().get(i));
                }
            }


            loading = false;
            page = tvShowRespond.getPage();
            totalPages = tvShowRespond.getTotal_pages();
            adapter.tvShows = tvShows;
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Serves all eight requests, so the rollback below applies to whichever category is showing.
     */
    public Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            UiUtils.showConnectionError(ListActivity.this, volleyError.fillInStackTrace());
            hideProgress();
            loading = false;
            // Undoes the scroll-time increment. After a failed first load, page drops from 1 to 0,
            // and the next increment asks for page 1 again.
            page--;
        }
    };

    /**
     * Needs type to be non-null: switching on a null enum throws NullPointerException.
     */
    public final void loadCategory() {
        if (UiUtils.isNetworkConnected()) {
            newMoviesRequest = new StringRequest(Request.Method.GET, ApiUrls.getNewMoviesUrl(page), movieListener, errorListener);
            popularMoviesRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/movie/popular?api_key=YOUR_TMDB_API_KEY&page=" + page, movieListener, errorListener);
            topRatedMoviesRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/movie/top_rated?api_key=YOUR_TMDB_API_KEY&page=" + page, movieListener, errorListener);
            upcomingMoviesRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=" + page, movieListener, errorListener);
            newTvRequest = new StringRequest(Request.Method.GET, ApiUrls.getNewTvShowsUrl(page), tvListener, errorListener);
            popularTvRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/tv/popular?api_key=YOUR_TMDB_API_KEY&page=" + page, tvListener, errorListener);
            topRatedTvRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/tv/top_rated?api_key=YOUR_TMDB_API_KEY&page=" + page, tvListener, errorListener);
            airingTvRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/tv/airing_today?api_key=YOUR_TMDB_API_KEY&page=" + page, tvListener, errorListener);
            // Shown before queueing. Every success or error path through the listeners calls
            // hideProgress.
            showProgress();

            switch (type) {
                case MOVIES_NEW:
                    RequestManager.getInstance(this).addToRequestQueue(newMoviesRequest);
                    break;
                case MOVIES_POPULAR:
                    RequestManager.getInstance(this).addToRequestQueue(popularMoviesRequest);
                    break;
                case MOVIES_TOP_RATE:
                    RequestManager.getInstance(this).addToRequestQueue(topRatedMoviesRequest);
                    break;
                case MOVIES_UPCOMING:
                    RequestManager.getInstance(this).addToRequestQueue(upcomingMoviesRequest);
                    break;
                case TV_SHOW_NEW:
                    RequestManager.getInstance(this).addToRequestQueue(newTvRequest);
                    break;
                case TV_SHOW_POPULAR:
                    RequestManager.getInstance(this).addToRequestQueue(popularTvRequest);
                    break;
                case TV_SHOW_TOP_RATE:
                    RequestManager.getInstance(this).addToRequestQueue(topRatedTvRequest);
                    break;
                // This constant maps to the airing-today TV request.
                case TV_SHOW_UPCOMING:
                    RequestManager.getInstance(this).addToRequestQueue(airingTvRequest);
                    break;
            }
        } else {
            // Nothing was queued, so the flag is cleared and page is rolled back, as on a request
            // error.
            loading = false;
            page--;
            UiUtils.showErrorDialog(this, getResources().getString(R.string.connect_falied));
        }
    }
}
