/*
 * Loads and shows ads from two networks, Google AdMob and AppLovin MAX, and routes navigation to
 * detail and list screens through an interstitial. The showAds and showAdmod flags on the
 * application singleton pick the path: with showAds off, no ads load. With showAdmod off, banner,
 * native and interstitial requests go to MAX, and a failed AdMob native load also falls back to
 * MAX. onCreate preloads both interstitials and registers the activity as the MAX interstitial
 * listener. Each open method parks one ResultCallback in pendingCallback, then starts the target
 * screen once a MAX ad is hidden or fails to display, or at once when no ad is shown.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.TypeList;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.movie.VideosDetail;
import com.briravia.openai.movie.trailer.model.tv.TvShow;
import com.safedk.android.internal.special.SpecialsBridge;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.concurrent.TimeUnit;

import app.network.BannerAdListener;
import app.util.UiUtils;
import app.util.VideoEndCallback;

/**
 * Implements MaxAdListener so the activity itself receives the MAX interstitial's load, hide and
 * display-failure events, which drive the retries and any pending navigation.
 */
public class BaseActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Set to this in onCreate and nulled in onDestroy; initAds treats null as a destroyed activity
     * and returns before loading anything.
     */
    public Context activityContext;
    public AVLoadingIndicatorView loadingIndicator;
    public com.rey.material.widget.RelativeLayout progressLayout;
    public NativeAd nativeAd;
    /**
     * True between onCreate and onDestroy. The MAX banner and AdMob native load callbacks check it
     * before touching views or keeping an ad that arrives late.
     */
    public boolean isActive;
    public RelativeLayout adContainer;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitial;
    /**
     * Static, so the cooldown in showInterstitialWithCooldown is shared by every BaseActivity
     * instance in the process. It holds seconds since the epoch, not milliseconds.
     */
    public static long lastInterstitialTime = -1L;
    public static final int zeroValue = 0;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAdView maxBannerView;
    public AdRequest adRequest;
    public MaxAd nativeMaxAd;
    /**
     * A single slot for the navigation waiting on an interstitial. A second show call before the
     * first ad closes replaces it, and it is nulled after being invoked once.
     */
    public ResultCallback pendingCallback;
    /**
     * Counts consecutive MAX interstitial load failures and is the exponent of the retry delay;
     * onAdLoaded resets it to 0.
     */
    public int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        // Backdates the last show by 35 seconds, so against the over-45-second rule a
        // cooldown-gated ad can first appear just over 10 seconds after creation. Created at
        // t=1000, this stores 965; at t=1010 the gap is 45 and the ad is refused, at t=1011 it is
        // 46 and the ad shows. Every new activity resets this shared value.
        lastInterstitialTime = System.currentTimeMillis() / 1000 - 35;
        activityContext = this;
        loadAdMobInterstitial();
        maxInterstitial = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this);
        // The listener is attached before loadAd so the first onAdLoaded or onAdLoadFailed reaches
        // this activity.
        maxInterstitial.setListener(this);
        maxInterstitial.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // Auto refresh is stopped first so no further refresh is scheduled for the banner being
        // released.
        if (maxBannerView != null) {
            maxBannerView.stopAutoRefresh();
            SpecialsBridge.maxAdViewDestroy(maxBannerView);
        }
        // The MAX interstitial, the native ads and their loader hold this activity as listener.
        maxInterstitial.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (nativeAdLoader != null) {
            // The loaded MAX native ad is released through its loader before the loader itself is
            // destroyed.
            if (nativeMaxAd != null) {
                nativeAdLoader.destroy(nativeMaxAd);
            }
            nativeAdLoader.destroy();
        }
        // Set after the ad objects are released. MAX banner and AdMob native callbacks that still
        // arrive see false and leave the views alone.
        isActive = false;
        activityContext = null;
    }

    /**
     * Creates a MAX banner at full width and 50dp high inside adContainer and lets the SDK refresh
     * it. The container is only revealed, with a slide-in from the bottom, once an ad has loaded.
     * It needs adContainer found by initAds first; otherwise it returns and does nothing.
     */
    public void loadMaxBanner() {
        //Check show Ads
        if (!MyApplication.getInstance().showAds) {
            return;
        }
        if (adContainer == null) {
            return;
        }

        maxBannerView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", this);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 50dp in pixels
        int heightPx = (int) (50.0F * getResources().getDisplayMetrics().density + 0.5F);

        maxBannerView.setLayoutParams(new RelativeLayout.LayoutParams(width, heightPx));
        adContainer.addView(maxBannerView);

        maxBannerView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // A load finishing after onDestroy neither reveals nor animates the container.
                if (isActive) {
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.startAnimation(AnimationUtils.makeInChildBottomAnimation(maxBannerView.getContext()));
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            // Load failures are ignored, so the container keeps whatever visibility the layout
            // gave it.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });

        // Load the first banner ad
        maxBannerView.loadAd();

        // Auto refresh keeps reloading the banner on the SDK's schedule until onDestroy stops it.
        maxBannerView.startAutoRefresh();
    }

    /**
     * Starts one AdMob interstitial load per call. On success the ad is stored in interstitialAd
     * with a full-screen callback attached; on failure the field is nulled, so the show methods
     * skip AdMob and try MAX.
     */
    public void loadAdMobInterstitial() {
        // Check false show ads
        if (!MyApplication.getInstance().showAds) {
            return;
        }
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
                new AdDismissHandler() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        super.onAdLoaded(interstitial);
                        interstitialAd = interstitial;
                        // Inside the anonymous class, this names the load callback rather than the
                        // activity, which is why AdDismissHandler carries the activity reference.
                        interstitialAd.setFullScreenContentCallback(new BaseActivityAdCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        interstitialAd = null;
                    }
                });
    }

    /**
     * The load callback that loadAdMobInterstitial creates; BaseActivityAdCallback reaches the
     * activity through it once the loaded interstitial is dismissed.
     */
    public abstract class AdDismissHandler extends InterstitialAdLoadCallback {
        public final BaseActivity activity = BaseActivity.this;
    }

    /**
     * Binds the progress overlay and the ad container from the current layout, then loads a banner
     * into the container: MAX when showAdmod is off, otherwise an AdMob anchored adaptive banner.
     * It must run after the content view is set, since every view here comes from findViewById.
     */
    public void initAds() {
        progressLayout = findViewById(R.id.progress);
        loadingIndicator = findViewById(R.id.indicatorView);
        adContainer = findViewById(R.id.container_ads);
        if (progressLayout != null) {
            // A listener, even an empty one, makes the overlay clickable, so taps made while it is
            // shown stop there instead of reaching the views beneath.
            progressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Show progress - not Close screen
                }
            });
        }

        // Skip when the activity has already been destroyed
        if (activityContext == null) {
            return;
        }

        // When showAdmod is false, the MAX banner is used. loadMaxBanner makes its own showAds
        // check, and the container is not hidden on this path.
        if (!MyApplication.getInstance().showAdmod) {
            loadMaxBanner();
            return;
        }
        //Check show Ads
        if (!MyApplication.getInstance().showAds) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            return;
        }

        //check layout
        if (adContainer == null) {
            return;
        }

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        // Get Display
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The adaptive size takes its width in dp: a 1080-pixel-wide screen at density 2.75 gives
        // 392.7, truncated to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Determine the screen width to use for the ad width.
        bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));

        // Add AdView in AdContainer
        adContainer.addView(bannerAdView);

        // Build Request
        adRequest = new AdRequest.Builder().build();

        // Set Listener
        bannerAdView.setAdListener(new BannerAdListener(this));

        // Load ad
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Fills a native ad card inside adFrame. Shimmer runs while loading; then the loading view is
     * hidden, the content shown and each asset bound. With showAds off the whole frame is hidden,
     * and with showAdmod off, or after an AdMob load failure, the frame goes to loadMaxNativeAd.
     * adFrame must contain shimmerLayout, which is used without a null check.
     */
    public void loadNativeAdWithShimmer(final RelativeLayout adFrame) {
        if (adFrame == null) return;
        // Shimmer
        final ShimmerFrameLayout mShimmerViewContainer = adFrame.findViewById(R.id.shimmerLayout);
        final RelativeLayout loadingLayout = adFrame.findViewById(R.id.rltLoading);
        final NativeAdView nativeAdView = adFrame.findViewById(R.id.nativeAdView);
        final LinearLayout contentLayout = adFrame.findViewById(R.id.contentAds);

        // Start the shimmer animation if it is not running yet
        if (!mShimmerViewContainer.isShimmerStarted()) {
            // The guard keeps a repeat call for the same frame from restarting an animation
            // already in progress.
            mShimmerViewContainer.startShimmer();
        }

        if (!MyApplication.getInstance().showAds) {
            adFrame.setVisibility(View.GONE);
            return;
        }
        if (!MyApplication.getInstance().showAdmod) {
            loadMaxNativeAd(adFrame);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull final NativeAd unifiedNativeAd) {
                // Only one AdMob native ad is kept: the previous one is destroyed before the new
                // one replaces it, and an exception there is swallowed so binding still goes on.
                if (nativeAd != null) {
                    try {
                        nativeAd.destroy();
                    } catch (Exception ex) {
                        //
                    }
                }
                // The ad is released, not bound, if the activity was destroyed while it was loading.
                if (!isActive) {
                    unifiedNativeAd.destroy();
                    return;
                }

                if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
                if (contentLayout != null) contentLayout.setVisibility(View.VISIBLE);
                nativeAd = unifiedNativeAd;

                // Each asset view is registered with nativeAdView first and then filled. An id
                // missing from the layout leaves that view null, and every later step checks for
                // null before using it.
                if (nativeAd != null && nativeAdView != null) {

                    // Set the media view.
                    if (nativeAdView.findViewById(R.id.ad_media) != null) {
                        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                    }

                    // Set other ad assets.
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                    nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                    nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));


                    // Set the STAR_RATING to orange
                    RatingBar starRatingBar = nativeAdView.findViewById(R.id.ad_stars);
                    if (starRatingBar != null) {
                        // Layer 2 of a RatingBar's progress drawable is the filled-star layer, so
                        // only the filled stars are tinted; the bar's drawable must be a
                        // LayerDrawable for this cast.
                        LayerDrawable stars = (LayerDrawable) starRatingBar.getProgressDrawable();
                        if (stars != null)
                            stars.getDrawable(2).setColorFilter(Color.parseColor("#FAA618"), PorterDuff.Mode.SRC_ATOP);
                    }

                    // Populate the Ad view with the Ad Media View you created in the layout.

                    if (nativeAdView.getHeadlineView() != null && unifiedNativeAd.getHeadline() != null)
                        ((TextView) nativeAdView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

                    if (nativeAdView.getMediaView() != null) {
                        if (nativeAdView.getMediaView() != null)
                            nativeAdView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
                        if (nativeAdView.getMediaView() != null)
                            nativeAdView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    // Set the body.
                    if (unifiedNativeAd.getBody() == null) {
                        if (nativeAdView.getBodyView() != null)
                            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getBodyView() != null)
                            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                        if (nativeAdView.getBodyView() != null)
                            ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.getBody());
                    }

                    // Set the call to action.
                    if (unifiedNativeAd.getCallToAction() == null) {
                        if (nativeAdView.getCallToActionView() != null)
                            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getCallToActionView() != null)
                            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                        if (nativeAdView.getCallToActionView() != null)
                            ((TextView) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                    }
                    // Set the icon image and visibility.
                    if (unifiedNativeAd.getIcon() == null) {
                        if (nativeAdView.getIconView() != null)
                            nativeAdView.getIconView().setVisibility(View.GONE);
                    } else {
                        if (nativeAdView.getIconView() != null)
                            ((ImageView) nativeAdView.getIconView()).setImageDrawable(
                                    unifiedNativeAd.getIcon().getDrawable());
                        if (nativeAdView.getIconView() != null)
                            nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    }

                    // Set the price.
                    if (unifiedNativeAd.getPrice() == null) {
                        if (nativeAdView.getPriceView() != null)
                            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getPriceView() != null)
                            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                        if (nativeAdView.getPriceView() != null)
                            ((TextView) nativeAdView.getPriceView()).setText(unifiedNativeAd.getPrice());
                    }

                    // Set the store.
                    if (unifiedNativeAd.getStore() == null) {
                        if (nativeAdView.getStoreView() != null)
                            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getStoreView() != null)
                            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                        if (nativeAdView.getStoreView() != null)
                            ((TextView) nativeAdView.getStoreView()).setText(unifiedNativeAd.getStore());
                    }

                    // Set the rating view.
                    if (unifiedNativeAd.getStarRating() == null) {
                        if (nativeAdView.getStarRatingView() != null)
                            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getStarRatingView() != null)
                            ((RatingBar) nativeAdView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                        if (nativeAdView.getStarRatingView() != null)
                            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    // Set the advertiser.
                    if (nativeAd.getAdvertiser() == null) {
                        if (nativeAdView.getAdvertiserView() != null)
                            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        if (nativeAdView.getAdvertiserView() != null)
                            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        if (nativeAdView.getAdvertiserView() != null)
                            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // Called only after every asset view has been registered and filled, so the ad
                    // is attached to the finished view.
                    nativeAdView.setNativeAd(nativeAd);

                    if (nativeAd.getMediaContent() != null) {
                        VideoController vc = nativeAd.getMediaContent().getVideoController();

                        // Video lifecycle callbacks are attached only when the media really
                        // carries video; image-only ads skip this step.
                        if (vc != null && vc.hasVideoContent()) {

                            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                            // VideoController will call methods on this object when events occur in the video
                            // lifecycle.
                            vc.setVideoLifecycleCallbacks(new VideoEndCallback());
                        }
                    }
                }

                // The shimmer stops even when nativeAdView is missing and nothing was bound, but
                // not on the early return for an inactive activity.
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.stopShimmer();
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.setVisibility(View.GONE);

            }
        });

        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(1)
                .setAdChoicesPlacement(1)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Fall back to the AppLovin MAX native ad.
                loadMaxNativeAd(adFrame);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads one MAX native ad and puts the SDK's view into native_ad_layout, which is looked up on
     * the activity, not inside adFrame. adFrame only supplies the shimmer and loading views, and
     * it is hidden on failure. Each call replaces nativeAdLoader, so onDestroy releases only the
     * latest loader.
     */
    public final void loadMaxNativeAd(RelativeLayout adFrame) {
        // Shimmer
        final ShimmerFrameLayout mShimmerViewContainer = adFrame.findViewById(R.id.shimmerLayout);
        final RelativeLayout loadingLayout = adFrame.findViewById(R.id.rltLoading);
        final FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader("YOUR_MAX_NATIVE_AD_UNIT_ID", this);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
                // Clean up any pre-existing native ad to prevent memory leaks.
                if (nativeMaxAd != null) {
                    nativeAdLoader.destroy(nativeMaxAd);
                }

                nativeMaxAd = maxAd;
                if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
                if (nativeAdLayout != null) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    // Emptied first so a reload shows one ad, not a stack of them.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(maxNativeAdView);
                }
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.stopShimmer();
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Hiding is wrapped so that an exception there still lets the shimmer stop below.
                try {
                    if (adFrame != null) adFrame.setVisibility(View.GONE);
                } catch (Exception e) {
                    //
                }
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.stopShimmer();
                if (mShimmerViewContainer != null)
                    mShimmerViewContainer.setVisibility(View.GONE);
            }
        });

        nativeAdLoader.loadAd();
    }

    /**
     * Shows the overlay and fades the indicator in. It does nothing unless initAds found both
     * views.
     */
    public void showProgress() {
        if (progressLayout != null && loadingIndicator != null) {
            progressLayout.setVisibility(View.VISIBLE);
            loadingIndicator.startAnimation(AnimationUtils.loadAnimation(loadingIndicator.getContext(), android.R.anim.fade_in));
            loadingIndicator.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Starts the indicator's fade-out and sets both views GONE in the same pass; without both
     * views from initAds it does nothing.
     */
    public void hideProgress() {
        if (progressLayout != null && loadingIndicator != null) {
            loadingIndicator.startAnimation(AnimationUtils.loadAnimation(loadingIndicator.getContext(), android.R.anim.fade_out));
            loadingIndicator.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gets whether an interstitial was shown. Here true comes from onAdHidden, and false comes
     * when nothing was shown, when showAds is off or when a MAX display fails.
     */
    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Shows at most one interstitial, and only if more than 45 seconds have passed since the last
     * recorded show. With showAdmod on it tries the AdMob ad, then MAX; otherwise MAX alone.
     * Example: with the last show at 1000 s, a call at 1045 is refused because 45 is not over 45,
     * and a call at 1046 shows.
     */
    public void showInterstitialWithCooldown(final ResultCallback callback) {
        if (!MyApplication.getInstance().showAds) {
            // Returns before pendingCallback is touched, so a callback parked by an earlier show
            // stays in place.
            callback.onResult(false);
            return;
        }

        // Save the callback
        this.pendingCallback = callback;

        // AdMob flow
        if (MyApplication.getInstance().showAdmod) {
            // AdMob interstitial
            if (interstitialAd != null &&
                    (System.currentTimeMillis() / 1000 - lastInterstitialTime) > 45) {

                // The time is recorded as the ad is shown, starting a new 45-second window for
                // every BaseActivity.
                lastInterstitialTime = System.currentTimeMillis() / 1000;
                interstitialAd.show(this);
                return; // done (ad shown)
            }

            // MAX interstitial, under the same cooldown
            if (maxInterstitial.isReady() && (System.currentTimeMillis() / 1000 - lastInterstitialTime) > 45) {
                lastInterstitialTime = System.currentTimeMillis() / 1000;
                maxInterstitial.showAd();
                return; // done (ad shown)
            }
        }
        // AppLovin MAX only flow
        else {
            if (maxInterstitial.isReady() && (System.currentTimeMillis() / 1000 - lastInterstitialTime) > 45) {
                lastInterstitialTime = System.currentTimeMillis() / 1000;
                maxInterstitial.showAd();
                return; // done (ad shown)
            }
        }

        // Fallback immediate callback if no ad was shown
        callback.onResult(false);
        // Nulled so a later onAdHidden or onAdDisplayFailed cannot run this callback a second
        // time.
        pendingCallback = null;
    }


    /**
     * Uses the same network order as showInterstitialWithCooldown, but with no 45-second gate. It
     * never updates lastInterstitialTime, so an ad shown here does not restart the cooldown.
     */
    public void showInterstitialNow(final ResultCallback callback) {
        if (!MyApplication.getInstance().showAds) {
            callback.onResult(false);
            return;
        }

        // Save callback so .onResult(true/false) can be called later
        this.pendingCallback = callback;

        // --- AdMob flow ---
        if (MyApplication.getInstance().showAdmod) {
            // AdMob interstitial
            if (interstitialAd != null) {
                // Shown whenever the field is set; returning leaves the callback parked in
                // pendingCallback.
                interstitialAd.show(this);
                return;
            }

            // MAX interstitial
            if (maxInterstitial.isReady()) {
                maxInterstitial.showAd();
                // Wait for onAdHidden()
                return;
            }
        }
        // --- MAX-only flow ---
        else {
            if (maxInterstitial.isReady()) {
                maxInterstitial.showAd();
                // Wait for onAdHidden()
                return;
            }
        }

        // If not shown, fallback: callback false
        callback.onResult(false);
        pendingCallback = null;
    }


    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // A successful load ends the failure streak, so the next failure waits 2 seconds again.
        retryCount = 0;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (pendingCallback != null) {
            pendingCallback.onResult(true);
            pendingCallback = null;
        }

        // Reloads after every close, whether or not a callback was waiting, so the next show call
        // can find a ready ad.
        maxInterstitial.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // Retry with exponential backoff, capped at 64 seconds
        retryCount++;
        // The delay is 2^min(6, retryCount) seconds: failures 1 to 6 wait 2, 4, 8, 16, 32 and 64
        // seconds, and the 7th and later stay at 64.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // The no-argument Handler is bound to the calling thread's looper; the retry is posted
        // there after the delay, not run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                maxInterstitial.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        // Completes a waiting navigation with success=false, as no hide follows.
        if (pendingCallback != null) {
            pendingCallback.onResult(false);
            pendingCallback = null;
        }
        // Reloads so a later show call can try again.
        maxInterstitial.loadAd();
    }


    /**
     * Opens the movie detail screen, with the movie under key Movie, after an interstitial shown
     * without cooldown. The success flag is ignored, so the screen opens whether or not an ad
     * appeared.
     */
    public void openMovieDetail(final Movie movie) {
        showInterstitialNow(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, MovieDetailActivity.class);
                intent.putExtra("Movie", movie);
                startActivity(intent);
            }
        });
    }

    /**
     * Like openMovieDetail, but opens the TV show screen with the show under key TvShow.
     */
    public void openTvShowDetail(final TvShow tvShow) {
        showInterstitialNow(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, TVShowDetailActivity.class);
                intent.putExtra("TvShow", tvShow);
                startActivity(intent);
            }
        });
    }

    /**
     * Uses the cooldown path. Here the key TypeList carries the int position, alongside the Genres
     * object.
     */
    public void openGenresList(final int position, final Genres genres) {
        showInterstitialWithCooldown(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, GenresListActivity.class);
                intent.putExtra("TypeList", position);
                intent.putExtra("Genres", genres);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the actor screen with the cast entry under key Cast once the cooldown-gated
     * interstitial closes or is skipped.
     */
    public void openActorDetail(final Cast cast) {
        showInterstitialWithCooldown(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, ActorDetailActivity.class);
                intent.putExtra("Cast", cast);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the list screen, with the TypeList object under key TypeList, after the cooldown-gated
     * interstitial.
     */
    public void openTypeList(final TypeList typeList) {
        showInterstitialWithCooldown(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, ListActivity.class);
                intent.putExtra("TypeList", typeList);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the player screen after the cooldown-gated interstitial. VideosDetail must implement
     * Parcelable, as the cast for putExtra throws ClassCastException otherwise.
     */
    public void openVideoPlayer(final VideosDetail videosDetail) {
        showInterstitialWithCooldown(new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                Intent intent = new Intent(BaseActivity.this, YoutubePlayActivity.class);
                intent.putExtra("VideosDetail", (android.os.Parcelable) videosDetail);
                startActivity(intent);
            }
        });
    }
}
