/*
 * Tests the home fragment hosted in a bare FragmentActivity, and the city picker it opens, under
 * Robolectric against the backend started once for the class. The home helper commits the fragment
 * synchronously and waits for its hospital list. Every test therefore starts with the home data
 * loaded for the current city. Taps are checked by popping the intent the host started and reading
 * its extras. City picks are fed back through receiveResult so the fragment reloads. Paging is
 * checked through the fragment's offset and limit parameters and the refresh layout's private
 * load-more flag.
 */
package com.zennedor.xihu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zennedor.xihu.MyApp;
import com.zennedor.xihu.R;
import com.zennedor.xihu.TestBackend;
import com.zennedor.xihu.activity.WebActivity;
import com.zennedor.xihu.activity.home.CityActivity;
import com.zennedor.xihu.activity.hospital.HospitalDetailActivity;
import com.zennedor.xihu.activity.hospital.RecruitTeacherActivity;
import com.zennedor.xihu.activity.hospital.VipAccompanyActivity;
import com.zennedor.xihu.activity.mine.CustomerServiceActivity;
import com.zennedor.xihu.databinding.ActivityCityBinding;
import com.zennedor.xihu.databinding.FragmentHomeBinding;
import com.zennedor.xihu.fragment.HomeFragment;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4 home tab and J5 city picker from the home fragment (in a plain host), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Expected text colours for selected and plain rows, compared against getCurrentTextColor.
     */
    static final int SELECTED = Color.parseColor("#FF58CCCB");
    static final int PLAIN = Color.parseColor("#FF333333");

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    static HomeFragment home(FragmentActivity host) {
        HomeFragment f = new HomeFragment();
        // commitNow attaches the fragment before returning, so its view binding exists. The wait
        // then holds until the first hospital page has arrived.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        TestBackend.waitFor(() -> !f.getHospitalList().isEmpty());
        return f;
    }

    static Intent opened(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(RecyclerView list, int row, int id) {
        // getChildAt indexes laid-out child views, so row is a visible row, not an adapter
        // position.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    static void clickBanner(Banner banner, int index) {
        banner.setCurrentItem(index + 1, false); // the looping banner's first real page is item 1
        // 50 ms of looper time lets ViewPager2 settle on the page before its view holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // ViewPager2 holds a RecyclerView as its first child, which owns the page view holders.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    @Test
    public void homeShowsTheCitysDataAndItsTapsOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment f = home(host);
        FragmentHomeBinding b = f.viewBinding;
        assertEquals("成都市", b.tvCity.getText().toString());
        // Four real banner items, not counting any looping copies.
        assertEquals(4, b.banHome.getRealCount());
        assertEquals(5, b.rvGrid.getAdapter().getItemCount());
        assertEquals(3, b.vPager.getAdapter().getCount()); // two services a page
        // the indicator's row of page titles: navigator > scroller > content > [line, titles]
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) b.magicView.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(1);
        // Three page titles. The second joins its page's two service names with "、".
        assertEquals(3, titles.getChildCount());
        assertEquals("住院陪护、代办买药", ((TextView) titles.getChildAt(1)).getText().toString());
        // The first page's first cover opens the service screen, carrying its title and the
        // current city id 5101.
        b.vPager.getChildAt(0).findViewById(R.id.imgCover).performClick();
        Intent paged = opened(host, VipAccompanyActivity.class);
        assertEquals("普通陪诊", paged.getStringExtra("title"));
        assertEquals("5101", paged.getStringExtra("cityId"));
        // Moving the pager to page 1 is expected to colour the second title as selected.
        b.vPager.setCurrentItem(1);
        assertEquals(SELECTED, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals(3, b.rvList.getAdapter().getItemCount());
        // The first hospital lists all five service names joined. The third has none, shows
        // "暂未开通服务" and has an INVISIBLE level view, which still keeps its space.
        assertEquals("普通陪诊、VIP陪诊、住院陪护、代办买药、送取报告", text(b.rvList, 0, R.id.tvService));
        assertEquals("暂未开通服务", text(b.rvList, 2, R.id.tvService));
        assertEquals(View.INVISIBLE, b.rvList.getChildAt(2).findViewById(R.id.tvLevel).getVisibility());

        // Grid cell 1 is expected to open the VIP service with its id, city and title.
        b.rvGrid.getChildAt(1).findViewById(R.id.linContent).performClick();
        Intent service = opened(host, VipAccompanyActivity.class);
        assertEquals("ee2608536a25499da4811ac98e2a0232", service.getStringExtra("id"));
        assertEquals("5101", service.getStringExtra("cityId"));
        assertEquals("VIP陪诊", service.getStringExtra("title"));
        // Hospital row 1 opens the detail screen with id 102.
        b.rvList.getChildAt(1).findViewById(R.id.clContent).performClick();
        assertEquals("102", opened(host, HospitalDetailActivity.class).getStringExtra("id"));
        b.btnCall.performClick();
        opened(host, CustomerServiceActivity.class);

        // banners: web content, a service, customer service, recruiting (behind login)
        clickBanner(b.banHome, 0);
        assertTrue(opened(host, WebActivity.class).getStringExtra("content").startsWith("<h3>平台介绍</h3>"));
        clickBanner(b.banHome, 1);
        Intent vip = opened(host, VipAccompanyActivity.class);
        assertEquals("ee2608536a25499da4811ac98e2a0232", vip.getStringExtra("id"));
        clickBanner(b.banHome, 2);
        opened(host, CustomerServiceActivity.class);
        clickBanner(b.banHome, 3);
        // While logged out, the recruiting banner is expected to start nothing and to leave
        // action_http_401 as the first recorded broadcast.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("action_http_401", shadowOf(host.getApplication()).getBroadcastIntents().get(0).getAction());
        TestBackend.login("13800138201");
        // After login, the same banner opens the recruiting screen.
        clickBanner(b.banHome, 3);
        opened(host, RecruitTeacherActivity.class);
    }

    @Test
    public void pickingACityOnTheCityScreenShowsItAndReloadsItsHospitals() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment f = home(host);
        f.viewBinding.btnCity.performClick();
        // The city screen is started for a result, so it appears among the for-result starts.
        Intent open = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), open.getComponent().getClassName());
        // The current city 成都市 is passed as province 51 and city 5101.
        assertEquals("51", open.getStringExtra("provinceId"));
        assertEquals("5101", open.getStringExtra("cityId"));

        CityActivity city = Robolectric.buildActivity(CityActivity.class, open).setup().get();
        ActivityCityBinding b = city.viewBinding;
        // Three provinces are expected before any search.
        TestBackend.waitFor(() -> b.rvProvince.getAdapter().getItemCount() == 3);
        b.etInput.setText("广"); // typing searches
        // "广" narrows the provinces to one; its second city row is 深圳市.
        TestBackend.waitFor(() -> b.rvProvince.getAdapter().getItemCount() == 1);
        assertEquals("广东省", text(b.rvProvince, 0, R.id.tvName));
        assertEquals("深圳市", text(b.rvCity, 1, R.id.tvName));
        // Replaces the single "广" with "绵阳". This edit triggers a new search, expected to return
        // 四川省.
        b.etInput.getText().replace(0, 1, "绵阳");
        TestBackend.waitFor(() -> "四川省".equals(text(b.rvProvince, 0, R.id.tvName)));
        // Keeps the current adapter so the wait below can tell when the button's reply replaces
        // it.
        RecyclerView.Adapter<?> typed = b.rvCity.getAdapter();
        b.btnSearch.performClick(); // and so does the button: its answer brings a new city list
        TestBackend.waitFor(() -> b.rvCity.getAdapter() != typed && b.rvCity.getChildCount() == 1);
        b.rvCity.getChildAt(0).findViewById(R.id.tvName).performClick();
        assertTrue(city.isFinishing());
        // Tapping a city finishes the screen with result code 10.
        assertEquals(10, shadowOf(city).getResultCode());

        // Hands the city screen's result back to the host as the system would. The fragment then
        // reloads its hospitals for 绵阳市.
        shadowOf(host).receiveResult(open, 10, shadowOf(city).getResultIntent());
        TestBackend.waitFor(() -> f.getHospitalList().size() == 1);
        assertEquals("绵阳市", f.viewBinding.tvCity.getText().toString());
        assertEquals("绵阳市中心医院", f.getHospitalList().get(0).getName());
        // The app-wide city data is expected to switch to 5107 as well.
        assertEquals("5107", MyApp.Companion.getCityData().getId());
    }

    @Test
    public void hospitalPagesAskFromTheCountHeldAndLoadMoreFollowsTheLastPageFlag() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment f = home(host);
        // The first page asks from offset 0 with limit 20.
        assertEquals("0", f.getParamMap().get("offset"));
        assertEquals("20", f.getParamMap().get("limit"));
        // Three hospitals are fewer than the limit of 20, so load-more is expected to be switched
        // off.
        assertFalse(loadMore(f)); // 3 hospitals: one page

        f.getHospitalList(true);
        // The next-page request asks from the number of hospitals already held, 3.
        assertEquals("3", f.getParamMap().get("offset"));
        TestBackend.waitFor(() -> f.getHospitalList().size() == 3 && !f.viewBinding.refreshLayout.isLoading());

        f.viewBinding.refreshLayout.autoRefresh(); // pulling down reloads the home data, then page one
        // One second of looper time lets the refresh run. Afterwards the offset is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0", f.getParamMap().get("offset"));
        TestBackend.waitFor(() -> f.getHospitalList().size() == 3);
        assertFalse(loadMore(f));
    }

    static boolean loadMore(HomeFragment f) throws Exception {
        // Reads the refresh layout's private mEnableLoadMore flag by reflection. getDeclaredField
        // throws NoSuchFieldException if the field is absent.
        Field enabled = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        enabled.setAccessible(true);
        return enabled.getBoolean(f.viewBinding.refreshLayout);
    }

    @Test
    public void cityScreenMarksThePassedProvinceAndCityOrElseTheFirstProvince() {
        // Province 44 and city 4403 are passed in, so both should appear selected on open.
        Intent chosen = new Intent().putExtra("provinceId", "44").putExtra("cityId", "4403");
        CityActivity city = Robolectric.buildActivity(CityActivity.class, chosen).setup().get();
        ActivityCityBinding b = city.viewBinding;
        TestBackend.waitFor(() -> b.rvCity.getChildCount() == 2);
        // Province row 1 is selected. In its city list, row 1 (the passed city) is selected and
        // row 0, 广州市, is plain.
        assertEquals(SELECTED, color(b.rvProvince, 1));
        assertEquals("广州市", text(b.rvCity, 0, R.id.tvName));
        assertEquals(PLAIN, color(b.rvCity, 0));
        assertEquals(SELECTED, color(b.rvCity, 1));
        // Tapping province row 2 moves the selection there and loads its cities, with 绵阳市 in row
        // 1.
        b.rvProvince.getChildAt(2).findViewById(R.id.tvName).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(SELECTED, color(b.rvProvince, 2));
        assertEquals(PLAIN, color(b.rvProvince, 1));
        assertEquals("绵阳市", text(b.rvCity, 1, R.id.tvName));

        // With no extras, the first province is selected and its only city row stays plain.
        CityActivity none = Robolectric.buildActivity(CityActivity.class).setup().get();
        TestBackend.waitFor(() -> none.viewBinding.rvCity.getChildCount() == 1);
        assertEquals(SELECTED, color(none.viewBinding.rvProvince, 0));
        assertEquals("北京市", text(none.viewBinding.rvCity, 0, R.id.tvName));
        assertEquals(PLAIN, color(none.viewBinding.rvCity, 0));
    }

    static int color(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvName)).getCurrentTextColor();
    }
}
