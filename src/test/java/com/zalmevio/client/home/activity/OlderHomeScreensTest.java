package com.zalmevio.client.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.mvp.activity.home.HomeJobs;
import com.zalmevio.lib.tools.SPUtils;

/** The older home and service screens, on the older logics, MessageCenter and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the lists lay out the rows that fit
@Config(qualifiers = "h3000dp")
public class OlderHomeScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The older sign-in (its logic stores the user id and token); with a plate, a car that the older home info makes default. */
    private static void signIn(String mobile, String plate) {
        UserLogic logic = AppHost.olderSignIn(mobile);
        if (plate != null) {
            AppHost.olderApi("user/addCar", "carBaseInfo.carInfoId", "1006", "carBaseInfo.plateNumber", plate);
            logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
            for (int i = 0; i < 100 && SPUtils.getString("default_car_id").isEmpty(); i++) AppHost.run(50);
        }
    }

    private static Activity open(Intent intent) {
        Activity screen = AppHost.start(intent);
        AppHost.run(1500);
        return screen;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static Activity tapOpen(Activity from, int view) {
        from.findViewById(view).performClick();
        Activity next = AppHost.next(2000);
        AppHost.run(1500);
        return next;
    }

    @Test
    public void maintainManualShowsThePlanAndSavesTheLastMileageTypedOnItsKeypad() {
        signIn("13911000401", "京A00401");
        Activity manual = open(intent(MaintainManualActivity.class)); // as the home entry opens it
        List<String> texts = AppHost.texts(manual);
        assertTrue(texts.toString(), texts.contains("京A00401") && texts.contains("机油") && texts.toString().contains("或5000km"));
        manual.findViewById(R.id.rl_last_maintain_mile).performClick();
        GridView keys = manual.findViewById(R.id.gv_numbers);
        for (int key : new int[]{0, 1, 10, 10, 10}) keys.performItemClick(null, key, key);
        assertEquals("12000km", ((TextView) manual.findViewById(R.id.tv_last_maintain_mile_content)).getText().toString());
        manual.findViewById(R.id.tv_sure).performClick();
        AppHost.run(1500);
        assertTrue(AppHost.olderApi("user/getKeepPlanInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"adviceKeepMileage\":\"17000\""));
    }

    @Test
    public void maintainInfoSavesTheMileageTypedInItsDialogAndRefusesANonNumber() {
        signIn("13911000402", "京A00402");
        Activity info = tapOpen(open(intent(MaintainManualActivity.class)), R.id.tv_goto_maintain_info);
        assertTrue(info instanceof MaintainInfoActivity);
        info.findViewById(R.id.pv_mile).findViewById(R.id.rl_pay_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mile = dialog.findViewById(R.id.et_mile);
        mile.setText("abc");
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入合法数值", ShadowToast.getTextOfLatestToast());
        mile.setText("12345");
        dialog.findViewById(R.id.tv_sure).performClick();
        AppHost.run(1500);
        assertTrue(AppHost.olderApi("user/getKeepCarInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"newMileage\":\"12345\""));
        assertTrue(AppHost.texts(info).contains("12345"));
    }

    @Test
    public void keepHandbookListsThePlansOfTheCar() {
        signIn("13911000403", "京A00403");
        Activity manual = open(intent(MaintainManualActivity.class));
        assertTrue(HomeJobs.tap(manual, "保养手册"));
        Activity handbook = AppHost.next(2000);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(handbook);
        assertTrue(texts.toString(), handbook instanceof KeepHandbookActivity && texts.contains("小保养") && texts.contains("大保养"));
    }

    @Test
    public void insurancePlanShowsTheUnknownEndAndLeadsToTheCarsMaintainInfo() {
        signIn("13911000404", "京A00404");
        Activity plan = open(intent(InsurancePlanActivity.class));
        String days = ((TextView) plan.findViewById(R.id.nopre_insure_day)).getText().toString();
        assertTrue(days, days.endsWith("xx天"));
        assertTrue(tapOpen(plan, R.id.keep_car_info) instanceof MaintainInfoActivity);
    }

    @Test
    public void giftCardsListTheGiftCardGoodsAndOpenTheirDetail() {
        signIn("13911000405", null);
        Uri link = Uri.parse("tmbj://app?method=getGoodsList"); // as WebViewTools.basisUrl2App opens it
        Activity gifts = open(intent(GiftCardActivity.class).setData(link).putExtra("service_url", link.toString()));
        List<String> texts = AppHost.texts(gifts);
        assertTrue(texts.toString(), texts.contains("洗车礼品卡") && texts.contains("已有77位车主购买") && texts.contains("299"));
        // the detail is the program's copy of the screen, given the card's picture and title
        gifts.findViewById(R.id.tv_gift_card_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(detail.getStringExtra("imageUrl").endsWith("files/gift504.png"));
        assertEquals("洗车礼品卡详情", detail.getStringExtra("detailTitle"));
    }

    @Test
    public void modifyBookMobileBindsANewMobileWithItsSmsCodeAndRefusesTheSameOne() {
        signIn("13911000406", null);
        // as the booking screen opens it, with the mobile it shows
        Activity bind = open(intent(ModifyBookMobileActivity.class).putExtra("userMobile", "13911000406"));
        assertTrue(AppHost.texts(bind).contains("更换手机号"));
        ((EditText) bind.findViewById(R.id.cet_mobile)).setText("13911000406");
        bind.findViewById(R.id.btn_get_code).performClick();
        assertEquals("不能绑定相同的手机号!", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.cet_mobile)).setText("13911000416");
        bind.findViewById(R.id.btn_get_code).performClick();
        AppHost.run(1500);
        ((EditText) bind.findViewById(R.id.cet_code)).setText(BackendServer.lastCode("13911000416"));
        bind.findViewById(R.id.btn_bind).performClick();
        AppHost.run(1500);
        assertTrue(bind.isFinishing());
        assertEquals(ModifyBookMobileActivity.BIND_MOBILE_SUCCESS, shadowOf(bind).getResultCode());
        assertEquals("13911000416", SPUtils.getString("bind_mobile"));
        assertTrue(AppHost.olderApi("user/findUserInfo").toString().contains("13911000416"));
    }

    @Test
    public void cityListOfTheOlderHomeShowsTheStandInsCitiesAndStoresTheOnePicked() {
        signIn("13911000407", null);
        Activity cities = open(intent(CityListActivity.class).putExtra("dw_city", "北京"));
        ListView list = cities.findViewById(R.id.city_list);
        int shanghai = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("上海".equals(((com.zalmevio.client.bean.CityModel) list.getAdapter().getItem(i)).getCityName())) shanghai = i;
        }
        assertTrue(shanghai >= 0);
        list.performItemClick(list.getAdapter().getView(shanghai, null, list), shanghai, shanghai);
        assertTrue(cities.isFinishing());
        assertEquals("上海", SPUtils.getString("select_city"));
    }

    @Test
    public void webViewOpensTheLinkItIsGivenAndTheInsuranceHelpByItsTitle() {
        Activity page = open(intent(com.zalmevio.client.webview.WebViewActivity.class).putExtra("byjy_url", "http://127.0.0.1/page.html"));
        assertEquals("http://127.0.0.1/page.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        Activity help = open(intent(com.zalmevio.client.webview.WebViewActivity.class).putExtra("title", "选择险种"));
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/insuranceHelp"));
    }

    @Test
    public void serviceWebViewOpensTheServicePageOfAnAppLinkAndTheBusinessesOfABannersActivity() {
        Activity service = open(intent(com.zalmevio.client.webview.ServiceWebViewActivity.class).putExtra("service_url", "tmbj://app?method=baoyang"));
        String url = shadowOf((WebView) service.findViewById(R.id.wv_service)).getLastLoadedUrl();
        assertTrue(url, url.contains("/carservice?serviceType=baoyang"));
        // as the home banner of the car-wash activity opens it
        Activity banner = open(intent(com.zalmevio.client.webview.ServiceWebViewActivity.class)
                .putExtra("service_url", "http://127.0.0.1/h5/xiche?activityId=61").putExtra("show_join", true));
        assertEquals("http://127.0.0.1/h5/xiche?activityId=61", shadowOf((WebView) banner.findViewById(R.id.wv_service)).getLastLoadedUrl());
        Activity join = tapOpen(banner, R.id.tv_goto_join_business);
        assertTrue(join instanceof JoinBusinessActivity);
        assertEquals("61", join.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void localWebViewLoadsTheBundledPage() {
        // as the older about screen opens its terms
        Activity page = open(intent(com.zalmevio.client.webview.LocalWebViewActivity.class).putExtra("local_url", "file:///android_asset/fwtk.html"));
        assertEquals("file:///android_asset/fwtk.html", shadowOf((WebView) page.findViewById(R.id.fwtk_wb)).getLastLoadedUrl());
    }
}
