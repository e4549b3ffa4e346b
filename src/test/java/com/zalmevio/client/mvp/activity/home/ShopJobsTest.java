/*
 * Exercises the service and shop screens reached from the home screen, for a user signed up
 * without a car. Helpers reach a screen by tapping a home entry by its text (open), a view by id
 * (tapOpen) or a popup entry (popup). await polls AppHost until every given text is shown, and on
 * failure it reports the screen's texts. Most tests await the expected texts, then read the texts
 * once more to assert what is shown and what is not. Other checks go through Robolectric shadows:
 * toasts, dialogs, popups, started intents and the package manager.
 */
package com.zalmevio.client.mvp.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.utils.PreferenceUtils;

/** Services and shops: lists by type, search, details, map, position, navigation, all shops, comments, photos. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the layouts stack their views, and a list lays out the rows that fit
@Config(qualifiers = "h3000dp")
public class ShopJobsTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The user taps a home screen entry, once the home screen shows it, and gets the screen it opens. */
    private static Activity open(String mobile, String entry) {
        // A null plate skips adding a car, so these users have none.
        Activity main = HomeJobs.signIn(mobile, null);
        assertTrue(entry, AppHost.until(() -> HomeJobs.shows(main, entry)));
        assertTrue(entry, HomeJobs.tap(main, entry));
        return AppHost.next();
    }

    /** The user taps the view of from, and gets the screen it opens. */
    private static Activity tapOpen(Activity from, int view) {
        AppHost.tap(from.findViewById(view));
        return AppHost.next();
    }

    /** Runs the app until the screen shows each of the texts. */
    private static void await(Activity screen, String... texts) {
        // On failure, the message lists every text the screen shows.
        assertTrue(AppHost.texts(screen).toString(), AppHost.untilShown(screen, texts));
    }

    /** The popup window that the app shows last, once it shows the text. */
    private static View popup(String text) {
        // Each condition reads the latest popup afresh, so a popup shown after an earlier poll is
        // picked up. The text check also waits until the popup's entries are filled in.
        assertTrue(text, AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && HomeJobs.shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text)));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void aServiceTypeListsTheShopsOfferingItWithThoseServices() {
        Activity services = open("13900001303", "洗车");
        await(services, "朝阳汽车服务中心", "海淀车管家", "标准洗车");
        List<String> texts = AppHost.texts(services);
        assertTrue(texts.toString(), texts.contains("朝阳汽车服务中心") && texts.contains("海淀车管家") && texts.contains("标准洗车"));
        // Shops and services of other types must be absent, not only the washing ones present.
        assertFalse(texts.contains("浦东一汽大众4S店") || texts.contains("小保养套餐"));
    }

    @Test
    public void searchFindsShopsByKeywordAndKeepsIt() {
        Activity services = open("13900001304", "洗车");
        await(services, "朝阳汽车服务中心");
        SearchServiceActivity search = (SearchServiceActivity) tapOpen(services, R.id.rl_search_business);
        await(search, "精洗");
        // The search field is set through the activity's field directly rather than typed key by
        // key.
        search.set_search.setContent("精致");
        AppHost.tap(search.findViewById(R.id.btn_search));
        await(search, "海淀车管家");
        List<String> texts = AppHost.texts(search);
        assertTrue(texts.toString(), texts.contains("海淀车管家") && !texts.contains("朝阳汽车服务中心"));
        // The keyword is also added to the history kept in preferences under xichehistory.
        assertTrue(PreferenceUtils.getString(search, "xichehistory").contains("精致"));
        // the screen drops a search made within a second of the last one, as no user types that fast
        AppHost.run(1000);
        search.set_search.setContent("轮胎");
        AppHost.tap(search.findViewById(R.id.btn_search));
        // A keyword that matches no shop gives the empty-result text.
        await(search, "没有搜索到相关内容~");
    }

    @Test
    public void aServiceShowsItsPriceShopAndComments() {
        Activity services = open("13900001305", "洗车");
        await(services, "标准洗车");
        assertTrue(HomeJobs.tap(services, "标准洗车"));
        Activity detail = AppHost.next();
        await(detail, "￥25", "朝阳汽车服务中心", "洗得很干净");
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), texts.contains("￥25") && texts.contains("朝阳汽车服务中心") && texts.contains("洗得很干净"));
    }

    @Test
    public void aShopShowsItsServicesByClassAndThePriceOfThePickedOne() {
        Activity shop = open("13900001306", "朝阳汽车服务中心");
        await(shop, "已售328单", "保养", "年检代办", "小保养套餐");
        List<String> texts = AppHost.texts(shop);
        assertTrue(texts.toString(), texts.contains("已售328单") && texts.contains("保养") && texts.contains("年检代办"));
        // row climbs from the text up to the direct child of the RecyclerView, and the tap goes to
        // that row's item layout. Picking 小保养套餐 puts its price ￥299 in the price bar.
        AppHost.tap(HomeJobs.row(shop, "小保养套餐").findViewById(R.id.ll_service_item));
        assertEquals("￥299", ((TextView) shop.findViewById(R.id.tv_service_price)).getText().toString());
    }

    @Test
    public void tappingThePickedServiceBoxAgainKeepsItPicked() {
        Activity shop = open("13900001313", "朝阳汽车服务中心");
        await(shop, "小保养套餐");
        View list = shop.findViewById(R.id.rv_business_detail);
        // The first tap picks the service.
        AppHost.tap(box(shop, "小保养套餐"));
        // the rows are drawn again for the pick before the user taps once more
        assertTrue(AppHost.until(() -> !list.isLayoutRequested()));
        AppHost.tap(box(shop, "小保养套餐"));
        // The price bar still offers this service, so its box shows it picked.
        assertTrue(AppHost.until(() -> !list.isLayoutRequested() && box(shop, "小保养套餐").isChecked()));
        assertEquals("￥299", ((TextView) shop.findViewById(R.id.tv_service_price)).getText().toString());
    }

    @Test
    public void draggingTheListDownOnTheExpandedHeaderStretchesItUntilReleased() {
        Activity shop = open("13900001314", "朝阳汽车服务中心");
        await(shop, "小保养套餐");
        View header = shop.findViewById(R.id.hvp_header);
        View list = shop.findViewById(R.id.rv_business_detail);
        // The header's height before any touch is the base it must grow from and return to.
        int height = header.getHeight();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Touches start mid-width, 20 px below the list's top in window coordinates, so they land
        // on the list under the header.
        float x = at[0] + list.getWidth() / 2f, y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        // All events share the down time, and the y offsets are pixels from the starting point.
        shop.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shop.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y + 10, 0));
        shop.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y + 50, 0));
        // The header grows by 40, the distance between the two moves at y + 10 and y + 50.
        assertTrue(AppHost.until(() -> header.getHeight() == height + 40));
        shop.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y + 50, 0));
        // Lifting the finger brings the header back to its starting height.
        assertTrue(AppHost.until(() -> header.getHeight() == height));
    }

    /** The check box of the service row that shows name. */
    private static CheckBox box(Activity shop, String name) {
        // The box is looked up afresh on each call, because the rows are laid out again after a
        // pick.
        return HomeJobs.row(shop, name).findViewById(R.id.cb_service);
    }

    @Test
    public void theMapShowsTheShopsAndOpensTheChosenOne() {
        Activity services = open("13900001307", "洗车");
        await(services, "朝阳汽车服务中心");
        Activity map = tapOpen(services, R.id.iv_map);
        await(map, "朝阳汽车服务中心");
        Activity shop = tapOpen(map, R.id.rl_business_detail);
        // The shop opened from the map receives its id as the string extra shopInfoId, here 201.
        assertEquals("201", shop.getIntent().getStringExtra("shopInfoId"));
        await(shop, "北京市朝阳区建国路88号");
    }

    @Test
    public void thePositionScreenCentresTheMapOnTheShop() {
        Activity shop = open("13900001308", "朝阳汽车服务中心");
        await(shop, "北京市朝阳区建国路88号");
        Activity position = tapOpen(shop, R.id.iv_guide);
        await(position, "北京市朝阳区建国路88号");
        MapView map = position.findViewById(R.id.mv_business_position);
        // The map centre's latitude must match the shop's 39.9219 to within 1e-6.
        assertEquals(39.9219, map.getMap().getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void navigationHandsTheRouteToAnInstalledMapApp() {
        Activity shop = open("13900001309", "朝阳汽车服务中心");
        await(shop, "北京市朝阳区建国路88号");
        Activity navigation = tapOpen(tapOpen(shop, R.id.iv_guide), R.id.iv_go_there);
        AppHost.tap(navigation.findViewById(R.id.aice_gaode_rv));
        // With the com.autonavi.minimap package not installed, the tap shows the share_qxzdt_02
        // toast.
        assertEquals(navigation.getString(R.string.share_qxzdt_02), ShadowToast.getTextOfLatestToast());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing a bare PackageInfo in the shadow package manager is enough for the next tap
        // to start the route in that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gaode);
        AppHost.tap(navigation.findViewById(R.id.aice_gaode_rv));
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // the shop's Baidu coordinates go out converted to GCJ-02
        double lat = Double.parseDouble(route.getData().getQueryParameter("dlat"));
        // The centre latitude 39.9219 seen on the position screen arrives between 39.915 and
        // 39.917, about 0.006 lower. The destination name is the shop's address.
        assertTrue(route.getDataString(), lat > 39.915 && lat < 39.917 && "北京市朝阳区建国路88号".equals(route.getData().getQueryParameter("dname")));
    }

    @Test
    public void allShopsFilterByShopType() {
        Activity main = HomeJobs.signIn("13900001310", null);
        assertTrue(AppHost.until(() -> main.findViewById(R.id.tv_more_business) != null && main.findViewById(R.id.tv_more_business).isShown()));
        AppHost.tap(main.findViewById(R.id.tv_more_business));
        Activity all = AppHost.next();
        await(all, "海淀车管家");
        AppHost.tap(all.findViewById(R.id.rl_first_condition));
        assertTrue(HomeJobs.tap(popup("4S店"), "4S店"));
        // Picking 4S店 keeps the 4S shop and drops 海淀车管家 from the list.
        assertTrue(AppHost.texts(all).toString(), AppHost.until(() -> AppHost.texts(all).contains("浦东一汽大众4S店") && !AppHost.texts(all).contains("海淀车管家")));
        List<String> texts = AppHost.texts(all);
        assertTrue(texts.toString(), texts.contains("浦东一汽大众4S店") && !texts.contains("海淀车管家"));
        // sorting by distance needs the device's location, which this user has not given
        PreferenceUtils.saveString(all, "latitude", "");
        AppHost.tap(all.findViewById(R.id.rl_second_condition));
        // Sorting by distance with an empty latitude opens a dialog instead, and its content asks
        // for GPS.
        assertTrue(HomeJobs.tap(popup("距离最近"), "距离最近"));
        TextView gps = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("请开启GPS\n查看附近商家", gps.getText().toString());
    }

    @Test
    public void commentsOfAShopFilterByTab() {
        Activity shop = open("13900001311", "朝阳汽车服务中心");
        await(shop, "北京市朝阳区建国路88号");
        Activity comments = tapOpen(shop, R.id.tv_access_count);
        await(comments, "洗得很干净");
        ((ViewPager) comments.findViewById(R.id.view_pager)).setCurrentItem(3);
        // all tabs loaded: all (both), good (both: 5 and 4 stars), bad (none), with pictures (one)
        AppHost.until(() -> Collections.frequency(AppHost.texts(comments), "师傅专业") == 3
                && Collections.frequency(AppHost.texts(comments), "洗得很干净") == 2 && AppHost.texts(comments).contains("当前没有客户评价~~"));
        // The texts come from all tab pages at once, so a comment is counted once for each tab
        // that lists it.
        List<String> texts = AppHost.texts(comments);
        assertTrue(texts.toString(), Collections.frequency(texts, "师傅专业") == 3 && Collections.frequency(texts, "洗得很干净") == 2);
        assertTrue(texts.contains("当前没有客户评价~~"));
    }

    @Test
    public void photosOpenFullSize() {
        Activity services = open("13900001312", "洗车");
        await(services, "标准洗车");
        assertTrue(HomeJobs.tap(services, "标准洗车"));
        Activity detail = AppHost.next();
        // Waits for the first ViewPager in the detail screen to have a page. find returns the root
        // itself when there is no pager, hence the instanceof check.
        assertTrue(AppHost.until(() -> find(detail.getWindow().getDecorView()) instanceof ViewPager
                && ((ViewGroup) find(detail.getWindow().getDecorView())).getChildCount() > 0));
        AppHost.tap(((ViewGroup) find(detail.getWindow().getDecorView())).getChildAt(0));
        Activity photos = AppHost.next();
        assertTrue(photos instanceof PhotoViewActivity);
        // The counter 1/1 shows that the viewer holds a single photo.
        await(photos, "1/1");
        // The tip screen is started directly with type car, and for that type the wifi icon is
        // hidden.
        Activity tip = AppHost.start(new Intent(photos, FullScreenActivity.class).putExtra("type", "car"));
        assertEquals(View.GONE, tip.findViewById(R.id.iv_wifi).getVisibility());
        AppHost.tap(tip.findViewById(R.id.tv_know));
        // Tapping tv_know closes the tip.
        assertTrue(tip.isFinishing());
    }

    private static View find(View v) {
        // Searches the children depth-first. The search stops descending at the first ViewPager
        // and passes that pager up unchanged. A view that is not a group, or a group with no pager
        // inside, comes back as itself. For example, a decor view with no pager returns the decor
        // view, so callers test the result with instanceof.
        for (int i = 0; !(v instanceof ViewPager) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View pager = find(((ViewGroup) v).getChildAt(i));
            if (pager instanceof ViewPager) {
                return pager;
            }
        }
        return v;
    }
}
