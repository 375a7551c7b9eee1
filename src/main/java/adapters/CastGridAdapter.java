/*
 * Binds a list of Cast records to grid cells that show a name and a profile picture.
 * onCreateViewHolder inflates item_people_v2. onBindViewHolder fills the cell and wires a click
 * that hands the record to castClickListener. Subclasses such as CastAdapter change only the click
 * behaviour, by assigning that field.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;

import java.util.ArrayList;

/**
 * Cast grid (people list and favourite cast). A tap hands the cast member to castClickListener.
 */
public class CastGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Cast> casts;
    /**
     * Public and read on every tap, so it can be assigned at any time after construction. Null
     * means taps are ignored.
     */
    public CastClickListener castClickListener;

    /**
     * Keeps the caller's list reference; callers replace casts and notify.
     */
    public CastGridAdapter(Context context, ArrayList<Cast> casts) {
        this.context = context;
        this.casts = casts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastViewHolder(ViewInflater.inflate(parent, R.layout.item_people_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CastViewHolder viewHolder = (CastViewHolder) holder;
        Cast cast = casts.get(position);
        viewHolder.name.setText(cast.getName());
        // The profile URL is the w500 image base followed by profile_path. The same drawable is
        // shown while loading and when the load fails.
        Glide.with(context).load("https://image.tmdb.org/t/p/w500" + cast.getProfile_path())
                .placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail).into(viewHolder.profile);
        // A fresh listener on every bind captures the cast object for this position. A recycled
        // cell therefore reports the member it now shows, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (castClickListener != null) {
                    castClickListener.onCastClick(cast);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the constructor's reference, so its current size is reported without any
        // copy.
        return casts.size();
    }

    public interface CastClickListener {
        void onCastClick(Cast cast);
    }

    /**
     * Static, so a holder keeps no reference to its adapter; every value it needs arrives through
     * onBindViewHolder.
     */
    public static class CastViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView profile;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvPeople);
            profile = itemView.findViewById(R.id.ivPeople);
        }
    }
}
