/*
 * Tests the profile, feedback and unregister screens under Robolectric against the backend started
 * once for the class. Order is checked through the backend's request log: each test notes the log
 * size before acting, then counts and orders the lines that follow. startUploading clears the
 * storage client and waits until the new screen has built one, so uploads in the test use a fresh
 * client. Picked images are fixed bytes written to the cache dir and returned through
 * receiveResult as picker results. Saved values are confirmed through SharePreUser and by logging
 * in again.
 */
package com.zennedor.xihu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.zennedor.baselib.activity.PicPreviewActivityAbstract;
import com.zennedor.baselib.utils.OssUtils;
import com.zennedor.baselib.utils.PermissionUtils;
import com.zennedor.baselib.utils.SharePreUser;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.LoginActivity;
import com.zennedor.xihu.activity.mine.FeedbackActivity;
import com.zennedor.xihu.activity.mine.UnregisterActivity;
import com.zennedor.xihu.activity.mine.UserInfoActivity;
import com.zennedor.xihu.bean.LoginBean;
import com.zennedor.xihu.http.HttpManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J24 profile, J25 feedback, J27 unregister: the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineAccountTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    /** Server log lines from index from on. */
    static List<String> log(int from) {
        // The copy keeps the returned list fixed while the backend keeps appending lines.
        List<String> log = TestBackend.start().log();
        return new ArrayList<>(log.subList(from, log.size()));
    }

    static int index(List<String> lines, String part) {
        // Returns -1 when no line matches. That makes an ordering check like last < index fail
        // whenever the later line is missing.
        for (int i = 0; i < lines.size(); i++) if (lines.get(i).contains(part)) return i;
        return -1;
    }

    static int last(List<String> lines, String part) {
        for (int i = lines.size() - 1; i >= 0; i--) if (lines.get(i).contains(part)) return i;
        return -1;
    }

    static long count(List<String> lines, String part) {
        return lines.stream().filter(l -> l.contains(part)).count();
    }

    /** The object key in the last "OSS stored <key> (n bytes)" line, from its "android/" on. */
    static String lastKey(List<String> lines) {
        // The third space-separated token of the last "OSS stored" line is the key. If there is no
        // such line, last gives -1 and get throws.
        String key = lines.get(last(lines, "OSS stored")).split(" ")[2];
        return key.substring(key.indexOf("android/"));
    }

    /** Where the picture an image view shows came from (a resource, or a decoded file). */
    static String shown(ImageView view) {
        // Robolectric's shadow bitmap records where the bitmap came from. A drawable loaded from a
        // resource is described with "resource:".
        return shadowOf(((RoundedDrawable) view.getDrawable()).getSourceBitmap()).getDescription();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts a screen that fetches the storage settings and waits until the storage client is made. */
    static <T extends Activity> T startUploading(Class<T> screen) {
        // Clearing the client first means the wait below only passes once this screen has built
        // its own.
        OssUtils.Companion.get().setOssClient(null);
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestBackend.waitFor(() -> OssUtils.Companion.get().getOssClient() != null);
        return activity;
    }

    static Uri image(Activity activity, String name) throws Exception {
        // Writes the fixed bytes into the cache dir and returns a file Uri that a picker result
        // can carry.
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Flag 0 is Base64.DEFAULT.
            out.write(android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC", 0));
        }
        return Uri.fromFile(f);
    }

    @Test
    public void profilePicksAvatarUploadsItThenSavesNameAndAvatar() throws Exception {
        TestBackend.login("13800138503");
        UserInfoActivity activity = startUploading(UserInfoActivity.class);
        EditText name = activity.findViewById(R.id.etInputName);
        // A freshly logged-in user is expected to show the default name "用户" plus the last four
        // digits, and a masked phone number.
        assertEquals("用户8503", name.getText().toString());
        assertEquals("138****8503", ((TextView) activity.findViewById(R.id.etInputTel)).getText().toString());

        // Log lines from this index on belong to this test's actions.
        int from = TestBackend.start().log().size();
        activity.findViewById(R.id.btnCommit).performClick();
        // Saving without an avatar is refused before anything is sent.
        assertEquals("请上传头像", toast());

        ImageView head = activity.findViewById(R.id.rivHead);
        assertTrue(shown(head).contains("icon_default_avatar"));
        head.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The album option starts an ACTION_GET_CONTENT picker for a result.
        popup.findViewById(R.id.btnAlbum).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image(activity, "head.png")));
        String picked = activity.getHeadImg();
        // The picked file is expected to be copied into the app's files dir, non-empty, before any
        // upload.
        assertTrue(picked, picked.startsWith(activity.getFilesDir().getPath()) && new File(picked).length() > 0);
        TestBackend.waitFor(() -> !shown(head).contains("resource:"));

        name.setText("");
        activity.findViewById(R.id.btnCommit).performClick();
        // Even with the avatar set, an empty nickname is refused.
        TestBackend.waitFor(() -> "请输入昵称".equals(toast()));

        name.setText("小林");
        activity.findViewById(R.id.btnCommit).performClick();
        TestBackend.waitFor(() -> "保存成功".equals(toast()));
        assertTrue(activity.isFinishing());
        assertEquals("小林", SharePreUser.INSTANCE.getString("userName"));
        // the photo is uploaded once, before the first 保存; the saves send its address
        List<String> lines = log(from);
        assertEquals("https://files.example/" + lastKey(lines), SharePreUser.INSTANCE.getString("userHead"));
        // One upload across two save clicks, because the first was refused for the name.
        assertEquals(lines.toString(), 1, count(lines, "OSS stored"));
        assertEquals(1, count(lines, "POST /api/app/personInformation/save"));
        assertTrue(last(lines, "OSS stored") < index(lines, "POST /api/app/personInformation/save"));
        // Logging in again returns the server's stored profile, which should hold the saved
        // nickname and avatar address.
        LoginBean.User user = TestBackend.login("13800138503");
        assertEquals("小林", user.getNickname());
        assertEquals("https://files.example/" + lastKey(lines), user.getHeadImg());
    }

    @Test
    public void feedbackWithPhotosUploadsThemThenSavesTheText() throws Exception {
        TestBackend.login("13800138504");
        FeedbackActivity activity = startUploading(FeedbackActivity.class);
        // Granting the camera permission lets the add-photo tap go straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.INSTANCE.getCameraPermission());
        int from = TestBackend.start().log().size();
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入反馈内容", toast());

        RecyclerView grid = activity.findViewById(R.id.rcList);
        grid.getChildAt(0).findViewById(com.zennedor.baselib.R.id.linImg).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // Two Uris in one ClipData, as a multi-select picker returns them.
        ClipData clip = ClipData.newRawUri("", image(activity, "a.png"));
        clip.addItem(new ClipData.Item(image(activity, "b.png")));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // Three cells: the two photos plus the add slot.
        TestBackend.waitFor(() -> grid.getChildCount() == 3);

        grid.getChildAt(1).findViewById(com.zennedor.baselib.R.id.linImg).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPreviewActivityAbstract.class.getName(), preview.getComponent().getClassName());
        // The preview is opened at the tapped photo's index.
        assertEquals(1, preview.getIntExtra("index", -1));
        // Closing the first photo leaves one photo and the add slot.
        grid.getChildAt(0).findViewById(com.zennedor.baselib.R.id.btnClose).performClick();
        TestBackend.waitFor(() -> grid.getChildCount() == 2);
        // No request yet: photos are only uploaded on submit.
        assertTrue(log(from).isEmpty());

        ((EditText) activity.findViewById(R.id.etInput)).setText("预约时间可以再多一些");
        activity.findViewById(R.id.btnSubmit).performClick();
        TestBackend.waitFor(() -> "反馈成功".equals(toast()));
        assertTrue(activity.isFinishing());
        List<String> lines = log(from);
        int stored = index(lines, "OSS stored");
        // The upload has to land before the complaint save, whose parameters carry the image
        // address.
        assertTrue(lines.toString(), stored >= 0 && stored < index(lines, "POST /api/app/personInformation/complaintSave"));
        // Only the one remaining photo is uploaded.
        assertEquals(1, count(lines, "OSS stored"));
        // The imgs parameter holds the image host joined with the uploaded key.
        assertEquals("https://images.example/" + lastKey(lines), activity.getParms().get("imgs"));
    }

    @Test
    public void unregisterShowsTermsAndDeletesTheAccountOnlyWhenConfirmed() {
        TestBackend.login("13800138505");
        UnregisterActivity activity = Robolectric.buildActivity(UnregisterActivity.class).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.webView);
        // The terms arrive asynchronously and are shown through loadDataWithBaseURL.
        TestBackend.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("注销后账号及其就诊人"));

        int from = TestBackend.start().log().size();
        activity.findViewById(R.id.btnSubmit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认注销账号？", ((TextView) dialog.findViewById(com.zennedor.baselib.R.id.tvContent)).getText().toString());
        // Cancelling first: the single delete counted below shows the cancelled dialog sent
        // nothing.
        dialog.findViewById(com.zennedor.baselib.R.id.tvCancel).performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zennedor.baselib.R.id.btnComplete).performClick();
        TestBackend.waitFor(() -> "注销成功".equals(toast()));
        List<String> lines = log(from);
        assertEquals(lines.toString(), 1, count(lines, "/api/app/login/delApp -> 200"));
        // After deletion the screen opens login and finishes.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        try {
            // The same token is reused after deletion. blockingFirst rethrows the request error as
            // a RuntimeException, whose text is expected to hold 401.
            HttpManager.INSTANCE.request().getOssInfo().blockingFirst();
            // AssertionError is not a RuntimeException, so it escapes the catch and fails the
            // test.
            throw new AssertionError("the deleted account's token still works");
        } catch (RuntimeException e) {
            assertTrue(e.toString(), e.toString().contains("401"));
        }
    }
}
