/*
 * Detail screen for one cast member. onCreate reads the Cast from the intent, fills the text views
 * and the photo, and wires the bookmark and back buttons. The bookmark icon is always derived from
 * the stored favourites through Cast.checkCastFavorite, both on start and after each tap.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.ActivityHelper;

/**
 * Shows the cast member passed under the key "Cast" (photo, name, department, popularity); the
 * bookmark toggles it in the cast favourites.
 */
public class ActorDetailActivity extends BaseActivity {
    public Cast cast;
    public ImageView bookMarkButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_actor_detail);
        // The extra must be present; if it is missing, cast is null and the getters below throw.
        cast = (Cast) getIntent().getSerializableExtra("Cast");
        ((TextView) findViewById(R.id.tv_name)).setText(cast.getName());
        ((TextView) findViewById(R.id.tv_department)).setText(cast.getKnown_for_department());
        ((TextView) findViewById(R.id.tv_popularity)).setText(cast.getPopularity());
        // The URL is the fixed prefix plus the profile path. bg_thumbnail shows while the image
        // loads and stays if the load fails, for example when a null path gives ".../w500null".
        Glide.with(this).load("https://image.tmdb.org/t/p/w500" + cast.getProfile_path())
                .apply(new RequestOptions().placeholder(R.drawable.bg_thumbnail).error(R.drawable.bg_thumbnail))
                .into((ImageView) findViewById(R.id.image_cast));
        bookMarkButton = findViewById(R.id.btn_book_mark);
        // The icon is set before the listener is attached, so it matches the stored state on first
        // display.
        showBookmark();
        bookMarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is then read back from storage rather than flipped locally, so it shows
                // whatever addCastFavorite left there.
                Cast.addCastFavorite(cast);
                showBookmark();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The icon is read back from the stored favourites.
     */
    public void showBookmark() {
        bookMarkButton.setImageResource(Cast.checkCastFavorite(cast)
                ? R.drawable.ic_added_book_mark : R.drawable.ic_add_book_mark);
    }
}
