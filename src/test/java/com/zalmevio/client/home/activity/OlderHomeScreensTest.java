/*
 * Exercises the older home and service screens under Robolectric against a backend started once
 * for the class: maintenance, insurance, gift cards, booking, cities, web views, payment and photo
 * upload. A test signs in with signIn, which can add a car that the home info makes default. It
 * opens screens with open or tapOpen, which poll until the given texts appear, and acts through
 * clicks, dialogs and keypads. It then checks texts, toasts, started intents and the backend's
 * data through AppHost.olderApi. Payment tests also sign into the app's own API through appSignIn,
 * and the mobile-binding test reads its SMS code from BackendServer.lastCode.
 */
package com.zalmevio.client.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
public class OlderHomeScreensTest {

    @BeforeClass
    public static void backend() {
        // Runs once before any test; all tests share this backend, so each signs in with its own
        // mobile.
        AppHost.startBackend();
    }

    /** The older sign-in (its logic stores the user id and token); with a plate, a car that the older home info makes default. */
    private static void signIn(String mobile, String plate) {
        // Stores the user id and token that the older API calls below rely on.
        UserLogic logic = AppHost.olderSignIn(mobile);
        if (plate != null) {
            // Car info 1006; the home info request then makes the new car the default one.
            AppHost.olderApi("user/addCar", "carBaseInfo.carInfoId", "1006", "carBaseInfo.plateNumber", plate);
            logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
            // Waits only until some default car id is stored, without checking which car it is.
            AppHost.until(() -> !SPUtils.getString("default_car_id").isEmpty());
        }
    }

    /** Starts the screen and runs the app until it shows the texts (what the stand-in answered), at most AppHost.WAIT. */
    private static Activity open(Intent intent, String... shown) {
        // Starts the screen, then polls until every given text is shown.
        Activity screen = AppHost.start(intent);
        AppHost.untilShown(screen, shown);
        return screen;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Taps the view and starts the screen it opens; runs the app until that shows the texts, as open does. */
    private static Activity tapOpen(Activity from, int view, String... shown) {
        // The click is expected to start a screen; AppHost.next returns it, or null when nothing
        // started.
        from.findViewById(view).performClick();
        Activity next = AppHost.next();
        // With no screen started, nothing is awaited and null is returned, so callers that assert
        // the type fail there.
        if (next != null) AppHost.untilShown(next, shown);
        return next;
    }

    @Test
    public void maintainManualShowsThePlanAndSavesTheLastMileageTypedOnItsKeypad() {
        signIn("13911000401", "京A00401");
        Activity manual = open(intent(MaintainManualActivity.class), "京A00401", "机油"); // as the home entry opens it
        List<String> texts = AppHost.texts(manual);
        // The interval is matched on the joined list, because it is part of a longer text.
        assertTrue(texts.toString(), texts.contains("京A00401") && texts.contains("机油") && texts.toString().contains("或5000km"));
        manual.findViewById(R.id.rl_last_maintain_mile).performClick();
        GridView keys = manual.findViewById(R.id.gv_numbers);
        // Grid positions 0, 1 and 10 enter 1, 2 and 0, as the next assertion shows: 1-2-0-0-0
        // gives 12000; the view argument may be null.
        for (int key : new int[]{0, 1, 10, 10, 10}) keys.performItemClick(null, key, key);
        assertEquals("12000km", ((TextView) manual.findViewById(R.id.tv_last_maintain_mile_content)).getText().toString());
        manual.findViewById(R.id.tv_sure).performClick();
        // Saving makes the backend advise the next service at 17000, which is 12000 plus the 5000
        // km interval shown on the plan.
        AppHost.until(() -> AppHost.olderApi("user/getKeepPlanInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"adviceKeepMileage\":\"17000\""));
        assertTrue(AppHost.olderApi("user/getKeepPlanInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"adviceKeepMileage\":\"17000\""));
    }

    @Test
    public void maintainInfoSavesTheMileageTypedInItsDialogAndRefusesANonNumber() {
        signIn("13911000402", "京A00402");
        // The manual's entry opens the info screen; no texts are awaited on it.
        Activity info = tapOpen(open(intent(MaintainManualActivity.class), "机油"), R.id.tv_goto_maintain_info);
        assertTrue(info instanceof MaintainInfoActivity);
        // The mileage row is a compound view whose clickable part is rl_pay_view.
        info.findViewById(R.id.pv_mile).findViewById(R.id.rl_pay_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mile = dialog.findViewById(R.id.et_mile);
        mile.setText("abc");
        dialog.findViewById(R.id.tv_sure).performClick();
        // A non-number is refused by toast and nothing is sent.
        assertEquals("请输入合法数值", ShadowToast.getTextOfLatestToast());
        mile.setText("12345");
        dialog.findViewById(R.id.tv_sure).performClick();
        AppHost.until(() -> AppHost.olderApi("user/getKeepCarInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"newMileage\":\"12345\""));
        assertTrue(AppHost.olderApi("user/getKeepCarInfo", "carId", SPUtils.getString("default_car_id")).toString().contains("\"newMileage\":\"12345\""));
        // The saved mileage also shows on the info screen.
        assertTrue(AppHost.texts(info).contains("12345"));
    }

    @Test
    public void keepHandbookListsThePlansOfTheCar() {
        signIn("13911000403", "京A00403");
        Activity manual = open(intent(MaintainManualActivity.class), "机油");
        // HomeJobs.tap returns whether a view with that text was found and tapped.
        assertTrue(HomeJobs.tap(manual, "保养手册"));
        Activity handbook = AppHost.next();
        AppHost.until(() -> AppHost.texts(handbook).containsAll(java.util.Arrays.asList("小保养", "大保养")));
        List<String> texts = AppHost.texts(handbook);
        assertTrue(texts.toString(), handbook instanceof KeepHandbookActivity && texts.contains("小保养") && texts.contains("大保养"));
    }

    @Test
    public void insurancePlanShowsTheUnknownEndAndLeadsToTheCarsMaintainInfo() {
        signIn("13911000404", "京A00404");
        Activity plan = open(intent(InsurancePlanActivity.class));
        AppHost.until(() -> ((TextView) plan.findViewById(R.id.nopre_insure_day)).getText().length() > 0);
        String days = ((TextView) plan.findViewById(R.id.nopre_insure_day)).getText().toString();
        // The car has no insurance end date, so the countdown ends in a placeholder instead of a
        // number.
        assertTrue(days, days.endsWith("xx天"));
        assertTrue(tapOpen(plan, R.id.keep_car_info) instanceof MaintainInfoActivity);
    }

    @Test
    public void giftCardsListTheGiftCardGoodsAndOpenTheirDetail() {
        signIn("13911000405", null);
        Uri link = Uri.parse("tmbj://app?method=getGoodsList"); // as WebViewTools.basisUrl2App opens it
        // The app link is passed both as the intent's data and as service_url.
        Activity gifts = open(intent(GiftCardActivity.class).setData(link).putExtra("service_url", link.toString()), "洗车礼品卡", "已有77位车主购买", "299");
        List<String> texts = AppHost.texts(gifts);
        assertTrue(texts.toString(), texts.contains("洗车礼品卡") && texts.contains("已有77位车主购买") && texts.contains("299"));
        // the detail is the program's copy of the screen, given the card's picture and title
        gifts.findViewById(R.id.tv_gift_card_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail screen gets the card's picture URL and title as extras.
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
        // the answer's toast shows: the code has gone out
        AppHost.until(() -> !"不能绑定相同的手机号!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.cet_code)).setText(BackendServer.lastCode("13911000416"));
        bind.findViewById(R.id.btn_bind).performClick();
        AppHost.until(bind::isFinishing);
        assertTrue(bind.isFinishing());
        // Binding finishes the screen with BIND_MOBILE_SUCCESS as its result code.
        assertEquals(ModifyBookMobileActivity.BIND_MOBILE_SUCCESS, shadowOf(bind).getResultCode());
        // The new mobile is stored locally and on the backend.
        assertEquals("13911000416", SPUtils.getString("bind_mobile"));
        assertTrue(AppHost.olderApi("user/findUserInfo").toString().contains("13911000416"));
    }

    @Test
    public void cityListOfTheOlderHomeShowsTheStandInsCitiesAndStoresTheOnePicked() {
        signIn("13911000407", null);
        Activity cities = open(intent(CityListActivity.class).putExtra("dw_city", "北京"));
        ListView list = cities.findViewById(R.id.city_list);
        AppHost.until(() -> list.getAdapter() != null);
        int shanghai = -1;
        // Looks up the position of the wanted city among the backend's cities, leaving -1 if it is
        // absent.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("上海".equals(((com.zalmevio.client.bean.CityModel) list.getAdapter().getItem(i)).getCityName())) shanghai = i;
        }
        assertTrue(shanghai >= 0);
        list.performItemClick(list.getAdapter().getView(shanghai, null, list), shanghai, shanghai);
        // Picking a city stores it and closes the list right away.
        assertTrue(cities.isFinishing());
        assertEquals("上海", SPUtils.getString("select_city"));
    }

    @Test
    public void webViewOpensTheLinkItIsGivenAndTheInsuranceHelpByItsTitle() {
        Activity page = open(intent(com.zalmevio.client.webview.WebViewActivity.class).putExtra("byjy_url", "http://127.0.0.1/page.html"));
        // A given byjy_url is loaded as it is.
        assertEquals("http://127.0.0.1/page.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        Activity help = open(intent(com.zalmevio.client.webview.WebViewActivity.class).putExtra("title", "选择险种"));
        // Without a URL, the title selects the insurance help page.
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/insuranceHelp"));
    }

    @Test
    public void serviceWebViewOpensTheServicePageOfAnAppLinkAndTheBusinessesOfABannersActivity() {
        Activity service = open(intent(com.zalmevio.client.webview.ServiceWebViewActivity.class).putExtra("service_url", "tmbj://app?method=baoyang"));
        String url = shadowOf((WebView) service.findViewById(R.id.wv_service)).getLastLoadedUrl();
        // An app link is turned into the service page of its method.
        assertTrue(url, url.contains("/carservice?serviceType=baoyang"));
        // as the home banner of the car-wash activity opens it
        Activity banner = open(intent(com.zalmevio.client.webview.ServiceWebViewActivity.class)
                .putExtra("service_url", "http://127.0.0.1/h5/xiche?activityId=61").putExtra("show_join", true));
        // An ordinary link is loaded unchanged.
        assertEquals("http://127.0.0.1/h5/xiche?activityId=61", shadowOf((WebView) banner.findViewById(R.id.wv_service)).getLastLoadedUrl());
        Activity join = tapOpen(banner, R.id.tv_goto_join_business);
        assertTrue(join instanceof JoinBusinessActivity);
        // The join screen receives the activity id taken from the page URL.
        assertEquals("61", join.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void localWebViewLoadsTheBundledPage() {
        // as the older about screen opens its terms
        Activity page = open(intent(com.zalmevio.client.webview.LocalWebViewActivity.class).putExtra("local_url", "file:///android_asset/fwtk.html"));
        // A local_url is loaded as it is, here a bundled asset.
        assertEquals("file:///android_asset/fwtk.html", shadowOf((WebView) page.findViewById(R.id.fwtk_wb)).getLastLoadedUrl());
    }

    /** The app's own sign-in too: the pay screens pay through the program's requests, which carry its token. */
    private static void appSignIn(String mobile) {
        // AppHost.logIn returns null when the sign-in fails.
        assertTrue(AppHost.logIn(mobile, "abc12345") != null);
    }

    /** Taps pay; the WeChat stand-in answers that the payment was not completed. */
    private static void payUnpaid(Activity pay) {
        // Cleared first, so the wait below sees only a toast from this payment.
        ShadowToast.reset();
        ((android.widget.RadioButton) pay.findViewById(R.id.pay_wx)).setChecked(true);
        pay.findViewById(R.id.pay_btn).performClick();
        AppHost.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The payment answers that it was not completed, which the screen reports by toast.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftCardPurchaseCreatesTheOrderAndItsPayScreenLeavesItUnpaid() {
        signIn("13911000410", null);
        appSignIn("13911000410");
        Uri link = Uri.parse("tmbj://app?method=getGoodsList");
        Activity gifts = open(intent(GiftCardActivity.class).setData(link).putExtra("service_url", link.toString()), "洗车礼品卡");
        Activity pay = tapOpen(gifts, R.id.btn_buy, "擎天助收银台", "洗车礼品卡", "299.00");
        assertTrue(pay instanceof com.zalmevio.client.home.pay.GoodsPayActivity);
        List<String> texts = AppHost.texts(pay);
        assertTrue(texts.toString(), texts.contains("擎天助收银台") && texts.contains("洗车礼品卡") && texts.contains("299.00"));
        // Opening the pay screen has already created the order on the backend, in status 30.
        String orders = AppHost.olderApi("order/getOrderList").toString();
        assertTrue(orders, orders.contains("\"goodsName\":\"洗车礼品卡\"") && orders.contains("\"orderStatus\":\"30\""));
        payUnpaid(pay);
        // After the unpaid payment the order shows payStatus 10.
        assertTrue(AppHost.olderApi("order/getOrderList").toString().contains("\"payStatus\":10"));
    }

    @Test
    public void insurePayShowsTheOrdersPriceAndPlateLeavesItUnpaidAndRefusesAnUnknownOrder() {
        signIn("13911000411", "京A00411");
        appSignIn("13911000411");
        // Creates and confirms an order for service 3001, so the pay screen has pay info to show.
        String no = AppHost.olderApi("order/createOrder", "orderType", "0", "serviceInfoId", "3001").get("orderNo").getAsString();
        AppHost.olderApi("order/confirmOrder", "orderNo", no);
        Activity pay = open(intent(com.zalmevio.client.home.pay.InsurePayActivity.class).putExtra("order_id", no), "京A00411", "￥25.0元", "确认支付25.0元");
        List<String> texts = AppHost.texts(pay);
        assertTrue(texts.toString(), texts.contains("京A00411") && texts.contains("￥25.0元") && texts.contains("确认支付25.0元"));
        payUnpaid(pay);
        // The unpaid payment leaves the order in status 30.
        assertTrue(AppHost.olderApi("order/getOrderDetail", "orderNo", no).toString().contains("\"orderStatus\":\"30\""));
        // no pay info for an order the server does not know: the screen does not pay
        ShadowToast.reset();
        Activity unknown = open(intent(com.zalmevio.client.home.pay.InsurePayActivity.class).putExtra("order_id", "1"));
        // the stand-in's refusal shows
        AppHost.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // With no pay info loaded, the button refuses by toast and does not pay.
        unknown.findViewById(R.id.pay_btn).performClick();
        assertEquals("信息异常，请刷新！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityShopsBookAServiceWithTheUsersMobile() {
        signIn("13911000412", "京A00412");
        // as the car-wash banner's page opens it
        Activity join = open(intent(JoinBusinessActivity.class).putExtra("activityId", "61"), "朝阳汽车服务中心", "标准洗车");
        List<String> texts = AppHost.texts(join);
        assertTrue(texts.toString(), texts.contains("朝阳汽车服务中心") && texts.contains("标准洗车"));
        // The booking screen fills in the shop, the service and the user's mobile.
        Activity book = tapOpen(join, R.id.tv_book, "朝阳汽车服务中心", "标准洗车", "13911000412");
        assertTrue(book instanceof EnsureBookActivity);
        texts = AppHost.texts(book);
        assertTrue(texts.toString(), texts.contains("朝阳汽车服务中心") && texts.contains("标准洗车") && texts.contains("13911000412"));
        book.findViewById(R.id.btn_ensure_book).performClick();
        AppHost.until(book::isFinishing);
        assertTrue(book.isFinishing());
        // Confirming the booking opens the order's web page and finishes the booking screen.
        assertEquals(com.zalmevio.client.ui.js.Webview4JSActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String orders = AppHost.olderApi("order/getOrderList").toString();
        // The booking created an order for service 3001 at that shop.
        assertTrue(orders, orders.contains("\"serviceInfoId\":\"3001\"") && orders.contains("\"shopName\":\"朝阳汽车服务中心\""));
    }

    @Test
    public void bookingWithoutACarAsksToAddOne() {
        signIn("13911000413", null);
        open(intent(EnsureBookActivity.class).putExtra("serviceInfoId", "3001").putExtra("shopInfoId", "201"));
        List<View> found = new java.util.ArrayList<>();
        // Polls the latest dialog for the prompt text, emptying the list on each try so only the
        // last search counts.
        AppHost.until(() -> {
            found.clear();
            if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, "添加爱车之后才能预约服务哦", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // Exactly one view carries the prompt.
        assertEquals(1, found.size());
        // Without a car no order is created, so the order list stays empty.
        assertTrue(AppHost.olderApi("order/getOrderList").toString().contains("[]"));
    }

    @Test
    public void uploadPhotoSavesThePickedLicenceToTheOrderAndItsPreviewDeletesIt() throws java.io.IOException {
        signIn("13911000414", null);
        // Photos belong to an order, so one is created first.
        String no = AppHost.olderApi("order/createOrder", "orderType", "0", "serviceInfoId", "3001").get("orderNo").getAsString();
        // as the insurance page opens it
        Activity upload = open(intent(UploadPhotoActivity.class).putExtra("orderNo", no));
        com.zalmevio.client.view.UploadPhotoView front = upload.findViewById(R.id.upv_driver_front);
        front.findViewById(R.id.ll_upload_photo).performClick();
        List<View> album = new java.util.ArrayList<>();
        // The picker dialog's album entry is found by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) album, upload.getString(R.string.photo_album), View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        // Writes a real 40 by 30 PNG into the cache, so the screen has a file to read.
        java.io.File picture = new java.io.File(upload.getCacheDir(), "licence.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album request is answered with the file's path, as a picker would return it.
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
        // The backend has the licence image once the order's images include it.
        AppHost.until(() -> AppHost.olderApi("inSure/insureOrderImg", "orderNo", no).toString().contains("driveCardOriginalImg"));
        assertEquals(com.zalmevio.client.view.UploadPhotoView.UPLOAD_FINISH, front.getUploadStatus());
        assertTrue(AppHost.olderApi("inSure/insureOrderImg", "orderNo", no).toString().contains("driveCardOriginalImg"));
        // the preview of the photo, whose delete icon empties the slot
        front.findViewById(R.id.ll_upload_photo).performClick();
        Activity photo = AppHost.next();
        assertTrue(photo instanceof GiftCardDetailActivity);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.pv_preview).getVisibility());
        photo.findViewById(R.id.iv_icon_right).performClick();
        assertTrue(photo.isFinishing());
        AppHost.back(upload, photo);
        // Deleting in the preview returns the slot to its empty state.
        assertEquals(com.zalmevio.client.view.UploadPhotoView.NORMAL, front.getUploadStatus());
    }
}
