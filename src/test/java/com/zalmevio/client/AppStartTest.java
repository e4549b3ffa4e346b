package com.zalmevio.client;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.widget.RadioGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;

/** The start: first run to Login; an account registered and logged in reaches Main and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void firstRunGoesFromSplashThroughGuideToLogin() {
        AppHost.start(SplashActivity.class);
        Activity guide = AppHost.next();
        assertTrue(guide instanceof GuideActivity);
        AppHost.leaveGuide(guide);
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void loggedInUserReachesMainWhoseFourTabsShowTheirData() {
        Activity main = AppHost.signIn("13800000007", "secret7");
        assertTrue(main instanceof MainActivity);
        // A car with its box, through the app's calls; Main reloads as after adding a car.
        String car = AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", "京A00007", "", "92#", "", "", "", o)).data.carBaseInfoId;
        AppHost.<Base>await(o -> HttpData.getInstance().activeObd(car, "860000000101", "101101", "", o));
        RxBus.getInstance().send(Message.obtain(null, 10011));
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // Shops and weather on Home, the car's plate on Car, news types on Discover, the account on My: all from the stand-in.
        assertTab(main, tabs, R.id.rb_home, "朝阳汽车服务中心");
        assertTab(main, tabs, R.id.rb_car, "京A00007");
        assertTab(main, tabs, R.id.rb_discover, "资讯");
        assertTab(main, tabs, R.id.rb_my, "13800000007");
        // the box back in the stand-in's pool for the tests that bind it
        AppHost.<Base>await(o -> HttpData.getInstance().deleteObd("860000000101", o));
    }

    private static void assertTab(Activity main, RadioGroup tabs, int tab, String text) {
        AppHost.tap(tabs.findViewById(tab));
        AppHost.until(() -> AppHost.texts(main).contains(text));
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(text));
    }
}
