package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.model.Cast;

import java.util.ArrayList;

/**
 * Horizontal row of people found by the search screen. A tap goes to the listener, whose default
 * opens the actor detail screen.
 */
public class CastAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Cast> casts;
    public CastItemListener listener;

    public CastAdapter(Context context, ArrayList<Cast> casts) {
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
        final Cast cast = casts.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.bg_thumbnail);
        options.error(R.drawable.bg_thumbnail);
        RequestManager loader = Glide.with(context);
        loader.load(ImageUrlHelper.prepare(loader, options, "https://image.tmdb.org/t/p/w500").append(cast.getProfile_path()).toString()).into(viewHolder.profile);
        viewHolder.name.setText(cast.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCastSelected(context, cast);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return casts.size();
    }

    /**
     * Receives a tapped person; the default opens the actor detail from the adapter's activity.
     */
    public interface CastItemListener {
        default void onCastSelected(Context context, Cast cast) {
            ((BaseActivity) context).openActorDetail(cast);
        }
    }

    public class CastViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView profile;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvPeople);
            profile = itemView.findViewById(R.id.ivPeople);
        }
    }
}
