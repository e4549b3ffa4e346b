package com.zalmevio.client.mvp.activity.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.mvp.activity.share.CarPositionShareActivity;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.CoordinateConverter2;
import com.zalmevio.client.utils.PreferenceUtils;

/**
 * The car data jobs, each from the Car tab of a user whose car has the box 860000000120 bound
 * (idling; two trips today, one in 2019; faults P0301 and P0420 in the stand-in's data).
 */
@RunWith(RobolectricTestRunner.class)
public class CarDataTest {
    private String box = "860000000120", pwd = "120120";
    private Activity main;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The box goes back to the stand-in's pool, so the next test's user can bind it. */
    @After
    public void unbind() {
        AppHost.<Base>await(o -> HttpData.getInstance().deleteObd(box, o));
    }

    @Test
    public void carTabShowsTodaysFiguresAndChangesCar() {
        openCarTab("13900001201", "京A12001");
        addCar("京A12011");
        assertShows(main, "京A12001", "37.8km", "3.5L", "1h40min", "2次");

        AppHost.tap(main.findViewById(R.id.tv_car_name));
        Activity list = AppHost.next();
        ListView cars = list.findViewById(R.id.car_list_smlv);
        assertTrue("the list shows both cars", AppHost.until(() -> cars.getChildCount() > 1));
        AppHost.tap(cars.getChildAt(1).findViewById(R.id.my_car_state));
        AppHost.until(() -> "京A12011".equals(PreferenceUtils.getString(main, "default_car_plate_number"))
                && main.findViewById(R.id.dl_car).getVisibility() == View.GONE);
        // The other car has no box: the tab offers one instead of figures.
        assertEquals("京A12011", PreferenceUtils.getString(main, "default_car_plate_number"));
        assertEquals(View.GONE, main.findViewById(R.id.dl_car).getVisibility());
    }

    @Test
    public void carStateShowsTheBoxsLiveReadingsAndTrack() {
        openCarTab("13900001202", "京A12002");
        Activity state = open(R.id.rl_item_ssck);
        assertShows(state, "京A12002", "怠速", "0km/h", "800rpm", "12min");
        assertEquals(View.GONE, state.findViewById(R.id.rl_no_gps).getVisibility());
    }

    @Test
    public void carPositionIsTheBoxsLastFixAndIsSharedToAppsNotInstalled() {
        openCarTab("13900001203", "京A12003");
        Activity position = open(R.id.rl_item_acwz);
        AppHost.until(() -> ((CarPositionActivity) position).carLatLng != null);
        MapStatus map = ((MapView) position.findViewById(R.id.mv_car_position)).getMap().getMapStatus();
        // The latest trip ends at 39.9593,116.2983 (GPS), shown in the map's coordinates.
        double[] car = CoordinateConverter2.wgs84ToBd09(39.9593, 116.2983);
        assertEquals(car[0], map.target.latitude, 1e-6);
        assertEquals(car[1], map.target.longitude, 1e-6);

        // Shared from the map: the share sheet shows the place that the car is at.
        AppHost.tap(position.findViewById(R.id.iv_icon_right));
        Activity share = AppHost.next();
        assertTrue(String.valueOf(share), share instanceof CarPositionShareActivity);
        assertShows(share, "中关村", "北京市海淀区中关村大街27号");
        AppHost.tap(share.findViewById(R.id.ll_car_position_share_qq));
        AppHost.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        AppHost.tap(share.findViewById(R.id.ll_car_position_share_wx));
        assertTrue(share.isFinishing());
    }

    @Test
    public void tripsListTheBoxsTripsAndOpenOnesTrack() {
        openCarTab("13900001204", "京A12004");
        Activity track = open(R.id.rl_item_xczj);
        ListView trips = track.findViewById(R.id.lv_driving_record);
        AppHost.until(() -> trips.getAdapter() != null && trips.getAdapter().getCount() > 0);
        assertEquals(3, trips.getAdapter().getCount());
        // The latest first: this evening's trip.
        assertShows(track, "北京市朝阳区建国路", "北京市海淀区中关村", "19.2km", "55min");
        AppHost.tap(track.findViewById(R.id.rb_driving_track));
        MapView trackMap = track.findViewById(R.id.mv_driving_track);
        AppHost.until(() -> trackMap.getMap().getMapStatus().target != null
                && Math.abs(trackMap.getMap().getMapStatus().target.latitude - 39.9406) < 1e-4);
        MapStatus map = trackMap.getMap().getMapStatus();
        // The track tab: today's two stops, the map spanning them.
        assertEquals(39.9406, map.target.latitude, 1e-4);
        assertEquals(116.37095, map.target.longitude, 1e-4);
        // The track is shared: the share sheet gets the track's share entry and hands it to QQ (not installed).
        AppHost.tap(track.findViewById(R.id.iv_icon_right));
        Activity share = AppHost.next();
        AppHost.tap(share.findViewById(R.id.share_item_01));
        assertTrue(AppHost.until(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
        AppHost.tap(track.findViewById(R.id.rb_driving_record));
        // the list is back once its reload has answered
        AppHost.until(() -> !AppHost.texts(track).contains("加载中...") && trips.getChildCount() > 0
                && trips.getChildAt(0).getHeight() > 0 && trips.getChildAt(0).getGlobalVisibleRect(new Rect()));
        AppHost.tapItem(trips, 0);
        Activity trip = AppHost.next();
        assertShows(trip, "55min", "19.2km", "1.9L", "20.9km/h", "9.9L/100km", "9min");
        assertEquals(View.VISIBLE, trip.findViewById(R.id.mv_driving_detail).getVisibility());
    }

    @Test
    public void statisticsShowTodaysTripsAndNoneTheDayBefore() {
        openCarTab("13900001205", "京A12005");
        Activity stats = open(R.id.rl_item_car_statistic);
        assertShows(stats, "37.8", "3.5L", "1h40min", "22.7km/h", "9.3L/100km", "2次", "14min", "14.0%");
        AppHost.tap(stats.findViewById(R.id.btn_left_arrow));
        assertShows(stats, "0.0", "0.0L", "0min", "0次");
    }

    @Test
    public void carTestScoresTheBoxsFaultsAndSuggestsRepairs() {
        openCarTab("13900001206", "京A12006");
        Activity test = open(R.id.rl_item_acjc);
        AppHost.tap(test.findViewById(R.id.rl_test_btn));
        Activity detail = AppHost.next();
        assertTrue(String.valueOf(detail), detail instanceof TestDetailActivity);
        assertShows(detail, "80", "2个数据流异常");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_power_count).getVisibility());
        AppHost.tap(detail.findViewById(R.id.tv_abnormal));
        Activity suggestion = AppHost.next();
        assertShows(suggestion, "1缸失火", "三元催化效率低");
    }

    @Test
    public void carTestWaitsForACarStandingWithTheEngineOn() {
        box = "860000000001";
        pwd = "123456";
        openCarTab("13900001208", "京A12008");
        Activity test = open(R.id.rl_item_acjc);
        AppHost.tap(test.findViewById(R.id.rl_test_btn));
        // This box's car drives at 42 km/h: no test runs, the button is given back.
        assertTrue(AppHost.until(() -> test.findViewById(R.id.rl_test_btn).isEnabled()));
        assertEquals(null, AppHost.next(3000));
    }

    @Test
    public void reportsListTheCarsTestsAndOpenOne() {
        openCarTab("13900001207", "京A12007");
        AppHost.<TestResponse>await(o -> HttpData.getInstance().checkUpCar(box, o));
        Activity reports = open(R.id.rl_item_clbg);
        assertShows(reports, "京A12007", "80", "快速体检", "发现2个故障码");
        ListView list = reports.findViewById(R.id.lv_car_report);
        AppHost.tapItem(list, 0);
        Activity detail = AppHost.next();
        assertShows(detail, "80", "2个数据流异常");
    }

    /** Signs in, gives the user a car with the box, and opens the Car tab. */
    private void openCarTab(String mobile, String plate) {
        main = AppHost.signIn(mobile, "pw" + mobile);
        String carId = addCar(plate);
        Base b = AppHost.<Base>await(o -> HttpData.getInstance().activeObd(carId, box, pwd, "", o));
        assertEquals(b.massage, 0, b.code);
        // Main reloads the user's cars, as the activate screen asks it to.
        Message m = Message.obtain();
        m.what = 10011;
        RxBus.getInstance().send(m);
        AppHost.tap(main.findViewById(R.id.rb_car));
        // The tab shows the car with its box once Main has reloaded the user's cars.
        assertTrue(AppHost.until(() -> main.findViewById(R.id.dl_car).isShown()
                && plate.equals(((TextView) main.findViewById(R.id.tv_car_name)).getText().toString())));
    }

    private static String addCar(String plate) {
        return AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", plate, "", "", "", "", "", o)).data.carBaseInfoId;
    }

    /** Taps an entry of the Car tab and returns the screen it opens. */
    private Activity open(int entry) {
        AppHost.tap(main.findViewById(entry));
        return AppHost.next();
    }

    /** The screen shows the texts, once its data came. */
    private static void assertShows(Activity screen, String... texts) {
        AppHost.untilShown(screen, texts);
        assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).containsAll(Arrays.asList(texts)));
    }
}
