package adapters;

import android.view.View;

import com.briravia.openai.movie.trailer.activity.TVShowSeasonActivity;
import com.briravia.openai.movie.trailer.model.tv.Season;

public class SeasonClickListener implements View.OnClickListener {
    public final Season season;
    public final SeasonAdapter adapter;

    public SeasonClickListener(SeasonAdapter adapter, Season season) {
        this.adapter = adapter;
        this.season = season;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            TVShowSeasonActivity activity = ((TVShowSeasonActivity.SeasonSelectedListener) adapter.listener).activity;
            // selectedSeason is set before requestSeasonEpisodes runs, so the request already sees
            // the tapped season.
            activity.selectedSeason = season;
            // Highlight the chosen season, then refresh the screen for it
            SeasonAdapter seasonAdapter = activity.seasonAdapter;
            seasonAdapter.selectedSeasonId = season.getId();
            // Rebinding every row is what clears the highlight from the season chosen before.
            seasonAdapter.notifyDataSetChanged();
            TVShowSeasonActivity.requestSeasonEpisodes(activity);
        }
    }


}
