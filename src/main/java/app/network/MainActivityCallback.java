package app.network;

import com.briravia.openai.movie.trailer.activity.MainActivityV2;

import app.callback.ActivityCallback;

/**
 * Only keeps a reference to the activity and adds no behaviour here.
 */
public class MainActivityCallback implements ActivityCallback {
    public final MainActivityV2 activity;

    public MainActivityCallback(MainActivityV2 activity) {
        this.activity = activity;
    }
}
