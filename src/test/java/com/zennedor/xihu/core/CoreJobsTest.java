package com.zennedor.xihu.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennedor.baselib.bean.ResultBean;
import com.zennedor.baselib.enumer.Constance;
import com.zennedor.baselib.http.BaseObservableSubscriber;
import com.zennedor.baselib.http.HttpRequest;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.AgreementActivity;
import com.zennedor.xihu.activity.LoginActivity;
import com.zennedor.xihu.activity.WebActivity;
import com.zennedor.xihu.bean.LoginBean;
import com.zennedor.xihu.databinding.ActivityLayoutLoginBinding;
import com.zennedor.xihu.http.HttpManager;
import com.zennedor.xihu.service.MyReceiver;
import com.zennedor.xihu.wxapi.WXPayEntryActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J3 login, J26 web pages, J29 session expiry and the WeChat pay callback, run from their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {
    /** Collects what the screens post on EventBus. */
    public static class Events {
        /**
         * Records each String posted, in order; the pay test compares the whole list, so any extra
         * post of that type fails it.
         */
        final List<String> got = new ArrayList<>();

        /**
         * With no thread mode given, EventBus delivers on the posting thread, so a post lands here
         * before the post call returns.
         */
        @Subscribe
        public void on(String action) {
            got.add(action);
        }
    }

    /**
     * JUnit builds a new test instance for each test method, so the list starts empty in every
     * test.
     */
    private final Events events = new Events();

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @After
    public void unregister() {
        // Only some tests register the collector, hence the check.
        if (EventBus.getDefault().isRegistered(events)) EventBus.getDefault().unregister(events);
    }

    static String toast() {
        // Idling first shows any toast still queued on the main looper before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The WebView the AgentWeb stand-in put into the screen's web container. */
    static WebView web(ViewGroup container) {
        // Takes the first child of the container's first child; any other layout there fails the
        // casts.
        return (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void loginWithTheServersCodeStoresTheUserAndCloses() {
        // This phone number is used by no other test here, since smsCode returns the last code the
        // server logged for that phone.
        String phone = "13800138101";
        LoginActivity act = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLayoutLoginBinding b = act.viewBinding;
        b.etInputTel.setText(phone);
        // The send request answers asynchronously; the countdown starts at 60 seconds, with the
        // button disabled.
        b.btnSend.performClick();
        TestBackend.waitFor(() -> b.btnSend.getText().toString().endsWith("s后重发"));
        assertEquals("60s后重发", b.btnSend.getText().toString());
        assertFalse(b.btnSend.isEnabled());

        b.cbAgreement.setChecked(true);
        // A wrong code brings the server's error back as a toast and leaves the screen open.
        b.etInputCode.setText("000000");
        b.btnLogin.performClick();
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(act.isFinishing());

        b.etInputCode.setText(TestBackend.smsCode(phone));
        b.btnLogin.performClick();
        TestBackend.waitFor(act::isFinishing);
        assertEquals("登录成功", toast());
        String id = SharePreUser.INSTANCE.getString("userId");
        assertFalse(id.isEmpty());
        assertFalse(SharePreUser.INSTANCE.getString(Constance.TOKEN.getPrefKey()).isEmpty());
        assertEquals(phone, SharePreUser.INSTANCE.getString("userAcc"));
        // The expected nickname ends in 8101, the last four digits of the phone.
        assertEquals("用户8101", SharePreUser.INSTANCE.getString("userName"));
        // A log line under the JPush tag ending in the user id shows that the push alias was set
        // to it.
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.endsWith("alias=" + id)));

        // the two links under the box open the web screen on the server's texts
        ClickableSpan[] links = ((Spanned) b.cbAgreement.getText()).getSpans(0, b.cbAgreement.length(), ClickableSpan.class);
        // The second span in the agreement box text is the privacy link; clicking it records a
        // WebActivity intent.
        links[1].onClick(b.cbAgreement);
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("yinsizhengce", web.getStringExtra("key"));
    }

    @Test
    public void webScreenShowsTheServersPageByKeyAContentOrAUrl() {
        Intent byKey = new Intent().putExtra("title", "用户协议").putExtra("key", "yonghuxieyi");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, byKey).setup().get();
        TestBackend.waitFor(() -> page.viewBinding.layoutWeb.getChildCount() > 0);
        // A key makes the screen fetch the page text from the server, hence the wait before
        // inspecting the WebView.
        assertTrue(shadowOf(web(page.viewBinding.layoutWeb)).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3><p>欢迎使用本平台"));
        assertEquals("用户协议", page.viewBinding.titleBar.getTitleName());

        // Inline HTML needs no request: it is wrapped in a styled body and loaded at once, and
        // with no title extra the default title shows.
        WebActivity text = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("content", "<p>说明</p>")).setup().get();
        assertTrue(shadowOf(web(text.viewBinding.layoutWeb)).getLastLoadDataWithBaseURL().data.contains("<body style=\"margin: 0; padding: 15; word-wrap:break-word; word-break:break-all;\"><p>说明</p></body>"));
        assertEquals("详情", text.viewBinding.titleBar.getTitleName());

        String url = "http://127.0.0.1/page";
        // Content that is a URL is loaded as a URL rather than as HTML.
        WebActivity link = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("content", url)).setup().get();
        WebView view = web(link.viewBinding.layoutWeb);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, url); // what the engine does once the page is in
        assertEquals(view.getTitle(), link.viewBinding.titleBar.getTitleName());
    }

    @Test
    public void agreementScreenShowsTheTermsAndReturns14AfterTheCountdown() {
        Intent intent = new Intent().putExtra("type", "2").putExtra("title", "陪护服务协议");
        AgreementActivity act = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        // The terms for type 2 come from the server and are loaded with loadData, not
        // loadDataWithBaseURL.
        TestBackend.waitFor(() -> act.viewBinding.linWeb.getChildCount() > 0);
        WebView view = web(act.viewBinding.linWeb);
        assertTrue(shadowOf(view).getLastLoadData().data.contains("陪护服务条款"));
        assertEquals("陪护服务协议", act.viewBinding.titleBar.getTitleName());

        // The countdown starts only when the page finishes loading, so the finish callback is
        // fired by hand.
        shadowOf(view).getWebViewClient().onPageFinished(view, "about:blank");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请仔细阅读 5S", act.viewBinding.btnSubmit.getText().toString());
        // A click during the five-second countdown does nothing.
        act.viewBinding.btnSubmit.performClick();
        assertFalse(act.isFinishing());
        // Advancing the looper clock by five seconds runs the countdown to its end; a click after
        // that finishes with result code 14.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("我已阅读", act.viewBinding.btnSubmit.getText().toString());
        act.viewBinding.btnSubmit.performClick();
        assertTrue(act.isFinishing());
        assertEquals(14, shadowOf(act).getResultCode());
    }

    @Test
    public void a401AsksOnceToLogInAndConfirmingOpensLogin() {
        WebActivity host = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("content", "x")).setup().get();
        IntentFilter filter = new IntentFilter(); // as MainActivity registers it
        filter.addAction("action_http_401");
        filter.addAction("action_http_409");
        host.registerReceiver(new MyReceiver(), filter);
        EventBus.getDefault().register(events);
        // Signing in and then out on the server leaves a token stored locally that the server now
        // rejects with 401.
        TestBackend.login("13800138103");
        HttpManager.INSTANCE.request().loginOut().blockingFirst(); // the stored token is no longer valid
        List<String> failed = new ArrayList<>();
        // Sent through HttpRequest with a BaseObservableSubscriber, so the 401 handling under test
        // runs.
        HttpRequest.INSTANCE.send(HttpManager.INSTANCE.request().getMessageCount(), new BaseObservableSubscriber<ResultBean<Integer>>(host) {
            @Override public void onSuccess(ResultBean<Integer> t) {}
            @Override public void onFailed(String msg) { failed.add(msg); }
        });
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("当前用户未登录，是否前往登录？", ((TextView) prompt.findViewById(com.zennedor.baselib.R.id.tvContent)).getText().toString());
        // The 401 posts its action on EventBus and clears the stored token and user id.
        assertTrue(events.got.contains("action_http_401"));
        assertEquals("", SharePreUser.INSTANCE.getString(Constance.TOKEN.getPrefKey()));
        assertEquals("", SharePreUser.INSTANCE.getString("userId"));

        // A second 401 broadcast while the prompt shows must not open another dialog, so the shown
        // count stays at one.
        host.sendBroadcast(new Intent("action_http_401")); // a gated menu while the prompt shows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        prompt.findViewById(com.zennedor.baselib.R.id.btnComplete).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The intent the WeChat app sends back after paying, formed with the WeChat SDK's own checksum. */
    static Intent fromWeChat(int errCode) {
        // The pay response with the given error code is serialised into the extras that the SDK
        // reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        // The checksum is computed from the same content, SDK version and package that go into the
        // extras, so these values must agree.
        return new Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
    }

    @Test
    public void weChatPayCallbackToastsTheResultAndCloses() {
        EventBus.getDefault().register(events);
        // Code 0 toasts success, finishes, and posts the pay-success action once.
        Activity paid = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(0)).setup().get();
        assertEquals("支付成功", toast());
        assertTrue(paid.isFinishing());
        assertEquals(List.of("action_order_pay_success"), events.got);

        // Code -2 toasts the cancellation and finishes without a new post, so the list still holds
        // one action.
        Activity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-2)).setup().get();
        assertEquals("取消支付", toast());
        assertTrue(cancelled.isFinishing());
        assertEquals(1, events.got.size());
    }
}
