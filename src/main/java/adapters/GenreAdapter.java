/*
 * Shows a list of Genres in a RecyclerView, one row per genre showing its name. Each row gets a
 * GenreClickListener that reads this adapter's listener field when the row is tapped. The list
 * passed to the constructor is stored as given, so later changes to it appear after a notify call.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import java.util.ArrayList;

public class GenreAdapter extends RecyclerView.Adapter {

    public ArrayList<Genres> genres;
    /**
     * Stays null until it is set from outside, and GenreClickListener does nothing while it is
     * null. GenreClickListener casts it to GenreSelectedListener, so any other implementation
     * fails at tap time.
     */
    public GenreSelectionListener listener;

    /**
     * The context argument is not stored.
     */
    public GenreAdapter(Context context, ArrayList<Genres> genres) {
        this.genres = genres;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenreViewHolder(ViewInflater.inflate(parent, R.layout.item_rl_popup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder viewHolder = (GenreViewHolder) holder;

            // The position is below getItemCount, which is genres.size(), so the get stays in
            // range.
            Genres genre = genres.get(position);
            viewHolder.name.setText(genre.getName());
            // A new listener is built on every bind, so a recycled row always points at the genre
            // it now shows; the position argument is not kept by GenreClickListener.
            viewHolder.itemView.setOnClickListener(new GenreClickListener(this, genre, position));
    }

    @Override
    public int getItemCount() {
        // Returns genres.size() in both branches; a null list throws here.
        if (genres.size() > 0) {
            return genres.size();
        } else {
            return 0;
        }

    }

    public interface GenreSelectionListener {
    }

    public static class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView name;


        public GenreViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvLanguage);
        }


    }
}
