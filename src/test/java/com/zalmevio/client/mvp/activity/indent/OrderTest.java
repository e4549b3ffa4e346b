/*
 * Drives the order screens end to end under Robolectric against the backend that AppHost starts
 * once for the class. Each test signs in with its own mobile, so orders, coupons and addresses
 * don't mix between tests. goods and cashier open the two order entry screens with the extras
 * those screens read. create feeds an address back as an activity result and moves on to the
 * cashier. next, assertShows and click wrap AppHost's polling, so every step waits for the
 * screen's asynchronous data before it acts or asserts.
 */
package com.zalmevio.client.mvp.activity.indent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.enter.SplashActivity;
import com.zalmevio.client.mvp.activity.home.AccessActivity;
import com.zalmevio.client.mvp.activity.my.AddAddressActivity;
import com.zalmevio.client.mvp.activity.my.AddressActivity;
import com.zalmevio.client.mvp.activity.my.CancelIndentActivity;
import com.zalmevio.client.mvp.activity.my.CommitAccessActivity;
import com.zalmevio.client.mvp.activity.my.CouponDetailActivity;
import com.zalmevio.client.mvp.activity.my.OrderCouponActivity;
import com.zalmevio.client.mvp.activity.my.SelectPayMethodActivity;

/**
 * Orders and payment against the backend stand-in: a goods order (259 + 10 delivery, the 30 off
 * coupon a new account gets) and a wash service order that the 25 wash coupon pays in full.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Runs once before all tests, so data one test leaves at the backend is still there for the
     * next; the distinct mobiles keep each test's account fresh.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void goodsOrderTakesTheCouponAndANewlyAddedAddress() {
        // The new account has no address and holds the 30 off coupon, so the total is 259 + 10
        // delivery - 30 = 239.
        Activity check = goods("13900001401");
        assertShows(check, "商城满减券", "-￥30.0", "￥239");
        // With no address yet, this row opens the address list rather than showing an address.
        AppHost.tap(check.findViewById(R.id.civ_add_address));
        Activity list = next(AddressActivity.class);
        // the list's foot, with the add button, comes with the addresses
        assertTrue(AppHost.until(() -> list.findViewById(R.id.btn_add_address) != null));
        AppHost.tap(list.findViewById(R.id.btn_add_address));
        Activity add = next(AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900001401");
        ((EditText) add.findViewById(R.id.et_detail_address)).setText("科技路1号");
        // Kept so the wait below can tell the area picker apart from any dialog shown earlier in
        // the run.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(add.findViewById(R.id.civ_area));
        // the area picker shows once its areas are read
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        // Accepts the picker's preselected area; the address the list shows afterwards starts with
        // that area, 广东省深圳市宝安区.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add, "保存");
        // The add screen finishes only after the save has gone through, so returning to the list
        // any earlier could miss the new address.
        assertTrue(AppHost.until(add::isFinishing));
        // Back on the list, which now shows the saved address; picking it returns it to the check
        // screen.
        AppHost.back(list, add);
        click(list, "广东省深圳市宝安区科技路1号");
        AppHost.back(check, list);
        assertShows(check, "张三 13900001401", "广东省深圳市宝安区科技路1号");
        // Creating the order moves on to the cashier, and the amount it shows is the one the
        // backend priced.
        AppHost.tap(check.findViewById(R.id.tv_check_indent_create));
        // the cashier shows the order as the stand-in priced it
        assertShows(next(SimplePayActivity.class), "确认支付239.00元");
    }

    @Test
    public void selfPickupOrderIsPaidByWeChatAndStaysUnpaid() {
        // A fresh account again, so the same 30 off coupon applies.
        Activity check = goods("13900001402");
        AppHost.tap(check.findViewById(R.id.rl_select_method));
        Activity select = next(SelectPayMethodActivity.class);
        // Self pickup drops the 10 delivery fee, so the cashier below asks 259 - 30 = 229.
        click(select, "到店自提");
        AppHost.tap(select.findViewById(R.id.btn_sure));
        AppHost.back(check, select);
        assertShows(check, "在线支付", "到店自提");
        Activity pay = create(check);
        assertShows(pay, "确认支付229.00元");
        // The pay request doesn't complete in the test, and the screen reports that with a toast.
        AppHost.tap(pay.findViewById(R.id.v2_simpay_btn));
        // The poll's result is not checked here; the assertEquals after it reports the toast
        // actually shown if the wait ran out.
        AppHost.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The cashier was started with the created order's number, so the detail opened by that
        // number shows the same order still unpaid.
        assertShows(detail(pay.getIntent().getStringExtra("orderNo")), "待付款", "未支付", "到店自提");
    }

    @Test
    public void serviceCashierCreatesTheOrderWhoseWeChatPayStaysUnpaid() {
        // Cast to PayActivity so the test can read the orderNo the cashier stores once it has
        // created the order; the service costs 299 and no coupon fits it.
        PayActivity pay = (PayActivity) cashier("13900001407", "小保养套餐", "299.0", "3002");
        assertShows(pay, "暂无可用优惠券", "确认支付");
        AppHost.tap(pay.findViewById(R.id.v2_pay_btn));
        AppHost.until(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // the cashier is usable again, and the order made waits for payment
        AppHost.until(() -> !AppHost.texts(pay).contains("加载中..."));
        assertFalse(AppHost.texts(pay).contains("加载中..."));
        assertShows(detail(pay.orderNo), "待付款", "未支付", "￥299");
    }

    @Test
    public void unpaidListOpensTheOrderWhoseCancelMovesItToCancelled() {
        // Leaves one unpaid goods order for this account, so the list below has exactly one row to
        // open.
        create(goods("13900001403"));
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), IndentListActivity.class);
        // The list reads its filter and its title from these extras.
        unpaid.putExtra("status", "30").putExtra("types", "").putExtra("name", "待付款");
        Activity list = AppHost.start(unpaid);
        click(list, "全合成机油 4L");
        Activity detail = next(OrderDetailActivity.class);
        assertShows(detail, "待付款");
        // For an unpaid order this button opens the cancel screen.
        AppHost.tap(detail.findViewById(R.id.tv_detail_before_last));
        Activity cancel = next(CancelIndentActivity.class);
        click(cancel, "我已不需要此服务了");
        // The reason is one of the preset choices, so no typed text is needed, unlike the reason
        // checked in formsStopAtTheFirstMissingField.
        AppHost.tap(cancel.findViewById(R.id.btn_sure_cancel));
        assertTrue(AppHost.until(cancel::isFinishing));
        // Back on the detail, which reloads the order and now shows it cancelled.
        AppHost.back(detail, null);
        assertShows(detail, "已取消");
        AppHost.back(list, null);
        // the list, reloaded, has no order left to pay
        assertShows(list, "亲,您当前没有订单信息哦!");
        assertFalse(AppHost.texts(list).contains("全合成机油 4L"));
    }

    @Test
    public void freeServiceOrderIsCompletedAndItsCommentShowsInTheShopComments() throws IOException {
        // freeWash leaves a wash order that is paid by the coupon and waiting for service.
        Activity detail = freeWash("13900001404");
        assertShows(detail, "待服务", "确认完成服务");
        AppHost.tap(detail.findViewById(R.id.tv_detail_last));
        // Confirming in the dialog completes the service, which opens the completion screen and
        // its link to comment.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认完成"));
        AppHost.tap(next(CompleteServiceActivity.class).findViewById(R.id.tv_comment));
        CommitAccessActivity comment = (CommitAccessActivity) next(CommitAccessActivity.class);
        // The first photo slot asks where the picture comes from.
        AppHost.tap(comment.findViewById(R.id.rl_access_photo_1));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // the album hands back a picture the user picked
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A three-byte temporary file is enough for the upload step, which the next photo slot
        // appearing confirms.
        File picture = File.createTempFile("wash", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Hands the chosen file's Uri to the comment screen as the album's successful result, just
        // as the picker activity would return it.
        shadowOf(comment).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the picture is uploaded: the next photo slot shows
        assertTrue(AppHost.until(() -> comment.findViewById(R.id.rl_access_photo_2).isShown()));
        ((RatingBar) comment.findViewById(R.id.rb_access_attitudeScore)).setProgress(4);
        ((RatingBar) comment.findViewById(R.id.rb_access_prescriptionScore)).setProgress(3);
        ((RatingBar) comment.findViewById(R.id.rb_access_qualityScore)).setProgress(5);
        ((EditText) comment.findViewById(R.id.et_access)).setText("车内也吸了尘");
        AppHost.tap(comment.findViewById(R.id.tv_access_send));
        AppHost.until(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评价成功!", ShadowToast.getTextOfLatestToast());
        // Shop 201 is where freeWash booked the wash, so its comment list now holds this comment.
        Activity shop = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), AccessActivity.class)
                .putExtra("shopInfoId", "201"));
        assertShows(shop, "车内也吸了尘", "质量：4.7", "时效：3.7", "态度：4.7");
    }

    @Test
    public void myWashCouponShowsItsUseByTheServiceOrder() {
        // The coupon paid this wash, which uses one of its uses.
        freeWash("13900001405");
        Activity coupons = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderCouponActivity.class).putExtra("isAll", true));
        click(coupons, "洗车券");
        // One use taken by the wash just booked, two left, tied to the shop and service that used
        // it.
        assertShows(next(CouponDetailActivity.class), "已使用1次，剩2次可用", "朝阳汽车服务中心", "标准洗车");
    }

    @Test
    public void orderWithoutTheCouponCostsTheFullPrice() {
        Activity check = goods("13900001406");
        AppHost.tap(check.findViewById(R.id.civ_indent_coupon));
        // The picker lists only the coupons that fit a goods order.
        Activity coupons = next(OrderCouponActivity.class);
        // the wash coupon fits no goods order
        assertShows(coupons, "商城满减券");
        assertFalse(AppHost.texts(coupons).contains("洗车券"));
        // Choosing to use no coupon sends the check screen back to the full price, 259 + 10
        // delivery = 269.
        AppHost.tap(coupons.findViewById(R.id.btn_disuse));
        AppHost.back(check, coupons);
        assertShows(check, "￥269");
        assertShows(create(check), "确认支付269.00元");
    }

    @Test
    public void formsStopAtTheFirstMissingField() {
        // Each form checks its fields in order and toasts on the first one empty; the toasts are
        // read straight after the tap with no wait, since these checks run before any request.
        Activity add = AppHost.start(AddAddressActivity.class);
        click(add, "保存");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900001400");
        click(add, "保存");
        // With name and phone filled, the area is the next field missing.
        assertEquals("省市区不能为空", ShadowToast.getTextOfLatestToast());

        // The order number is arbitrary, because validation fails before the cancel is sent.
        Activity cancel = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CancelIndentActivity.class).putExtra("orderNo", "1"));
        // This choice requires a typed reason, and none is given.
        AppHost.tap(cancel.findViewById(R.id.rb_pause));
        AppHost.tap(cancel.findViewById(R.id.btn_sure_cancel));
        assertEquals("亲,请输入具体原因哦!", ShadowToast.getTextOfLatestToast());

        Activity comment = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CommitAccessActivity.class).putExtra("orderNo", "1"));
        // Sending with nothing rated stops at the first rating, attitude.
        AppHost.tap(comment.findViewById(R.id.tv_access_send));
        assertEquals("请对服务态度进行评价", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Signs in and opens the goods check screen for one 259 item with 10 delivery, waiting until
     * it is ready to use.
     */
    private static Activity goods(String mobile) {
        AppHost.signIn(mobile, "pw" + mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckIndentActivity.class);
        // The casts box the values, so Java's overload resolution picks putExtra's Serializable
        // overload and the extras hold a Long and a Double object.
        intent.putExtra("orderType", "4").putExtra("count", 1).putExtra("goodsName", "5W-40 SN级")
                .putExtra("goodsGroup", "全合成机油 4L").putExtra("price", "259.0").putExtra("goodsId", (Long) 502L)
                .putExtra("picture", "").putExtra("deliveryPrice", (Double) 10.0);
        // The page is ready once either address view shows (one when the account has no address,
        // the other when it has one) and the coupon line reads -￥30.0.
        Activity check = AppHost.start(intent);
        // the page is ready once the addresses have come and the coupon is priced
        AppHost.until(() -> (check.findViewById(R.id.civ_add_address).isShown() || check.findViewById(R.id.rl_add_address).isShown())
                && AppHost.texts(check).contains("-￥30.0"));
        return check;
    }

    /** A 25 wash at shop 201 booked from the service screens; the wash coupon pays it all. */
    private static Activity freeWash(String mobile) {
        // A 25 wash that the account's wash coupon covers in full.
        Activity pay = cashier(mobile, "标准洗车", "25.0", "3001");
        // With nothing left to pay, the button reads 确认下单 instead of a payment amount.
        assertShows(pay, "洗车券", "确认下单");
        // Submitting goes straight to the order's detail, with no cashier step.
        AppHost.tap(pay.findViewById(R.id.v2_pay_btn));
        return next(OrderDetailActivity.class);
    }

    /** The cashier as a service of shop 201 opens it, for a user who started the app. */
    private static Activity cashier(String mobile, String name, String price, String serviceInfoId) {
        // the start locates the user's city, which a service order needs
        AppHost.start(SplashActivity.class);
        // Takes the screen the splash moves on to, so the start finishes before the sign-in.
        AppHost.next();
        AppHost.signIn(mobile, "pw" + mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        // The cashier reads the service, its price and the shop from these extras; the shop is
        // always 201.
        intent.putExtra("orderName", name).putExtra("orderPrice", price).putExtra("orderType", "3")
                .putExtra("isCheckOfYear", false).putExtra("serviceInfoId", serviceInfoId).putExtra("shopInfoId", "201");
        return AppHost.start(intent);
    }

    /**
     * Supplies a fixed address directly as the address list's result, skipping its screens, then
     * creates the order and returns the cashier.
     */
    private static Activity create(Activity check) {
        Intent address = new Intent().putExtra("name", "李四").putExtra("phone", "13900001400")
                .putExtra("province", "北京市").putExtra("city", "北京市").putExtra("district", "朝阳区").putExtra("addressDetail", "建国路2号");
        AppHost.tap(check.findViewById(R.id.civ_add_address));
        // The intent the tap just started, which receiveResult needs in order to match the result
        // to its request.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(check).receiveResult(list, Activity.RESULT_OK, address);
        AppHost.tap(check.findViewById(R.id.tv_check_indent_create));
        // Fails unless creating the order opened the simple cashier.
        return next(SimplePayActivity.class);
    }

    private static Activity detail(String orderNo) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo));
    }

    /**
     * Takes the activity the last action started and checks its class; a null compares as null, so
     * a missing screen fails the assert instead of throwing.
     */
    private static Activity next(Class<? extends Activity> type) {
        Activity activity = AppHost.next();
        assertEquals(type, activity == null ? null : activity.getClass());
        return activity;
    }

    /** The screen shows the texts, once its data came. */
    private static void assertShows(Activity activity, String... texts) {
        // Waits for the texts first; each assert's message then carries the screen's texts, so a
        // failure shows what the screen did show.
        AppHost.untilShown(activity, texts);
        for (String text : texts) {
            assertTrue(text + " in " + AppHost.texts(activity), AppHost.texts(activity).contains(text));
        }
    }

    /** Taps the text once the screen shows it. */
    private static void click(Activity activity, String text) {
        AppHost.untilShown(activity, text);
        // The decor view is searched, so the whole window is covered, not only the content.
        assertTrue(text, click(activity.getWindow().getDecorView(), text));
    }

    /** Taps the visible text, or the nearest container of it that takes taps, as a user. */
    private static boolean click(View view, String text) {
        // An invisible view hides its whole subtree, so nothing under it is matched.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Only an exact match after trimming counts, so a longer text that merely contains the
        // words is not tapped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            // Climbs to the nearest clickable ancestor; a row inside an AdapterView is tapped by
            // position through the list, since the list's item listener handles the click and the
            // row itself does not.
            while (!view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    AppHost.tapItem(list, list.getPositionForView(view));
                    return true;
                }
                view = (View) view.getParent();
            }
            // Taps the clickable view found, or the topmost view reached when no ancestor is
            // clickable.
            AppHost.tap(view);
            return true;
        }
        // Depth-first in child order: the first matching visible view wins, even if more views
        // show the same text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
