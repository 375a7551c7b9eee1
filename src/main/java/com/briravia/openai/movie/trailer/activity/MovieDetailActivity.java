/*
 * Shows the details of a movie passed in the launching intent, then fills the cast,
 * recommendation, backdrop and trailer rows from five TMDB requests sent in parallel. The progress
 * indicator hides once every one of those requests has either succeeded or failed. The watch-now
 * button branches on the application's full-version flag, on whether one particular other package
 * is installed, and on whether a rewarded ad is ready. Depending on those, it plays the first
 * trailer, opens that package's store page, or asks for a rewarded ad before sharing. Rewarded ads
 * come from both AdMob and AppLovin MAX, and either network sets the shared rewardEarned flag that
 * shareMovie consumes. The MAX listener methods also receive BaseActivity's interstitial events
 * and hand them back to the superclass while pendingCallback is set.
 */
package com.briravia.openai.movie.trailer.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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
import app.util.AesEncryptor;
import app.util.UiUtils;
import app.util.WarningDialog;
import app.util.WatchAdsDialog;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;

import network.RequestManager;

import com.bumptech.glide.request.RequestOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieDetailActivity extends BaseActivity implements MaxRewardedAdListener {
    public Movie movie = new Movie();
    public static final int ZERO = 0;
    /**
     * The list fields start empty and are handed to their adapters in onCreate; each response
     * listener later replaces them with new lists, so the adapters are re-pointed at the new list
     * rather than seeing it automatically.
     */
    public ArrayList<Movie> recommendedMovies = new ArrayList<>();
    public ArrayList<Cast> castList = new ArrayList<>();
    public ArrayList<Image> backdrops = new ArrayList<>();
    public ArrayList<VideosDetail> trailers = new ArrayList<>();

    public TextView nameText, genresText, imdbText, releaseText, lengthText, overviewText, moreMovieText, trailerText, imageText, castText;
    public ImageView backButton, posterImage, watchNowButton, bookMarkButton;
    public RecyclerView castRecycler, moreMovieRecycler, backdropRecycler, trailerRecycler;
    public DetailCastAdapter castAdapter;
    public MovieAdapter movieAdapter;
    public BackdropAdapter backdropAdapter;
    public TrailerAdapter trailerAdapter;
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd rewardedAd;
    public StringRequest detailRequest, imagesRequest, recommendationsRequest,  videosRequest, creditsRequest;
    /**
     * Counts consecutive MAX rewarded load failures and sets the retry back-off; onAdLoaded resets
     * it to zero.
     */
    public int adLoadRetryCount;
    /**
     * One completion flag per TMDB request, set on success and on error alike, so the progress
     * indicator hides once all five have finished, whatever their outcome.
     */
    public boolean detailLoaded = false;
    public boolean creditsLoaded = false;
    public boolean videosLoaded = false;
    public boolean imagesLoaded = false;
    public boolean recommendationsLoaded = false;
    /**
     * Set by either ad network's reward callback and cleared by shareMovie, so one earned reward
     * allows exactly one share.
     */
    public boolean rewardEarned = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_movie_detail);
        loadNativeAdWithShimmer((RelativeLayout) findViewById(R.id.container_ads_native));
        initAds();
        // Both rewarded networks start loading before any view is bound, so an ad may be ready by
        // the time the user taps watch-now.
        maxRewardedAd = MaxRewardedAd.getInstance("YOUR_MAX_REWARDED_AD_UNIT_ID", this);
        maxRewardedAd.setListener(this);
        maxRewardedAd.loadAd();
        loadRewardedAd();
        nameText = findViewById(R.id.tv_name);
        backButton = findViewById(R.id.btn_back);
        genresText = findViewById(R.id.tv_genres);
        posterImage = findViewById(R.id.image_poster);
        watchNowButton = findViewById(R.id.btn_watch_now);
        bookMarkButton = findViewById(R.id.btn_book_mark);
        lengthText = findViewById(R.id.tv_length);
        releaseText = findViewById(R.id.tv_release);
        imdbText = findViewById(R.id.tv_imdb);
        overviewText = findViewById(R.id.tv_overview);
        moreMovieText = findViewById(R.id.tv_more_movie);
        trailerText = findViewById(R.id.tv_trailer);
        imageText = findViewById(R.id.tv_image);
        castText = findViewById(R.id.tv_cast);
        castRecycler = findViewById(R.id.recycle_cast);
        moreMovieRecycler = findViewById(R.id.recycle_more_movie);
        backdropRecycler = findViewById(R.id.recycle_backdrop);
        trailerRecycler = findViewById(R.id.recycle_trailer);
        // The caller must put a Movie under the key "Movie"; the header views below are filled
        // from it immediately, before any network data arrives.
        movie = (Movie) getIntent().getSerializableExtra("Movie");
        nameText.setText(movie.getTitle());
        genresText.setText(movie.getGenresText());
        lengthText.setText((movie.getVote_count())+"");
        releaseText.setText(movie.getRelease_date());
        imdbText.setText(movie.getVote_average());
        overviewText.setText(movie.getOverview());
        // The same thumbnail drawable shows while the poster loads and again if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_thumbnail); //placeholder
        options.error(R.drawable.bg_thumbnail);
        com.bumptech.glide.RequestManager requests = Glide.with(this);
        requests.applyDefaultRequestOptions(options);
        requests.load(movie.getPoster_path()).into(posterImage);
        // The bookmark icon reflects the stored favorite state at open time; the click handler
        // below re-reads that state after each change.
        if (Movie.checkMovieFavorite(movie)) {
            bookMarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_book_mark));
        } else {
            bookMarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_book_mark));
        }
        watchNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the full-version flag is off, the button only plays the first trailer or
                // reports that there is none; the package check and the ad gating apply only when
                // the flag is on.
                if (MyApplication.getInstance().fullVersion) {
                    boolean flag = false;
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // flag ends up true only when that package is installed.
                    PackageManager packageManager = getPackageManager();
                    try {
                        packageManager.getPackageInfo("com.scan.duplicate.file.remove", PackageManager.GET_ACTIVITIES);
                        flag = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        flag = false;
                    }

                    if (flag == false) {
                        // Package missing: confirming plays the first trailer, or alerts when the
                        // trailer list is still empty; cancelling opens the package's store page.
                        WarningDialog dialog = new WarningDialog(MovieDetailActivity.this);
                        dialog.callback = new WarningDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                // trailers stays empty until the videos response arrives, so a tap
                                // made before then also takes this alert branch.
                                if (trailers.size()==0) {
                                    new AlertDialog.Builder(MovieDetailActivity.this)
                                            .setTitle("Notification")
                                            .setMessage("The trailer does not exists")
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .setNegativeButton(android.R.string.no, null)
                                            .setIcon(R.drawable.icon_app_corner)
                                            .show();
                                } else {
                                    openVideoPlayer(trailers.get(0));
                                }
                            }
                            @Override
                            public void onCancel() {
                                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.scan.duplicate.file.remove"));
                                startActivitySafely(MovieDetailActivity.this, browse);
                            }
                        };
                        // The dialog shows only when WarningDialog has built its inner Dialog; an
                        // already showing one is dismissed first, so a second tap cannot stack two
                        // copies.
                        Dialog innerDialog = dialog.dialog;
                        if (innerDialog != null) {
                            if (innerDialog.isShowing()) {
                                dialog.dialog.dismiss();
                            }
                            dialog.dialog.show();
                        }
                    } else {
                        // A share goes straight through with no dialog when ads are switched off,
                        // or when neither network has an ad, that is when AdMob's rewardedAd is
                        // null and MAX is not ready; otherwise the user chooses in WatchAdsDialog.
                        if (!(MyApplication.getInstance().showAds) || (rewardedAd == null && !maxRewardedAd.isReady())) {
                            shareMovie();
                        } else {
                            WatchAdsDialog dialog = new WatchAdsDialog(MovieDetailActivity.this);
                            dialog.callback = new WatchAdsDialog.Callback() {
                                @Override
                                public void onConfirm() {
                                    if (trailers.size()==0) {
                                        new AlertDialog.Builder(MovieDetailActivity.this)
                                                .setTitle("Notification")
                                                .setMessage("The trailer does not exists")
                                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                })
                                                .setNegativeButton(android.R.string.no, null)
                                                .setIcon(R.drawable.icon_app_corner)
                                                .show();
                                    } else {
                                        openVideoPlayer(trailers.get(0));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    // AdMob is tried before MAX; when AdMob has no loaded ad and
                                    // MAX is not ready either, cancelling does nothing.
                                    if (rewardedAd != null) {
                                        rewardedAd.show(MovieDetailActivity.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                // This sets the same flag as onUserRewarded, so the
                                                // share decision does not depend on which network
                                                // showed the ad.
                                                rewardEarned = true;
                                            }
                                        });
                                    } else if (maxRewardedAd.isReady()){
                                        maxRewardedAd.showAd();
                                    }
                                }
                            };
                            Dialog innerDialog = dialog.dialog;
                            if (innerDialog != null) {
                                if (innerDialog.isShowing()) {
                                    dialog.dialog.dismiss();
                                }
                                dialog.dialog.show();
                            }
                        }
                    }
                } else {
                    if (trailers.size()==0) {
                        new AlertDialog.Builder(MovieDetailActivity.this)
                                .setTitle("Notification")
                                .setMessage("The trailer does not exists")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton(android.R.string.no, null)
                                .setIcon(R.drawable.icon_app_corner)
                                .show();
                    } else  {
                        openVideoPlayer(trailers.get(0));
                    }
                }
            }
        });
        bookMarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever addMovieFavorite does with the stored state, the icon is then chosen
                // from checkMovieFavorite, so it matches what was stored.
                Movie.addMovieFavorite(movie);
                if (Movie.checkMovieFavorite(movie)) {
                    bookMarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_book_mark));
                } else {
                    bookMarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_book_mark));
                }
            }
        });
        castAdapter = new DetailCastAdapter(MovieDetailActivity.this, castList);
        // Tapping a cast member opens that actor's detail, and tapping a recommendation opens
        // another instance of this movie detail screen; TV show selection has no effect here.
        castAdapter.clickListener = new DetailCastAdapter.CastClickListener() {
            @Override
            public void onCastClicked(Cast cast) {
                openActorDetail(cast);
            }
        };
        castRecycler.setAdapter(castAdapter);
        castRecycler.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        movieAdapter = new MovieAdapter(MovieDetailActivity.this, recommendedMovies);
        movieAdapter.listener = new ItemClickListener() {
            @Override
            public void selectMovies(Movie movie) {
                openMovieDetail(movie);
            }

            @Override
            public void selectTVShow(TvShow tvShow) {

            }
        };
        moreMovieRecycler.setAdapter(movieAdapter);
        moreMovieRecycler.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        backdropAdapter = new BackdropAdapter(MovieDetailActivity.this, backdrops);
        backdropRecycler.setAdapter(backdropAdapter);
        backdropRecycler.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        trailerAdapter = new TrailerAdapter(MovieDetailActivity.this, trailers);
        // Any trailer tapped in the row plays directly, with none of the package or ad gating that
        // watch-now applies.
        trailerAdapter.listener = new TrailerAdapter.TrailerSelectionListener() {
            @Override
            public void onVideoSelected(VideosDetail video) {
                openVideoPlayer(video);
            }
        };
        trailerRecycler.setAdapter(trailerAdapter);
        trailerRecycler.setLayoutManager(new LinearLayoutManager(MovieDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When offline, no request is sent, the progress indicator is never shown, and the lists
        // keep their initial empty contents.
        if (UiUtils.isNetworkConnected()) {
            showProgress();
            // Every URL embeds movie.getId() from the intent's Movie. All five requests are built
            // first and queued together below, so their listeners may run in any order.
            detailRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/movie/" + movie.getId() + "?api_key=" + "YOUR_TMDB_API_KEY", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Example: if detail, credits, images and recommendations have all returned,
                    // this flag is the last one missing, so the videos listener is the one that
                    // hides the progress indicator.
                    detailLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }

                    try {
                        JSONObject root = new JSONObject(response);
                        // The parsed detail replaces the intent's Movie; the views are not
                        // refreshed from it, but shareMovie reads this field later.
                        movie = new Movie(root);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    detailLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    // Each of the five requests reports its own error, so a connection lost
                    // mid-load can show the error up to five times.
                    UiUtils.showConnectionError(MovieDetailActivity.this, error.fillInStackTrace());
                }
            });
            creditsRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/movie/" + movie.getId() + "/credits?api_key=" + "YOUR_TMDB_API_KEY", new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    creditsLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    try {
                        JSONObject root = new JSONObject(response);
                        JSONArray arr = root.getJSONArray("cast");
                        // A new list is built and assigned to the adapter's casts field, because
                        // the adapter still holds the empty list it was constructed with.
                        castList = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            castList.add(new Cast((JSONObject) arr.get(i)));
                        }
                        castAdapter.casts = castList;
                        castAdapter.notifyDataSetChanged();
                        // An empty cast list hides both the heading and its row, so no empty
                        // section is left on screen; a JSONException leaves the previous list and
                        // visibility as they were.
                        if (castList.size() == 0) {
                            castText.setVisibility(View.GONE);
                            castRecycler.setVisibility(View.GONE);
                        } else {
                            castText.setVisibility(View.VISIBLE);
                            castRecycler.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    creditsLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }

                    UiUtils.showConnectionError(MovieDetailActivity.this, error.fillInStackTrace());

                }
            });
            recommendationsRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/movie/" + movie.getId() + "/recommendations?api_key=" + "YOUR_TMDB_API_KEY", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    recommendationsLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    try {
                        JSONObject root = new JSONObject(response);
                        JSONArray arr = root.getJSONArray("results");
                        // The results array is parsed into Movie objects with the same JSONObject
                        // constructor used for the detail response.
                        recommendedMovies = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            recommendedMovies.add(new Movie((JSONObject) arr.get(i)));
                        }
                        movieAdapter.movies = recommendedMovies;
                        movieAdapter.notifyDataSetChanged();
                        // No recommendations: both the heading and its row are hidden.
                        if (recommendedMovies.size() == 0) {
                            moreMovieText.setVisibility(View.GONE);
                            moreMovieRecycler.setVisibility(View.GONE);
                        } else {
                            moreMovieText.setVisibility(View.VISIBLE);
                            moreMovieRecycler.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    recommendationsLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    UiUtils.showConnectionError(MovieDetailActivity.this, error.fillInStackTrace());
                }
            });
            imagesRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/movie/" + movie.getId() + "/images?api_key=" + "YOUR_TMDB_API_KEY", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    imagesLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    // MovieImages parses the raw response string itself, so this listener has no
                    // JSON exception to catch.
                    MovieImages images = new MovieImages(response);
                    backdropAdapter.backdrops = images.getBackdrops();
                    backdropAdapter.notifyDataSetChanged();
                    // The images section is shown only when at least one backdrop was parsed.
                    if (images.getBackdrops().size() == 0) {
                        imageText.setVisibility(View.GONE);
                        backdropRecycler.setVisibility(View.GONE);
                    } else {
                        imageText.setVisibility(View.VISIBLE);
                        backdropRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    imagesLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    UiUtils.showConnectionError(MovieDetailActivity.this, error.fillInStackTrace());
                }
            });
            videosRequest = new StringRequest(Request.Method.GET,
                    "https://api.themoviedb.org/3/movie/" + movie.getId() + "/videos?api_key=" + "YOUR_TMDB_API_KEY", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    videosLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    VideosRespond responds = new VideosRespond(response);
                    // Replacing the field matters beyond the adapter: the watch-now handlers read
                    // trailers.get(0) from this field, so they see the new list.
                    trailers = responds.getResults();
                    trailerAdapter.videos = trailers;
                    trailerAdapter.notifyDataSetChanged();
                    if (trailers.size() == 0) {
                        trailerText.setVisibility(View.GONE);
                        trailerRecycler.setVisibility(View.GONE);
                    } else {
                        trailerText.setVisibility(View.VISIBLE);
                        trailerRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    videosLoaded = true;
                    if (detailLoaded && creditsLoaded && videosLoaded && imagesLoaded && recommendationsLoaded) {
                        hideProgress();
                    }
                    UiUtils.showConnectionError(MovieDetailActivity.this, error.fillInStackTrace());
                }
            });
            // RequestManager.with(this) is called once per request; all five go into its queue at
            // the same moment.
            RequestManager.with(this).add(detailRequest);
            RequestManager.with(this).add(creditsRequest);
            RequestManager.with(this).add(videosRequest);
            RequestManager.with(this).add(imagesRequest);
            RequestManager.with(this).add(recommendationsRequest);
        } else {
            // The connection-failed message comes from the string resource connect_falied.
            UiUtils.showErrorDialog(MovieDetailActivity.this, getResources().getString(R.string.connect_falied));
        }
    }

    // Starts the activity only when an intent is given, logging the call first.
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded( MaxAd ad ) {
        // A successful load resets the back-off, so the next failure waits only 2 seconds again.
        adLoadRetryCount = 0;
    }

    @Override
    public void onAdLoadFailed( String adUnitId, MaxError error ) {
        adLoadRetryCount++;
        // The delay is 2 to the power of min(6, retries) seconds: the first failure waits 2 s, the
        // third 8 s, and from the sixth onward it stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adLoadRetryCount)));
        // This Handler is created without a Looper argument, so it posts to the looper of the
        // thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxRewardedAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed( MaxAd ad, MaxError error ) {
        // As in onAdHidden: while an opening waits, the failed ad is BaseActivity's interstitial.
        if (pendingCallback != null) {
            super.onAdDisplayFailed(ad, error);
            return;
        }
        // A rewarded ad that failed to display is discarded and a new one is requested, so the
        // next watch-now tap can still find one ready.
        maxRewardedAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad ) { }

    @Override
    public void onAdHidden( final MaxAd ad ) {
        // BaseActivity's MAX interstitial reports to this listener too: while an opening waits on
        // it (pendingCallback), the hidden ad is that interstitial, not the rewarded one.
        if (pendingCallback != null) {
            super.onAdHidden(ad);
            return;
        }
        // The shown ad is used up, so a new one is requested before the reward is checked.
        maxRewardedAd.loadAd();
        // rewardEarned is true only if onUserRewarded, or AdMob's reward listener, fired before
        // the ad closed; closing early leads to the notice instead of a share.
        if (rewardEarned) {
            shareMovie();
        } else {
            new AlertDialog.Builder(MovieDetailActivity.this)
                    .setTitle("Notification")
                    .setMessage("Sorry. You have not been given 1 view!")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .setIcon(R.drawable.icon_app_corner)
                    .show();
        }
    }

    @Override
    public void onAdClicked( final MaxAd ad ) { }

    @Override
    public void onRewardedVideoStarted( MaxAd ad ) { }

    @Override
    public void onRewardedVideoCompleted( MaxAd ad ) { }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward ) {
        // Only records the reward; the share itself happens in onAdHidden, once the ad is closed.
        rewardEarned = true;
    }

    /**
     * The load callback that loadRewardedAd creates; MovieRewardAdCallback reaches the activity
     * through it once the loaded rewarded ad closes.
     */
    public abstract class MovieRewardHandler extends RewardedAdLoadCallback {
        /**
         * Inside the anonymous subclass in loadRewardedAd, "this" refers to the handler and not to
         * the activity. This field lets MovieRewardAdCallback, which is built from the handler,
         * reach the activity.
         */
        public final MovieDetailActivity activity = MovieDetailActivity.this;
    }

    /**
     * Called only from onCreate in this class. On success it stores the ad and attaches the close
     * callback; on failure it nulls the field, so watch-now falls back to MAX or shares directly.
     */
    public void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", adRequest, new MovieRewardHandler() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                // The callback receives the handler rather than the activity and reaches the
                // activity through the handler's activity field.
                rewardedAd.setFullScreenContentCallback(new MovieRewardAdCallback(this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });
    }

    public final void shareMovie() {
        // The flag is cleared before encrypting, so a single reward cannot trigger a second share
        // even if encryption throws.
        rewardEarned = false;
        try {
            // The plain text is title, release year and IMDb id joined with "|"; it is read from
            // the movie field, which holds the parsed detail once that response has arrived.
            String secret = AesEncryptor.encrypt(this, movie.getTitle() + "|" + movie.getRelease_year() + "|" + movie.getImdb_id());
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, secret);
            sendIntent.setType("text/plain");
            // A chooser with a null title lets the system show its default share sheet; the
            // text/plain type limits it to apps that accept plain text.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivitySafely(MovieDetailActivity.this, shareIntent);

        } catch (GeneralSecurityException e) {
            // An encryption failure is rethrown unchecked, so it propagates out of whichever ad or
            // click callback called shareMovie.
            throw new RuntimeException(e);
        }
    }
}
