/*
 * Opens the disclaimer screen from its home tile and checks that each of its three sections shows
 * and hides its panel, both by heading and by cancel button, using the shared toggle check in
 * EPFFAQTest.
 */
package com.sellavio.epfo;

import android.app.Activity;

import com.sellavio.epfo.Activity.Disclaimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {

    @Test
    public void eachSectionTogglesItsPanel() {
        Activity disclaimer = Flow.fromHome(R.id.EPF_DISCLAIMER, Disclaimer.class);
        EPFFAQTest.assertToggles(disclaimer, "text_notice", "layout_disclaimers", "cancel");
        EPFFAQTest.assertToggles(disclaimer, "text_about_epf", "layout_disclaimers_epf_about", "cancel_epf_about");
        EPFFAQTest.assertToggles(disclaimer, "text_about_app", "layout_disclaimers_app_notice", "cancel_app_notice");
    }
}
