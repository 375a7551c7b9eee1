package app.network;

import com.briravia.openai.movie.trailer.activity.MainActivityV2;

import app.callback.ActivityCallback;

/**
 * Bottom bar tab taps: moves the pager to the tapped page.
 */
public class MainActivityCallback implements ActivityCallback {
    public final MainActivityV2 activity;

    public MainActivityCallback(MainActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.pager.setCurrentItem(position);
    }
}
