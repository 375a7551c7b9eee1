/*
 * Shows the detail page for one TV show handed over in the launching intent. It fills the header
 * views from that object, then loads cast, trailers, backdrop images and recommended shows with
 * four GET requests. Each response replaces its list, hands it to a horizontal RecyclerView
 * adapter, and hides that section's heading and list when the list is empty. The four loaded flags
 * are shared between the request callbacks and checkAllLoaded, which hides the progress indicator
 * once every request has finished, with or without success. The watch button reads the videos list
 * those requests fill, so pressing it before the videos response arrives behaves as if no trailer
 * exists.
 */
package com.briravia.openai.movie.trailer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Image;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.MovieImages;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.movie.VideosRespond;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.safedk.android.utils.Logger;

import adapters.BackdropAdapter;
import adapters.DetailCastAdapter;
import adapters.MovieAdapter;
import adapters.TrailerAdapter;

import app.util.ActivityHelper;
import app.util.UiUtils;
import app.util.WarningDialog;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

import network.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVShowDetailActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Starts as an empty show but is replaced in onCreate by the object from the intent. All
     * request URLs and the watch and bookmark actions use that replacement.
     */
    public TvShow tvShow = new TvShow();
    public TextView tvName, tvGenres, tvLength, tvRelease, tvImdb, tvOverview, tvMoreMovie, tvTrailer, tvImage, tvCast;
    public ImageView imagePoster, btnWatchNow, btnBookMark;
    public ImageView btnBack;
    /**
     * Reassigned, not refilled, when the recommendations response arrives. The adapter's own
     * reference is therefore updated alongside it.
     */
    public ArrayList<TvShow> recommendedShows = new ArrayList<>();

    public RecyclerView recycleMoreMovie, recycleTrailer, recycleBackdrop, recycleCast;
    public MovieAdapter tvAdapter;
    public TrailerAdapter trailerAdapter;
    public BackdropAdapter backdropAdapter;
    public DetailCastAdapter castAdapter;
    public ArrayList<Cast> casts = new ArrayList<>();
    public ArrayList<Image> backdrops = new ArrayList<>();
    /**
     * Replaced by the videos response. The watch button and trailer callbacks read this field when
     * they run, so they always see the latest list, even though the adapter was built with the
     * first, empty one.
     */
    public ArrayList<VideosDetail> videos = new ArrayList<>();
    // Network flags
    public boolean creditsLoaded = false;
    public boolean videosLoaded = false;
    public boolean imagesLoaded = false;
    public boolean recommendationsLoaded = false;

    // Volley requests
    public StringRequest creditsRequest;
    public StringRequest videosRequest;
    public StringRequest imagesRequest;
    public StringRequest recommendationsRequest;

    /**
     * Called from all eight request callbacks, each time right after one flag is set. Progress
     * therefore hides only on the fourth completion. For example, with credits, images and videos
     * done but recommendations still pending, nothing happens. The flags are never reset, so this
     * gate works once per activity instance.
     */
    public static void checkAllLoaded(TVShowDetailActivity activity) {
        if (activity.creditsLoaded && activity.videosLoaded && activity.imagesLoaded && activity.recommendationsLoaded) {
            activity.hideProgress();
        }
    }

    // Starts the activity through the SafeDK call logger; a null intent is ignored
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The log line runs before the null check, so a null intent is still logged even though
        // nothing is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.setup(this);

        setContentView(R.layout.activity_tvshow_detail);
        RelativeLayout containerAdsNative = findViewById(R.id.container_ads_native);
        loadNativeAdWithShimmer(containerAdsNative);
        initAds();
        tvName = findViewById(R.id.tv_name);
        btnBack = findViewById(R.id.btn_back);
        tvGenres = findViewById(R.id.tv_genres);
        imagePoster = findViewById(R.id.image_poster);
        btnWatchNow = findViewById(R.id.btn_watch_now);
        btnBookMark = findViewById(R.id.btn_book_mark);
        tvLength = findViewById(R.id.tv_length);
        tvRelease = findViewById(R.id.tv_release);
        tvImdb = findViewById(R.id.tv_imdb);
        tvOverview = findViewById(R.id.tv_overview);
        tvMoreMovie = findViewById(R.id.tv_more_movie);
        tvTrailer = findViewById(R.id.tv_trailer);
        tvImage = findViewById(R.id.tv_image);
        tvCast = findViewById(R.id.tv_cast);
        recycleCast = findViewById(R.id.recycle_cast);
        recycleMoreMovie = findViewById(R.id.recycle_more_movie);
        recycleBackdrop = findViewById(R.id.recycle_backdrop);
        recycleTrailer = findViewById(R.id.recycle_trailer);

        // The caller must put a TvShow under the "TvShow" key. The result is dereferenced on the
        // next line with no null check.
        tvShow = (TvShow) getIntent().getSerializableExtra("TvShow");
        tvName.setText(tvShow.getName());
        tvGenres.setText(tvShow.getGenresText());
        // Concatenating with an empty string passes a String to setText. This avoids the
        // setText(int) overload, which would treat an integer as a resource id. The field named
        // for length actually shows the vote count.
        tvLength.setText("" + tvShow.getVote_count());
        tvRelease.setText(tvShow.getFirst_air_date());
        tvImdb.setText(tvShow.getVote_average());
        tvOverview.setText(tvShow.getOverview());

        // The thumbnail drawable is used both while the poster loads and when the load fails, for
        // example when the path is null or unreachable.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_thumbnail);
        options.error(R.drawable.bg_thumbnail);
        // Glide.with(this) ties the poster load to this activity's lifecycle, so the load stops
        // when the activity is destroyed.
        com.bumptech.glide.RequestManager requests = Glide.with(this);
        requests.applyDefaultRequestOptions(options);
        requests.load(tvShow.getPoster_path()).into(imagePoster);

        // Sets the initial bookmark icon from the stored favourite state. The click handler below
        // repeats the same check after changing that state.
        if (TvShow.checkTVShowFavorite(tvShow)) {
            btnBookMark.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_book_mark));
        } else {
            btnBookMark.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_book_mark));
        }

        btnWatchNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full-version mode, the button depends on whether one particular other package
                // is installed. Otherwise it just plays the first trailer.
                if (MyApplication.getInstance().fullVersion) {

                    //check if app installed
                    PackageManager pm = getPackageManager();
                    boolean app_installed = true;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent.
                        // Only that exception clears the flag.
                        pm.getPackageInfo("com.scan.duplicate.file.remove", PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        app_installed = false;
                    }

                    if (!app_installed) {
                        // Package not installed: a warning dialog offers two paths. Confirm plays
                        // the first trailer, with the same empty-list check as the non-full path.
                        // Cancel opens the store listing for that package.
                        WarningDialog warningDialog = new WarningDialog(TVShowDetailActivity.this);
                        warningDialog.callback = new WarningDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                // videos is still empty when the request failed, returned no
                                // results, or has not come back yet. Both dialog buttons only
                                // close the alert.
                                if (videos.size() == 0) {
                                    new AlertDialog.Builder(TVShowDetailActivity.this)
                                            .setTitle("Notification")
                                            .setMessage("The trailer does not exists")
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            })
                                            .setNegativeButton(android.R.string.no, null)
                                            .setIcon(R.drawable.icon_app_corner)
                                            .show();
                                    return;
                                }
                                // Always the first entry in the order the videos response listed
                                // them.
                                openVideoPlayer(videos.get(0));
                            }

                            @Override
                            public void onCancel() {
                                //Open play store to see the app
                                Intent browse = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.scan.duplicate.file.remove"));
                                safeStartActivity(TVShowDetailActivity.this, browse);
                            }
                        };
                        Dialog dialog = warningDialog.dialog;
                        // If the dialog was already showing, it is dismissed first and then shown
                        // again. The dialog field may be null, in which case nothing appears.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                warningDialog.dialog.dismiss();
                            }
                            warningDialog.dialog.show();
                        }
                    } else {
                        // Package installed: opens the season screen with the show and, when one
                        // exists, the first video. The cast to Serializable selects the
                        // Serializable overload of putExtra. With no videos, only the show is
                        // sent.
                        Intent intent = new Intent(TVShowDetailActivity.this, TVShowSeasonActivity.class);
                        intent.putExtra("TvShow", tvShow);
                        if (videos.size() > 0)
                            intent.putExtra("VideosDetail", (java.io.Serializable) videos.get(0));
                        safeStartActivity(TVShowDetailActivity.this, intent);
                    }

                } else {
                    // Non-full-version path. It has the same behaviour as the warning dialog's
                    // confirm: an alert if no videos are loaded, otherwise the first one plays.
                    if (videos.size() == 0) {
                        new AlertDialog.Builder(TVShowDetailActivity.this)
                                .setTitle("Notification")
                                .setMessage("The trailer does not exists")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setNegativeButton(android.R.string.no, null)
                                .setIcon(R.drawable.icon_app_corner)
                                .show();
                        return;
                    }
                    openVideoPlayer(videos.get(0));
                }
            }
        });

        btnBookMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever addTVShowFavorite does to the stored state, the icon is then recomputed
                // from checkTVShowFavorite, so it shows the state after the call.
                TvShow.addTVShowFavorite(tvShow);
                if (TvShow.checkTVShowFavorite(tvShow)) {
                    btnBookMark.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_book_mark));
                } else {
                    btnBookMark.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_book_mark));
                }
            }
        });

        // Built on the initial empty list. The credits response later swaps in a new list through
        // the adapter's casts field.
        castAdapter = new DetailCastAdapter(this, casts);
        // Tapping a cast member opens the actor screen for that entry.
        castAdapter.clickListener = new DetailCastAdapter.CastClickListener() {
            @Override
            public void onCastClicked(Cast cast) {
                openActorDetail(cast);
            }
        };

        recycleCast.setAdapter(castAdapter);
        recycleCast.setLayoutManager(new LinearLayoutManager(TVShowDetailActivity.this, LinearLayoutManager.HORIZONTAL,false));

        // MovieAdapter is given TV shows here. Only selectTVShow reacts, opening another detail
        // screen for the tapped recommendation. This screen stays on the back stack beneath it.
        tvAdapter = new MovieAdapter(recommendedShows, this);
        tvAdapter.listener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {

            }

            @Override
            public void selectTVShow(TvShow tvShow) {
                openTvShowDetail(tvShow);
            }
        };
        recycleMoreMovie.setAdapter(tvAdapter);
        recycleMoreMovie.setLayoutManager(new LinearLayoutManager(TVShowDetailActivity.this, LinearLayoutManager.HORIZONTAL,false));



        // The images response later sets the adapter's backdrops directly. The activity's
        // backdrops field keeps its initial empty list.
        backdropAdapter = new BackdropAdapter(this,backdrops);
        recycleBackdrop.setAdapter(backdropAdapter);
        recycleBackdrop.setLayoutManager(new LinearLayoutManager(TVShowDetailActivity.this, LinearLayoutManager.HORIZONTAL,false));

        trailerAdapter = new TrailerAdapter(this,videos);
        // Tapping any trailer plays that trailer, not just the first one as the watch button does.
        trailerAdapter.listener = new TrailerAdapter.TrailerSelectionListener() {
            @Override
            public void onVideoSelected(VideosDetail video) {
                openVideoPlayer(video);
            }
        };
        recycleTrailer.setAdapter(trailerAdapter);
        recycleTrailer.setLayoutManager(new LinearLayoutManager(TVShowDetailActivity.this, LinearLayoutManager.HORIZONTAL,false));


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Progress is shown only when the requests are actually queued. Without a connection,
        // checkAllLoaded is never reached and the flags stay false.
        if(UiUtils.isNetworkConnected()) {
            showProgress();
            creditsRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "/credits?api_key=" + "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The flag is set and checked before parsing, so a JSON error still
                            // counts as finished. The progress indicator may therefore hide a
                            // moment before the cast list appears.
                            creditsLoaded = true;
                            checkAllLoaded(TVShowDetailActivity.this);
                            try {
                                JSONObject objResults = new JSONObject(response);
                                JSONArray arrayResult = objResults.getJSONArray("cast");
                                // A fresh list replaces the old one. The adapter still holds the
                                // original, so its casts field must be reassigned before
                                // notifyDataSetChanged, or the list would stay empty.
                                casts = new ArrayList<>();
                                for (int i = 0; i < arrayResult.length(); i++) {
                                    casts.add(new Cast((JSONObject) arrayResult.get(i)));
                                }
                                castAdapter.casts = casts;
                                castAdapter.notifyDataSetChanged();
                                // An empty cast array hides both the heading and the list.
                                // Otherwise both are made visible, whatever their layout default.
                                if(casts.size() == 0){
                                    tvCast.setVisibility(View.GONE);
                                    recycleCast.setVisibility(View.GONE);
                                }
                                else{
                                    tvCast.setVisibility(View.VISIBLE);
                                    recycleCast.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                // On a parse error the stack trace is printed, and the cast
                                // section keeps whatever list and visibility it had before.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure still marks the request finished, so one failed request cannot keep
                    // the progress indicator up. fillInStackTrace returns the same error object
                    // with its trace refilled.
                    creditsLoaded = true;
                    checkAllLoaded(TVShowDetailActivity.this);
                    // Each failing request shows its own connection error, so a full outage can
                    // raise up to four.
                    UiUtils.showConnectionError(TVShowDetailActivity.this, error.fillInStackTrace());
                }
            });
            recommendationsRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "/recommendations?api_key=" + "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            recommendationsLoaded = true;
                            checkAllLoaded(TVShowDetailActivity.this);
                            try {
                                JSONObject objResults = new JSONObject(response);
                                JSONArray arrayResult = objResults.getJSONArray("results");
                                // Same replace-then-reassign pattern as the cast list, here using
                                // the results array of recommended shows.
                                recommendedShows = new ArrayList<>();
                                for (int i = 0; i < arrayResult.length(); i++) {
                                    recommendedShows.add(new TvShow((JSONObject) arrayResult.get(i)));
                                }
                                tvAdapter.tvShows = recommendedShows;
                                tvAdapter.notifyDataSetChanged();
                                if(recommendedShows.size() == 0){
                                    tvMoreMovie.setVisibility(View.GONE);
                                    recycleMoreMovie.setVisibility(View.GONE);
                                }
                                else{
                                    tvMoreMovie.setVisibility(View.VISIBLE);
                                    recycleMoreMovie.setVisibility(View.VISIBLE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    recommendationsLoaded = true;
                    checkAllLoaded(TVShowDetailActivity.this);
                    UiUtils.showConnectionError(TVShowDetailActivity.this, error.fillInStackTrace());
                }
            });
            imagesRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "/images?api_key=" + "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            imagesLoaded = true;
                            checkAllLoaded(TVShowDetailActivity.this);
                            // MovieImages parses the raw response itself. Any parse failure inside
                            // it is not caught here, unlike the two JSON callbacks.
                            MovieImages images = new MovieImages(response);
                            backdropAdapter.backdrops = images.getBackdrops();
                            backdropAdapter.notifyDataSetChanged();
                            // The size check reads the same backdrops list that was just handed to
                            // the adapter.
                            if(images.getBackdrops().size() == 0){
                                tvImage.setVisibility(View.GONE);
                                recycleBackdrop.setVisibility(View.GONE);
                            }
                            else{
                                tvImage.setVisibility(View.VISIBLE);
                                recycleBackdrop.setVisibility(View.VISIBLE);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    imagesLoaded = true;
                    checkAllLoaded(TVShowDetailActivity.this);
                    UiUtils.showConnectionError(TVShowDetailActivity.this, error.fillInStackTrace());
                }
            });
            videosRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/tv/" + tvShow.getId() + "/videos?api_key=" + "YOUR_TMDB_API_KEY",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            videosLoaded = true;
                            checkAllLoaded(TVShowDetailActivity.this);
                            // VideosRespond parses the raw response. Its results list becomes the
                            // shared videos field, read later by the watch button and the trailer
                            // taps.
                            VideosRespond videosRespond = new VideosRespond(response);
                            videos = videosRespond.getResults();
                            // The adapter was built with the earlier list object, so it needs the
                            // new reference before notifying.
                            trailerAdapter.videos = videos;
                            trailerAdapter.notifyDataSetChanged();
                            if(videos.size() == 0){
                                tvTrailer.setVisibility(View.GONE);
                                recycleTrailer.setVisibility(View.GONE);
                            }
                            else{
                                tvTrailer.setVisibility(View.VISIBLE);
                                recycleTrailer.setVisibility(View.VISIBLE);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    videosLoaded = true;
                    checkAllLoaded(TVShowDetailActivity.this);
                    UiUtils.showConnectionError(TVShowDetailActivity.this, error.fillInStackTrace());
                }
            });
            // All four are queued back to back, and their callbacks can arrive in any order. Each
            // callback updates only its own section, and checkAllLoaded does not depend on which
            // one finishes last.
            RequestManager.get(this).add(creditsRequest);
            RequestManager.get(this).add(videosRequest);
            RequestManager.get(this).add(imagesRequest);
            RequestManager.get(this).add(recommendationsRequest);
        } else {
            // With no connection nothing is queued, and every list stays empty. The watch button
            // then reports that no trailer exists.
            UiUtils.showErrorDialog(TVShowDetailActivity.this, getResources().getString(R.string.connect_falied));
        }
    }

}
