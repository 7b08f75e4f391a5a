/*
 * Drives base-library widgets and screens inside Robolectric and checks what they show. Most tests
 * start a PicPreviewActivityAbstract through preview purely as a host, build the widget on it,
 * then act through clicks, delivered activity results or advanced main-looper time. The main
 * looper runs posted work only when a test idles it, so idle, rows and awaitRows advance it before
 * reading views. awaitPosted bridges to adapter work that finishes off the main thread. Dialogs
 * are reached through ShadowDialog.getLatestDialog, so each is inspected right after it opens.
 */
package com.zennedor.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.zennedor.baselib.activity.PicPreviewActivityAbstract;
import com.zennedor.baselib.activity.WebPreviewActivityAbstract;
import com.zennedor.baselib.adapter.AbstractBaseBindingAdapter;
import com.zennedor.baselib.adapter.ImageListAdapter;
import com.contrarywind.view.WheelView;
import com.zennedor.baselib.bean.AreaBean;
import com.zennedor.baselib.custom.CustomDialog;
import com.zennedor.baselib.fragment.AbstractBaseFragment;
import com.zennedor.baselib.http.BaseObservableSubscriber;
import com.zennedor.baselib.picker.PickerUtils;
import com.zennedor.baselib.popup.PopupShare;
import com.zennedor.baselib.utils.PermissionUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The base library's screens and widgets as the app uses them. */
@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    private static void idle() {
        // Runs every task already due on the main looper, so layout passes and posted callbacks
        // finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PicPreviewActivityAbstract preview(Bundle extras) {
        // Builds an activity and runs it through setup, from create to visible; with null extras
        // it serves only as a host for widgets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivityAbstract.class);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(PicPreviewActivityAbstract.class, intent).setup().get();
    }

    @Test
    public void imageGridPicksTwoImagesAndShowsThemWithTheAddTile() throws Exception {
        Activity activity = preview(null);
        // The camera permission is granted first; the test then expects the tap on the first row
        // to open a document picker directly.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUtils.INSTANCE.getCameraPermission());
        ArrayList<String> list = new ArrayList<>();
        // A single empty entry. After two images are picked the list has 3 rows and the last one
        // hides its close icon, so this entry becomes the trailing add tile.
        list.add("");
        ImageListAdapter adapter = new ImageListAdapter(activity, list);
        adapter.setMaxNum(9);
        List<List<String>> chosen = new ArrayList<>();
        adapter.setOnChoiceCallback(chosen::add);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        idle();

        rv.getChildAt(0).findViewById(R.id.linImg).performClick();
        // Captures the intent that the tap started for a result, so the test can answer it below
        // in the picker's place.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        Intent data = new Intent();
        // Two file URIs in one ClipData make this a multi-select result; each file holds 3 bytes.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image(activity, "a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image(activity, "b.jpg"))));
        data.setClipData(clip);
        // Delivers the result as RESULT_OK to the activity that asked for it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();

        // 2 picked images plus the add tile give 3 items, and the choice callback ran once with
        // both paths.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, chosen.size());
        List<String> paths = adapter.getImgSelctList();
        assertEquals(2, paths.size());
        for (String p : paths) {
            // Each path lies under filesDir and is 3 bytes long, so the picked cache files were
            // copied there rather than referenced.
            assertTrue(p, p.startsWith(activity.getFilesDir().getPath()) && new File(p).length() == 3);
        }
        assertEquals(paths, chosen.get(0));
        assertEquals(3, rv.getChildCount());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.imgClose).getVisibility());
        // Position 2 is the add tile, whose close icon is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, rv.getChildAt(2).findViewById(R.id.imgClose).getVisibility());
    }

    private static File image(Activity activity, String name) throws Exception {
        // Writes a 3-byte file in the cache dir; that length is what the copied files are checked
        // against.
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {1, 2, 3});
        }
        return f;
    }

    @Test
    public void imageGridMarksVideoTiles() {
        Activity activity = preview(null);
        // Video tiles follow the .mp4 ending for both a plain name and an http URL, while the .jpg
        // tile keeps imgVideo GONE.
        ImageListAdapter adapter = new ImageListAdapter(activity, new ArrayList<>(List.of("a.jpg", "b.mp4", "http://x/c.mp4")));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        idle();
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.imgVideo).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.imgVideo).getVisibility());
    }

    private static AbstractBaseBindingAdapter<String, ViewBinding> textAdapter(ArrayList<String> list) {
        // The factory ignores the inflater and attach flag and returns a lambda binding whose root
        // is a fresh TextView, since ViewBinding has the single method getRoot.
        return new AbstractBaseBindingAdapter<String, ViewBinding>(list, (inflater, parent, attach) -> {
            TextView text = new TextView(parent.getContext());
            return () -> text;
        }) {
            // Reads the text from the same list object given to the adapter, so the expected rows
            // only appear if the adapter's updates land in that list.
            @Override
            public void onViewBind(ViewBinding binding, int position) {
                ((TextView) binding.getRoot()).setText(list.get(position));
            }
        };
    }

    private static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        // Attaches the list as the activity content and idles so the first rows are laid out
        // before any reading.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        idle();
        return rv;
    }

    /** The texts of the rows shown, once the list has settled: "暂无数据" for the placeholder. */
    private static List<String> rows(RecyclerView rv) {
        // Advances the main looper by one second of clock time, which also runs posts delayed
        // within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView empty = row.findViewById(R.id.tvEmpty);
            // A row containing tvEmpty is the placeholder and contributes that view's text; any
            // other row is the adapter's TextView root itself.
            rows.add((empty != null ? empty : (TextView) row).getText().toString());
        }
        return rows;
    }

    /** Waits until a diffUpdate has posted its result to the main thread. */
    private static void awaitPosted() throws InterruptedException {
        // Sleeps in 10 ms steps while the main looper has nothing queued, giving up after 500
        // steps, about 5 seconds, so a slow background diff still gets through.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
    }

    private static void awaitRows(RecyclerView rv, List<String> want) throws InterruptedException {
        // Each attempt calls rows, which advances the looper a second, then sleeps 20 ms. There
        // are up to 100 attempts before the final assertion reports the last rows seen.
        for (int i = 0; i < 100 && !rows(rv).equals(want); i++) {
            Thread.sleep(20);
        }
        assertEquals(want, rows(rv));
    }

    @Test
    public void bindingListAppendsAndRemovesRowsAroundThePlaceholder() {
        Activity activity = preview(null);
        ArrayList<String> items = new ArrayList<>();
        AbstractBaseBindingAdapter<String, ViewBinding> adapter = textAdapter(items);
        // A ConcatAdapter counts the rows by what the adapter signals.
        RecyclerView rv = list(activity, new ConcatAdapter(adapter));
        // An empty list shows exactly one placeholder row; appending a and b replaces it rather
        // than adding after it.
        assertEquals(List.of("暂无数据"), rows(rv));
        adapter.addDatas(new ArrayList<>(List.of("a", "b")));
        assertEquals(List.of("a", "b"), rows(rv));
        adapter.addDatas(new ArrayList<>(List.of("c")));
        assertEquals(List.of("a", "b", "c"), rows(rv));
        // notifyRemoveAt removes by position: index 1 of a, b, c is b.
        adapter.notifyRemoveAt(1);
        assertEquals(List.of("a", "c"), rows(rv));
        adapter.notifyRemoveAt(0);
        // After a is removed, c sits at index 0 too, so two removals at 0 empty the list and the
        // placeholder returns.
        adapter.notifyRemoveAt(0);
        assertEquals(List.of("暂无数据"), rows(rv));
    }

    @Test
    public void bindingListDiffUpdatesFromThePlaceholderAndAcrossOtherChanges() throws Exception {
        Activity activity = preview(null);
        ArrayList<String> items = new ArrayList<>();
        AbstractBaseBindingAdapter<String, ViewBinding> adapter = textAdapter(items);
        RecyclerView rv = list(activity, adapter);
        // diffUpdate without a flag replaces the content; going from the placeholder to a, b must
        // leave no placeholder row.
        adapter.diffUpdate(new ArrayList<>(List.of("a", "b")));
        awaitRows(rv, List.of("a", "b"));
        // With true the new items are appended, so c follows a and b instead of replacing them.
        adapter.diffUpdate(new ArrayList<>(List.of("c")), true);
        awaitRows(rv, List.of("a", "b", "c"));

        // A row is removed while the update is on its way; the update's list is shown after it.
        adapter.diffUpdate(new ArrayList<>(List.of("a", "b", "c", "d")));
        // Waits until the diff result is queued on the main thread, so the removal below runs
        // between computing and applying that result.
        awaitPosted();
        adapter.notifyRemoveAt(0);
        // The queued update wins: all four rows show and none is removed.
        awaitRows(rv, List.of("a", "b", "c", "d"));

        // Two updates overlap; the later one is shown.
        adapter.diffUpdate(new ArrayList<>(List.of("x")));
        // The result for x is already queued before the second update starts, so both are in
        // flight at once.
        awaitPosted();
        adapter.diffUpdate(new ArrayList<>(List.of("a", "y", "c")));
        // Gives the second update's background work time to post its result before awaitRows
        // starts idling the looper.
        Thread.sleep(300);
        awaitRows(rv, List.of("a", "y", "c"));
    }

    /** A fragment whose binding type is not a generated binding class: its layout id is shown. */
    public static class PlainFragment extends AbstractBaseFragment<ViewBinding> {
        /**
         * Records the order in which the base fragment calls initView and initData.
         */
        final List<String> ran = new ArrayList<>();

        public PlainFragment() {
            // Passes a layout id rather than a binding class; view_empty contains tvEmpty, which
            // the test looks for.
            super(R.layout.view_empty);
        }

        @Override
        public void initView() {
            ran.add("initView");
        }

        @Override
        public void initData() {
            ran.add("initData");
        }
    }

    @Test
    public void fragmentWithoutABindingClassShowsItsLayout() {
        PicPreviewActivityAbstract activity = preview(null);
        PlainFragment fragment = new PlainFragment();
        // commitNow runs the transaction synchronously, so the fragment's view and both hooks
        // exist before the assertions.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView());
        assertNotNull(fragment.getView().findViewById(R.id.tvEmpty));
        // initView runs before initData, each exactly once.
        assertEquals(List.of("initView", "initData"), fragment.ran);
    }

    private static BaseObservableSubscriber<Object> loading(Activity activity) {
        // Passing true makes the constructor itself show a loading dialog on activity, which the
        // test below relies on.
        return new BaseObservableSubscriber<Object>(activity, true) {
            @Override
            public void onSuccess(Object t) {
            }

            @Override
            public void onFailed(String msg) {
            }
        };
    }

    @Test
    public void loadingDialogStaysWhileARequestRunsAndOpensOnTheAskingScreen() {
        Activity first = preview(null);
        BaseObservableSubscriber<Object> a = loading(first);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // b shares the dialog that a opened: completing a leaves it showing because b still runs,
        // and b's error then closes it.
        BaseObservableSubscriber<Object> b = loading(first);
        a.onComplete();
        assertTrue(dialog.isShowing());
        b.onError(new SocketTimeoutException());
        assertFalse(dialog.isShowing());

        first.finish();
        // late is bound to first after first has finished; the dialog that follows for second must
        // not belong to first.
        BaseObservableSubscriber<Object> late = loading(first);
        Activity second = preview(null);
        BaseObservableSubscriber<Object> c = loading(second);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // The dialog's context wraps second, so it was created on the screen that asked, not on
        // the finished one.
        assertSame(second, ((ContextWrapper) shown.getContext()).getBaseContext());
        late.onComplete();
        // Completing late does not close the dialog while c is still running; only c's completion
        // does.
        assertTrue(shown.isShowing());
        c.onComplete();
        assertFalse(shown.isShowing());
    }

    @Test
    public void alertAndEditDialogsCallBack() {
        Activity activity = preview(null);
        List<Object> results = new ArrayList<>();
        CustomDialog.INSTANCE.showAlert(activity, "确定删除？", 2, results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        CustomDialog.INSTANCE.showAlert(activity, "确定完成订单?", 2, results::add);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnComplete).performClick();

        CustomDialog.INSTANCE.showEditName(activity, results::add);
        Dialog edit = ShadowDialog.getLatestDialog();
        // Submitting with an empty field leaves the edit dialog open.
        edit.findViewById(R.id.btnComplete).performClick();
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.editContent)).setText(" 协和 医院 ");
        edit.findViewById(R.id.btnComplete).performClick();
        assertFalse(edit.isShowing());
        // The earlier taps contribute the two integers ahead of the name, in the order they fired.
        // Every space in the entered text, inner ones too, is stripped before the name reaches the
        // callback.
        assertEquals(List.of(2, 1, "协和医院"), results);
    }

    @Test
    public void agreementDialogUnlocksAfterTheCountdownAndCallsBack() {
        Activity activity = preview(null);
        List<Integer> results = new ArrayList<>();
        CustomDialog.INSTANCE.showAgreementContent(activity, "服务条款", "<p>条款</p>", results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView submit = dialog.findViewById(R.id.btnSubmit);
        assertFalse(submit.isEnabled());
        WebView web = findWebView(dialog.findViewById(R.id.linWeb));
        // Robolectric's WebView does not load pages, so the test calls onPageFinished on the
        // installed client itself before advancing time.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // Two seconds in, the button is still disabled, yet after six in total it is enabled and
        // relabelled, so the countdown ends between those points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(submit.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(submit.isEnabled());
        assertEquals("我已阅读", submit.getText().toString());
        // The submit tap passes 1 to the callback and dismisses the dialog.
        submit.performClick();
        assertEquals(List.of(1), results);
        assertFalse(dialog.isShowing());
    }

    private static WebView findWebView(View view) {
        // Depth-first search that returns the first WebView under view, or null when there is
        // none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AreaBean area(String name, AreaBean... sons) {
        // Builds an area node with the given name and children; with no sons the child list is
        // empty.
        AreaBean bean = new AreaBean();
        bean.setName(name);
        bean.setSonRegionList(List.of(sons));
        return bean;
    }

    @Test
    public void cityPickerReturnsProvinceCityArea() {
        Activity activity = preview(null);
        List<String> picked = new ArrayList<>();
        // The picker gets an explicit one-branch tree, so submitting straight away returns its
        // only province, city and area joined with dashes.
        PickerUtils.getInstance(activity).showCityPickerView(false,
                new ArrayList<>(List.of(area("北京", area("北京", area("东城"))))), area -> picked.add(area.getAddress()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // This overload receives no list and still returns a second province, city and area after
        // one step of the first wheel, so it supplies its own area tree.
        PickerUtils.getInstance(activity).showCityPickerView(true, area -> picked.add(area.getAddress()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).step(1);
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals(List.of("北京-北京-东城", "江苏-南京-玄武"), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void photoPreviewPagesWithACounterAndTheBackButtonCloses() {
        Bundle extras = new Bundle();
        // The empty piece between the commas is dropped, leaving 3 images; index 1 opens on the
        // second, hence 2/3.
        extras.putString("path", "a.png,,b.png,c.png");
        extras.putInt("index", 1);
        PicPreviewActivityAbstract pics = preview(extras);
        TextView title = pics.findViewById(R.id.tvTitle);
        assertEquals("图片(2/3)", title.getText().toString());
        ((ViewPager) pics.findViewById(R.id.vPagerPics)).setCurrentItem(2);
        assertEquals("图片(3/3)", title.getText().toString());
        pics.findViewById(R.id.btnBack).performClick();
        assertTrue(pics.isFinishing());

        Bundle web = new Bundle();
        web.putString("img", "b.png");
        // imgs splits on ^^ with the leading empty piece dropped, giving 3 images. The counter
        // shows 2/3 although position is 0, so the index comes from where img sits in that list.
        web.putString("imgs", "^^a.png^^b.png^^c.png");
        web.putInt("position", 0);
        Intent intent = new Intent(pics, WebPreviewActivityAbstract.class).putExtras(web);
        WebPreviewActivityAbstract webPics = Robolectric.buildActivity(WebPreviewActivityAbstract.class, intent).setup().get();
        assertEquals("2/3", ((TextView) webPics.findViewById(R.id.tvNum)).getText().toString());
        webPics.findViewById(R.id.btnBack).performClick();
        assertTrue(webPics.isFinishing());
    }

    @Test
    public void sharePopupShowsItsTwoEntriesAndATapClosesIt() {
        Activity activity = preview(null);
        PopupShare popup = new PopupShare(activity);
        popup.showPopupWindow();
        idle();
        RecyclerView rv = popup.findViewById(R.id.rvShare);
        assertEquals(2, rv.getChildCount());
        assertEquals("微信", ((TextView) rv.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("朋友圈", ((TextView) rv.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        // Tapping the second entry's linShare closes the popup; the second of looper time lets its
        // dismissal finish.
        rv.getChildAt(1).findViewById(R.id.linShare).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(popup.isShowing());
    }
}
