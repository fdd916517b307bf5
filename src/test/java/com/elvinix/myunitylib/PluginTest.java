/*
 * Robolectric tests start MyActivity and check that Unity2Android reaches it through the static
 * UnityPlayer.currentActivity, which the activity's onCreate sets, so start() must come before any
 * plugin call. Toasts, vibrations and the UnitySendMessage replies, which the stub logs under the
 * tag Unity, are read back through Robolectric shadows.
 */
package com.elvinix.myunitylib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;
import com.ElviNix.Dart.MyActivity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    /**
     * setup() drives create, start and resume, so onCreate has already set the static activity
     * fields when this returns.
     */
    private static MyActivity start() {
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    private static long vibrated(MyActivity activity) {
        return shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void startedActivityIsUnitysCurrentActivity() {
        // Cleared first so that the null check reflects no started activity, whatever earlier code
        // left in the field.
        UnityPlayer.currentActivity = null;
        Unity2Android plugin = new Unity2Android();
        assertNull(plugin.getActivity());
        MyActivity activity = start();
        assertSame(activity, MyActivity.mActivity);
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity, plugin.getActivity());
    }

    @Test
    public void testLogsUnderExpressRenderAtErrorLevel() {
        start().Test();
        // get(0) throws if nothing was logged under this tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("ExpressRender").get(0);
        assertEquals(Log.ERROR, item.type);
        assertTrue(item.msg.startsWith("~~~"));
    }

    @Test
    public void showToastShowsMessageAndAnswersUnity() {
        start();
        assertTrue(new Unity2Android().showToast("hi"));
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        // The stub logs "gameObject.method: message", so this expects the game object Main Camera
        // and the method FromAndroid.
        assertEquals("Main Camera.FromAndroid: hello unity i'm android",
                ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void vibrateRunsVibratorForGivenMillis() {
        MyActivity activity = start();
        assertTrue(new Unity2Android().Vibrate(250));
        assertEquals(250, vibrated(activity));
    }

    // The example, not a test: it plays Unity's part and asserts nothing.
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void run() {
            // Sends Robolectric's captured log lines to the console as well.
            ShadowLog.stream = System.out;
            MyActivity activity = start();
            activity.Test();
            Unity2Android plugin = new Unity2Android();
            System.out.println("showToast: " + plugin.showToast(System.getProperty("msg", "hello"))
                    + ", toast: " + ShadowToast.getTextOfLatestToast());
            // Integer.getInteger reads the system property ms and falls back to 500 when it is
            // unset or not a number.
            System.out.println("Vibrate: " + plugin.Vibrate(Integer.getInteger("ms", 500))
                    + ", vibrated: " + vibrated(activity) + " ms");
        }
    }
}
