/*
 * Grid of candidate characters for the guessing game. updateData swaps in a list of WordButtons,
 * and the adapter draws each one as a Button. Each WordButton keeps the Button made for it, so
 * GuessActivity can hide or show it directly. Clicks go to the listener set by
 * registerOnWordButtonClick.
 */
package qqh.zhl.idiom.myui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import qqh.zhl.idiom.model.IButtonClickListener;
import qqh.zhl.idiom.model.WordButton;

/**
 * 待选文字的网格：每个 WordButton 显示为一个按钮，点击时通知注册的 IButtonClickListener
 */
public class MyGridView extends GridView {
    private List<WordButton> mWordButtons = new ArrayList<>();
    private IButtonClickListener mListener;

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mWordButtons.size();
        }

        @Override
        public Object getItem(int position) {
            return mWordButtons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WordButton wordButton = mWordButtons.get(position);
            // convertView is ignored: a Button is made once per WordButton and then reused, so
            // GuessActivity and a grid redraw act on the same view. The button's text is set only
            // here.
            if (wordButton.mViewButton == null) {
                wordButton.mViewButton = new Button(getContext());
                wordButton.mViewButton.setText(wordButton.mWordString);
                wordButton.mViewButton.setOnClickListener(v -> {
                    // Clicks that arrive before a listener is registered are dropped.
                    if (mListener != null) {
                        mListener.onWordButtonClick(wordButton);
                    }
                });
            }
            // Visibility is reapplied on every draw, so mIsVisible decides what the grid shows.
            wordButton.mViewButton.setVisibility(wordButton.mIsVisible ? VISIBLE : INVISIBLE);
            return wordButton.mViewButton;
        }
    };

    /**
     * Inflation from a layout uses this two-argument constructor.
     */
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(mAdapter);
    }

    public void updateData(List<WordButton> wordButtons) {
        // The list is held by reference, not copied; notifyDataSetChanged makes the grid redraw
        // from it.
        mWordButtons = wordButtons;
        mAdapter.notifyDataSetChanged();
    }

    public void registerOnWordButtonClick(IButtonClickListener listener) {
        mListener = listener;
    }
}
