package com.zalmevio.client.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;

/** Screens of the older versions, on the older logic, its MessageCenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void contactUsFetchesTheServiceNumberThroughItsLogicAndDialsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity callUs = AppHost.start(CallUsActivity.class);
        AppHost.run(2000);
        callUs.findViewById(R.id.ll_contact_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:400-000-0000", dial.getData().toString());
    }

    @Test
    public void clearCodeRunsTheGoloDiagnosisAndShowsItsFailureThenCloses() {
        // the device idle: a screen of an earlier test may have left its diagnosis running
        com.cnlaunch.golo.inspection.entrance.InspectionManager.getInstance().diagCancel();
        com.zalmevio.lib.tools.SPUtils.setValue("current_obd_xlh", "979990000001");
        com.zalmevio.lib.tools.SPUtils.setValue("jiehe_obd_eobd_jieya_path", System.getProperty("java.io.tmpdir"));
        // Its progress wheel re-sends its tick until the screen is destroyed, so the looper never idles: step it.
        org.robolectric.android.controller.ActivityController<?> clear = org.robolectric.Robolectric
                .buildActivity(com.zalmevio.client.car.activity.ClearCodeActivity.class).create().start();
        for (int i = 0; i < 200 && !clear.get().isFinishing(); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        clear.pause().stop().destroy();
        assertEquals("diagnosis device not connected", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(clear.get().isFinishing());
    }

    @Test
    public void couponListLoadsTheWelcomeCouponsAfterTheOlderSignIn() {
        AppHost.register("13911000201", "abc12345");
        new com.zalmevio.client.logic.UserLogic(RuntimeEnvironment.getApplication())
                .login(RuntimeEnvironment.getApplication(), "13911000201", "abc12345");
        for (int i = 0; i < 100 && com.zalmevio.lib.tools.SPUtils.getString("tmbj_login_save_userid").isEmpty(); i++) AppHost.run(50);
        Activity coupons = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class).putExtra("orderNo", ""));
        AppHost.run(2000);
        // The list holds the coupons the stand-in gave the new account (the test window lays out only its header).
        android.widget.ListAdapter list = ((android.widget.ListView) coupons.findViewById(R.id.lv_coupon)).getAdapter();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItem(i) instanceof com.zalmevio.client.my.bean.CouponBean) names.add(((com.zalmevio.client.my.bean.CouponBean) list.getItem(i)).getCouponName());
        }
        assertEquals(java.util.Arrays.asList("洗车券", "商城满减券"), names);
    }
}
