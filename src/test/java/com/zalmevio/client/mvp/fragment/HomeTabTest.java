package com.zalmevio.client.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;
import com.zalmevio.client.mvp.activity.home.CityListActivity;
import com.zalmevio.client.utils.PreferenceUtils;

/** The Home tab: what it shows for the city the device is in, and a switch to another city. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** From the app's start (Splash locates the device in Beijing and loads the cities) to Main. */
    private static Activity fromStart(String mobile) {
        AppHost.register(mobile, "secret13");
        AppHost.start(SplashActivity.class);
        Activity next = AppHost.next();
        if (next instanceof GuideActivity) {
            AppHost.leaveGuide(next);
            AppHost.next();
        }
        return AppHost.logIn(mobile, "secret13");
    }

    @Test
    public void homeShowsTheLocatedCityAndReloadsForAnotherOnePicked() {
        Activity main = fromStart("13900001301");
        AppHost.until(() -> shows(main, "北京", "晴 18 9~21", "朝阳汽车服务中心")
                && ((LinearLayout) main.findViewById(R.id.ll_point)).getChildCount() == 2);
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.contains("北京") && texts.toString().contains("晴 18 9~21"));
        assertTrue(texts.contains("朝阳汽车服务中心") && !texts.contains("浦东一汽大众4S店"));
        // one dot a home banner
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_point)).getChildCount());

        AppHost.tap(main.findViewById(R.id.tv_title_left));
        Activity city = AppHost.next();
        assertTrue(city instanceof CityListActivity);
        // The letter index jumps to the first city of the letter touched.
        View letters = city.findViewById(R.id.cityLetterListView);
        float y = letters.getHeight() * 18.5f / 26;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("S", ((TextView) city.findViewById(R.id.tv_overlay)).getText().toString());
        // after the hot cities and B to H: 上海
        AppHost.tapItem(city.findViewById(R.id.lv_city_list), 7);
        AppHost.back(main, city);
        AppHost.until(() -> shows(main, "上海", "多云 20 15~23", "浦东一汽大众4S店"));
        texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.contains("上海") && texts.toString().contains("多云 20 15~23"));
        assertTrue(texts.contains("浦东一汽大众4S店") && !texts.contains("朝阳汽车服务中心"));
        assertEquals("310100", PreferenceUtils.getString(main, "user_city_id"));
    }

    /** Whether the screen shows each of the words, or a text that holds it. */
    private static boolean shows(Activity activity, String... words) {
        String texts = AppHost.texts(activity).toString();
        for (String word : words) {
            if (!texts.contains(word)) return false;
        }
        return true;
    }

    @Test
    public void aCityOutsideTheListHasNoWeatherAndAListedCityItsOwn() {
        // The device is in a city that the city list lacks: Splash has the user pick one (广州).
        System.setProperty("app.location", "29.65,91.13,拉萨市,城关区,北京中路,1号");
        try {
            AppHost.register("13900001302", "secret13");
            Activity splash = AppHost.start(SplashActivity.class);
            Activity pick = AppHost.next();
            ListView cities = pick.findViewById(R.id.lv_city_list);
            assertTrue(AppHost.until(() -> cities.getAdapter() != null));
            AppHost.tapItem(cities, 5);
            AppHost.back(splash, pick);
            Activity next = AppHost.next();
            if (next instanceof GuideActivity) {
                AppHost.leaveGuide(next);
                AppHost.next();
            }
            Activity main = AppHost.logIn("13900001302", "secret13");
            // Home offers the located city, and the user takes it: the data has no weather for it.
            assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));
            assertNull(AppHost.next(3000));
            List<String> texts = AppHost.texts(main);
            assertTrue(texts.toString(), texts.contains("拉萨市") && texts.contains("下拉刷新"));
            // Then picks 广州 from the list: its weather.
            AppHost.tap(main.findViewById(R.id.tv_title_left));
            Activity city = AppHost.next();
            AppHost.tapItem(city.findViewById(R.id.lv_city_list), 5);
            AppHost.back(main, city);
            assertTrue(AppHost.until(() -> AppHost.texts(main).toString().contains("小雨 24 21~27")));
        } finally {
            System.setProperty("app.location", "39.915,116.404,北京,东城区,长安街,1号");
        }
    }
}
