/*
 * Checks the FAQ screen: each question heading toggles its answer panel, and the quiz button opens
 * the quiz address. assertToggles is also used by DisclaimerTest. It finds views by resource name,
 * so names built at run time, such as QUESTION_3, resolve.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sellavio.epfo.Activity.EPFFAQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EPFFAQTest {

    /** Tapping a heading shows its panel, tapping again hides it, and its cancel hides it too. */
    static void assertToggles(Activity screen, String heading, String panel, String cancel) {
        View panelView = screen.findViewById(id(screen, panel));
        assertEquals(View.GONE, panelView.getVisibility());
        Flow.click(screen, id(screen, heading));
        assertEquals(View.VISIBLE, panelView.getVisibility());
        Flow.click(screen, id(screen, heading));
        assertEquals(View.GONE, panelView.getVisibility());
        // Opens the panel again before the cancel tap, so the last check shows cancel closing an
        // open panel rather than one already hidden.
        Flow.click(screen, id(screen, heading));
        Flow.click(screen, id(screen, cancel));
        assertEquals(View.GONE, panelView.getVisibility());
    }

    private static int id(Activity screen, String name) {
        return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
    }

    @Test
    public void eachQuestionTogglesItsAnswer() {
        Activity faq = Flow.fromHome(R.id.EPF_FAQ, EPFFAQ.class);
        // Twelve questions, numbered 0 to 11 in the resource names.
        for (int i = 0; i < 12; i++) {
            assertToggles(faq, "QUESTION_" + i, "layout_ANSWER_" + i, "cancel_" + i);
        }
    }

    @Test
    public void quizOpensQuizPage() {
        Activity faq = Flow.fromHome(R.id.EPF_FAQ, EPFFAQ.class);
        Flow.click(faq, R.id.quiz3);
        Flow.assertViews(faq, faq.getString(R.string.url));
    }
}
