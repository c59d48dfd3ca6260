/*
 * Checks the home screen: each of the four service tiles reaches its screen after the interstitial
 * fails under Robolectric, and the quiz tile opens the quiz address.
 */
package com.sellavio.epfo;

import android.app.Activity;

import com.sellavio.epfo.Activity.Disclaimer;
import com.sellavio.epfo.Activity.EPFFAQ;
import com.sellavio.epfo.Activity.MainActivity;
import com.sellavio.epfo.Activity.PFService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tilesOpenTheirScreensOnceTheInterstitialFails() {
        Activity home = Flow.homeScreen();
        // tiles and screens are paired by index and must keep the same order.
        int[] tiles = {R.id.EPF_SERVICE, R.id.EPF_FAQ, R.id.PF_SERVICE, R.id.EPF_DISCLAIMER};
        Class<?>[] screens = {MainActivity.class, EPFFAQ.class, PFService.class, Disclaimer.class};
        for (int i = 0; i < tiles.length; i++) {
            // Every tile is tapped on the same home activity. asSubclass narrows Class<?> to the
            // bounded type openTile needs.
            Flow.openTile(home, tiles[i], screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void quizTileOpensQuizPage() {
        Activity home = Flow.homeScreen();
        Flow.click(home, R.id.quiz);
        Flow.assertViews(home, home.getString(R.string.url));
    }
}
