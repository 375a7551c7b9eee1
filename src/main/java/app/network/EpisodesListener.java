/*
 * Turns a season response into Episode objects for TVShowSeasonActivity: hides progress, parses
 * the JSON, fills a new episode list and points the episode adapter at it.
 */
package app.network;

import com.android.volley.Response;
import com.briravia.openai.movie.trailer.activity.TVShowSeasonActivity;
import com.briravia.openai.movie.trailer.model.tv.Episode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodesListener implements Response.Listener<String> {
    public final TVShowSeasonActivity activity;

    public EpisodesListener(TVShowSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideProgress();
        try {
            // The old list is replaced before parsing, so on malformed JSON the activity keeps an
            // empty or partly filled list while the adapter keeps its previous one.
            activity.episodes = new ArrayList<>();
            JSONObject json = new JSONObject(response);
            // The response must be an object with an episodes array whose elements are all
            // objects, or the cast throws.
            JSONArray array = json.getJSONArray("episodes");
            for (int i = 0; i < array.length(); i++) {
                activity.episodes.add(new Episode((JSONObject) array.get(i)));
            }
            activity.episodeAdapter.episodes = activity.episodes;
            activity.episodeAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
