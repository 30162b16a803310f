/*
 * One character of the guessing game, used both as a grid candidate and as an answer slot.
 */
package qqh.zhl.idiom.model;

import android.widget.Button;

/**
 * 文字按钮：它的字、在待选字中的序号、是否显示，以及显示它的 Button
 */
public class WordButton {
    public int mIndex;
    public boolean mIsVisible = true;
    public String mWordString = "";
    public Button mViewButton;
}
