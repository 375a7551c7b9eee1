/*
 * Binds Cast records to item_cast cells, each with a name and a photo, and reports taps through
 * the nested CastClickListener's onCastClicked. Rows are created by onCreateViewHolder through
 * ViewInflater. onBindViewHolder fills them by reading the shared casts list by position.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * The cast row of the detail screens: photo and name of each member. A tap reports the member to
 * clickListener, if one is set.
 */
public class DetailCastAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Kept by reference from the constructor. getItemCount and onBindViewHolder both read it, so a
     * changed list needs a notify call before the next layout.
     */
    public ArrayList<Cast> casts;
    /**
     * Public and unset by the constructor. It stays null, and taps are dropped, until a caller
     * assigns it.
     */
    public CastClickListener clickListener;

    public DetailCastAdapter(Context context, ArrayList<Cast> casts) {
        this.context = context;
        this.casts = casts;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastViewHolder(ViewInflater.inflate(parent, R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CastViewHolder viewHolder = (CastViewHolder) holder;
        // final so the anonymous click listener below can capture it. Each bind replaces the
        // listener, so a recycled row reports its current member.
        final Cast cast = casts.get(position);
        viewHolder.name.setText(cast.getName());
        // The URL is the fixed w500 image base plus profile_path. The placeholder drawable doubles
        // as the error image.
        Glide.with(context).load("https://image.tmdb.org/t/p/w500" + cast.getProfile_path())
                .apply(new RequestOptions().placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail))
                .into(viewHolder.profile);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a clickListener set after binding still
                // receives later taps.
                if (clickListener != null) {
                    clickListener.onCastClicked(cast);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }

    public interface CastClickListener {
        void onCastClicked(Cast cast);
    }

    /**
     * Not static, so every holder keeps a reference to its adapter instance.
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView profile;

        public CastViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_cast_name);
            profile = itemView.findViewById(R.id.image_cast);
        }
    }
}
