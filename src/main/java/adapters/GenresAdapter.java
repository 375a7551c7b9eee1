/*
 * Lists genre names in RecyclerView rows. Tapping a row asks the host GenresActivity to open that
 * genre's list, passing the activity's own typeList. Each holder installs its click handler once,
 * when it is created, and reads the position and listener only when the tap happens.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.GenresActivity;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import java.util.ArrayList;

public class GenresAdapter extends RecyclerView.Adapter {
    public GenreSelectListener selectListener;
    public ArrayList<Genres> genres = new ArrayList<>();


    /**
     * Only the given list is kept; the context parameter is not stored.
     */
    public GenresAdapter(Context context, ArrayList<Genres> genres) {
        this.genres = genres;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_genres_list, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder viewHolder = (GenreViewHolder) holder;
        Genres item = genres.get(position);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        viewHolder.genreName.setText("" + item.getName());
    }


    @Override
    public int getItemCount() {
        if (genres.size() > 0) {
            return genres.size();
        }
        return 0;
    }

    public interface GenreSelectListener {

    }

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public TextView genreName;

        public GenreViewHolder(View view) {
            super(view);
            genreName = view.findViewById(R.id.tv_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GenreSelectListener listener = GenresAdapter.this.selectListener;
                    // NO_POSITION (-1) is returned while the row is being removed or laid out;
                    // using it as an index would throw.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // The position is read at click time, so the genre matches the row's
                        // current place in the list.
                        Genres item = GenresAdapter.this.genres.get(getAdapterPosition());
                        // The listener must be a GenresActivity.GenresListener; any other
                        // implementation throws ClassCastException.
                        GenresActivity activity = ((GenresActivity.GenresListener) listener).activity;
                        activity.openGenresList(activity.typeList, item);
                    }
                }
            });
        }

    }
}
