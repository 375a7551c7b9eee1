/*
 * Result callback that starts SearchActivity from the activity it holds when it is invoked.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.Intent;

/**
 * Runs after the interstitial (or right away when none shows): opens search.
 */
public class OpenSearchTask implements BaseActivity.ResultCallback {
    public final BaseActivity activity;

    public OpenSearchTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // The success flag is not read: search opens whether it is true or false.
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
