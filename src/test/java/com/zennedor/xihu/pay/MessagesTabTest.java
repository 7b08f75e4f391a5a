/*
 * Drives MessageFragment's message list in Robolectric against TestBackend. Each test signs in a
 * fresh phone through PayData and creates or cancels orders over HTTP. It then hosts the fragment
 * in a plain activity and waits on the adapter's item count before reading any row. The first test
 * covers row titles, the unread dot, the screens a tap starts, deleting through the confirm
 * dialog, reload on reshow and the empty state after a 401 event. The second covers paging by
 * twenty and pull-to-refresh.
 */
package com.zennedor.xihu.pay;

import static com.zennedor.xihu.pay.PayData.confirm;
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
import androidx.recyclerview.widget.RecyclerView;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.msg.CancelOrderResultActivity;
import com.zennedor.xihu.activity.order.OrderDetailActivity;
import com.zennedor.xihu.fragment.MessageFragment;
import java.time.Duration;
import java.util.HashMap;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 the messages tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @After
    public void closeHosts() {
        // Destroys every host built during the test, so the EventBus posts of later tests, such as
        // action_http_401, reach only their own fragments.
        PayData.closeHosts();
    }

    /**
     * The title is the first visible text under the row, read after row() has scrolled it into
     * view.
     */
    private static String title(RecyclerView list, int i) {
        return texts(row(list, i)).get(0);
    }

    /**
     * Clicks the row's R.id.layout view and returns the Intent that click started from the host
     * activity, or null when it started nothing.
     */
    private static Intent tap(MessageFragment tab, int i) {
        row(tab.getViewBinding().rcList, i).findViewById(R.id.layout).performClick();
        return shadowOf(tab.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void messagesShowOpenDeleteReloadAndEmptyOn401() {
        // A phone used by no other test keeps this user's orders and messages separate from the
        // other tests' data.
        String[] user = PayData.user("13800138430");
        String booked = order(user, "1", 24);
        String cancelled = order(user, "4", 24);
        http().orderCancel(cancelled).blockingFirst();
        MessageFragment tab = PayData.host(MessageFragment.newInstance("0"));
        RecyclerView list = tab.getViewBinding().rcList;
        // Two orders plus one cancel give three messages. The asserts below show newest first: row
        // 0 is the cancel message and row 2 is the first booking.
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("取消订单", title(list, 0));
        // The red dot marks an unread message; tapping the row must hide it before the next screen
        // opens.
        View dot = row(list, 0).findViewById(R.id.redLayout);
        assertEquals(View.VISIBLE, dot.getVisibility());
        Intent next = tap(tab, 0);
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertEquals(CancelOrderResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cancelled, next.getStringExtra("orderId"));
        // The message id travels along with the order id, so the result screen gets both.
        assertFalse(next.getStringExtra("msgId").isEmpty());
        next = tap(tab, 2);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(booked, next.getStringExtra("id"));

        // Row 1 is deleted only after the dialog's confirm button is pressed, which confirm() does
        // before returning the dialog text.
        row(list, 1).findViewById(R.id.btnDel).performClick();
        assertEquals("确定删除？", confirm());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // An empty map requests the default first page; two items on the server show the delete
        // reached the backend, not just the adapter.
        HashMap<String, String> page = new HashMap<>();
        assertEquals(2, http().getMessageList(page).blockingFirst().getData().getList().size());

        order(user, "2", 24);
        // A new order's message only appears after reshow, the hide/show pair the app's tabs
        // perform, triggers a reload; it then lands on top.
        PayData.reshow(tab);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("下单成功", title(list, 0));
        // Idling the main looper lets the fragment handle the 401 event. The list then shows only
        // the empty-state text.
        EventBus.getDefault().post("action_http_401");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无数据", texts(list).get(0));
    }

    @Test
    public void messagesPageByTwentyAndRefresh() {
        String[] user = PayData.user("13800138431");
        // Twenty-one orders give 21 messages, one more than a page of twenty.
        for (int i = 0; i < 21; i++) order(user, "1", 24);
        MessageFragment tab = PayData.host(MessageFragment.newInstance("0"));
        RecyclerView list = tab.getViewBinding().rcList;
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Even after a load-more made through TestBackend.rejected, the list can still load more:
        // the next autoLoadMore starts and brings the 21st message.
        TestBackend.rejected(() -> tab.getViewBinding().refreshLayout.autoLoadMore());
        assertTrue(tab.getViewBinding().refreshLayout.autoLoadMore());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 21);
        // Two seconds of looper time pass before the next try. Page two held only one item, so
        // autoLoadMore no longer starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(tab.getViewBinding().refreshLayout.autoLoadMore());
        // A 22nd order cancelled makes 23 messages; a refresh goes back to the first page of 20,
        // headed by the cancel message.
        http().orderCancel(order(user, "1", 24)).blockingFirst();
        assertTrue(tab.getViewBinding().refreshLayout.autoRefresh());
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 20 && "取消订单".equals(title(list, 0)));
    }
}
