/*
 * Runs a search screen with three horizontal rows: movies, TV shows and cast. On open, the rows
 * are filled with page 1 of the movie, TV and cast list URLs, and submitted text later replaces
 * them with search results. loadTrending and performSearch each reset three completion flags, show
 * the progress and queue three GET requests through RequestManager. In loadTrending, each response
 * or error sets its flag and calls checkListComplete, which hides the progress only after the
 * third has finished. searchQuery holds the last submitted text and is compared with the field, so
 * repeating the same text sends nothing.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.CastRespond;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieRespond;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.briravia.openai.movie.trailer.model.tv.TvShowRespond;

import adapters.CastAdapter;
import adapters.MovieAdapter;

import app.network.SearchCastErrorListener;
import app.network.SearchCastListener;
import app.network.SearchMovieErrorListener;
import app.network.SearchMovieListener;
import app.network.SearchTvErrorListener;
import app.network.SearchTvListener;

import network.RequestManager;

import app.util.ActivityHelper;
import app.util.UiUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    public ImageView backButton;
    public ImageView searchButton;
    public EditText searchEdit;
    public RecyclerView moviesRecycler;
    public RecyclerView tvShowsRecycler;
    public RecyclerView castsRecycler;

    /**
     * These lists back the adapters. The loadTrending callbacks replace these references and hand
     * the new list to the matching adapter, so the activity and the adapter keep pointing at the
     * same object.
     */
    public ArrayList<Movie> movies = new ArrayList<>();
    public ArrayList<TvShow> tvShows = new ArrayList<>();
    public ArrayList<Cast> casts = new ArrayList<>();

    /**
     * Both movieAdapter and tvAdapter are MovieAdapter instances; tvAdapter is the one built with
     * the TV show list.
     */
    public MovieAdapter movieAdapter;
    public MovieAdapter tvAdapter;

    public CastAdapter castAdapter;

    /**
     * The latest queued request of each kind is kept in these fields on the activity.
     */
    public StringRequest movieListRequest;
    public StringRequest tvListRequest;
    public StringRequest castListRequest;

    /**
     * Each flag turns true when its list request finishes, whether it succeeds or fails, and is
     * cleared when the requests are sent. checkListComplete hides the progress only once all three
     * are true.
     */
    public boolean movieListLoaded = false;
    public boolean tvListLoaded = false;
    public boolean castListLoaded = false;



    public StringRequest movieSearchRequest;
    public StringRequest tvSearchRequest;
    public StringRequest personSearchRequest;

    /**
     * checkSearchComplete hides the search progress only once all three of these are true. They
     * are cleared when the searches are sent.
     */
    public boolean movieSearchLoaded = false;
    public boolean tvSearchLoaded = false;
    public boolean personSearchLoaded = false;


    /**
     * The last submitted query. It starts empty, which matches an empty field, and is compared
     * with the field text so an unchanged search is not sent again.
     */
    public String searchQuery = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_search);
        initAds();
        backButton = findViewById(R.id.btn_back);
        searchButton = findViewById(R.id.btn_search);
        moviesRecycler = findViewById(R.id.recyle_movies);
        tvShowsRecycler = findViewById(R.id.recyle_tv_show);
        castsRecycler = findViewById(R.id.recyle_actor);
        searchEdit = findViewById(R.id.edit_search);
        // Asks for the keyboard on the search field as the screen opens; with SHOW_IMPLICIT, the
        // system may decline.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done, go and search actions are handled and consumed; any other action
                // returns false so the field's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field reloads trending every time and clears searchQuery, so the
                    // same text can be searched again.
                    if (searchEdit.getText().toString().isEmpty()) {
                        searchQuery = "";
                        loadTrending();
                    } else {
                        // Unchanged non-empty text is consumed without a new request; for example,
                        // submitting "batman" twice sends the three searches only once.
                        if (!searchQuery.equals(searchEdit.getText().toString())) {
                            searchQuery = searchEdit.getText().toString();
                            performSearch(SearchActivity.this);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before deciding whether anything needs loading.
                imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                // Unlike the editor action, an empty field with an empty searchQuery returns here,
                // so the button does not reload the default lists when nothing changed.
                if (searchQuery.equals(searchEdit.getText().toString())) return;
                searchQuery = searchEdit.getText().toString();
                // Reaching here means the text changed; empty new text reloads the default lists
                // instead of searching with an empty query.
                if (searchQuery.isEmpty()) loadTrending();
                else performSearch(SearchActivity.this);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        castAdapter = new CastAdapter(this, casts);
        // An empty anonymous listener, so no cast item callback is overridden here.
        castAdapter.listener = new CastAdapter.CastItemListener() {};
        castsRecycler.setAdapter(castAdapter);
        castsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));



        movieAdapter = new MovieAdapter(this, movies);
        // Both adapters use the same routing: movie taps open the movie detail and TV show taps
        // open the TV show detail.
        movieAdapter.listener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                openTvShowDetail(tvShow);
            }
        };
        moviesRecycler.setAdapter(movieAdapter);
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Passing the arguments in (list, context) order selects the TV show constructor, unlike
        // the (context, list) call above.
        tvAdapter = new MovieAdapter(tvShows, this);

        tvAdapter.listener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                openTvShowDetail(tvShow);
            }
        };
        tvShowsRecycler.setAdapter(tvAdapter);
        tvShowsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Fills the rows with the default lists as soon as the views and adapters are wired.
        loadTrending();
    }

    public final void loadTrending() {
        // When offline, no progress is shown, the flags and lists are left as they are, and only
        // the error dialog appears.
        if (UiUtils.isNetworkConnected()) {
            showProgress();
            // Reset together so that each request must finish again before checkListComplete hides
            // the progress.
            movieListLoaded = tvListLoaded = castListLoaded = false;
            movieListRequest = new StringRequest(Request.Method.GET,
                    ApiUrls.movieListUrl(1),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The flag is set and the check runs before parsing, so the progress
                            // can disappear just before the row is redrawn.
                            movieListLoaded = true;
                            checkListComplete(SearchActivity.this);

                            MovieRespond movieRespond = new MovieRespond(response);
                            // The parsed list replaces both the field and the adapter's list, then
                            // notifyDataSetChanged redraws the whole row.
                            movies = movieRespond.getResults();
                            movieAdapter.movies = movies;
                            movieAdapter.notifyDataSetChanged();
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure still marks the request as finished, so one failing list does not
                    // keep the progress on screen; each failed request reports its own connection
                    // error.
                    UiUtils.showConnectionError(SearchActivity.this,  error.fillInStackTrace());
                    movieListLoaded = true;
                    checkListComplete(SearchActivity.this);
                }
            });

            tvListRequest = new StringRequest(Request.Method.GET,
                    ApiUrls.tvListUrl(1),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            tvListLoaded = true;
                            // Same order as the movie callback: flag and check first, then parsing
                            // and redrawing the TV row.
                            checkListComplete(SearchActivity.this);
                            TvShowRespond tvShowRespond = new TvShowRespond(response);
                            tvShows = tvShowRespond.getResults();
                            tvAdapter.tvShows = tvShows;
                            tvAdapter.notifyDataSetChanged();
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    UiUtils.showConnectionError(SearchActivity.this, error.fillInStackTrace());
                    tvListLoaded = true;
                    checkListComplete(SearchActivity.this);
                }
            });
            castListRequest = new StringRequest(Request.Method.GET,
                    ApiUrls.castListUrl(1),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Same order as the movie callback: flag and check first, then parsing
                            // and redrawing the cast row.
                            castListLoaded = true;
                            checkListComplete(SearchActivity.this);

                            CastRespond castRespond = new CastRespond(response);
                            casts = castRespond.getResults();
                            castAdapter.casts = casts;
                            castAdapter.notifyDataSetChanged();
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    UiUtils.showConnectionError(SearchActivity.this,  error.fillInStackTrace());
                    castListLoaded = true;
                    checkListComplete(SearchActivity.this);
                }
            });

            // The three requests are queued together and can complete in any order, which is why
            // completion is tracked with flags rather than by sequence.
            RequestManager.getInstance(this).add(movieListRequest);
            RequestManager.getInstance(this).add(tvListRequest);
            RequestManager.getInstance(this).add(castListRequest);
        } else {
            UiUtils.showErrorDialog(this, getResources().getString(R.string.connect_falied));
        }
    }

    // Hides the progress once all three list requests have finished.
    public static void checkListComplete(SearchActivity activity) {

        if (activity.movieListLoaded && activity.tvListLoaded && activity.castListLoaded) {
            activity.hideProgress();

        }
    }



    /**
     * Static and given the activity, so it reads searchQuery from that instance and passes the
     * same instance to each listener object below.
     */
    public static void performSearch(SearchActivity activity) {

        if (UiUtils.isNetworkConnected()) {
            activity.showProgress();
            // Reset together so that each of the three searches must finish again before the
            // progress can be hidden.
            activity.movieSearchLoaded = activity.tvSearchLoaded = activity.personSearchLoaded = false;
            // Uri.encode escapes the query so spaces and reserved characters stay inside the query
            // parameter; for example, "star wars & co" is sent as "star%20wars%20%26%20co". The
            // page=1 and include_adult=false parameters are fixed.
            activity.movieSearchRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/search/movie?api_key=YOUR_TMDB_API_KEY&page=1&query="
                            + Uri.encode(activity.searchQuery) + "&include_adult=false",
                    new SearchMovieListener(activity), new SearchMovieErrorListener(activity));

            activity.tvSearchRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/search/tv?api_key=YOUR_TMDB_API_KEY&page=1&query="
                            + Uri.encode(activity.searchQuery) + "&include_adult=false",
                    new SearchTvListener(activity), new SearchTvErrorListener(activity));
            // The person search is paired with the cast listener and cast error listener.
            activity.personSearchRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/search/person?api_key=YOUR_TMDB_API_KEY&page=1&query="
                            + Uri.encode(activity.searchQuery) + "&include_adult=false",
                    new SearchCastListener(activity), new SearchCastErrorListener(activity));



            RequestManager.getInstance(activity).add(activity.movieSearchRequest);
            RequestManager.getInstance(activity).add(activity.tvSearchRequest);
            RequestManager.getInstance(activity).add(activity.personSearchRequest);


        } else {
            // Offline search shows only the error dialog; the flags are not reset, the progress is
            // not shown and the current rows stay as they are.
            UiUtils.showErrorDialog(activity, activity.getResources().getString(R.string.connect_falied));
        }
    }

    // Hides the progress once all three search requests have finished.
    public static void checkSearchComplete(SearchActivity  activity) {

        if (activity.movieSearchLoaded && activity.tvSearchLoaded && activity.personSearchLoaded) {
            activity.hideProgress();

        }
    }
}
