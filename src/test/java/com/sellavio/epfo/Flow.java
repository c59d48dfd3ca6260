package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Walks the app the way a user does: from the launcher, through the intents each screen starts. */
final class Flow {

    private Flow() {
    }

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent launcherIntent() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /** Starts the activity that an intent names and brings it to the front. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen that the last intent of {@code from} names, checking which one it is. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = next(from);
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Runs what the main looper holds, delayed posts too (the ad SDK answers that way). */
    static void runTasks() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static Activity startScreen() {
        Activity splash = start(launcherIntent());
        idleFor(3000);
        return follow(splash, com.sellavio.epfo.Activity.StartActivity.class);
    }

    static Activity homeScreen() {
        Activity start = startScreen();
        click(start, R.id.ivStart);
        return follow(start, com.sellavio.epfo.Activity.HomeActivity.class);
    }

    /** Taps a tile that opens its screen behind an interstitial, lets the ad fail, and follows. */
    static <T extends Activity> T openTile(Activity from, int tile, Class<T> expected) {
        click(from, tile);
        runTasks();
        return follow(from, expected);
    }

    static <T extends Activity> T fromHome(int tile, Class<T> expected) {
        return openTile(homeScreen(), tile, expected);
    }

    static void tap(View view, float x) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Asserts that the last intent is ACTION_VIEW of the given address. */
    static void assertViews(Activity from, String url) {
        Intent intent = next(from);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
