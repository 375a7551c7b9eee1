/*
 * When an episode request fails, hides TVShowSeasonActivity's progress indicator and shows a
 * connection error built from the Volley error.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.briravia.openai.movie.trailer.activity.TVShowSeasonActivity;

import app.util.UiUtils;

public class EpisodesErrorListener implements Response.ErrorListener {
    public final TVShowSeasonActivity activity;

    public EpisodesErrorListener(TVShowSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideProgress();
        if (activity == null) {
            return;
        }
        // fillInStackTrace returns the same VolleyError instance, so that error is what gets
        // reported.
        UiUtils.showConnectionError(activity, error.fillInStackTrace());
    }
}
