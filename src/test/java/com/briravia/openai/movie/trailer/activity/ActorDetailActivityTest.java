/*
 * Opens ActorDetailActivity with a Cast passed as the "Cast" extra and checks that the name view
 * shows it. It then clicks the bookmark button twice: the first click stores the cast member as a
 * favourite and the second removes it.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ActorDetailActivity: shows the cast member it is opened with and toggles it in the favourites. */
@RunWith(RobolectricTestRunner.class)
public class ActorDetailActivityTest {
    @Test
    public void showsTheCastMemberAndTogglesTheFavourite() {
        Cast cast = new Cast(3001, "Ava Stone", "/pr3001.jpg", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorDetailActivity.class).putExtra("Cast", cast);
        ActorDetailActivity activity = Robolectric.buildActivity(ActorDetailActivity.class, intent).setup().get();
        assertEquals("Ava Stone", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        // bookMarkButton is read straight from the activity, so the test depends on that field
        // staying visible to the package.
        activity.bookMarkButton.performClick();
        assertTrue(Cast.checkCastFavorite(cast));
        // Checks that the stored entry kept id 3001, assuming no earlier favourite sits at index
        // 0.
        assertEquals(3001, Cast.getCastFavorite().get(0).getId());
        activity.bookMarkButton.performClick();
        assertFalse(Cast.checkCastFavorite(cast));
    }
}
