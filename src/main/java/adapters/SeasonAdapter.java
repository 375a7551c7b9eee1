/*
 * Lists TV seasons as name chips. The chip whose id equals selectedSeasonId gets the selected
 * background and white text; the others get the plain background and grey text.
 * SeasonClickListener changes selectedSeasonId and calls notifyDataSetChanged, so every chip is
 * redrawn with the new highlight.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.tv.Season;

import java.util.ArrayList;

public class SeasonAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor's argument.
     */
    public ArrayList<Season> seasons = new ArrayList<>();
    public SeasonSelectionListener listener;
    /**
     * Stays 0 until a season is tapped, so no chip is highlighted at first unless some season has
     * id 0.
     */
    public int selectedSeasonId = 0;

    public SeasonAdapter(Context context, ArrayList<Season> seasonArrayList) {
        seasons = seasonArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonViewHolder(ViewInflater.inflate(parent, R.layout.item_season, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SeasonViewHolder viewHolder = (SeasonViewHolder) holder;

        Season season = seasons.get(position);
        // Prefixing "" makes the argument a String, so a null name shows as the text null.
        viewHolder.name.setText("" + season.getName());
        // The highlight is matched by id rather than by object, so a season reloaded as a new
        // object keeps its highlight.
        if (season.getId() == selectedSeasonId) {
            viewHolder.name.setBackgroundResource(R.drawable.bg_season_select);
            viewHolder.name.setTextColor(Color.WHITE);
        } else {
            viewHolder.name.setBackgroundResource(R.drawable.bg_season);
            viewHolder.name.setTextColor(Color.parseColor("#9AA2B3"));
        }

        // The listener is rebuilt on each bind so a recycled chip selects the season it now shows.
        viewHolder.itemView.setOnClickListener(new SeasonClickListener(this, season));
    }

    @Override
    public int getItemCount() {
        // Returns seasons.size() in both branches; a null list throws here.
        if (seasons.size() > 0) {
            return seasons.size();
        } else {
            return 0;
        }

    }

    public interface SeasonSelectionListener {
    }


    public class SeasonViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public SeasonViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
