/*
 * Robolectric tests that drive ChengyuActivity from the start screen against a local HTTP server
 * answering /chengyu from a data file. Before each test the server starts on the port of
 * Constants.mUrl and StartActivity is built. opened() then builds the screen the start screen
 * asked for. Replies arrive on a worker thread and are posted to the main looper, so the helpers
 * wait on the paused looper before reading the result view.
 */
package qqh.zhl.idiom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static qqh.zhl.idiom.activity.StartActivityTest.click;
import static qqh.zhl.idiom.activity.StartActivityTest.idle;
import static qqh.zhl.idiom.activity.StartActivityTest.texts;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.URI;
import java.nio.file.Path;

import idiomserver.IdiomServer;
import qqh.zhl.idiom.R;
import qqh.zhl.idiom.app.Constants;

@RunWith(RobolectricTestRunner.class)
public class ChengyuActivityTest {
    private HttpServer server;
    private StartActivity start;

    @Before
    public void setUp() throws Exception {
        // The port comes from Constants.mUrl so that the app's requests reach this server.
        server = IdiomServer.start(URI.create(Constants.mUrl).getPort(), Path.of("stubs/server/idioms.txt"));
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Runs any work still posted to the main looper.
        idle();
    }

    /** Opens the screen that the start screen asked for, and waits for a query that it started. */
    private ChengyuActivity opened() {
        Intent intent = shadowOf(start).getNextStartedActivity();
        ChengyuActivity activity = Robolectric.buildActivity(ChengyuActivity.class, intent).setup().get();
        // A word extra makes onCreate query at once, so its reply is awaited before returning.
        if (intent.hasExtra(ChengyuActivity.EXTRA_WORD)) answer();
        return activity;
    }

    /** Waits up to five seconds for the answer that a query posts to the main thread; true when one came. */
    private static boolean answer() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // Blocks for up to 5000 ms until something is posted; if the looper is still idle
        // afterwards, nothing came.
        main.poll(5000);
        boolean posted = !main.isIdle();
        // Runs the posted reply so that the result view is updated before the caller reads it.
        main.idle();
        return posted;
    }

    private static String query(ChengyuActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.et_word)).setText(word);
        activity.findViewById(R.id.btn_query).performClick();
        answer();
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void dictionaryShowsMeanings() {
        click(start.btnChengyu);
        String shown = query(opened(), "画蛇添足");
        assertTrue(shown, shown.startsWith("画蛇添足\n拼音：huà shé tiān zú\n基本释义：画蛇时给蛇添上脚"));
        assertTrue(shown, shown.contains("近义词：多此一举、弄巧成拙\n反义词：画龙点睛、恰到好处"));
    }

    @Test
    public void allusionShowsOriginAndExample() {
        click(start.btnDiangu);
        ChengyuActivity activity = opened();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("成语典故"));
        String shown = query(activity, "势如破竹");
        assertTrue(shown, shown.startsWith("势如破竹\n出处：《晋书·杜预传》"));
        assertTrue(shown, shown.contains("\n例句：我军势如破竹"));
    }

    @Test
    public void gridTapOpensThatIdiomQueried() {
        int position = 6; // 水滴石穿
        start.gvChengyu.performItemClick(start.gvChengyu.getChildAt(position), position, position);
        // Runs the work posted by the click so that the start screen has recorded the started
        // intent.
        idle();
        ChengyuActivity activity = opened();
        assertEquals("水滴石穿", ((EditText) activity.findViewById(R.id.et_word)).getText().toString());
        assertTrue(texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("水滴石穿\n拼音：shuǐ dī shí chuān")));
    }

    @Test
    public void unknownEmptyFailedAndUnreachableAreAnswered() {
        click(start.btnChengyu);
        ChengyuActivity activity = opened();
        // An idiom missing from the server's data comes back with error_code 1, and its reason is
        // shown.
        assertEquals("没有找到这个成语", query(activity, "鱼贯而入"));

        ((EditText) activity.findViewById(R.id.et_word)).setText("  ");
        activity.findViewById(R.id.btn_query).performClick();
        // Blank input is rejected before any request, so nothing is posted and answer() returns
        // false.
        assertFalse(answer());
        assertEquals("请输入成语", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());

        // Without the /chengyu handler the server replies 404, and the failure text reaches the
        // result view.
        server.removeContext("/chengyu");
        String shown = query(activity, "画蛇添足");
        assertTrue(shown, shown.contains("404 Not Found"));

        // With the server stopped the connection is refused, and the exception's name is expected
        // in the shown text.
        server.stop(0);
        shown = query(activity, "画蛇添足");
        assertTrue(shown, shown.contains("ConnectException"));
    }
}
