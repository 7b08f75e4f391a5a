/*
 * Robolectric tests of the order form and the screens it picks from. Package-static helpers lay
 * RecyclerViews out, tap rows, drive popup and wheel dialogs, and hand results back to a screen
 * that started another for a result (through()). user() seeds a patient and an address over the
 * app's HttpService. form() sets a city and opens OrderCreateActivity with extras. submit(a, type)
 * waits for the pay screen and reads the stored order back. The tests cover validation toasts in
 * row order, price arithmetic, photo uploads, and the patient, address and department lists.
 */
package com.zennedor.xihu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.contrarywind.view.WheelView;
import com.zennedor.baselib.utils.OssUtils;
import com.zennedor.baselib.utils.PermissionUtils;
import com.zennedor.xihu.MyApp;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.hospital.AddConsultationActivity;
import com.zennedor.xihu.activity.hospital.ConsultationChoiceActivity;
import com.zennedor.xihu.activity.hospital.DepartmentActivity;
import com.zennedor.xihu.activity.mine.AddressEditActivity;
import com.zennedor.xihu.activity.mine.AddressListActivity;
import com.zennedor.xihu.activity.order.OrderCreateActivity;
import com.zennedor.xihu.bean.AddressBean;
import com.zennedor.xihu.bean.OrderBean;
import com.zennedor.xihu.bean.PatientBean;
import com.zennedor.xihu.bean.ProvinceBean;
import com.zennedor.xihu.http.HttpManager;
import com.zennedor.xihu.http.HttpService;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10-J16: the order form, opened with VipAccompanyActivity's extras, and the screens it picks from. */
@RunWith(RobolectricTestRunner.class)
public class OrderFormTest {
    /**
     * form() builds the service id from the first 28 characters of this value plus a
     * four-character end; with the end "0231" the result equals PZ itself.
     */
    static final String PZ = "ee2608536a25499da4811ac98e2a0231";
    /**
     * Ids from baselib's picker and dialog layouts: the first options wheel, the picker's confirm
     * button and the dialog's confirm button.
     */
    static final int OPT1 = com.zennedor.baselib.R.id.options1;
    static final int OK = com.zennedor.baselib.R.id.btnSubmit;
    static final int DONE = com.zennedor.baselib.R.id.btnComplete;

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    /**
     * The same service the screens use, so the helpers read and write the signed-in user's data
     * that the screens show.
     */
    static HttpService http() {
        return HttpManager.INSTANCE.request();
    }

    static String toast() {
        // Idles the main looper first so a toast posted by the last click is shown before the
        // latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static WebView web(View v) {
        // Depth-first search: children are searched before the view itself, and the first WebView
        // found wins; null when there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    /** Row i of a list, laid out. */
    static View item(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // A RecyclerView only creates views for rows it lays out. It is measured at an exact width
        // of 1080 with an unspecified height (spec 0) and laid out at least 3000 high, so rows
        // below a normal screen get views too. findViewByPosition still returns null for a row
        // that wasn't laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 3000));
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The texts of view id in the rows of the list (the empty-list row has none). */
    static List<String> rows(Activity a, int list, int id) {
        RecyclerView rv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        // A list with no adapter yields an empty result; rows without the id, such as the
        // empty-list row, are skipped.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            TextView t = item(rv, i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static void tap(Activity a, int list, int i, int id) {
        item(a.findViewById(list), i).findViewById(id).performClick();
    }

    static View row(Activity a, int i) {
        return item(a.findViewById(R.id.rvList), i);
    }

    static String rowText(Activity a, int i) {
        return text(row(a, i), R.id.tvContent);
    }

    static void tapRow(Activity a, int i) {
        row(a, i).findViewById(R.id.clContent).performClick();
    }

    /** Taps the row, then the popup entry with that text. */
    static void popup(Activity a, int row, String entry) {
        tapRow(a, row);
        RecyclerView list = dialog().findViewById(R.id.rvList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View t = item(list, i).findViewById(R.id.tvName);
            // Every entry whose text matches is clicked, not only the first.
            if (((TextView) t).getText().toString().equals(entry)) t.performClick();
        }
        // Advances a second of main-looper time so delayed work posted by the choice runs before
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the row, turns the year wheel by the steps and confirms. */
    static void time(Activity a, int row, int... steps) {
        tapRow(a, row);
        Dialog d = dialog();
        // Each step turns the year wheel by that many years; steps 1 then -1 bring it back to the
        // year it opened on.
        for (int s : steps) ((WheelView) d.findViewById(com.zennedor.baselib.R.id.year)).step(s);
        d.findViewById(OK).performClick();
    }

    /** Opens the picker a tap on id shows, turns its first wheel by steps and confirms. */
    static void wheel(Activity a, int id, int steps) {
        a.findViewById(id).performClick();
        Dialog d = dialog();
        ((WheelView) d.findViewById(OPT1)).step(steps);
        d.findViewById(OK).performClick();
    }

    /** Opens the screen `from` started for a result, lets act work on it, and hands its result back. */
    static <T extends Activity> void through(Activity from, Class<T> screen, Consumer<T> act) {
        // Consumes the next start-for-result recorded by from, so it must be called right after
        // the tap that started the screen.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T s = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(s);
        // act must leave the screen finishing, otherwise there is no result to hand back.
        assertTrue(s.isFinishing());
        // Delivers the screen's own result code and intent to from, matched by the intent it was
        // started with.
        shadowOf(from).receiveResult(started.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
    }

    /** Taps the row, and in the screen it opens the first entry of the list once loaded. */
    static <T extends Activity> void pick(Activity a, Class<T> screen, int list, int row) {
        // The department screen's second list is read by tvName and clicked on that text; the
        // patient and address lists are read by tvNickname and clicked on clContent.
        int id = list == R.id.rvCity ? R.id.tvName : R.id.tvNickname;
        tapRow(a, row);
        through(a, screen, s -> {
            TestBackend.waitFor(() -> !rows(s, list, id).isEmpty());
            tap(s, list, 0, list == R.id.rvCity ? id : R.id.clContent);
        });
    }

    static void submit(Activity a, int button, String message) {
        // Clearing earlier toasts stops an old toast with the same text from satisfying the wait.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        TestBackend.waitFor(() -> message.equals(toast()));
    }

    static void confirmDelete(Activity a) {
        // In a list's edit state, entered with btnSave, btnAdd deletes, and a delete with a
        // selection asks for confirmation first.
        a.findViewById(R.id.btnAdd).performClick();
        Dialog d = dialog();
        assertEquals("确定删除？", text(d.getWindow().getDecorView(), com.zennedor.baselib.R.id.tvContent));
        d.findViewById(DONE).performClick();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<PatientBean> patients() {
        // Blocking reads of the first page, used to check what the server stored.
        return http().getPatientList(new HashMap<>()).blockingFirst().getData().getList();
    }

    static List<AddressBean> addresses() {
        return http().getAddressList(new HashMap<>()).blockingFirst().getData().getList();
    }

    /** Signs in and saves a patient and an address through the app's HttpService. */
    static void user(String phone) {
        TestBackend.login(phone);
        HashMap<String, String> m = new HashMap<>();
        m.put("name", "张三");
        m.put("sex", "男");
        m.put("phone", "13900001111");
        m.put("relationship", "本人");
        m.put("age", "30");
        m.put("card", "510104199001011234");
        // The map is reused: the address request below is sent with the patient fields plus city
        // and address.
        http().editPatient(m).blockingFirst();
        m.put("city", "四川-成都-锦江");
        m.put("address", "红星路1号");
        http().editAddress(m).blockingFirst();
    }

    /** The form with the extras VipAccompanyActivity gives it (the hospital only for services of one). */
    static OrderCreateActivity form(String idEnd, String type, String name, String price) {
        ProvinceBean city = new ProvinceBean();
        city.setId("5101");
        city.setCityName("成都市");
        // The city is set on MyApp before the activity is built, because the form reads it when it
        // opens.
        MyApp.Companion.setCityData(city);
        Intent intent = new Intent().putExtra("title", name).putExtra("id", PZ.substring(0, 28) + idEnd)
                .putExtra("serviceTypeName", name).putExtra("type", type).putExtra("price", price).putExtra("isVip", "0");
        // Only the escort and care types, 1 and 2, arrive with a hospital already chosen.
        if (type.equals("1") || type.equals("2")) intent.putExtra("hospitalId", "101").putExtra("hospitalName", "成都市第一人民医院");
        OrderCreateActivity a = open(OrderCreateActivity.class, intent);
        // Waits for the hospital list to load, except for type 2, where the hospital comes from
        // the extras.
        TestBackend.waitFor(() -> !a.getHospitalList().isEmpty() || type.equals("2"));
        return a;
    }

    static void type(Activity a, int row, String text) {
        ((TextView) row(a, row).findViewById(R.id.editContent)).setText(text);
    }

    static String button(OrderCreateActivity a) {
        return a.viewBinding.btnSubmit.getText().toString();
    }

    /** Ticks the agreement, submits and returns the order the pay screen was opened with, as stored. */
    static OrderBean submit(OrderCreateActivity a, String type) {
        a.viewBinding.cbAgreement.setChecked(true);
        a.viewBinding.btnSubmit.performClick();
        Intent[] pay = new Intent[1];
        // The array lets the lambda keep the intent it peeked. Peeking leaves it recorded, and
        // polling goes on until the pay screen is the next start.
        TestBackend.waitFor(() -> (pay[0] = shadowOf(a).peekNextStartedActivity()) != null
                && String.valueOf(pay[0].getComponent()).contains("OrderPayActivity"));
        assertEquals(type, pay[0].getStringExtra("type"));
        // Reads the order back from the server by the id passed to the pay screen, so the
        // assertions check what was stored, not what the form holds.
        OrderBean o = http().orderDetail(pay[0].getStringExtra("id"), null).blockingFirst().getData();
        assertEquals(type + "张三", o.getType() + o.getPatientName());
        return o;
    }

    @Test
    public void escortOrderWithHospitalDepartmentTimePatientAndAgreement() {
        user("13800138300");
        OrderCreateActivity a = form("0231", "1", "普通陪诊", "99.00");
        popup(a, 0, "成都市第一人民医院");
        assertEquals("成都市第一人民医院", rowText(a, 0));
        assertEquals("立即下单（￥99.00）", button(a));
        pick(a, DepartmentActivity.class, R.id.rvCity, 1);
        assertEquals("心血管内科", rowText(a, 1));
        time(a, 2, 1);
        String time = rowText(a, 2);
        // A year step of one must still give a full date and time in this pattern.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        pick(a, ConsultationChoiceActivity.class, R.id.rvList, 3);
        assertEquals("张三", rowText(a, 3));
        a.viewBinding.editContent.setText("请准时到达");

        a.viewBinding.btnSubmit.performClick();
        // Submitting with every row filled but the agreement unticked is refused with this toast.
        assertEquals("请先阅读并同意服务条款", toast());
        a.viewBinding.btnAgreement.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.zennedor.baselib.R.id.linWeb) != null);
        Dialog terms = ShadowDialog.getLatestDialog();
        WebView web = web(terms.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("陪诊"));
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // The terms' confirm button stays disabled after the page finishes loading; six seconds of
        // looper time later it can be clicked, and doing so ticks the agreement box.
        assertFalse(terms.findViewById(OK).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        terms.findViewById(OK).performClick();
        assertTrue(a.viewBinding.cbAgreement.isChecked());

        OrderBean o = submit(a, "1");
        assertEquals("101成都市第一人民医院", o.getHospitalId() + o.getHospitalName());
        assertEquals("内科-心血管内科", o.getPatientOffice());
        assertEquals(time, o.getServiceTime());
        assertEquals("请准时到达", o.getRemarks());
        assertEquals("99.00", o.getPayPrice().setScale(2).toPlainString());
    }

    @Test
    public void careOrderWithExtrasHospitalBedAndDaysPricedAtPriceTimesDays() {
        user("13800138301");
        OrderCreateActivity a = form("0233", "2", "住院陪护", "260.00");
        assertEquals("成都市第一人民医院", rowText(a, 0));
        assertEquals("立即下单（￥260.00）", button(a));
        pick(a, DepartmentActivity.class, R.id.rvCity, 1);
        type(a, 2, "12床");
        time(a, 3, 1);
        View add = row(a, 4).findViewById(R.id.btnAdd);
        // Two taps from one day give three days: 260.00 × 3 = 780.00. Three taps back then stop at
        // one day and 260.00.
        add.performClick();
        add.performClick();
        assertEquals("立即下单（￥780.00）", button(a));
        for (int i = 0; i < 3; i++) row(a, 4).findViewById(R.id.btnReduce).performClick();
        assertEquals("立即下单（￥260.00）", button(a));
        assertEquals("1", text(row(a, 4), R.id.editNum));
        TextView days = row(a, 4).findViewById(R.id.editNum);
        days.setText("99999999");
        // 99999999 plus one is 100000000, nine digits; the field keeps the first eight, 10000000,
        // priced 260.00 × 10000000 = 2600000000.00.
        add.performClick(); // the field keeps 8 digits
        assertEquals("10000000", text(row(a, 4), R.id.editNum));
        assertEquals("立即下单（￥2600000000.00）", button(a));
        days.setText("1");
        add.performClick();
        add.performClick();
        pick(a, ConsultationChoiceActivity.class, R.id.rvList, 5);

        OrderBean o = submit(a, "2");
        assertEquals("成都市第一人民医院/内科-心血管内科/12床/3", o.getHospitalName() + "/" + o.getPatientOffice()
                + "/" + o.getBedInformation() + "/" + o.getServiceDays());
        assertEquals("780.00", o.getPayPrice().setScale(2).toPlainString());
    }

    @Test
    public void drugOrderUploadsPrescriptionPhotosFirstAndSendsTheirUrls() throws Exception {
        user("13800138302");
        // Clearing the upload client shows the form creates a new one when it opens.
        OssUtils.Companion.get().setOssClient(null);
        OrderCreateActivity a = form("0239", "3", "代办买药", "39.00");
        TestBackend.waitFor(() -> OssUtils.Companion.get().getOssClient() != null);
        // Granted so that tapping the add-photo cell can go on to open the photo dialog.
        shadowOf(a.getApplication()).grantPermissions(PermissionUtils.INSTANCE.getCameraPermission());
        popup(a, 0, "成都市第一人民医院");
        popup(a, 1, "处方药");
        type(a, 2, "阿莫西林");
        RecyclerView grid = row(a, 3).findViewById(R.id.rcPic);
        item(grid, 0).findViewById(com.zennedor.baselib.R.id.linImg).performClick();
        dialog().findViewById(R.id.btnAlbum).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // Two chosen images come back in one ClipData, the way a multi-select document picker
        // returns them.
        ClipData clip = ClipData.newRawUri("", image(a, "a.png"));
        clip.addItem(new ClipData.Item(image(a, "b.png")));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // Three cells once both photos are in: the two photos plus one more.
        TestBackend.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        popup(a, 1, "处方药"); // the photo row is bound again and keeps its photos
        time(a, 4, 1);
        pick(a, ConsultationChoiceActivity.class, R.id.rvList, 5);
        pick(a, AddressListActivity.class, R.id.rcList, 6);
        assertEquals("红星路1号", rowText(a, 6));

        // The log size before submitting lets the upload entries of this order be counted alone.
        int from = TestBackend.start().log().size();
        OrderBean o = submit(a, "3");
        List<String> log = TestBackend.start().log().subList(from, TestBackend.start().log().size());
        // One upload per photo, done before the order is created, and the order stores the two
        // resulting URLs joined by a comma.
        assertEquals(log.toString(), 2, log.stream().filter(l -> l.contains("OSS stored")).count());
        assertEquals("处方药/阿莫西林/红星路1号", o.getDrugsType() + "/" + a.getParamMap().get("drugsName") + "/" + o.getReceivedAddress());
        String[] imgs = o.getImgs().split(",");
        assertEquals(2, imgs.length);
        for (String img : imgs) assertTrue(img, img.startsWith("https://xihuapp.oss-cn-chengdu.aliyuncs.com/android/"));
    }

    static Uri image(Activity a, String name) throws Exception {
        // A three-byte file in the activity's cache directory is enough for a picker result and an
        // upload.
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        return Uri.fromFile(f);
    }

    @Test
    public void reportOrderWithReportTypeAndAddress() {
        user("13800138303");
        OrderCreateActivity a = form("0240", "4", "送取报告", "29.00");
        popup(a, 0, "成都市第一人民医院");
        popup(a, 1, "CT结果");
        assertEquals("CT结果", rowText(a, 1));
        time(a, 2, 1);
        pick(a, ConsultationChoiceActivity.class, R.id.rvList, 3);
        pick(a, AddressListActivity.class, R.id.rcList, 4);
        OrderBean o = submit(a, "4");
        // The received city is the address's region with its dashes removed: 四川-成都-锦江 becomes
        // 四川成都锦江.
        assertEquals("CT结果/四川成都锦江/红星路1号", o.getReportName() + "/" + o.getReceivedCity() + "/" + o.getReceivedAddress());
    }

    @Test
    public void emptyRowsPromptInRowOrderAndDrugTypeTogglesThePhotoRow() {
        user("13800138304");
        OrderCreateActivity a = form("0239", "3", "代办买药", "39.00");
        // Each submit names the first empty row, so filling the rows one at a time walks the
        // prompts down in row order.
        submit(a, R.id.btnSubmit, "请选择就诊医院");
        popup(a, 0, "成都市第一人民医院");
        submit(a, R.id.btnSubmit, "请选择药品类型");
        popup(a, 1, "处方药");
        // A prescription drug type adds a photo row at position 3, giving seven rows. Picking it
        // again keeps seven; the other drug type removes the row, leaving six, with the time row
        // moving up to position 3.
        assertEquals(7, a.getDataList().size());
        assertEquals("处方照片(注:处方药需上传药方)", a.getDataList().get(3).getName());
        submit(a, R.id.btnSubmit, "请输入药品名称");
        type(a, 2, "阿莫西林");
        submit(a, R.id.btnSubmit, "请选择处方照片");
        popup(a, 1, "处方药");
        assertEquals(7, a.getDataList().size());
        popup(a, 1, "非处方药");
        assertEquals(6, a.getDataList().size());
        assertEquals("期望处理时间", a.getDataList().get(3).getName());
        submit(a, R.id.btnSubmit, "请选择期望处理时间");
        // One step forward then one back returns to the opening time, which is already past, so
        // the pick is refused and the row stays empty.
        time(a, 3, 1, -1); // back to the opening time, which has passed by now
        assertEquals("不能选择已过时间", toast());
        assertEquals("", rowText(a, 3));
        time(a, 3, 1);
        submit(a, R.id.btnSubmit, "请选择就诊人");
    }

    @Test
    public void patientsAddWithChecksPickEditAndDelete() {
        TestBackend.login("13800138310");
        ConsultationChoiceActivity list = open(ConsultationChoiceActivity.class, new Intent().putExtra("from", "1"));
        // The empty view shows once the first load returns with no patients.
        TestBackend.waitFor(() -> list.findViewById(R.id.linEmpty).isShown());
        list.findViewById(R.id.btnAdd).performClick();
        through(list, AddConsultationActivity.class, s -> {
            submit(s, R.id.btnSubmit, "请输入就诊人姓名");
            set(s, R.id.editName, "王五");
            wheel(s, R.id.tvSex, 1);
            set(s, R.id.editTel, "1390000");
            // A seven-digit phone is refused, and so is a seventeen-character id; the
            // eighteen-character one ending in X passes.
            submit(s, R.id.btnSubmit, "请输入正确的联系电话");
            set(s, R.id.editTel, "13900003333");
            wheel(s, R.id.tvRelationship, 2);
            set(s, R.id.editAge, "45");
            set(s, R.id.editId, "51010419790101123");
            submit(s, R.id.btnSubmit, "请输入正确的身份证号");
            set(s, R.id.editId, "51010419790101123X");
            submit(s, R.id.btnSubmit, "提交成功");
        });
        TestBackend.waitFor(() -> rows(list, R.id.rvList, R.id.tvNickname).equals(List.of("王五")));
        PatientBean p = patients().get(0);
        assertEquals("女/本人/13900003333/45", p.getSex() + "/" + p.getRelationship() + "/" + p.getPhone() + "/" + p.getAge());
        tap(list, R.id.rvList, 0, R.id.clContent);
        // Opened with from = 1, tapping a row returns result code 12 with the patient under
        // "data".
        assertEquals(12, shadowOf(list).getResultCode());
        assertEquals(p.getId(), ((PatientBean) shadowOf(list).getResultIntent().getSerializableExtra("data")).getId());

        // Opened without extras, as from the mine tab, the list edits rather than picks.
        ConsultationChoiceActivity mine = open(ConsultationChoiceActivity.class, new Intent());
        editThenDelete(mine, R.id.rvList, AddConsultationActivity.class, R.id.editAge, "46", R.id.btnSubmit, R.id.tvAge, "46岁");
        assertTrue(mine.findViewById(R.id.linEmpty).isShown());
        assertEquals("添加就诊人", ((TextView) mine.findViewById(R.id.btnAdd)).getText().toString());
        assertTrue(patients().isEmpty());
    }

    static void patient(String name) {
        HashMap<String, String> m = new HashMap<>();
        m.put("name", name);
        m.put("sex", "男");
        m.put("phone", "13900001111");
        m.put("relationship", "本人");
        m.put("age", "30");
        m.put("card", "510104199001011234");
        http().editPatient(m).blockingFirst();
    }

    @Test
    public void patientPagesGoOnAfterAFailedLoadMoreAndTheCheckFollowsThePassedPatient() {
        TestBackend.login("13800138314");
        // Twenty-one patients fill one page of 20 plus one row on the next page.
        for (int i = 0; i < 21; i++) patient("病人" + i);
        PatientBean passed = patients().get(1);
        ConsultationChoiceActivity list = open(ConsultationChoiceActivity.class, new Intent().putExtra("from", "1").putExtra("person", passed));
        TestBackend.waitFor(() -> rows(list, R.id.rvList, R.id.tvNickname).size() == 20);
        // A load-more that the backend rejects must not stop the next load-more from fetching the
        // remaining row.
        TestBackend.rejected(() -> list.viewBinding.refreshLayout.autoLoadMore());
        assertTrue(list.viewBinding.refreshLayout.autoLoadMore());
        TestBackend.waitFor(() -> rows(list, R.id.rvList, R.id.tvNickname).size() == 21);

        patient("新病人");
        TestBackend.waitFor(() -> {
            // Refresh is retried every 100 ms of looper time until autoRefresh accepts it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.viewBinding.refreshLayout.autoRefresh();
        });
        TestBackend.waitFor(() -> rows(list, R.id.rvList, R.id.tvNickname).get(0).equals("新病人"));
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < 20; i++) if (((CheckBox) row(list, i).findViewById(R.id.cbStatus)).isChecked()) checked.add(i);
        // The passed patient was at position 1; with the new patient on top it moves to 2, and
        // only that row is checked.
        assertEquals(List.of(2), checked);
    }

    /** In the list opened from the mine tab: edit row 0 (field := value, the row then shows shown), then delete it. */
    static <T extends Activity> void editThenDelete(Activity list, int listId, Class<T> editor, int field, String value,
            int save, int shownId, String shown) {
        // Exactly one row, the one just added, must be present before it is edited.
        TestBackend.waitFor(() -> rows(list, listId, shownId).size() == 1);
        tap(list, listId, 0, R.id.clContent);
        through(list, editor, s -> {
            set(s, field, value);
            submit(s, save, "提交成功");
        });
        TestBackend.waitFor(() -> rows(list, listId, shownId).equals(List.of(shown)));
        // After btnSave, btnAdd with nothing selected only prompts to choose what to delete; the
        // row is then tapped to select it.
        list.findViewById(R.id.btnSave).performClick();
        list.findViewById(R.id.btnAdd).performClick();
        assertEquals("请选择删除内容", toast());
        tap(list, listId, 0, R.id.clContent);
        confirmDelete(list);
        TestBackend.waitFor(() -> rows(list, listId, shownId).isEmpty());
    }

    @Test
    public void addressesAddWithRegionPickerAndChecksPickEditAndDelete() {
        TestBackend.login("13800138311");
        AddressListActivity list = open(AddressListActivity.class, new Intent().putExtra("from", "order"));
        TestBackend.waitFor(() -> list.findViewById(R.id.layoutNoData).isShown());
        list.findViewById(R.id.btnAdd).performClick();
        through(list, AddressEditActivity.class, s -> {
            assertEquals("添加地址", s.viewBinding.titleView.getTitleName());
            submit(s, R.id.btnAdd, "请输入收件人名称");
            set(s, R.id.etInputName, "赵六");
            set(s, R.id.etInputTel, "139");
            submit(s, R.id.btnAdd, "请输入正确的联系方式");
            set(s, R.id.etInputTel, "13900004444");
            submit(s, R.id.btnAdd, "请输入详细地址");
            wheel(s, R.id.tvRegion, 1);
            // One step of the first region wheel gives 江苏-南京-玄武; the list later shows it without
            // dashes, followed by the street.
            assertEquals("江苏-南京-玄武", text(s.getWindow().getDecorView(), R.id.tvRegion));
            set(s, R.id.etInputAddress, "中山路2号");
            submit(s, R.id.btnAdd, "提交成功");
        });
        TestBackend.waitFor(() -> rows(list, R.id.rcList, R.id.tvAddress).equals(List.of("江苏南京玄武中山路2号")));
        tap(list, R.id.rcList, 0, R.id.clContent);
        // Opened with from = order, tapping a row returns result code 13 with the address under
        // "data".
        assertEquals(13, shadowOf(list).getResultCode());
        assertEquals("赵六", ((AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("data")).getName());

        AddressListActivity mine = open(AddressListActivity.class, new Intent().putExtra("from", "mine"));
        editThenDelete(mine, R.id.rcList, AddressEditActivity.class, R.id.etInputAddress, "中山路3号", R.id.btnAdd, R.id.tvAddress, "江苏南京玄武中山路3号");
        assertTrue(mine.findViewById(R.id.layoutNoData).isShown());
        assertTrue(addresses().isEmpty());
    }

    @Test
    public void departmentsOfAHospitalWithSearchAndTheLocalOtherDepartment() {
        TestBackend.login("13800138312");
        OrderCreateActivity form = form("0231", "1", "普通陪诊", "99.00");
        // The last hospital entry lets the user type a hospital name, which then fills the row.
        popup(form, 0, "成都市的其他医院");
        Dialog name = dialog();
        ((TextView) name.findViewById(com.zennedor.baselib.R.id.editContent)).setText("社区诊所");
        name.findViewById(DONE).performClick();
        assertEquals("社区诊所", rowText(form, 0));
        tapRow(form, 1);
        through(form, DepartmentActivity.class, s -> {
            // With a typed-in hospital the department screen offers only a local other department,
            // whose one entry tells the user to name the department in the remarks.
            assertEquals(List.of("其他科室"), rows(s, R.id.rvProvince, R.id.tvName));
            assertEquals(List.of("请在订单备注栏输入科室名称"), rows(s, R.id.rvCity, R.id.tvName));
            tap(s, R.id.rvCity, 0, R.id.tvName);
        });
        assertEquals("请在订单备注栏输入科室名称", rowText(form, 1));
        tapRow(form, 0);
        RecyclerView hospitals = dialog().findViewById(R.id.rvList);
        assertEquals("成都市的其他医院", text(item(hospitals, hospitals.getAdapter().getItemCount() - 1), R.id.tvName));
        dialog().dismiss();

        popup(form, 0, "成都市第一人民医院");
        // Choosing a listed hospital clears the department chosen for the previous one.
        assertEquals("", rowText(form, 1));
        tapRow(form, 1);
        through(form, DepartmentActivity.class, s -> {
            TestBackend.waitFor(() -> rows(s, R.id.rvProvince, R.id.tvName).equals(List.of("内科", "外科", "妇产科", "儿科")));
            assertEquals(List.of("心血管内科", "消化内科", "呼吸内科"), rows(s, R.id.rvCity, R.id.tvName));
            tap(s, R.id.rvProvince, 1, R.id.tvName);
            assertEquals(List.of("普外科", "骨科", "神经外科"), rows(s, R.id.rvCity, R.id.tvName));
            set(s, R.id.etInput, "产 科");
            // Typing alone empties the first list for this input; pressing search then shows 妇产科.
            TestBackend.waitFor(() -> rows(s, R.id.rvProvince, R.id.tvName).isEmpty());
            s.findViewById(R.id.btnSearch).performClick();
            TestBackend.waitFor(() -> rows(s, R.id.rvProvince, R.id.tvName).equals(List.of("妇产科")));
            set(s, R.id.etInput, "骨");
            // This input filters the second list as it is typed, without the search button.
            TestBackend.waitFor(() -> rows(s, R.id.rvCity, R.id.tvName).equals(List.of("骨科")));
            tap(s, R.id.rvCity, 0, R.id.tvName);
        });
        assertEquals("骨科", rowText(form, 1));
        // The chosen sub-department keeps its parent, so the department records 外科 for 骨科.
        assertEquals("外科", form.getDepartment().getOfficeFir());
    }

    @Test
    public void thePatientAndAddressOfTheOpenOrderCannotBeDeleted() {
        user("13800138313");
        // Passing the order's current patient and address opens each list with that entry already
        // checked.
        Activity people = open(ConsultationChoiceActivity.class, new Intent().putExtra("from", "1").putExtra("person", patients().get(0)));
        Activity places = open(AddressListActivity.class, new Intent().putExtra("from", "order").putExtra("address", addresses().get(0)));
        for (Activity a : new Activity[] {people, places}) {
            int list = a == people ? R.id.rvList : R.id.rcList;
            TestBackend.waitFor(() -> rows(a, list, R.id.tvNickname).size() == 1);
            assertTrue(((CheckBox) item(a.findViewById(list), 0).findViewById(R.id.cbStatus)).isChecked());
            a.findViewById(R.id.btnSave).performClick();
            confirmDelete(a);
            // Deleting an entry used by the order being filled is refused with this toast, and
            // both stay on the server.
            assertEquals("当前选中数据已在未提交订单中，请检查后重试。", toast());
        }
        assertEquals(1, patients().size());
        assertEquals(1, addresses().size());
    }
}
