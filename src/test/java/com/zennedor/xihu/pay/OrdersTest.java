/*
 * Checks the orders tab (OrderFragment and its OrderListFragment children), the order detail
 * screen and the cancel result screen in Robolectric against TestBackend. Each test signs in a
 * fresh phone through PayData and creates orders by kind and due time; the `hours` value, negative
 * for a start already past, decides booked versus in progress. Some orders are then moved to
 * cancelled or completed over HTTP. Screens load asynchronously, so the helpers wait on a loaded
 * bean, a filled text or a non-empty list before the test reads texts, step checkboxes and button
 * states.
 */
package com.zennedor.xihu.pay;

import static com.zennedor.xihu.pay.PayData.confirm;
import static com.zennedor.xihu.pay.PayData.host;
import static com.zennedor.xihu.pay.PayData.http;
import static com.zennedor.xihu.pay.PayData.order;
import static com.zennedor.xihu.pay.PayData.row;
import static com.zennedor.xihu.pay.PayData.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.msg.CancelOrderResultActivity;
import com.zennedor.xihu.activity.order.OrderDetailActivity;
import com.zennedor.xihu.bean.OrderBean;
import com.zennedor.xihu.databinding.ActivityCancelOrderResultBinding;
import com.zennedor.xihu.databinding.ActivityOrderDetailBinding;
import com.zennedor.xihu.databinding.ItemOrderStatusBinding;
import com.zennedor.xihu.fragment.OrderFragment;
import com.zennedor.xihu.fragment.order.OrderListFragment;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19 orders tab, J20 order detail and J21 cancel result against the stand-in server, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @After
    public void closeHosts() {
        PayData.closeHosts();
    }

    /**
     * Starts OrderDetailActivity with the id extra and returns its binding only once getOrderBean
     * is non-null, so every view is filled by then.
     */
    private static ActivityOrderDetailBinding detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("id", id);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> a.getOrderBean() != null);
        return a.getViewBinding();
    }

    /**
     * Starts CancelOrderResultActivity with the orderId extra; a non-empty type text is the sign
     * that its data has arrived.
     */
    private static CancelOrderResultActivity result(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrderResultActivity.class).putExtra("orderId", id);
        CancelOrderResultActivity a = Robolectric.buildActivity(CancelOrderResultActivity.class, intent).setup().get();
        TestBackend.waitFor(() -> a.getViewBinding().layout.tvType.length() > 0);
        return a;
    }

    /**
     * The title picks the list's filter. The helper waits for at least one order, so it only suits
     * titles expected to match something.
     */
    private static OrderListFragment list(String title) {
        OrderListFragment f = host(OrderListFragment.newInstance(title));
        TestBackend.waitFor(() -> !f.getOrderList().isEmpty());
        return f;
    }

    /** Taps row i and returns the screen it starts. */
    private static Intent tap(OrderListFragment f, int i) {
        row(f.getViewBinding().rvList, i).findViewById(R.id.btnRoot).performClick();
        return shadowOf(f.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void tabShowsCountsListsRowsAndFollowsEvents() {
        String[] user = PayData.user("13800138420");
        // Two orders due in the future and one due an hour ago give the tab labels 3 in all, 2
        // booked and 1 in progress.
        String booked = order(user, "1", 24);
        order(user, "4", 48);
        order(user, "2", -1);
        OrderFragment tab = host(OrderFragment.newInstance("0"));
        TestBackend.waitFor(() -> texts(tab.getViewBinding().magicView).equals(Arrays.asList("全部(3)", "已预约(2)", "进行中(1)")));
        OrderListFragment all = null;
        // Picks the child list whose param1 argument starts with the "all" label; the count suffix
        // in the label varies.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getString("param1").startsWith("全部")) all = (OrderListFragment) f;
        }
        List<OrderBean> shown = all.getOrderList();
        TestBackend.waitFor(() -> shown.size() == 3);
        RecyclerView rows = all.getViewBinding().rvList;
        // Rows are newest first. Row 0 is the in-progress kind 2 order with its two service days,
        // and row 2, the first booking, is what the tap opens. The expected time is read from the
        // bean, since order() formats it from the clock.
        assertEquals(Arrays.asList("住院陪护", "进行中", "服务医院：成都市第一人民医院", "住院人：张三", "就诊科室：内科-心内科",
                "预定服务天数：2", "期望服务时间：" + shown.get(0).getServiceTime()), texts(row(rows, 0)));
        assertTrue(texts(row(rows, 1)).contains("报告内容：血常规"));
        Intent next = tap(all, 2);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booked, next.getStringExtra("id"));

        // A fourth order shows up in the list only after the update event makes it reload.
        order(user, "3", 24);
        EventBus.getDefault().post("action_update_order");
        TestBackend.waitFor(() -> shown.size() == 4);
        // The 401 event empties the shown list at once, with no wait. After the stored user is
        // cleared, reshow resets every tab count to zero.
        EventBus.getDefault().post("action_http_401");
        assertEquals(0, shown.size());
        SharePreUser.INSTANCE.clearAll();
        PayData.reshow(tab);
        assertEquals(Arrays.asList("全部(0)", "已预约(0)", "进行中(0)"), texts(tab.getViewBinding().magicView));
    }

    @Test
    public void listsFilterByTabLabelStatesAndPage() {
        String[] user = PayData.user("13800138421");
        order(user, "1", 24);
        order(user, "1", -1);
        String cancelled = order(user, "1", 24);
        http().orderCancel(cancelled).blockingFirst();
        http().orderCancel(order(user, "2", -1)).blockingFirst();
        http().orderComplete(order(user, "3", -1)).blockingFirst();
        OrderListFragment all = list("全部(0)");
        RecyclerView rows = all.getViewBinding().rvList;
        // Newest first: completed, then a past-due order cancelled (labelled as ended early rather
        // than cancelled), then a future one cancelled, then in progress, then booked.
        String[] labels = {"已完成", "已提前结束", "已取消", "进行中", "已预约"};
        for (int i = 0; i < 5; i++) assertEquals(labels[i], ((TextView) row(rows, i).findViewById(R.id.tvStatus)).getText());
        // Tapping a cancelled row opens the cancel result screen with orderId instead of the
        // detail screen with id.
        Intent next = tap(all, 2);
        assertEquals(CancelOrderResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cancelled, next.getStringExtra("orderId"));
        // The "(0)" count in these titles is ignored; only the label part selects the filter,
        // which yields one booked order and an in-progress order in flow state "10".
        assertEquals(1, list("已预约(0)").getOrderList().size());
        assertEquals("10", list("进行中(0)").getOrderList().get(0).getFlowState());

        // Sixteen more orders make 21 in all: a refresh loads a page of 20, one load-more adds the
        // last one, and a further try starts nothing.
        for (int i = 0; i < 16; i++) order(user, "1", 24);
        assertTrue(all.getViewBinding().refreshLayout.autoRefresh());
        TestBackend.waitFor(() -> all.getOrderList().size() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(all.getViewBinding().refreshLayout.autoLoadMore());
        TestBackend.waitFor(() -> all.getOrderList().size() == 21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(all.getViewBinding().refreshLayout.autoLoadMore());

        // A reload whose request is refused clears the list and leaves only the empty-state text.
        TestBackend.rejected(() -> EventBus.getDefault().post("action_update_order")); // a reload that fails shows the emptied list
        assertEquals(List.of("暂无数据"), texts(rows));
    }

    @Test
    public void detailShowsTheOrderThenCancelsAndCompletes() {
        String[] user = PayData.user("13800138410");
        // A kind 3 order carries the two photo URLs in its imgs field, which the detail shows as
        // two pictures in row 3.
        String buy = order(user, "3", 24);
        ActivityOrderDetailBinding b = detail(buy);
        List<String> rows = texts(b.rvList);
        // The patient phone is shown with its middle four digits masked. The address joins the
        // dash-separated region without its dashes, followed by the street.
        assertEquals("139****1111", rows.get(rows.indexOf("就诊人手机号码") + 1));
        assertEquals("四川省成都市锦江区红星路1号", rows.get(rows.indexOf("收件地址") + 1));
        RecyclerView photos = row(b.rvList, 3).findViewById(R.id.rcPic);
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals("订单编号：XH" + buy, b.tvOrderNo.getText().toString());
        assertEquals("支付金额：￥39.00", b.tvPayPrice.getText().toString());
        b.btnCancel.performClick();
        assertEquals("确定取消订单?", confirm());
        // After confirming the cancel, the bottom bar hides and the server reports flow state
        // "99".
        TestBackend.waitFor(() -> b.linBottom.getVisibility() == View.GONE);
        assertEquals("99", http().orderDetail(buy, null).blockingFirst().getData().getFlowState());

        // An order due an hour ago can be completed; confirming it checks the last step box.
        ActivityOrderDetailBinding c = detail(order(user, "1", -1));
        c.btnComplete.performClick();
        assertEquals("确定完成订单?", confirm());
        TestBackend.waitFor(() -> c.included.cbStatus4.isChecked());
    }

    @Test
    public void detailStepsAndButtonsFollowTheFlowState() {
        String[] user = PayData.user("13800138411");
        String cancelled = order(user, "4", 24);
        http().orderCancel(cancelled).blockingFirst();
        String done = order(user, "1", -1);
        http().orderComplete(done).blockingFirst();
        String caring = order(user, "2", -1);
        // {order, checked step, cancel button text or null when the bar is hidden, complete button shown}
        Object[][] cases = {{order(user, "1", 24), 2, "取消订单", false}, {order(user, "1", -1), 3, "取消订单", true},
                {caring, 3, "提前结束", true}, {cancelled, 4, null, false}, {done, 4, null, false}};
        // For each case, exactly one step box is checked. Example: a future booking checks step 2
        // and offers only cancel, while a past-due one checks step 3 and also shows complete.
        // Cancelled and completed orders check step 4 with the bar hidden.
        for (Object[] c : cases) {
            ActivityOrderDetailBinding b = detail((String) c[0]);
            ItemOrderStatusBinding s = b.included;
            boolean[] steps = {s.cbStatus1.isChecked(), s.cbStatus2.isChecked(), s.cbStatus3.isChecked(), s.cbStatus4.isChecked()};
            for (int i = 0; i < 4; i++) assertEquals(i + 1 == (int) c[1], steps[i]);
            assertEquals(c[2] != null, b.linBottom.getVisibility() == View.VISIBLE);
            if (c[2] != null) assertEquals(c[2], b.btnCancel.getText().toString());
            // The complete button is only checked while the bar is visible.
            if (c[2] != null) assertEquals(c[3], b.btnComplete.getVisibility() == View.VISIBLE);
        }
        // For an in-progress kind 2 order the cancel button ends it early, and its confirm text
        // says so.
        detail(caring).btnCancel.performClick();
        assertEquals("确定提前结束订单?", confirm());
    }

    @Test
    public void cancelResultShowsRefundOrRefusalAndOpensTheDetail() {
        String[] user = PayData.user("13800138412");
        String booked = order(user, "1", 24);
        http().orderCancel(booked).blockingFirst();
        CancelOrderResultActivity a = result(booked);
        ActivityCancelOrderResultBinding b = a.getViewBinding();
        assertEquals(Arrays.asList("取消订单", "您的退款审核已通过", "退款金额：99.00", "普通陪诊", "查看详情"), texts(b.getRoot()).subList(0, 5));
        b.layout.btnRoot.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booked, next.getStringExtra("id"));

        // Cancelling after the service time has started refuses the refund, showing 0 and the
        // reason. A past-due kind 2 order's result is titled as ended early.
        String started = order(user, "1", -1);
        http().orderCancel(started).blockingFirst();
        assertEquals(Arrays.asList("取消订单", "您的退款审核未通过", "退款金额：0", "服务已开始，不予退款"),
                texts(result(started).getViewBinding().getRoot()).subList(0, 4));
        String caring = order(user, "2", -1);
        http().orderCancel(caring).blockingFirst();
        assertEquals("提前结束订单", texts(result(caring).getViewBinding().getRoot()).get(0));
    }
}
