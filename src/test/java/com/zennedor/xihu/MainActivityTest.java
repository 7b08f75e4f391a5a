package com.zennedor.xihu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.zennedor.xihu.fragment.HomeFragment;
import com.zennedor.xihu.fragment.MessageFragment;
import com.zennedor.xihu.fragment.MineFragment;
import com.zennedor.xihu.fragment.OrderFragment;
import com.zennedor.xihu.pay.PayData;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J1 start (tabs, back twice, the unread badge) and J2 the update check, from the app's launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must run before any activity is built, because start sets the base-URL property that the app
     * reads when it starts.
     */
    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void opensOnHomeSwitchesTabsAndQuitsOnTheSecondBack() {
        // The idle after setup runs the fragment commit posted during creation, so home can then
        // be found by its tag.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG1) instanceof HomeFragment);
        assertTrue(a.getViewBinding().cb1.isChecked());
        // Each click adds that tab's fragment; after one idle all four tags resolve, and only the
        // last tab clicked is visible.
        a.getViewBinding().cb2.performClick();
        a.getViewBinding().cb3.performClick();
        a.getViewBinding().cb4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG2) instanceof OrderFragment);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG3) instanceof MessageFragment);
        MineFragment mine = (MineFragment) a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG4);
        assertTrue(mine.isVisible());
        assertTrue(a.getViewBinding().cb4.isChecked());
        assertFalse(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG1).isVisible());

        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // Back from a tab other than home first returns to home and shows the quit hint; only an
        // immediate second press finishes.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG1).isVisible());
        assertTrue(a.getViewBinding().cb1.isChecked());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreatedAfterATabSwitchShowsHomeAloneWithItsServicePages() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Pages appear in the home pager only after the server's answer is handled, so any child
        // marks the load as done.
        TestBackend.waitFor(() -> ((HomeFragment) c.get().getSupportFragmentManager().findFragmentByTag(MainActivity.TAG1)).viewBinding.vPager.getChildCount() > 0);
        c.get().getViewBinding().cb4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity from saved state; on the new instance home must be
        // visible and the fourth tab hidden, although the fourth was selected before.
        c.recreate();
        MainActivity a = c.get();
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG1);
        TestBackend.waitFor(() -> home.viewBinding.vPager.getChildCount() > 0);
        assertTrue(home.isVisible());
        assertFalse(a.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG4).isVisible());
        assertTrue(home.viewBinding.vPager.getChildAt(0).findViewById(R.id.imgCover) != null);
    }

    @Test
    public void badgeShowsTheServersUnreadCountWhenLoggedIn() {
        MainActivity loggedOut = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedOut.getViewBinding().btnCount.getVisibility() != View.VISIBLE);

        // Done before the second activity is built, so that activity starts signed in, with one
        // unread message waiting.
        PayData.order(PayData.user("13800138901"), "1", 24); // 下单成功 makes one unread message
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> a.getViewBinding().btnCount.getVisibility() == View.VISIBLE);
        assertEquals("1", a.getViewBinding().btnCount.getText().toString());
    }

    private static long updateChecks() {
        return TestBackend.start().log().stream().filter(l -> l.contains("checkUpdate")).count();
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        // A baseline is needed because earlier launches in this class have already logged update
        // checks.
        long checks = updateChecks();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitFor(() -> updateChecks() > checks);
        // A logged request does not mean its reply was handled, so the looper idles for another
        // 500 ms before the test checks that no dialog appeared.
        long answered = System.currentTimeMillis() + 500; // the answer reaches the main looper
        TestBackend.waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(ShadowDialog.getLatestDialog());

        // The raised version applies only around this launch; the properties stay set until the
        // dialog shows, and the finally clears them for later tests even on a timeout.
        System.setProperty("stubserver.versionCode", "2");
        System.setProperty("stubserver.versionName", "1.1.0");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            System.clearProperty("stubserver.versionCode");
            System.clearProperty("stubserver.versionName");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(com.zennedor.baselib.R.id.tv_title)).getText().toString().contains("1.1.0"));
    }
}
