package com.zennedor.xihu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.zennedor.baselib.bean.ResultBean;
import com.zennedor.baselib.enumer.Constance;
import com.zennedor.baselib.utils.MD5Utils;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.bean.LoginBean;
import com.zennedor.xihu.http.HttpManager;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import stubserver.StubServer;

/** Test helper: the stand-in backend in-process with the app pointed at it, a signed-in user, waiting for answers. */
public final class TestBackend {
    private static StubServer server;

    private TestBackend() {}

    /** Starts the server once and sets the settings MyApp and OssUtils read (call before the app starts). */
    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("xihu.base.url", "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("xihu.oss.endpoint", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** The last SMS code the server logged for the phone. */
    public static String smsCode(String phone) {
        List<String> log = start().log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String line = log.get(i);
            if (line.contains("SMS " + phone + " code ")) return line.substring(line.lastIndexOf(' ') + 1).trim();
        }
        throw new AssertionError("no SMS code for " + phone);
    }

    /** Signs the phone in through the app's HttpService and stores the user as LoginActivity does. */
    public static LoginBean.User login(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        String time = HttpManager.INSTANCE.request().getTimestamp(map).blockingFirst().getData();
        map.put("secret", MD5Utils.INSTANCE.encode(phone + time + "xihu"));
        HttpManager.INSTANCE.request().sendCode(map).blockingFirst();
        map.remove("secret");
        map.put("code", smsCode(phone));
        ResultBean<LoginBean> result = HttpManager.INSTANCE.request().login(map).blockingFirst();
        LoginBean.User user = result.getData().getUser();
        SharePreUser.INSTANCE.saveString(Constance.TOKEN.getPrefKey(), user.getToken());
        SharePreUser.INSTANCE.saveString("userId", user.getId());
        SharePreUser.INSTANCE.saveString("userHead", user.getHeadImg() == null ? "" : user.getHeadImg());
        SharePreUser.INSTANCE.saveString("userName", user.getNickname() == null ? "" : user.getNickname());
        SharePreUser.INSTANCE.saveString("userAcc", user.getAccount());
        return user;
    }

    /** Runs the request with an expired token, so the server answers 401, and waits until the answer is handled. */
    public static void rejected(Runnable request) {
        String token = SharePreUser.INSTANCE.getString(Constance.TOKEN.getPrefKey());
        SharePreUser.INSTANCE.saveString(Constance.TOKEN.getPrefKey(), "expired");
        int from = start().log().size();
        request.run();
        waitFor(() -> start().log().subList(from, start().log().size()).toString().contains(" -> 401"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        SharePreUser.INSTANCE.saveString(Constance.TOKEN.getPrefKey(), token);
    }

    /** Runs the main looper until the condition holds: requests answer on real threads, then post to it. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
