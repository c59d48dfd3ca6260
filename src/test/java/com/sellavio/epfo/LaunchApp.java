/*
 * Walks the same path as Flow.startScreen, but with its own helpers, and prints instead of
 * asserting: the first activity's class, then the next screen's class, then every non-empty text
 * that is shown on it.
 */
package com.sellavio.epfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): Robolectric stands in for the device. It starts the launcher
 * activity of the manifest, lets its handoff run, follows the intent it started, and prints the
 * screen that shows. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launcher);
        System.out.println("Launched: " + splash.getClass().getSimpleName());
        // Three seconds of looper time lets the splash screen's delayed handoff fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        // Drains the posts still queued, delayed ones too, so the ad callbacks have run before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree, such as an ad slot after an error, prints nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty text is skipped. A Button is a TextView, so button labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
