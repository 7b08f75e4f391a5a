/*
 * Exercises the hospital detail, service detail, customer service and recruiting screens under
 * Robolectric against the backend started once for the class. Each test reads the intent one
 * screen starts and checks the extras the next screen depends on. Helpers drain the main looper
 * before reading toasts, pop and check started intents, read the enlarged part of a price, and
 * build a service screen that waits for its detail. Some tests call TestBackend.login partway
 * through, so the same button is checked logged out and then logged in.
 */
package com.zennedor.xihu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.contrarywind.view.WheelView;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.LoginActivity;
import com.zennedor.xihu.activity.hospital.HospitalDetailActivity;
import com.zennedor.xihu.activity.hospital.RecruitTeacherActivity;
import com.zennedor.xihu.activity.hospital.VipAccompanyActivity;
import com.zennedor.xihu.activity.mine.CustomerServiceActivity;
import com.zennedor.xihu.activity.order.OrderCreateActivity;
import com.zennedor.xihu.databinding.ActivityHospitalDetailBinding;
import com.zennedor.xihu.databinding.ActivityRecruitTeacherBinding;
import com.zennedor.xihu.databinding.ActivityVipAccompanyBinding;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J6 hospital detail, J7 service detail, J8 customer service and J9 recruiting, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    /**
     * Service id that the hospital detail's single service row is expected to pass on, and that
     * the booking test reuses.
     */
    static final String NURSING = "ee2608536a25499da4811ac98e2a0233";

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    static String toast() {
        // Pending toast posts run first, so the result reflects clicks made just before.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The price text and where its enlarged number part ends. */
    static String price(TextView v) {
        Spanned s = (Spanned) v.getText();
        // Takes the first AbsoluteSizeSpan. If the text has none, indexing [0] throws and fails
        // the test. In "260.00元/天|7" the enlarged part ends at 7, so it covers "260.00元".
        AbsoluteSizeSpan big = s.getSpans(0, s.length(), AbsoluteSizeSpan.class)[0];
        return s.toString() + "|" + s.getSpanEnd(big);
    }

    static Intent opened(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls see starts in
        // order. If nothing was started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static VipAccompanyActivity service(Intent intent) {
        VipAccompanyActivity act = Robolectric.buildActivity(VipAccompanyActivity.class, intent).setup().get();
        // The detail loads asynchronously, so the helper polls until getServiceDetail is non-null.
        TestBackend.waitFor(() -> act.getServiceDetail() != null);
        return act;
    }

    @Test
    public void hospitalDetailShowsTheHospitalAndItsNursingServiceOpensTheServiceWithTheHospital() {
        HospitalDetailActivity act = Robolectric.buildActivity(HospitalDetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
        ActivityHospitalDetailBinding b = act.viewBinding;
        // One service row and two accompany rows are expected once the hospital's data has
        // arrived.
        TestBackend.waitFor(() -> b.rvList.getChildCount() == 1 && b.rvAccompanyList.getChildCount() == 2);
        assertEquals("VIP陪诊", ((TextView) b.rvAccompanyList.getChildAt(1).findViewById(R.id.tvType)).getText().toString());
        assertEquals("成都市第一人民医院", b.tvHospitalName.getText().toString());
        assertEquals("三级甲等", b.tvLevel.getText().toString());
        View row = b.rvList.getChildAt(0);
        assertEquals("260.00元/天|7", price(row.findViewById(R.id.tvPrice)));

        // Tapping the service row is expected to carry the hospital's id, name and city along with
        // the service.
        row.findViewById(R.id.btnRoot).performClick();
        Intent open = opened(act, VipAccompanyActivity.class);
        assertEquals(NURSING, open.getStringExtra("id"));
        assertEquals("住院陪护", open.getStringExtra("title"));
        assertEquals("101", open.getStringExtra("hospitalId"));
        assertEquals("成都市第一人民医院", open.getStringExtra("hospitalName"));
        assertEquals("5101", open.getStringExtra("cityId"));
        assertEquals("260.00", open.getStringExtra("price"));

        // Hospital 103 is expected to have no level and no services: the level view is GONE and
        // the service list is empty.
        HospitalDetailActivity plain = Robolectric.buildActivity(HospitalDetailActivity.class, new Intent().putExtra("id", "103")).setup().get();
        TestBackend.waitFor(() -> "成都市社区医院".equals(plain.viewBinding.tvHospitalName.getText().toString()));
        assertEquals(View.GONE, plain.viewBinding.tvLevel.getVisibility());
        assertEquals(0, plain.viewBinding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void serviceDetailBooksBehindLoginAndConsultsCustomerService() {
        // The same extras the hospital row passed, so this screen starts in the hospital context.
        Intent intent = new Intent().putExtra("id", NURSING).putExtra("cityId", "5101").putExtra("title", "住院陪护")
                .putExtra("hospitalId", "101").putExtra("hospitalName", "成都市第一人民医院");
        VipAccompanyActivity act = service(intent);
        ActivityVipAccompanyBinding b = act.getViewBinding();
        assertEquals("住院陪护", b.titleBar.getTitleName());
        // Here the enlarged part ends at 6 and covers only "260.00". On the hospital row it also
        // covered 元.
        assertEquals("260.00元/天|6", price(b.tvPrice));
        assertTrue(shadowOf(b.webView).getLastLoadDataWithBaseURL().data.contains("持证护工24小时陪护"));

        // Before TestBackend.login, the book button is expected to ask for login rather than open
        // the order form.
        b.btnNow.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前未登录，立即登录?", ((TextView) ask.findViewById(com.zennedor.baselib.R.id.tvContent)).getText().toString());
        // Confirming the dialog is expected to open the login screen.
        ask.findViewById(com.zennedor.baselib.R.id.btnComplete).performClick();
        opened(act, LoginActivity.class);

        TestBackend.login("13800138210");
        // Once logged in, the same button opens order creation directly, with type "2" and isVip
        // "0".
        b.btnNow.performClick();
        Intent order = opened(act, OrderCreateActivity.class);
        assertEquals(NURSING, order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("type"));
        assertEquals("住院陪护", order.getStringExtra("serviceTypeName"));
        assertEquals("101", order.getStringExtra("hospitalId"));
        assertEquals("成都市第一人民医院", order.getStringExtra("hospitalName"));
        assertEquals("260.00", order.getStringExtra("price"));
        assertEquals("0", order.getStringExtra("isVip"));

        b.btnCall.performClick();
        opened(act, CustomerServiceActivity.class);
    }

    @Test
    public void servicePriceIsCutToCentsPerDayForNursingAndPerTimeOtherwise() {
        ActivityVipAccompanyBinding night = service(new Intent().putExtra("id", "ee2608536a25499da4811ac98e2a0238")).getViewBinding();
        // The per-day unit with cents kept: 158.88, enlarged through index 6.
        assertEquals("158.88元/天|6", price(night.tvPrice));
        VipAccompanyActivity errand = service(new Intent().putExtra("id", "ee2608536a25499da4811ac98e2a0240"));
        ActivityVipAccompanyBinding report = errand.getViewBinding();
        // A non-nursing service is priced per time: "29.00元/次", enlarged through index 5.
        assertEquals("29.00元/次|5", price(report.tvPrice));
        assertEquals(View.VISIBLE, report.tvAlert.getVisibility());

        TestBackend.login("13800138211"); // the two errand services fix the order type and send no hospital
        report.btnNow.performClick();
        // Read directly instead of through opened, so only the extras are checked.
        Intent order = shadowOf(errand).getNextStartedActivity();
        assertEquals("4", order.getStringExtra("type"));
        // No hospitalId extra is expected even though the order form is opened.
        assertFalse(order.hasExtra("hospitalId"));
    }

    @Test
    public void customerServiceDialsThePhoneAndCopiesTheOthers() {
        CustomerServiceActivity act = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        RecyclerView sections = act.viewBinding.rvList;
        // Three contact sections are expected, each holding its own nested rvNext list.
        TestBackend.waitFor(() -> sections.getChildCount() == 3);
        assertEquals("客服电话", ((TextView) sections.getChildAt(0).findViewById(R.id.tvType)).getText().toString());
        assertEquals("QQ号", ((TextView) sections.getChildAt(2).findViewById(R.id.tvType)).getText().toString());
        View phone = ((RecyclerView) sections.getChildAt(0).findViewById(R.id.rvNext)).getChildAt(0);
        assertEquals("400-000-0000", ((TextView) phone.findViewById(R.id.tvContent)).getText().toString());
        TextView dial = phone.findViewById(R.id.btnCall);
        assertEquals("拨打", dial.getText().toString());
        dial.performClick();
        // The dial intent is recorded on the application shadow, not on the activity.
        Intent dialer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:400-000-0000", dialer.getData().toString());

        // Section 1's entry has a copy button instead of a dial button.
        View wechat = ((RecyclerView) sections.getChildAt(1).findViewById(R.id.rvNext)).getChildAt(0);
        TextView copy = wechat.findViewById(R.id.btnCall);
        assertEquals("复制", copy.getText().toString());
        copy.performClick();
        // Copying is expected to show a toast and place the entry's text on the clipboard.
        assertEquals("已复制到剪切板", toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("xihu_kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recruitFormNamesTheFirstMissingFieldThenSubmitsAndCloses() {
        // Logged in first, so submitting reaches the form checks.
        TestBackend.login("13800138220");
        RecruitTeacherActivity act = Robolectric.buildActivity(RecruitTeacherActivity.class).setup().get();
        ActivityRecruitTeacherBinding b = act.getViewBinding();
        // Each submit names only the first field still missing, so the fields are filled one at a
        // time in form order.
        b.btnSubmit.performClick();
        assertEquals("请输入姓名", toast());
        b.editName.setText("王芳");
        b.btnSubmit.performClick();
        assertEquals("请选择性别", toast());
        b.tvSex.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(com.zennedor.baselib.R.id.options1)).setCurrentItem(1);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("女", b.tvSex.getText().toString());
        b.btnSubmit.performClick();
        assertEquals("请输入从业年限", toast());
        b.editYear.setText("5");
        b.btnSubmit.performClick();
        assertEquals("请输入联系电话", toast());
        // Seven digits fails the format check after the empty check passes.
        b.editTel.setText("1380013");
        b.btnSubmit.performClick();
        assertEquals("请输入正确的联系电话", toast());
        b.editTel.setText("13800138221");
        b.btnSubmit.performClick();
        // The submit reply is asynchronous, so the test waits for the screen to finish before
        // reading the toast.
        TestBackend.waitFor(act::isFinishing);
        assertEquals("提交成功", toast());
    }
}
