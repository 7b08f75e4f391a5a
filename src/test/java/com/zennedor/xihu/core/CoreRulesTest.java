/*
 * Drives the login screen under Robolectric against the backend started once for the class,
 * reading the toast each input produces and the state of the send button. The first test pushes a
 * table of inputs through the login button, then probes the send button with an empty and a short
 * number. The second test fetches a server timestamp, requests a code with a wrong and then the
 * matching timestamp, and advances the main looper clock to follow the button's 60-second
 * countdown.
 */
package com.zennedor.xihu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.LoginActivity;
import com.zennedor.xihu.databinding.ActivityLayoutLoginBinding;
import com.zennedor.xihu.http.HttpManager;
import java.time.Duration;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen's rules: the order of its checks, the signed code request and the countdown on the button. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * Runs once before any test, so the backend is up before the first activity sends a request.
     */
    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Test
    public void loginChecksPhoneThenCodeThenAgreementAndSendChecksThePhone() {
        // setup() takes the activity through create, start and resume, so the bound views exist
        // and accept clicks.
        ActivityLayoutLoginBinding b = Robolectric.buildActivity(LoginActivity.class).setup().get().viewBinding;
        // Each row sets all three inputs before the click, so only the first failing check shows.
        // The second row passes the empty check but fails the number format, and the last row is
        // valid except for the unticked box.
        String[][] steps = {
                // phone, code, ticked, message after 登录
                {"", "123456", "1", "请输入手机号"},
                {"12800138110", "123456", "1", "请输入正确的手机号"},
                {"13800138110", "", "1", "请输入验证码"},
                {"13800138110", "123456", "0", "请先阅读并同意《服务协议》和《隐私政策》"},
        };
        for (String[] s : steps) {
            b.etInputTel.setText(s[0]);
            b.etInputCode.setText(s[1]);
            b.cbAgreement.setChecked(s[2].equals("1"));
            b.btnLogin.performClick();
            // Toasts are posted to the main looper, so pending tasks must run before the latest
            // toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        // Clears the recorded toasts so the send-button checks cannot pass on a toast left over
        // from the loop.
        ShadowToast.reset();
        b.etInputTel.setText("");
        b.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits, one short of the valid number, so the format check fires rather than the
        // empty check.
        b.etInputTel.setText("1380013811");
        b.btnSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The label is unchanged, so a failed check is expected not to start the countdown.
        assertEquals("获取验证码", b.btnSend.getText().toString());
    }

    @Test
    public void codeRequestIsSignedWithMd5OfPhoneTimestampXihuAndCountsDown60s() {
        String phone = "13800138111";
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLayoutLoginBinding b = act.viewBinding;
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        // blockingFirst waits on this thread for the first response, and getData is the timestamp
        // the server issued for this account.
        String time = HttpManager.INSTANCE.request().getTimestamp(map).blockingFirst().getData();

        act.sendCode(phone, time + "1"); // a secret over another timestamp is refused
        // The reply arrives off the main thread, so the test polls until a toast exists instead of
        // idling once.
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("签名校验失败", ShadowToast.getTextOfLatestToast());
        // The refused request leaves the label untouched, so no countdown starts.
        assertEquals("获取验证码", b.btnSend.getText().toString());

        act.sendCode(phone, time);
        // A disabled button marks the start of the countdown.
        TestBackend.waitFor(() -> !b.btnSend.isEnabled());
        assertEquals("60s后重发", b.btnSend.getText().toString());
        assertTrue(TestBackend.smsCode(phone).matches("\\d{6}"));
        // After 59.5 s the label is expected to read 1s: 60 at the start minus 59 whole-second
        // ticks. The last half second stays short of the 60th tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59_500));
        assertEquals("1s后重发", b.btnSend.getText().toString());
        assertFalse(b.btnSend.isEnabled());
        // The extra 500 ms completes 60 s, which restores the label and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("重新发送", b.btnSend.getText().toString());
        assertTrue(b.btnSend.isEnabled());
    }
}
