/*
 * Robolectric tests of the start screen, plus view helpers that the other activity tests import:
 * texts collects visible text, click taps a view and runs posted work, and idle drains the main
 * looper. The controller and activity are instance fields, so JUnit's new instance per test gives
 * each test a fresh, set-up StartActivity.
 */
package qqh.zhl.idiom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import qqh.zhl.idiom.R;
import qqh.zhl.idiom.data.Const;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
    private final StartActivity activity = controller.get();

    /** The texts of the TextViews shown under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible view hides its whole subtree, so hidden candidates are left out.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Both checks can hold for one view; a Button is a TextView, so its label is counted.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void click(View view) {
        view.performClick();
        // A click may post work to the main looper; idle runs it so that its effects can be seen.
        idle();
    }

    static void idle() {
        // Runs everything that is due on the main looper now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void startScreenShowsEntriesAndEachIdiomOnce() {
        List<String> shown = texts(activity.getWindow().getDecorView());
        System.out.println("Start screen shows: " + shown);
        assertTrue(shown.containsAll(List.of("看图猜成语", "成语词典", "成语典故", "用户协议", "隐私政策", "鱼贯而入")));
        // Each adapter item must be new to the list, which shows duplicates were dropped, and
        // every answer in the table must appear.
        ListAdapter adapter = activity.gvChengyu.getAdapter();
        List<String> idioms = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String idiom = (String) adapter.getItem(i);
            assertTrue(idiom, !idioms.contains(idiom));
            idioms.add(idiom);
        }
        for (String[] info : Const.PHOTO_INFO) {
            assertTrue(info[Const.INDEX_ANSWER], idioms.contains(info[Const.INDEX_ANSWER]));
        }
        // The grid keeps table order, so the first row's answer comes first.
        assertEquals("鱼贯而入", idioms.get(0));
    }

    @Test
    public void linksShowAgreementAndPrivacy() {
        click(activity.tvUsers);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.users_text)));
        // Dismissed so that the next dialog becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        click(activity.tvUsers1);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.users1_text)));
    }

    @Test
    public void destroyUnbindsOnce() {
        // Going through pause and stop to destroy runs onDestroy, which unbinds and nulls the
        // bound fields.
        controller.pause().stop().destroy();
        assertNull(activity.btnGuess);
        assertNull(activity.gvChengyu);
        assertNull(activity.tvUsers1);
        try {
            // A second unbind must throw, which shows the first one already cleared the bindings.
            activity.unbinder.unbind();
            throw new AssertionError("a second unbind() passed");
        } catch (IllegalStateException expected) {
            assertEquals("Bindings already cleared.", expected.getMessage());
        }
    }
}
