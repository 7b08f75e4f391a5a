package com.zennedor.xihu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennedor.baselib.bean.PageBean;
import com.zennedor.baselib.bean.ResultBean;
import com.zennedor.baselib.enumer.Constance;
import com.zennedor.baselib.utils.MD5Utils;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.bean.LoginBean;
import com.zennedor.xihu.bean.OrderBean;
import com.zennedor.xihu.bean.PatientBean;
import com.zennedor.xihu.http.HttpManager;
import com.zennedor.xihu.http.HttpService;
import com.zennedor.xihu.pay.PayData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

/** The stand-in server's rules through the app's HttpService: sign-in, own rows, order moves, paging. */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {
    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    private static HttpService http() {
        return HttpManager.INSTANCE.request();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Asks a code as LoginActivity does (a timestamp signs one request); the code sent. */
    private static String code(String phone) {
        HashMap<String, String> m = map("account", phone);
        String time = http().getTimestamp(m).blockingFirst().getData();
        m.put("secret", MD5Utils.INSTANCE.encode(phone + time + "xihu"));
        assertTrue(http().sendCode(m).blockingFirst().isSuccess());
        assertEquals("请先获取时间戳", http().sendCode(m).blockingFirst().getMsg());
        return TestBackend.smsCode(phone);
    }

    private static ResultBean<LoginBean> login(String phone, String code) {
        return http().login(map("account", phone, "code", code)).blockingFirst();
    }

    private static int status() {
        try {
            return http().getMessageCount().blockingFirst().isSuccess() ? 200 : 0;
        } catch (HttpException e) {
            return e.code();
        }
    }

    private static String counts() {
        return http().orderNum().blockingFirst().getData();
    }

    private static OrderBean order(String id) {
        return http().orderDetail(id, null).blockingFirst().getData();
    }

    @Test
    public void codesSignInOnceOnlyTheNewestAndEachTokenEndsAlone() {
        String phone = "13800138600";
        assertEquals("请先获取时间戳", http().sendCode(map("account", phone, "secret", "0")).blockingFirst().getMsg());
        String old = code(phone);
        String code = code(phone);
        assertEquals("验证码错误或已过期", login(phone, old).getMsg());
        LoginBean.User first = login(phone, code).getData().getUser();
        assertFalse(login(phone, code).isSuccess());

        assertEquals(first.getId(), TestBackend.login(phone).getId()); // a second session, its token stored
        assertTrue(http().loginOut().blockingFirst().isSuccess());
        assertEquals(401, status());
        SharePreUser.INSTANCE.saveString(Constance.TOKEN.getV2(), first.getToken());
        assertEquals(200, status());
        SharePreUser.INSTANCE.saveString(Constance.TOKEN.getV2(), "");
        assertEquals(401, status());
    }

    @Test
    public void usersSeeAndChangeOnlyTheirOwnRowsAndOrders() {
        String[] a = PayData.user("13800138601");
        String orderA = PayData.order(a, "1", 24);
        String[] b = PayData.user("13800138602");
        PageBean<PatientBean> mine = http().getPatientList(new HashMap<>()).blockingFirst().getData();
        assertEquals("1 " + b[0], mine.getTotal() + " " + mine.getList().get(0).getId());
        assertEquals("记录不存在", http().delPatient(map("ids", a[0])).blockingFirst().getMsg());
        assertNull(PayData.order(a, "3", 24)); // with the other user's patient and address
        assertEquals("订单不存在", http().orderDetail(orderA, null).blockingFirst().getMsg());
        assertEquals("订单不存在", http().orderCancel(orderA).blockingFirst().getMsg());
        assertEquals("0,0,0", counts());
        assertTrue(http().delPatient(map("ids", a[0] + "," + b[0])).blockingFirst().isSuccess());

        TestBackend.login("13800138601");
        assertEquals(a[0], http().getPatientList(new HashMap<>()).blockingFirst().getData().getList().get(0).getId());
        assertEquals("1,1,0", counts());
    }

    @Test
    public void cancelRefundsByStateAndKindConfirmEndsStartedOrdersAndCountsFollow() {
        String[] u = PayData.user("13800138603");
        String caring = PayData.order(u, "2", 24);
        String started = PayData.order(u, "2", -1);
        String report = PayData.order(u, "4", -1);
        String escort = PayData.order(u, "1", -1);
        String nightly = (String) http().orderCreatePh(map("hospitalId", "101", "hospitalName", "医院", "patientOffice", "内科",
                "bedInformation", "3床", "serviceDays", "2", "serviceTime", order(caring).getServiceTime(), "userInformationId",
                u[0], "serviceTypeId", "ee2608536a25499da4811ac98e2a0238")).blockingFirst().getData(); // 158.889 a day
        assertEquals("5,2,3", counts());
        assertEquals("服务未开始，不能完成订单", http().orderComplete(caring).blockingFirst().getMsg());

        // {order, refund, review}: booked: all; 陪护 begun 1 of 2 days: 1 day; other kinds begun: none
        String[][] cancels = {{caring, "520.00", "审核成功"}, {nightly, "317.77", "审核成功"}, {started, "260.00", "审核成功"},
                {report, "0", "审核失败"}};
        for (String[] c : cancels) {
            assertTrue(http().orderCancel(c[0]).blockingFirst().isSuccess());
            OrderBean o = order(c[0]);
            assertEquals("99 " + c[1] + " " + c[2], o.getFlowState() + " " + o.getReturnPrice() + " " + o.getExamineState());
        }
        assertTrue(http().orderComplete(escort).blockingFirst().isSuccess());
        assertEquals("5,0,0", counts());

        assertEquals("3 10 false", messages("1")); // 5 下单成功, 4 cancelled, 1 done
        // done and cancelled orders move no more
        for (String id : new String[] {caring, escort}) {
            assertEquals("当前订单状态不可取消", http().orderCancel(id).blockingFirst().getMsg());
            assertFalse(http().orderComplete(id).blockingFirst().isSuccess());
        }
        assertEquals("99 100", order(caring).getFlowState() + " " + order(escort).getFlowState());
        assertEquals("3 10 false", messages("1")); // refused moves add no message
    }

    @Test
    public void pagesCountEveryRowAndEndOnTheLastOne() {
        String[] u = PayData.user("13800138604");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 5; i++) ids.add(0, PayData.order(u, "1", 24));
        // {offset, limit, last page}
        int[][] pages = {{0, 2, 0}, {2, 3, 1}, {4, 2, 1}, {6, 2, 1}};
        for (int[] p : pages) {
            PageBean<OrderBean> page = http().orderList(map("offset", "" + p[0], "limit", "" + p[1])).blockingFirst().getData();
            assertEquals(5, (int) page.getTotal());
            assertEquals(p[2] == 1, page.isLastPage());
            assertEquals(ids.subList(Math.min(p[0], 5), Math.min(p[0] + p[1], 5)),
                    page.getList().stream().map(OrderBean::getId).collect(Collectors.toList()));
        }
        // pageNum (from 1) / pageSize as the message list sends them, over five 下单成功 messages
        assertEquals("3 5 false", messages("1"));
        assertEquals("2 5 true", messages("2"));
    }

    private static String messages(String pageNum) {
        PageBean<?> p = http().getMessageList(map("pageNum", pageNum, "pageSize", "3")).blockingFirst().getData();
        return p.getList().size() + " " + p.getTotal() + " " + p.isLastPage();
    }
}
