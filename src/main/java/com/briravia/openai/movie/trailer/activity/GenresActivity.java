/*
 * Shows a vertical list of genres taken from the application singleton, choosing the full or the
 * featured set by the integer "TypeList" intent extra. The chosen list is given to GenresAdapter,
 * and selection goes through a GenresListener that carries this activity. The back button closes
 * the screen.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityHelper;

import com.briravia.openai.movie.trailer.MyApplication;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.movie.Genres;

import adapters.GenresAdapter;

import java.util.ArrayList;

public class GenresActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public GenresAdapter adapter;

    public ArrayList<Genres> genres = new ArrayList<>();
    /**
     * Only 0 selects getGenres. Any other value selects getFeaturedGenres. A missing extra also
     * reads as 0.
     */
    public int typeList = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_genres);
        initAds();
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycle_view);

        typeList = getIntent().getIntExtra("TypeList", 0);

        if (typeList == 0) {
            genres = MyApplication.getInstance().getGenres();
        } else {
            genres = MyApplication.getInstance().getFeaturedGenres();
        }

        // The adapter gets the list object returned by MyApplication, not a list built here.
        adapter = new GenresAdapter(this, genres);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The listener is set after the adapter is built and attached, so it is in place before
        // the user can tap a row.
        adapter.selectListener = new GenresListener(this);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * The genre adapter's listener; GenresAdapter reads activity from it to open the genre list.
     */
    public static class GenresListener implements GenresAdapter.GenreSelectListener {
        /**
         * Final, so each listener stays tied to the activity it was built with.
         */
        public final GenresActivity activity;

        public GenresListener(GenresActivity activity) {
            this.activity = activity;
        }
    }
}
