/*
 * Runs the older Wi-Fi manager, Wi-Fi password, flow station, Wi-Fi query and message screens
 * under Robolectric against the local backend. Each test checks both what the screen shows and
 * what ends up at the server, on the box or in SPUtils. Most tests first call olderUserWithBox,
 * which binds the shared BOX to a new car and logs in through UserLogic so the older screens can
 * find the box in SPUtils. The bound flag then tells the After hook to unbind BOX, leaving it free
 * for the next test. Tests click through the UI and poll with AppHost.until until asynchronous
 * answers arrive before they assert. The two first-screen tests instead put a serial in
 * ClientConfig and sign nobody in.
 */
package com.zalmevio.client.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.my.bean.MsgItem;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.lib.tools.SPUtils;

/** The older Wi-Fi, flow, message screens, on the older logic, the backend stand-in and the golo box stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderWifiCouponScreensTest {
    /**
     * BOX is shared by every test that binds a box, which works only because each such test
     * unbinds it afterwards. PWD is the device password sent with it to activeObd.
     */
    private static final String BOX = "860000000101", PWD = "101101";
    /**
     * Set by olderUserWithBox. JUnit makes a new instance for each test, so this starts false and
     * tests that never bind skip the unbind.
     */
    private boolean bound;

    @BeforeClass
    public static void backend() {
        // Started once for the class. Every request here, through HttpData, UserLogic or
        // AppHost.olderApi, goes to this backend.
        AppHost.startBackend();
    }

    /** Each test's box goes back to the stand-in unbound, for the next user. */
    @After
    public void unbind() {
        // Awaited, so the unbind has finished before the next test tries to bind the same BOX.
        if (bound) AppHost.<Base>await(o -> HttpData.getInstance().deleteObd(BOX, o));
    }

    @Test
    public void wifiManagerShowsTheFlowAndSetsTheFlowAlarmAndSleepTime() {
        olderUserWithBox("13911000701");
        // The wait below polls two conditions because two answers come back in no fixed order: the
        // flow text from the server, and the checked sleep button that needs the box's sleep time.
        Activity wifi = AppHost.start(WifiMangerActivity.class);
        // the flow from the server, and the box's sleep time checked
        AppHost.until(() -> AppHost.texts(wifi).stream().anyMatch(t -> t.startsWith("本月已用\n300"))
                && ((android.widget.RadioGroup) wifi.findViewById(R.id.rg_sleep)).getCheckedRadioButtonId() != -1);
        // The message lists every text on the screen, so a failure shows what was there instead of
        // the flow.
        assertTrue(AppHost.texts(wifi).toString(), AppHost.texts(wifi).stream().anyMatch(t -> t.startsWith("本月已用\n300")));
        // Both clicks are sent before any wait. The alarm request is confirmed below by the button
        // turning white, and the sleep choice only when the screen is reopened.
        wifi.findViewById(R.id.liuliang_max).performClick();
        wifi.findViewById(R.id.rb_sleep_60).performClick();
        // the server has set the alarm
        AppHost.until(() -> ((Button) wifi.findViewById(R.id.liuliang_max)).getCurrentTextColor() == Color.WHITE);
        // Opened again, the screen reads the alarm back from the server and the sleep time from the box.
        Activity again = AppHost.start(WifiMangerActivity.class);
        // Alarm and sleep time are read back from different sources, so both are polled together
        // before either is asserted.
        AppHost.until(() -> ((Button) again.findViewById(R.id.liuliang_max)).getCurrentTextColor() == Color.WHITE
                && ((RadioButton) again.findViewById(R.id.rb_sleep_60)).isChecked());
        assertEquals(Color.WHITE, ((Button) again.findViewById(R.id.liuliang_max)).getCurrentTextColor());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_sleep_60)).isChecked());
    }

    @Test
    public void newWifiNameAndPasswordAreSavedAtTheServerAndOnTheBox() {
        olderUserWithBox("13911000702");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        // serverWifi stays null until the server's Wi-Fi answer has reached the screen. Reading
        // the fields earlier would find them not yet filled.
        AppHost.until(() -> serverWifi(modify) != null);
        EditText name = modify.findViewById(R.id.new_wifi_zh), pwd = modify.findViewById(R.id.new_wifi_pwd);
        // The backend holds this name for BOX before any change.
        assertEquals("OBD-0101", name.getText().toString());
        name.setText("MyCar0302");
        pwd.setText("newpass302");
        modify.findViewById(R.id.btn_wifi_save).performClick();
        // the box has taken them: the screen keeps them and asks to connect again
        AppHost.until(() -> "newpass302".equals(SPUtils.getString("obd_wifi_pwd")));
        // This is the reconnect dialog. Its left button closes the screen, which the next assert
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.left).performClick();
        assertTrue(modify.isFinishing());
        // A new instance loads again from the server, so matching fields show the values were kept
        // there and not only on the old screen.
        Activity again = AppHost.start(ModifyWifiPwdActivity.class);
        AppHost.until(() -> serverWifi(again) != null);
        assertEquals("MyCar0302", ((EditText) again.findViewById(R.id.new_wifi_zh)).getText().toString());
        assertEquals("newpass302", ((EditText) again.findViewById(R.id.new_wifi_pwd)).getText().toString());
    }

    @Test
    public void wifiSetOnTheBoxStaysAtTheServerWhenTheBoxThenDropsTheConnection() {
        olderUserWithBox("13911000707");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        AppHost.until(() -> serverWifi(modify) != null);
        ((EditText) modify.findViewById(R.id.new_wifi_pwd)).setText("newpass307");
        modify.findViewById(R.id.btn_wifi_save).performClick();
        // The new password is in SPUtils only once the box has taken it, so the disconnect below
        // comes after the write.
        AppHost.until(() -> "newpass307".equals(SPUtils.getString("obd_wifi_pwd")));
        // the box restarts its Wi-Fi with the new password, and the box SDK reports the connection lost
        ((com.cnlaunch.golo.settings.SettingsCallBack) modify).onConnectStatus(-1, "disconnected");
        // The screen's private type field becoming 1 is read by reflection as the sign that it has
        // handled the lost connection.
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(modify, "type") == 1);
        // The server is asked directly, to show that the password it holds survived the dropped
        // connection.
        assertEquals("newpass307", AppHost.olderApi("user/getWifiInfo", "deviceId", BOX).get("wifiPassWord").getAsString());
    }

    /** The Wi-Fi name and password that the server answered to the screen; null until it answers. */
    private static Object serverWifi(Activity modify) {
        // Reads the activity's private wifi field by reflection.
        return org.robolectric.util.ReflectionHelpers.getField(modify, "wifi");
    }

    @Test
    public void wifiPasswordRules() {
        olderUserWithBox("13911000703");
        Activity modify = AppHost.start(ModifyWifiPwdActivity.class);
        AppHost.until(() -> serverWifi(modify) != null);
        EditText name = modify.findViewById(R.id.new_wifi_zh), pwd = modify.findViewById(R.id.new_wifi_pwd);
        // The checks run before any request is sent, so each toast can be read right after the
        // click. An empty password is refused first.
        pwd.setText("");
        modify.findViewById(R.id.btn_wifi_save).performClick();
        assertEquals(modify.getString(R.string.phone_hint_02), ShadowToast.getTextOfLatestToast());
        // A two-letter name with an eight-character password fails on the name rule alone.
        name.setText("ab");
        pwd.setText("eight888");
        modify.findViewById(R.id.btn_wifi_save).performClick();
        assertEquals("您输入的账号不符合规则，请重新输入", ShadowToast.getTextOfLatestToast());
        // A valid name with a seven-character password is refused with the password hint.
        name.setText("MyCarNet");
        pwd.setText("seven77");
        modify.findViewById(R.id.btn_wifi_save).performClick();
        assertEquals(modify.getString(R.string.modify_wifi_mima_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flowStationOpensFromTheWifiManagerAndListsTheFlowPacks() {
        olderUserWithBox("13911000704");
        Activity wifi = AppHost.start(WifiMangerActivity.class);
        // Clicking the flow station entry starts a new activity, which AppHost.next returns.
        wifi.findViewById(R.id.my_liuliangjiayouzhan).performClick();
        Activity station = AppHost.next();
        // The count must exceed 1, not 0, because position 1 is read below.
        AppHost.until(() -> AppHost.texts(station).contains(BOX) && ((ListView) station.findViewById(R.id.flow_recharge_lv)).getAdapter() != null
                && ((ListView) station.findViewById(R.id.flow_recharge_lv)).getAdapter().getCount() > 1);
        assertTrue(AppHost.texts(station).toString(), AppHost.texts(station).contains(BOX));
        ListAdapter packs = ((ListView) station.findViewById(R.id.flow_recharge_lv)).getAdapter();
        // Position 1 of the list must hold the 1G pack.
        assertTrue(packs.getCount() > 0 && "1G流量包".equals(((com.zalmevio.client.home.bean.Goods) packs.getItem(1)).getGoodsName()));
    }

    @Test
    public void olderWifiQueryAnswersTheBoxsWifi() {
        olderUserWithBox("13911000706");
        // A one-element array lets the anonymous handler hand its answer back to the test.
        Object[] answer = new Object[1];
        android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message message) {
                // Only messages with this what are kept; others that reach MessageCenter during
                // the test are ignored.
                if (message.what == -2147483617) answer[0] = message.obj;
            }
        };
        com.zalmevio.lib.message.MessageCenter.getInstance().addHandler(handler);
        new UserLogic(RuntimeEnvironment.getApplication()).queryWifiInfo(BOX);
        assertTrue(AppHost.until(() -> answer[0] != null));
        // Removed so the handler does not keep getting messages after this test.
        com.zalmevio.lib.message.MessageCenter.getInstance().removeHandler(handler);
        // The kept message's obj is expected to be a WifiInfoResponse whose data holds the box's
        // Wi-Fi.
        com.zalmevio.client.my.bean.WifiBean wifi = ((com.zalmevio.client.my.bean.WifiInfoResponse) answer[0]).data;
        assertEquals("OBD-0101", wifi.getWifiName());
        assertTrue(wifi.isWifi());
    }

    @Test
    public void messageTypeShowsTheWelcomeMessage() {
        olderUserWithBox("13911000705");
        // The type name passed here is the one the screen must show, as asserted below.
        Activity detail = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), DetailTypeMessageActivity.class)
                .putExtra("msgTypeId", "1").putExtra("msgTypeName", "系统消息"));
        // The count must exceed 1 because item 1 is read below.
        AppHost.until(() -> ((ListView) detail.findViewById(R.id.message_base_lv)).getAdapter() != null
                && ((ListView) detail.findViewById(R.id.message_base_lv)).getAdapter().getCount() > 1);
        assertTrue(AppHost.texts(detail).contains("系统消息"));
        ListAdapter list = ((ListView) detail.findViewById(R.id.message_base_lv)).getAdapter();
        // Item 1 must be the welcome message.
        assertTrue(((MsgItem) list.getItem(1)).getMsgContent().startsWith("欢迎加入"));
    }

    @Test
    public void firstWifiManagerSetsTheBoxSleepTime() {
        ClientConfig.setValue("jiehe_obd_xuliehao", BOX); // as the first car info screen stores the bound box
        // This WifiMangerActivity comes from the ui.my.wifi package, not the one beside this test.
        Activity wifi = AppHost.start(com.zalmevio.client.ui.my.wifi.WifiMangerActivity.class);
        // the screen's loads have come back: the box's Wi-Fi info, or (no user signed in) their failure shows
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(wifi, "bean") != null || ShadowToast.getTextOfLatestToast() != null);
        // Clicking xiumian_time_5 sends that sleep time. The success toast below is the
        // confirmation.
        wifi.findViewById(R.id.xiumian_time_5).performClick();
        AppHost.until(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        Activity again = AppHost.start(com.zalmevio.client.ui.my.wifi.WifiMangerActivity.class);
        // The reopened screen marks the stored sleep time by white text on the same button.
        AppHost.until(() -> ((Button) again.findViewById(R.id.xiumian_time_5)).getCurrentTextColor() == Color.WHITE);
        assertEquals(Color.WHITE, ((Button) again.findViewById(R.id.xiumian_time_5)).getCurrentTextColor());
    }

    @Test
    public void firstWifiPasswordScreenReadsAndRewritesTheBox() {
        // A serial other than BOX, and nothing is bound, so the After hook has nothing to undo.
        ClientConfig.setValue("jiehe_obd_xuliehao", "860000000399");
        Activity modify = AppHost.start(com.zalmevio.client.ui.my.wifi.ModifyWifiPwdActivity.class);
        EditText name = modify.findViewById(R.id.new_wifi_zh), pwd = modify.findViewById(R.id.new_wifi_pwd);
        // the box answers its name, then its password
        AppHost.until(() -> pwd.getText().length() > 0);
        // The box's name is expected as a fixed prefix followed by its serial.
        assertEquals("golo860000000399", name.getText().toString());
        // An empty name is refused with phone_hint_01 before anything is sent, so the toast is
        // checked at once.
        name.setText("");
        modify.findViewById(R.id.right_tv).performClick();
        assertEquals(modify.getString(R.string.phone_hint_01), ShadowToast.getTextOfLatestToast());
        name.setText("Road399");
        pwd.setText("pass3999");
        modify.findViewById(R.id.right_tv).performClick();
        // The screen closes only after the rewrite is accepted, so waiting for finishing also
        // waits for the box.
        AppHost.until(modify::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // A new instance reads the box again, so the new password must come back from it.
        Activity again = AppHost.start(com.zalmevio.client.ui.my.wifi.ModifyWifiPwdActivity.class);
        AppHost.until(() -> ((EditText) again.findViewById(R.id.new_wifi_pwd)).getText().length() > 0);
        assertEquals("pass3999", ((EditText) again.findViewById(R.id.new_wifi_pwd)).getText().toString());
    }

    /**
     * A user with a car and the box bound (through the program), then logged in through the older
     * logic, whose home info stores the default car and its box as the older screens read them.
     */
    private void olderUserWithBox(String mobile) {
        // Set before any step that can fail, so the After hook still unbinds BOX if binding or
        // login throws partway.
        bound = true;
        AppHost.signIn(mobile, "pw" + mobile);
        // The plate number uses the mobile's digits from index 6. For example, 13911000701 gives
        // 京C00701, so each test's car differs.
        String carId = AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", "京C" + mobile.substring(6), "", "", "", "", "", o)).data.carBaseInfoId;
        // Binds BOX, with PWD, to the car just added.
        AppHost.<Base>await(o -> HttpData.getInstance().activeObd(carId, BOX, PWD, "", o));
        UserLogic logic = new UserLogic(RuntimeEnvironment.getApplication());
        // A second login, this time through the older UserLogic, which writes the user id to
        // SPUtils.
        logic.login(RuntimeEnvironment.getApplication(), mobile, "pw" + mobile);
        // getHomeInfo needs the saved user id, so the test waits for it first.
        AppHost.until(() -> !SPUtils.getString("tmbj_login_save_userid").isEmpty());
        logic.getHomeInfo(RuntimeEnvironment.getApplication(), SPUtils.getString("tmbj_login_save_userid"));
        // The home info stores the default car's box here, which the older screens read.
        AppHost.until(() -> BOX.equals(SPUtils.getString("current_obd_xlh")));
        assertEquals(BOX, SPUtils.getString("current_obd_xlh"));
    }
}
