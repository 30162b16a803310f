/*
 * Robolectric tests of the guessing game, opened through the start screen's button. The helpers
 * find the candidate grid, the answer slots and a visible candidate by its character.
 * assertShowsRow checks that the level label, slot count, candidate count and picture match one
 * row of Const.PHOTO_INFO. The tests tap candidates in order or in reverse and then check slots,
 * colors and visibility.
 */
package qqh.zhl.idiom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qqh.zhl.idiom.activity.StartActivityTest.click;
import static qqh.zhl.idiom.activity.StartActivityTest.idle;
import static qqh.zhl.idiom.activity.StartActivityTest.texts;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import qqh.zhl.idiom.R;
import qqh.zhl.idiom.data.Const;
import qqh.zhl.idiom.myui.MyGridView;

@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {
    private GuessActivity game;

    @Before
    public void openGameFromStartScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.btnGuess);
        game = Robolectric.buildActivity(GuessActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        idle();
    }

    private MyGridView words() {
        return game.findViewById(R.id.gv_words);
    }

    private LinearLayout slots() {
        return game.findViewById(R.id.ll_answer);
    }

    /**
     * Only visible buttons count, so after a character is used, a second tap on the same character
     * picks another copy if there is one.
     */
    private Button candidate(String word) {
        for (int i = 0; i < words().getChildCount(); i++) {
            Button button = (Button) words().getChildAt(i);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(word)) return button;
        }
        // The failure message lists the visible candidate texts.
        throw new AssertionError("no candidate " + word + " in " + texts(words()));
    }

    private void assertShowsRow(int row) throws Exception {
        String[] info = Const.PHOTO_INFO[row];
        assertTrue(texts(game.getWindow().getDecorView()).contains("第 " + (row + 1) + " 关"));
        assertEquals(info[Const.INDEX_ANSWER].length(), slots().getChildCount());
        // 24 matches COUNTS_WORDS in GuessActivity.
        assertEquals(24, words().getCount());
        // The picture is compared at one pixel against a fresh decode of the row's asset.
        Bitmap shown = ((BitmapDrawable) ((ImageView) game.findViewById(R.id.iv_picture)).getDrawable()).getBitmap();
        try (InputStream in = game.getAssets().open(info[Const.INDEX_FILE_NAME])) {
            assertEquals(BitmapFactory.decodeStream(in).getPixel(1, 1), shown.getPixel(1, 1));
        }
    }

    @Test
    public void rightAnswerMovesToNextRow() throws Exception {
        assertShowsRow(0);
        // Tapping the answer's characters in order fills the slots left to right and completes row
        // 0.
        for (char c : Const.PHOTO_INFO[0][Const.INDEX_ANSWER].toCharArray()) {
            click(candidate(String.valueOf(c)));
        }
        assertShowsRow(1);
    }

    @Test
    public void wrongAnswerTurnsRedAndSlotGivesCharacterBack() {
        String answer = Const.PHOTO_INFO[0][Const.INDEX_ANSWER];
        // Reversed order puts the last character into slot 0, so for a four-character answer slot
        // 0 holds charAt(3) and the wrong answer turns red.
        for (char c : new StringBuilder(answer).reverse().toString().toCharArray()) {
            click(candidate(String.valueOf(c)));
        }
        Button first = (Button) slots().getChildAt(0);
        assertEquals(String.valueOf(answer.charAt(3)), first.getText().toString());
        assertEquals(Color.RED, first.getCurrentTextColor());
        // Counts the visible candidate texts before the slot is cleared.
        int shown = texts(words()).size();

        // Clearing a slot makes its candidate visible again and resets every slot's color.
        click(first);
        assertEquals("", first.getText().toString());
        assertEquals(Color.BLACK, ((Button) slots().getChildAt(1)).getCurrentTextColor());
        // texts skips invisible views, so one more text means the character came back.
        assertEquals(shown + 1, texts(words()).size());
        candidate(String.valueOf(answer.charAt(3)));
    }
}
