/*
 * Drives ListActorActivity under Robolectric against StubServer, which is started once for the
 * class. One test checks that scrolling pages through the popular people in order without
 * repeating any, and that a tapped person opens ActorDetailActivity. The other checks that a page
 * asked for while offline, or while the server is down, shows a dialog, clears the loading flag
 * and is asked for again on the next scroll. pageThrough is shared by both tests: it alternates
 * waiting for a load to settle with large scrolls, then reads back the ids that were collected.
 */
package com.briravia.openai.movie.trailer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.briravia.openai.movie.trailer.model.Cast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Six rounds are more than the three pages there are, so the surplus scrolls must load
     * nothing. Each round waits for the current load, scrolls 10000 px to reach the list's end,
     * then advances the main looper 100 ms so the scroll listener can post the next request.
     */
    private static List<Integer> pageThrough(ListActorActivity activity) {
        for (int i = 0; i < 6; i++) {
            // Either condition ends the wait, so the last rounds don't block once all ten people
            // are in, whatever loading then reads.
            MainLooper.idleUntil(() -> !activity.loading || activity.casts.size() == 10);
            activity.recyclerView.scrollBy(0, 10000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<Integer> ids = new ArrayList<>();
        for (Cast cast : activity.casts) {
            ids.add(cast.getId());
        }
        return ids;
    }

    @Test
    public void peoplePageOnWithoutRepeatingPageOneAndOpenTheActor() {
        ListActorActivity activity = Robolectric.buildActivity(ListActorActivity.class).setup().get();
        List<Integer> ids = pageThrough(activity);
        // Ten people by popularity over three pages of four, each once.
        assertEquals(Arrays.asList(3003, 3001, 3009, 3002, 3005, 3008, 3004, 3006, 3010, 3007), ids);
        // Three pages hold the ten people (4 + 4 + 2), and the extra scrolls in pageThrough must
        // not have moved page past the last one.
        assertEquals(3, activity.page);

        // Position 9 is the last person loaded, 3007, whom the started intent must carry under
        // "Cast".
        activity.recyclerView.findViewHolderForAdapterPosition(9).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3007, ((Cast) next.getSerializableExtra("Cast")).getId());
    }

    @Test
    public void offlineOrFailedPageShowsTheErrorAndIsAskedAgain() throws Exception {
        ActivityController<ListActorActivity> controller = Robolectric.buildActivity(ListActorActivity.class).create();
        ListActorActivity activity = controller.get();
        // The height is set between create and start so that the very first layout already uses
        // it, leaving the list scrollable after one page.
        activity.recyclerView.getLayoutParams().height = 200; // a screen that shows less than a page
        controller.start().postCreate(null).resume().visible();
        // The first page holds four people.
        MainLooper.idleUntil(() -> activity.casts.size() == 4 && !activity.loading);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the real network info can be put back once the offline case is done.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        ListActivityTest.scrollAgain(activity.recyclerView); // offline: the dialog, and nothing is sent
        // Offline, loading stays false, so no request is pending and a later scroll is free to ask
        // again.
        assertFalse(activity.loading);

        shadowOf(manager).setActiveNetworkInfo(connected);
        // The stopped server makes the next page request fail; the finally restarts it because the
        // other test in the class shares it.
        StubServer.stop();
        try {
            ListActivityTest.scrollAgain(activity.recyclerView); // the request fails
            // Two dialogs: the offline one shown earlier and the one for this failed request.
            MainLooper.idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
        } finally {
            StubServer.start();
        }
        assertFalse(activity.loading);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());

        ListActivityTest.scrollAgain(activity.recyclerView);
        // The same ten ids in order show that the failed page was asked for again and that no page
        // came twice.
        assertEquals(Arrays.asList(3003, 3001, 3009, 3002, 3005, 3008, 3004, 3006, 3010, 3007), pageThrough(activity));
    }
}
