/*
 * Pins down, under Robolectric, the behaviour of shared helpers that the screens rely on:
 * RegexUtils checks and masks, the error-to-message mapping of BaseObservableSubscriber, what
 * HttpRequest.send2 returns, and AppUtils list and number formatting. Each test calls the helper
 * singletons directly and compares the results with fixed expected values.
 */
package com.zennedor.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;
import com.zennedor.baselib.http.BaseObservableSubscriber;
import com.zennedor.baselib.http.HttpRequest;
import com.zennedor.baselib.utils.AppUtils;
import com.zennedor.baselib.utils.RegexUtils;
import io.reactivex.rxjava3.core.Observable;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules the screens rest on: phone and ID checks, masking, request errors as messages, list and number texts. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    /**
     * Phone numbers must be 11 digits, and a 128 prefix is refused while 138 and 199 pass.
     * 18-character IDs accept a final X but refuse month 13 or a leading 0, and isCarID2 takes 15
     * digits but not 14.
     */
    @Test
    public void phoneAndIdNumberChecks() {
        RegexUtils r = RegexUtils.INSTANCE;
        assertTrue(r.isPhone("13812345678"));
        assertTrue(r.isPhone("19912345678"));
        assertFalse(r.isPhone("12812345678"));
        assertFalse(r.isPhone("1381234567"));
        assertFalse(r.isPhone("138123456789"));
        assertTrue(r.isCarID("11010519491231002X"));
        assertTrue(r.isCarID("110105199003071234"));
        assertFalse(r.isCarID("110105199013071234"));
        assertFalse(r.isCarID("010105199003071234"));
        assertTrue(r.isCarID2("110105900307123"));
        assertFalse(r.isCarID2("11010590030712"));
    }

    /**
     * The phone mask keeps the first 3 and last 4 digits. The ID mask keeps the first 3 and last
     * 6, with 9 stars for an 18-digit number. An 11-character ID yields an empty string, as does a
     * null phone, and bank numbers split into groups of four, here 4+4+2.
     */
    @Test
    public void phoneAndIdNumbersAreMasked() {
        RegexUtils r = RegexUtils.INSTANCE;
        assertEquals("138****5678", r.regexPhone("13812345678"));
        assertEquals("", r.regexPhone(null));
        assertEquals("110*********071234", r.regexCardNo("110105199003071234"));
        assertEquals("", r.regexCardNo("11010519900"));
        assertEquals("1234 5678 90", r.regexBankNum("1234567890"));
    }

    /**
     * Builds a retrofit HttpException from an error response with the given status and an empty
     * plain-text body, so only the status code differs between cases.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create("", MediaType.get("text/plain"))));
    }

    @Test
    public void requestErrorsBecomeMessages() {
        List<String> got = new ArrayList<>();
        BaseObservableSubscriber<Object> s = new BaseObservableSubscriber<Object>() {
            @Override
            public void onSuccess(Object t) {
            }

            @Override
            public void onFailed(String msg) {
                got.add(msg);
            }
        };
        // Errors go straight into onError one at a time, and the expected list matches them
        // position by position; 401 and 441 both reach onFailed with null.
        for (Throwable e : new Throwable[] {new SocketTimeoutException(), new JsonSyntaxException("bad"), http(400), http(404),
                http(401), http(441), http(500), http(502), new ConnectException("refused"),
                new UnknownHostException("x"), new IllegalStateException("other")}) {
            s.onError(e);
        }
        assertEquals(Arrays.asList("请求超时，请稍后重试", "数据解析错误", "请求参数错误", "请求地址不存在", null, null,
                "服务器内部错误", "服务器网关错误", "网络连接失败，请检查网络", "网络不可用，请检查网络", "请求失败，请稍后重试"), got);
    }

    @Test
    public void send2ReturnsThisRequestsData() {
        List<String> got = new ArrayList<>();
        BaseObservableSubscriber<String> s = new BaseObservableSubscriber<String>() {
            @Override
            public void onSuccess(String t) {
                got.add(t);
            }

            @Override
            public void onFailed(String msg) {
                got.add(msg);
            }
        };
        // Calling send2 twice with one subscriber checks that each call returns its own
        // observable's value, not the earlier one, while onSuccess still sees both in order.
        assertEquals("first", HttpRequest.INSTANCE.send2(Observable.just("first"), s));
        assertEquals("second", HttpRequest.INSTANCE.send2(Observable.just("second"), s));
        assertEquals(Arrays.asList("first", "second"), got);
    }

    @Test
    public void listAndNumberTexts() {
        AppUtils a = AppUtils.INSTANCE;
        // strToList drops the empty piece and trims, so "a,, b" gives a and b; listToStr skips
        // both the number and the empty string.
        assertEquals(Arrays.asList("a", "b"), a.strToList("a,, b"));
        assertEquals(Arrays.asList("one"), a.strToList("one"));
        assertEquals("a,b", a.listToStr(Arrays.asList("a", 1, "", "b")));
        assertEquals("", a.listToStr(new ArrayList<>()));
        assertEquals("x.png", a.splitImgs("x.png,y.png"));
        assertEquals("x.png", a.strToListFirst("x.png,y.png"));
        assertEquals("2024-01-02", a.splitTime("2024-01-02 10:00:00"));
        // The int form keeps 99999 as is but writes 150000 as 150.00k, while the BigDecimal form
        // rounds to whole numbers: 150500 becomes 151k and 0.3 becomes 1.
        assertEquals("150.00k", a.formatNum(150000));
        assertEquals("99999", a.formatNum(99999));
        assertEquals("151k", a.formatNum(new BigDecimal("150500")));
        assertEquals("1", a.formatNum(new BigDecimal("0.3")));
    }
}
