/*
 * Walks the app one activity at a time. Each launched intent is built into an activity. The main
 * looper is then advanced in 16 ms steps, with a frame drawn after each step, until that activity
 * starts another one, and the screen reached is reported. At most ten screens are followed, so a
 * cycle of activities that keep starting each other cannot run forever.
 */
package com.briravia.openai.movie.trailer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/**
 * The README's start, not a test: the host's part of running the app as a phone would. It starts
 * the stand-in server (which points the tmdb.host setting at it) before Robolectric creates
 * MyApplication, starts the androidx.startup provider, launches the manifest's launcher activity,
 * runs the main looper and draws frames so the splash's animations and timers run, and follows
 * each activity the app starts. Each screen it reaches is printed with the texts it shows and saved
 * as target/screens/NN-Name.png. The test command leaves it out (pom.xml); it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    /**
     * The fixed size matches the w360dp-h640dp-mdpi qualifiers, where one dp is one pixel, so the
     * drawn bitmap is exactly the configured screen.
     */
    private static final int WIDTH = 360;
    private static final int HEIGHT = 640;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A null launch intent, when the manifest names no launcher activity, ends the loop before
        // any screen is shown.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; intent != null && screen < 10; screen++) {
            // Only explicit intents can be followed: getComponent() is null for an implicit
            // intent, and this lookup would then throw.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the frame loop below stops only when this activity starts a new one.
            intent = null;
            // Up to 15 s of the app's time: frames drawn, timers run, network answers delivered.
            for (int frame = 0; frame < 900 && intent == null; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                draw(activity);
                // The short real sleep gives background threads wall-clock time to finish and post
                // their results to the looper before the next step.
                Thread.sleep(2);
                // Reading the next started activity also removes it from the shadow's queue, so
                // each started intent is followed once.
                intent = shadowOf(app).getNextStartedActivity();
            }
            show(activity, screen);
        }
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void show(Activity activity, int screen) throws Exception {
        String name = activity.getClass().getSimpleName();
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("SCREEN " + screen + ": " + name);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Screen numbers are padded to two digits, e.g. screen 3 of a class named Main gives
        // 03-Main.png, so the files sort in visiting order.
        File file = new File("target/screens", String.format("%02d-%s.png", screen, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            draw(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view under any invisible ancestor has isShown false, so a whole hidden subtree is
        // skipped in one step.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
