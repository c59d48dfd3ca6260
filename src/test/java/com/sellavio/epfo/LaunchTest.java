/*
 * Times the splash handoff against the clock reading taken at create: at 2999 ms nothing has
 * started and the splash screen is still running, and at 3000 ms StartActivity is started and the
 * splash screen is finishing.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import com.sellavio.epfo.Activity.SplashScreen;
import com.sellavio.epfo.Activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsSplashWhichHandsOffToStartScreenAfterThreeSeconds() {
        Intent launcher = Flow.launcherIntent();
        assertEquals(SplashScreen.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launcher).create();
        // The clock is read right after create, so the first wait is measured from create rather
        // than from when resume returns.
        long created = SystemClock.uptimeMillis();
        Activity splash = controller.start().resume().visible().get();

        Flow.idleFor(created + 2999 - SystemClock.uptimeMillis());
        assertNull(Flow.next(splash));
        assertFalse(splash.isFinishing());

        // One more millisecond reaches exactly 3000 ms after create.
        Flow.idleFor(1);
        Flow.follow(splash, StartActivity.class);
        assertTrue(splash.isFinishing());
    }
}
