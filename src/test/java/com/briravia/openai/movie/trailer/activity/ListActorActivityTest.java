package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.briravia.openai.movie.trailer.model.Cast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;
import testing.MainLooper;

/** ListActorActivity: the popular people grid, paged from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListActorActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void peoplePageOnWithoutRepeatingPageOneAndOpenTheActor() {
        ListActorActivity activity = Robolectric.buildActivity(ListActorActivity.class).setup().get();
        for (int i = 0; i < 6; i++) {
            MainLooper.idleUntil(() -> !activity.loading || activity.casts.size() == 10);
            activity.recyclerView.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<Integer> ids = new ArrayList<>();
        for (Cast cast : activity.casts) {
            ids.add(cast.getId());
        }
        // Ten people by popularity over three pages of four, each once.
        assertEquals(Arrays.asList(3003, 3001, 3009, 3002, 3005, 3008, 3004, 3006, 3010, 3007), ids);
        assertEquals(3, activity.page);

        activity.recyclerView.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3007, ((Cast) next.getSerializableExtra("Cast")).getId());
    }
}
