/*
 * Covers OrderPayActivity and PaySuccessActivity in Robolectric against TestBackend. The pay test
 * opens a kind 2 order's pay screen and reads its total. It then confirms payment with the Alipay
 * choice, which only shows a toast and starts nothing. Next it confirms with the WeChat choice,
 * which sends exactly one POST to the pay endpoint, counted from the backend log. Only a
 * successful PayResp passed to WXPayEntryActivity.onResp makes the pay screen start
 * PaySuccessActivity. The second test checks that the success screen reloads a hosted order list,
 * ignores Back, and opens the detail or finishes.
 */
package com.zennedor.xihu.pay;

import static com.zennedor.xihu.pay.PayData.confirm;
import static com.zennedor.xihu.pay.PayData.order;
import static com.zennedor.xihu.pay.PayData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.order.OrderDetailActivity;
import com.zennedor.xihu.activity.order.OrderPayActivity;
import com.zennedor.xihu.activity.order.PaySuccessActivity;
import com.zennedor.xihu.fragment.order.OrderListFragment;
import com.zennedor.xihu.wxapi.WXPayEntryActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J17 pay and J18 pay success against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @After
    public void closeHosts() {
        PayData.closeHosts();
    }

    /**
     * Both screens read the id and type extras; type is null for the success screen.
     */
    private static Activity open(Class<? extends Activity> c, String id, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("id", id).putExtra("type", type);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Counts pay requests in the backend log. The trailing space after the path keeps longer paths
     * that begin with it out of the count.
     */
    private static long payRequests() {
        return TestBackend.start().log().stream().filter(l -> l.contains("POST /api/app/order/pay ")).count();
    }

    @Test
    public void payScreenShowsTotalAndPaysByAlipayOrWeChat() {
        String id = order(PayData.user("13800138440"), "2", 24);
        Activity pay = open(OrderPayActivity.class, id, "2");
        TextView total = pay.findViewById(R.id.tvTotalPrice);
        TestBackend.waitFor(() -> total.length() > 0);
        assertEquals("￥520.00", total.getText().toString());
        assertTrue(texts(pay.findViewById(R.id.linTxtRoot)).contains("预定服务天数：2天"));

        ((RadioGroup) pay.findViewById(R.id.rbGroup)).check(R.id.rbZfb);
        pay.findViewById(R.id.btnSubmit).performClick();
        assertEquals("确认支付？", confirm());
        TestBackend.waitFor(() -> "支付宝支付不可用，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay attempt must not move on to any screen.
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Taking the count first lets the wait below demand exactly one new pay request from the
        // WeChat choice.
        long before = payRequests();
        ((RadioGroup) pay.findViewById(R.id.rbGroup)).check(R.id.rbWx);
        pay.findViewById(R.id.btnSubmit).performClick();
        confirm();
        TestBackend.waitFor(() -> payRequests() == before + 1);
        // Sending the request alone opens nothing; the success screen waits for WeChat's reply.
        assertNull(shadowOf(pay).getNextStartedActivity());

        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // An errCode of 0 is the WeChat SDK's success code. The entry activity finishes itself,
        // and the pay screen then starts the success screen with the order id.
        resp.errCode = 0;
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals("com.zennedor.xihu.activity.order.PaySuccessActivity", success.getComponent().getClassName());
        assertEquals(id, success.getStringExtra("id"));
    }

    @Test
    public void paySuccessReloadsOrdersOpensTheOrderAndIgnoresBack() {
        String[] user = PayData.user("13800138441");
        order(user, "1", 24);
        // The hosted list shows one order; the second order only appears once opening
        // PaySuccessActivity makes the list reload.
        OrderListFragment orders = PayData.host(OrderListFragment.newInstance("全部(0)"));
        TestBackend.waitFor(() -> orders.getOrderList().size() == 1);
        String id = order(user, "1", 24);
        Activity done = open(PaySuccessActivity.class, id, null);
        TestBackend.waitFor(() -> orders.getOrderList().size() == 2);

        // A full down/up Back press must leave the success screen open, so the only ways out are
        // its two buttons.
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        done.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(done.isFinishing());
        done.findViewById(R.id.btnOrderDetail).performClick();
        Intent detail = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("id"));
        // The back-home button finishes the screen.
        done.findViewById(R.id.btnBackHome).performClick();
        assertTrue(done.isFinishing());
    }
}
