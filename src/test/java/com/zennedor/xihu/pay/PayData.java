package com.zennedor.xihu.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zennedor.baselib.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.http.HttpManager;
import com.zennedor.xihu.http.HttpService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Orders made on the stand-in server through the app's HttpService as the order form sends them; screen reading. */
public final class PayData {
    private PayData() {}

    static HttpService http() {
        return HttpManager.INSTANCE.request();
    }

    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** Signs the phone in and saves a patient and an address for it: {patientId, addressId}. */
    public static String[] user(String phone) {
        TestBackend.start();
        TestBackend.login(phone);
        return new String[] {(String) http().editPatient(map("name", "张三", "sex", "男", "phone", "13900001111",
                "relationship", "本人", "age", "30", "card", "510104199001011234")).blockingFirst().getData(),
                (String) http().editAddress(map("name", "李四", "phone", "13900002222", "city", "四川省-成都市-锦江区",
                        "address", "红星路1号")).blockingFirst().getData()};
    }

    /** An order of kind 1-4 (陪诊, 陪护 for 2 days, 代办买药 with two photos, 送取报告) due in `hours`; its id. */
    public static String order(String[] user, String kind, int hours) {
        HashMap<String, String> m = map("hospitalId", "101", "hospitalName", "成都市第一人民医院", "patientOffice", "内科-心内科",
                "userInformationId", user[0], "userAddressId", user[1], "remarks", "请准时", "serviceDays", "2",
                "bedInformation", "12床", "drugsType", "处方药", "drugsName", "阿莫西林", "reportName", "血常规",
                "imgs", "http://127.0.0.1:1/a.png,http://127.0.0.1:1/b.png",
                "serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + hours * 3_600_000L)),
                "serviceTypeId", "ee2608536a25499da4811ac98e2a02" + new String[] {"31", "33", "39", "40"}[Integer.parseInt(kind) - 1]);
        switch (kind) {
            case "1": return (String) http().orderCreatePz(m).blockingFirst().getData();
            case "2": return (String) http().orderCreatePh(m).blockingFirst().getData();
            case "3": return (String) http().orderCreateDbmy(m).blockingFirst().getData();
            default: return (String) http().orderCreateSQJG(m).blockingFirst().getData();
        }
    }

    private static final List<ActivityController<FragmentActivity>> HOSTS = new ArrayList<>();

    /** The fragment in a plain FragmentActivity host (the app shows it in MainActivity). */
    static <F extends Fragment> F host(F fragment) {
        HOSTS.add(Robolectric.buildActivity(FragmentActivity.class).setup());
        FragmentActivity activity = HOSTS.get(HOSTS.size() - 1).get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Ends the hosts, so their fragments stop listening to the app's events (call after each test). */
    static void closeHosts() {
        for (ActivityController<FragmentActivity> host : HOSTS) host.destroy();
        HOSTS.clear();
    }

    /** Hides and shows the fragment as MainActivity's tabs do. */
    static void reshow(Fragment f) {
        f.getParentFragmentManager().beginTransaction().hide(f).commitNow();
        f.getParentFragmentManager().beginTransaction().show(f).commitNow();
    }

    /** Row i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Every visible text under the view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The confirm dialog's text, after pressing its confirm button. */
    static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnComplete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString();
    }
}
