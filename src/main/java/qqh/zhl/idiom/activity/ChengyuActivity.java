/*
 * Looks up one idiom over HTTP and shows either its dictionary entry or its origin and example
 * sentence. Which of the two is shown is decided once in onCreate from the diangu extra. A query
 * starts from the button, or right after setup when the word extra is present. query trims the
 * input and hands the URL to Constants.getData with this activity as the callback. onSuccess
 * parses the JSON reply into a format string, and onFailed shows the failure text as it came.
 */
package qqh.zhl.idiom.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import qqh.zhl.idiom.R;
import qqh.zhl.idiom.app.Constants;
import qqh.zhl.idiom.https.KalleCustomConfiguration;
import qqh.zhl.idiom.myui.Result;

/**
 * 成语查询：成语词典，或（EXTRA_DIANGU 为 true 时）成语典故
 */
public class ChengyuActivity extends Activity implements KalleCustomConfiguration.ObjectCallback {
    /** 要查询的成语，有则打开时就查询 */
    public static final String EXTRA_WORD = "word";
    /** 为 true 时显示成语典故（出处、例句） */
    public static final String EXTRA_DIANGU = "diangu";

    private EditText mWordView;
    private TextView mResultView;
    /**
     * Read once in onCreate; onSuccess uses it to choose between the allusion and the detail
     * format.
     */
    private boolean mDiangu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengyu);
        mDiangu = getIntent().getBooleanExtra(EXTRA_DIANGU, false);
        if (mDiangu) {
            setTitle(R.string.diangu);
        }
        mWordView = findViewById(R.id.et_word);
        mResultView = findViewById(R.id.tv_result);
        findViewById(R.id.btn_query).setOnClickListener(v -> query());
        String word = getIntent().getStringExtra(EXTRA_WORD);
        if (word != null) {
            mWordView.setText(word);
            // The word is put into the field first, so query reads it exactly as it would read a
            // typed one.
            query();
        }
    }

    private void query() {
        String word = mWordView.getText().toString().trim();
        // Whitespace-only input such as "  " trims to empty, so the hint is shown and no request
        // is sent.
        if (word.isEmpty()) {
            mResultView.setText(R.string.input_hint);
            return;
        }
        // Uri.encode percent-encodes the idiom so its Chinese characters survive in the query
        // string.
        Constants.getData(Constants.mUrl + "chengyu?word=" + Uri.encode(word), this);
    }

    @Override
    public void onSuccess(String str) {
        JsonObject json = JsonParser.parseString(str).getAsJsonObject();
        // A nonzero error_code means there is no entry, and the reply's reason text is shown in
        // place of a result.
        if (json.get("error_code").getAsInt() != 0) {
            mResultView.setText(json.get("reason").getAsString());
            return;
        }
        Result result = new Gson().fromJson(json.get("result"), Result.class);
        if (mDiangu) {
            mResultView.setText(getString(R.string.allusion, result.getName(), result.getChuchu(), result.getLiju()));
        } else {
            // Lists are joined for display: meanings with "；", synonyms and antonyms with "、". For
            // example, two synonyms become "多此一举、弄巧成拙".
            mResultView.setText(getString(R.string.detail, result.getName(), result.getPinyin(),
                    TextUtils.join("；", result.getJbsy()), TextUtils.join("；", result.getXxsy()),
                    TextUtils.join("、", result.getJyc()), TextUtils.join("、", result.getFyc())));
        }
    }

    @Override
    public void onFailed(String str) {
        mResultView.setText(str);
    }
}
