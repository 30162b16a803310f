/*
 * Runs a picture-guessing game over the rows of Const.PHOTO_INFO, starting at row 0.
 * initCurrentStageData builds one round: the level label, the picture from assets, one empty
 * answer slot per character and 24 shuffled candidate characters handed to MyGridView. Tapping a
 * candidate moves it into the first free slot and hides it, and tapping a filled slot gives its
 * character back. Once every slot is filled, checkTheAnswer either moves to the next row or turns
 * the slots red. Slots and candidates are linked through mIndex, the candidate's position in
 * mAllWords.
 */
package qqh.zhl.idiom.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import qqh.zhl.idiom.R;
import qqh.zhl.idiom.data.Const;
import qqh.zhl.idiom.model.IButtonClickListener;
import qqh.zhl.idiom.model.WordButton;
import qqh.zhl.idiom.myui.MyGridView;

/**
 * 看图猜成语：按图片从待选文字中选出成语
 */
public class GuessActivity extends Activity implements IButtonClickListener {
    /** 待选文字的个数 */
    private static final int COUNTS_WORDS = 24;

    private TextView mLevelView;
    private ImageView mPictureView;
    private LinearLayout mAnswerLayout;
    private MyGridView mWordsView;

    /**
     * Zero-based row in Const.PHOTO_INFO; the level label shows it plus one.
     */
    private int mCurrentLevel;
    private String mAnswer;
    private final ArrayList<WordButton> mAllWords = new ArrayList<>();
    /**
     * The answer slots, one per answer character; an empty mWordString marks a free slot.
     */
    private final ArrayList<WordButton> mSelectWords = new ArrayList<>();
    private final Random mRandom = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess);
        mLevelView = findViewById(R.id.tv_level);
        mPictureView = findViewById(R.id.iv_picture);
        mAnswerLayout = findViewById(R.id.ll_answer);
        mWordsView = findViewById(R.id.gv_words);
        mWordsView.registerOnWordButtonClick(this);
        initCurrentStageData();
    }

    private void initCurrentStageData() {
        String[] info = Const.PHOTO_INFO[mCurrentLevel];
        mAnswer = info[Const.INDEX_ANSWER];
        mLevelView.setText(getString(R.string.level, mCurrentLevel + 1));
        // Try-with-resources closes the asset stream. If the asset can't be opened, the previous
        // picture is cleared rather than left showing.
        try (InputStream in = getAssets().open(info[Const.INDEX_FILE_NAME])) {
            mPictureView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            mPictureView.setImageDrawable(null);
        }

        // 答案的每个字一个空位
        mSelectWords.clear();
        // Old slot buttons are removed so that a new round doesn't append to the previous round's
        // slots.
        mAnswerLayout.removeAllViews();
        for (int i = 0; i < mAnswer.length(); i++) {
            WordButton slot = new WordButton();
            slot.mViewButton = new Button(this);
            slot.mViewButton.setTextColor(Color.BLACK);
            // The lambda captures this slot, so each button clears only its own slot.
            slot.mViewButton.setOnClickListener(v -> clearTheAnswer(slot));
            mSelectWords.add(slot);
            mAnswerLayout.addView(slot.mViewButton);
        }

        // 待选文字：答案的字，加上从其他成语中取的字，打乱顺序
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < mAnswer.length(); i++) {
            words.add(String.valueOf(mAnswer.charAt(i)));
        }
        // Pads with characters from other rows' answers, each taken from a random row other than
        // the current one. A four-character answer gets 20 random extra characters.
        while (words.size() < COUNTS_WORDS) {
            int row = mRandom.nextInt(Const.PHOTO_INFO.length);
            if (row != mCurrentLevel) {
                String other = Const.PHOTO_INFO[row][Const.INDEX_ANSWER];
                words.add(String.valueOf(other.charAt(mRandom.nextInt(other.length()))));
            }
        }
        Collections.shuffle(words, mRandom);
        mAllWords.clear();
        for (int i = 0; i < words.size(); i++) {
            WordButton wordButton = new WordButton();
            // mIndex is the position in mAllWords, which clearTheAnswer uses to find this
            // candidate again.
            wordButton.mIndex = i;
            wordButton.mWordString = words.get(i);
            mAllWords.add(wordButton);
        }
        // The grid's adapter creates the Buttons for these entries, which is why mViewButton stays
        // null until then.
        mWordsView.updateData(mAllWords);
    }

    @Override
    public void onWordButtonClick(WordButton wordButton) {
        // Fills the first free slot from left to right; when every slot is full, the tap does
        // nothing.
        for (WordButton slot : mSelectWords) {
            if (slot.mWordString.isEmpty()) {
                slot.mWordString = wordButton.mWordString;
                slot.mIndex = wordButton.mIndex;
                slot.mViewButton.setText(slot.mWordString);
                // Clearing mIsVisible as well keeps the candidate hidden when the grid redraws its
                // items.
                wordButton.mIsVisible = false;
                wordButton.mViewButton.setVisibility(Button.INVISIBLE);
                checkTheAnswer();
                return;
            }
        }
    }

    /** 点击已填的空位：把字还给待选文字 */
    private void clearTheAnswer(WordButton slot) {
        if (slot.mWordString.isEmpty()) {
            return;
        }
        // slot.mIndex was copied from the candidate when the slot was filled, so this finds the
        // same button.
        WordButton wordButton = mAllWords.get(slot.mIndex);
        wordButton.mIsVisible = true;
        wordButton.mViewButton.setVisibility(Button.VISIBLE);
        slot.mWordString = "";
        slot.mViewButton.setText("");
        // Red text only marks a full wrong answer, so once a slot is emptied every slot goes back
        // to black.
        for (WordButton selected : mSelectWords) {
            selected.mViewButton.setTextColor(Color.BLACK);
        }
    }

    private void checkTheAnswer() {
        StringBuilder answer = new StringBuilder();
        for (WordButton slot : mSelectWords) {
            // A free slot means the answer is incomplete, so nothing is judged yet.
            if (slot.mWordString.isEmpty()) {
                return;
            }
            answer.append(slot.mWordString);
        }
        if (mAnswer.contentEquals(answer)) {
            // Wraps around: after the last row, the modulo brings the game back to row 0.
            mCurrentLevel = (mCurrentLevel + 1) % Const.PHOTO_INFO.length;
            initCurrentStageData();
        } else {
            for (WordButton slot : mSelectWords) {
                slot.mViewButton.setTextColor(Color.RED);
            }
        }
    }
}
