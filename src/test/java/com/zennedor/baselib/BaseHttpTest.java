package com.zennedor.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sun.net.httpserver.HttpServer;
import com.zennedor.baselib.activity.PicPreviewActivityAbstract;
import com.zennedor.baselib.bean.ResultBean;
import com.zennedor.baselib.callback.OssMultiCallbackListener;
import com.zennedor.baselib.enumer.Constance;
import com.zennedor.baselib.http.BaseObservableSubscriber;
import com.zennedor.baselib.http.HttpRequest;
import com.zennedor.baselib.http.IHttpManager;
import com.zennedor.baselib.http.IHttpUrl;
import com.zennedor.baselib.update.UpdataAPP;
import com.zennedor.baselib.utils.OssUtils;
import com.zennedor.baselib.utils.SharePreUser;
import io.reactivex.rxjava3.core.Observable;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.http.GET;
import com.zennedor.xihu.TestBackend;
import stubserver.StubServer;

/** The base library's network side: requests with the loading dialog and the stored token, the 401 broadcast, the update check, uploads. */
@RunWith(RobolectricTestRunner.class)
public class BaseHttpTest {
    private static StubServer server() {
        return TestBackend.start();
    }

    interface Api {
        @GET("api/ping")
        Observable<ResultBean<String>> ping();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    @Test
    public void storedTokenIsSentAndA401AnswerBroadcastsActionHttp401() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/ping", ex -> {
            boolean ok = "t-1".equals(ex.getRequestHeaders().getFirst("token"));
            byte[] body = (ok ? "{\"code\":200,\"msg\":\"ok\",\"data\":\"pong\"}" : "").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 401, ok ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        try {
            IHttpUrl.BASE_URL = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            int[] broadcasts = {0};
            BaseApp.instance.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    broadcasts[0]++;
                }
            }, new IntentFilter("action_http_401"));
            List<Object> results = new ArrayList<>();
            Activity activity = Robolectric.buildActivity(PicPreviewActivityAbstract.class).setup().get();
            BaseObservableSubscriber<ResultBean<String>> subscriber = new BaseObservableSubscriber<ResultBean<String>>(activity, true) {
                @Override
                public void onSuccess(ResultBean<String> t) {
                    results.add(t.getData());
                }

                @Override
                public void onFailed(String msg) {
                    results.add(msg == null ? "failed:null" : msg);
                }
            };
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            HttpRequest.INSTANCE.send(IHttpManager.INSTANCE.retrofit2(Api.class, null).ping(), subscriber);
            waitFor(() -> results.size() == 1 && broadcasts[0] == 1);
            assertEquals("failed:null", results.get(0));
            assertFalse(loading.isShowing());

            SharePreUser.INSTANCE.saveString(Constance.TOKEN.getV2(), "t-1");
            HttpRequest.INSTANCE.send(IHttpManager.INSTANCE.retrofit2(Api.class, null).ping(), subscriber);
            waitFor(() -> results.size() == 2);
            assertEquals("pong", results.get(1));
            assertEquals(1, broadcasts[0]);
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void updateCheckShowsTheDialogForANewerVersionAndOtherwiseSaysUpToDate() throws Exception {
        String url = "http://127.0.0.1:" + server().port() + "/api/v2/app/checkUpdate";
        Activity activity = Robolectric.buildActivity(PicPreviewActivityAbstract.class).setup().get();
        List<String> said = new ArrayList<>();
        System.setProperty("stubserver.versionCode", "2");
        System.setProperty("stubserver.versionName", "1.1.0");
        try {
            UpdataAPP.updataApp(activity, url, said::add);
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            System.clearProperty("stubserver.versionCode");
            System.clearProperty("stubserver.versionName");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("1.1.0"));
        assertEquals("1. 修复已知问题\n2. 优化体验", ((TextView) dialog.findViewById(R.id.tv_update_info)).getText().toString());
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(said.isEmpty());

        UpdataAPP.updataApp(activity, url, said::add); // the same version as the app's (manifest versionCode 1)
        waitFor(() -> !said.isEmpty());
        assertEquals(List.of("已经是最新版本"), said);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void filesUploadOneAfterAnotherAndEveryObjectNameIsReported() throws Exception {
        StubServer backend = server();
        OssUtils oss = OssUtils.Companion.get();
        oss.initAliOss("STS.id", "secret", "token");
        waitFor(() -> oss.getOssClient() != null);
        ArrayList<String> files = new ArrayList<>();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            File f = new File(BaseApp.instance.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(name.getBytes(StandardCharsets.UTF_8));
            }
            files.add(f.getPath());
        }
        List<List<String>> reported = new ArrayList<>();
        List<Object> failures = new ArrayList<>();
        oss.uploadMultiFile(files, new OssMultiCallbackListener<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException c, ServiceException s) {
                failures.add(c != null ? c : s);
            }

            @Override
            public void onProgress(Integer progress) {
            }

            @Override
            public void onNum(Integer num) {
            }

            @Override
            public void onResultData(List<String> data) {
                reported.add(new ArrayList<>(data));
            }
        });
        waitFor(() -> !reported.isEmpty() || !failures.isEmpty());
        assertEquals(List.of(), failures);
        assertEquals(1, reported.size());
        List<String> names = reported.get(0);
        assertEquals(2, names.size());
        for (String name : names) {
            assertTrue(name, name.startsWith("android/") && name.endsWith(".jpg"));
            assertTrue(name, backend.log().stream().anyMatch(l -> l.startsWith("PUT ") && l.contains(name) && l.endsWith("-> 200")));
        }
    }
}
