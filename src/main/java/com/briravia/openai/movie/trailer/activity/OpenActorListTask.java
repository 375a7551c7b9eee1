/*
 * Result callback that starts ListActorActivity from the activity it holds when it is invoked.
 */
package com.briravia.openai.movie.trailer.activity;

import android.content.Intent;

/**
 * Runs after the interstitial (or right away when none shows): opens the people list.
 */
public class OpenActorListTask implements BaseActivity.ResultCallback {
    public final BaseActivity activity;

    public OpenActorListTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        // The success flag is not read: the list opens whether it is true or false.
        activity.startActivity(new Intent(activity, ListActorActivity.class));
    }
}
