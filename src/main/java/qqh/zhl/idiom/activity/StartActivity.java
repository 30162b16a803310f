/*
 * Start screen that opens the game, the dictionary or the allusion lookup, shows two text dialogs,
 * and lists the idioms of Const.PHOTO_INFO in a grid. ButterKnife fills the annotated view fields
 * and routes clicks once bound in onCreate. Tapping a grid item opens ChengyuActivity with that
 * idiom, so it is queried at once. onDestroy releases the bindings.
 */
package qqh.zhl.idiom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import qqh.zhl.idiom.R;
import qqh.zhl.idiom.data.Const;

/**
 * 启动页：看图猜成语、成语词典、成语典故，以及成语列表
 */
public class StartActivity extends Activity {
    @BindView(R.id.btn_guess)
    TextView btnGuess;
    @BindView(R.id.btn_chengyu)
    TextView btnChengyu;
    @BindView(R.id.btn_diangu)
    TextView btnDiangu;
    @BindView(R.id.gv_chengyu)
    GridView gvChengyu;
    @BindView(R.id.banner_start)
    FrameLayout bannerStart;
    @BindView(R.id.banner_start2)
    FrameLayout bannerStart2;
    @BindView(R.id.tv_users)
    TextView tvUsers;
    @BindView(R.id.tv_users1)
    TextView tvUsers1;

    /**
     * Kept from bind() so that onDestroy can clear the bindings; a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        // 每个成语只列一次，保持表中的顺序
        Set<String> names = new LinkedHashSet<>();
        for (String[] info : Const.PHOTO_INFO) {
            names.add(info[Const.INDEX_ANSWER]);
        }
        // The set is copied into a list because ArrayAdapter takes a List; the list keeps the
        // set's insertion order.
        gvChengyu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>(names)));
        // The tapped item's text is passed as the word extra, so ChengyuActivity fills its field
        // and queries it.
        gvChengyu.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ChengyuActivity.class)
                .putExtra(ChengyuActivity.EXTRA_WORD, (String) parent.getItemAtPosition(position))));
    }

    @OnClick({R.id.btn_guess, R.id.btn_chengyu, R.id.btn_diangu, R.id.tv_users1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_guess:
                startActivity(new Intent(this, GuessActivity.class));
                break;
            case R.id.btn_chengyu:
                startActivity(new Intent(this, ChengyuActivity.class));
                break;
            case R.id.btn_diangu:
                // Opens the same screen as the dictionary, switched to its allusion mode by the
                // extra.
                startActivity(new Intent(this, ChengyuActivity.class).putExtra(ChengyuActivity.EXTRA_DIANGU, true));
                break;
            case R.id.tv_users1:
                showText(R.string.users1, R.string.users1_text);
                break;
        }
    }

    /**
     * tv_users has its own handler, while tv_users1 goes through the switch above.
     */
    @OnClick(R.id.tv_users)
    public void onViewClicked() {
        showText(R.string.users, R.string.users_text);
    }

    private void showText(int title, int text) {
        // A null listener on the OK button simply dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
