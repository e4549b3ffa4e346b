package com.zalmevio.client;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zalmevio.client.mvp.activity.enter.GuideActivity;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;
import com.zalmevio.client.mvp.activity.main.MainActivity;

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
        Activity guide = AppHost.next(10000);
        assertTrue(guide instanceof GuideActivity);
        AppHost.leaveGuide(guide);
        assertTrue(AppHost.next(5000) instanceof LoginActivity);
    }

    @Test
    public void loggedInUserReachesMainWhoseFourTabsShowTheirData() {
        Activity main = AppHost.signIn("13800000007", "secret7");
        assertTrue(main instanceof MainActivity);
        RadioGroup tabs = main.findViewById(R.id.rg_main);
        // Shops and weather on Home, news types on Discover, the account on My: all from the stand-in.
        assertTab(main, tabs, R.id.rb_home, "朝阳汽车服务中心");
        assertTab(main, tabs, R.id.rb_car, "爱车");
        assertTab(main, tabs, R.id.rb_discover, "资讯");
        assertTab(main, tabs, R.id.rb_my, "13800000007");
    }

    private static void assertTab(Activity main, RadioGroup tabs, int tab, String text) {
        tabs.check(tab);
        AppHost.run(3000);
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains(text));
    }
}
