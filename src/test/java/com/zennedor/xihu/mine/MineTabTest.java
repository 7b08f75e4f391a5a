/*
 * Robolectric tests of the mine tab. Each test signs in through TestBackend or stays signed out,
 * then hosts MineFragment in a bare FragmentActivity via open(). It reads the header texts and row
 * titles, clicks rows, and checks which activity the shadow recorded as started and how many
 * action_http_401 broadcasts the application sent. Every helper reads root, so open() has to run
 * before any of them. The logout test confirms the dialog, then checks the server log, the stored
 * preferences and the tab redrawn as signed out.
 */
package com.zennedor.xihu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zennedor.baselib.enumer.Constance;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.LoginActivity;
import com.zennedor.xihu.activity.WebActivity;
import com.zennedor.xihu.activity.mine.CustomerServiceActivity;
import com.zennedor.xihu.activity.mine.FeedbackActivity;
import com.zennedor.xihu.activity.mine.UnregisterActivity;
import com.zennedor.xihu.activity.mine.UserInfoActivity;
import com.zennedor.xihu.fragment.MineFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** J23 mine tab and J28 logout, the fragment hosted in a plain activity (MainActivity is another issue's). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MineTabTest {
    /**
     * Both fields are replaced on every open(), so the helpers always search the fragment opened
     * most recently.
     */
    private FragmentActivity host;
    private View root;

    /**
     * Starts the backend once for the class; the logout test calls start() again only to reach its
     * log().
     */
    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so its views exist on return.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // The condition holds at once; the call is made for the pending work waitFor processes
        // before it checks, which the text assertions that follow depend on.
        TestBackend.waitFor(() -> true);
        // The window's root view lets text() and titles() find ids anywhere in the window, not
        // only inside the user header.
        root = host.findViewById(R.id.layoutUser).getRootView();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        RecyclerView list = root.findViewById(R.id.rcList);
        List<String> out = new ArrayList<>();
        // Only attached children are read, so titles() lists just the rows laid out; the tall
        // h800dp screen of the class config leaves room for all seven.
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        return out;
    }

    private void tap(String title) {
        RecyclerView list = root.findViewById(R.id.rcList);
        // indexOf turns the title into a child position; a title that isn't shown gives -1,
        // getChildAt returns null and the click throws.
        list.getChildAt(titles().indexOf(title)).findViewById(R.id.layout).performClick();
    }

    /** The screen the last tap opened, or null. */
    private String opened() {
        // getNextStartedActivity consumes the recorded intent, so each call reports only what was
        // started since the previous call.
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Counts every broadcast with that action since the test began, not only those from the last
     * tap.
     */
    private long broadcasts401() {
        return shadowOf(host.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "action_http_401".equals(i.getAction())).count();
    }

    @Test
    public void loggedInShowsTheUserAndSevenItemsThatOpenTheirScreens() throws Exception {
        TestBackend.login("13800138501");
        open();
        assertEquals("用户8501", text(R.id.tvName));
        // The phone is masked as its first three digits, four stars and last four: 13800138501
        // shows as 138****8501.
        assertEquals("138****8501", text(R.id.tvTel));
        assertEquals(List.of("就诊人", "常用地址", "意见反馈", "客服中心", "关于我们", "注销账号", "退出登录"), titles());
        root.findViewById(R.id.layoutUser).performClick();
        assertEquals(UserInfoActivity.class.getName(), opened());
        tap("意见反馈");
        assertEquals(FeedbackActivity.class.getName(), opened());
        tap("注销账号");
        assertEquals(UnregisterActivity.class.getName(), opened());
        // Signed-in taps must not trigger the unauthorized broadcast.
        assertEquals(0, broadcasts401());

        // no stored name: the account stands in; a stored avatar shows
        SharePreUser.INSTANCE.saveString("userName", "");
        SharePreUser.INSTANCE.saveString("userHead", MineAccountTest.image(host, "me.png").getPath());
        open();
        // With userName stored empty, the name line falls back to the account number.
        assertEquals("13800138501", text(R.id.tvName));
        // Waits until the avatar is no longer drawn from a resource, meaning the stored file has
        // loaded.
        TestBackend.waitFor(() -> !MineAccountTest.shown(root.findViewById(R.id.rivHead)).contains("resource:"));
    }

    @Test
    public void loggedOutShowsFiveItemsAndGatesAllButServiceAndAbout() {
        open();
        assertEquals("未登录", text(R.id.tvName));
        assertEquals("请登录", text(R.id.tvTel));
        assertTrue(MineAccountTest.shown(root.findViewById(R.id.rivHead)).contains("icon_default_avatar"));
        assertEquals(List.of("就诊人", "常用地址", "意见反馈", "客服中心", "关于我们"), titles());
        // Signed out, the header tap is gated too: it plus the three gated rows below gives the
        // four broadcasts expected.
        root.findViewById(R.id.layoutUser).performClick();
        for (String gated : List.of("就诊人", "常用地址", "意见反馈")) tap(gated);
        assertEquals(4, broadcasts401());
        assertNull(opened());
        tap("客服中心");
        assertEquals(CustomerServiceActivity.class.getName(), opened());
        tap("关于我们");
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("guanyuwomen", about.getStringExtra("key"));
        assertEquals("关于我们", about.getStringExtra("title"));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndRedrawsTheTabLoggedOut() {
        TestBackend.login("13800138502");
        open();
        // The log size before the tap marks where MineAccountTest.log(from) starts reading, so
        // only the logout's requests are searched.
        int from = TestBackend.start().log().size();
        tap("退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录？", ((TextView) dialog.findViewById(com.zennedor.baselib.R.id.tvContent)).getText().toString());
        dialog.findViewById(com.zennedor.baselib.R.id.btnComplete).performClick();
        // The token preference becoming empty is the signal that the logout flow has finished.
        TestBackend.waitFor(() -> SharePreUser.INSTANCE.getString(Constance.TOKEN.getPrefKey()).isEmpty());
        assertTrue(MineAccountTest.log(from).contains("GET /api/app/login/outApp -> 200"));
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.startsWith("deleteAlias")));
        assertEquals("", SharePreUser.INSTANCE.getString("userAcc"));
        assertEquals(LoginActivity.class.getName(), opened());
        // Lets the fragment redraw before the signed-out texts and the five-row list are read.
        TestBackend.waitFor(() -> true);
        assertEquals("未登录", text(R.id.tvName));
        assertEquals(5, titles().size());
    }
}
