/*
 * Runs the older car and box screens under Robolectric against the backend that AppHost starts,
 * adding cars through user/addCar, binding boxes through obdDevice/activatedObd, and reading
 * results back through user/findCarDetail and user/findCarList. Where an earlier screen would have
 * stored preferences, tests set them in SPUtils by hand, so each screen can start alone. Picker
 * flows are followed with AppHost.next, and waits on reflected fields or shown texts cover answers
 * that arrive later. After every test the two boxes used here are deleted, whether or not that
 * test bound them.
 */
package com.zalmevio.client.ui.my.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.lib.tools.SPUtils;

/** The older car and box screens, on the older logics and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderCarScreensTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The boxes go back to the stand-in's pool, free for the next test. */
    @After
    public void unbind() {
        // Both boxes are deleted after each test, including a box the test never bound, and the
        // answers are not read.
        for (String box : new String[]{"860000000002", "860000000120"}) AppHost.olderApi("obdDevice/deleteObd", "deviceId", box);
    }

    private static String addCar(String plate) {
        // Adds a car with car info id 1001 and fuel 汽油 for the signed-in user and returns the id
        // under carBaseInfoId. Callers sign in first.
        return AppHost.olderApi("user/addCar", "carBaseInfo.carInfoId", "1001", "carBaseInfo.plateNumber", plate,
                "carBaseInfo.fuelType", "汽油").get("carBaseInfoId").getAsString();
    }

    /** Taps the row once the list shows it (its rows come from the stand-in). */
    private static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Waits until the adapter has more than position rows, so position is a valid index when
        // getView builds the row.
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The added car's answer has come back to the add-car screen, which then asks about activation. */
    private static boolean added(Activity add) {
        // Reads the private field by name through reflection, so renaming it in the add-car screen
        // breaks this check.
        return org.robolectric.util.ReflectionHelpers.getField(add, "bean") != null;
    }

    private static void tapDialog(int id) {
        // Clicks a button inside the latest dialog shown. The tests use R.id.right to go on to
        // activation and R.id.left to confirm a logout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void addCarPicksBrandSeriesAndStyleThenSavesTheCarAndGoesOnToActivation() {
        AppHost.olderSignIn("13911000301");
        Activity brand = AppHost.start(com.zalmevio.client.my.activity.CarBrandActivity.class);
        tapRow(brand, R.id.car_type_list, 0); // 奥迪
        Activity series = AppHost.next();
        tapRow(series, R.id.car_type_item_other, 1); // 奥迪A4L under its series title
        Activity style = AppHost.next();
        tapRow(style, R.id.car_type_list_01, 0);
        Activity add = AppHost.next();
        // The brand and series pickers finish once the add screen opens, so they are checked after
        // the wait.
        AppHost.until(() -> brand.isFinishing() && series.isFinishing());
        assertTrue(brand.isFinishing() && series.isFinishing());
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("奥迪-奥迪A4L"));
        type(add, R.id.add_car_cphm_arrow, "A12345");
        type(add, R.id.add_car_ryxh, "汽油");
        // On this add screen, tv_title_right saves the car.
        add.findViewById(R.id.tv_title_right).performClick();
        AppHost.until(() -> added(add));
        tapDialog(R.id.right); // activate the box now
        Activity activate = AppHost.next();
        assertEquals("com.zalmevio.client.golo.activity.ActivateBox1", activate.getClass().getName());
        // The new car's id is read from activate_box_id. Its detail holds the plate exactly as
        // typed, A12345, and car info id 1001.
        String carId = SPUtils.getString("activate_box_id");
        JsonObject car = AppHost.olderApi("user/findCarDetail", "carId", carId);
        assertEquals("A12345", car.get("plateNumber").getAsString());
        assertEquals("1001", car.get("carInfoId").getAsString());
    }

    @Test
    public void addCarChecksPlateFuelAndPlateLengthBeforeSending() {
        AppHost.olderSignIn("13911000302");
        Activity add = AppHost.start(com.zalmevio.client.my.activity.AddCarActivity.class);
        // Checks run in order: an empty plate toasts car_hint, a missing fuel toasts
        // car_ryxh_hint, and the 7-character "A123456" fails the plate rule.
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals(add.getString(R.string.car_hint), ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_car_cphm_arrow, "A12345");
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals(add.getString(R.string.car_ryxh_hint), ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_car_ryxh, "汽油");
        type(add, R.id.add_car_cphm_arrow, "A123456");
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("输入的车牌号不符合规则!", ShadowToast.getTextOfLatestToast());
        // After AppHost.run(500) the car list is still empty, so none of the refused taps sent an
        // add.
        AppHost.run(500);
        assertEquals(0, AppHost.olderApi("user/findCarList").getAsJsonArray("data").size());
    }

    @Test
    public void carInfoShowsTheCarAndModifySavesTheNewPlateAtTheBackend() {
        AppHost.olderSignIn("13911000303");
        String carId = addCar("京A11111");
        Activity info = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.zalmevio.client.my.activity.CarInfoActivity.class).putExtra("carId", carId));
        AppHost.until(() -> AppHost.texts(info).contains("京A11111"));
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).contains("京A11111"));
        // tv_title_right on the info screen opens the modify screen.
        info.findViewById(R.id.tv_title_right).performClick();
        Activity modify = AppHost.next();
        type(modify, R.id.modify_car_cphm, "B22222");
        modify.findViewById(R.id.tv_title_right).performClick();
        AppHost.until(modify::isFinishing);
        assertTrue(modify.isFinishing());
        // The 京 of the original plate is kept and only the typed part is replaced: 京A11111 becomes
        // 京B22222.
        assertEquals("京B22222", AppHost.olderApi("user/findCarDetail", "carId", carId).get("plateNumber").getAsString());
    }

    @Test
    public void modifyCarInfoRefusesAnEmptyPlate() {
        AppHost.olderSignIn("13911000304");
        String carId = addCar("京A33333");
        // Gson turns the detail JSON into a Car so that it can be passed as car_bean, the extra
        // the modify screen takes.
        com.zalmevio.client.my.bean.Car car = new com.google.gson.Gson().fromJson(
                AppHost.olderApi("user/findCarDetail", "carId", carId), com.zalmevio.client.my.bean.Car.class);
        Activity modify = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.zalmevio.client.my.activity.ModifyCarInfoActivity.class).putExtra("car_bean", car));
        type(modify, R.id.modify_car_cphm, "");
        modify.findViewById(R.id.tv_title_right).performClick();
        assertEquals(modify.getString(R.string.car_hint_01), ShadowToast.getTextOfLatestToast());
        // The empty plate is refused with car_hint_01, and the screen stays open.
        assertTrue(!modify.isFinishing());
    }

    @Test
    public void activateBoxValidatesTheBoxThenBindsItWithTheVin() {
        AppHost.olderSignIn("13911000305");
        String carId = addCar("京A44444");
        SPUtils.setValue("need_car_activite_id", carId); // as the older add-car screen stores it before opening step 1
        Activity step1 = AppHost.start(com.zalmevio.client.ui.my.obd.ActivateOBD1.class);
        type(step1, R.id.obd_ui01_phone, "860000000002");
        type(step1, R.id.obd_ui01_code, "654321");
        step1.findViewById(R.id.obd_bottom_right).performClick();
        Activity step2 = AppHost.next();
        // Step 2 only goes on to step 3.
        step2.findViewById(R.id.obd_bottom_right).performClick();
        Activity step3 = AppHost.next();
        // A 17-character VIN is accepted and sent together with the box bound in step 1.
        type(step3, R.id.activate_03_title_06, "LFV2A21K000000001");
        step3.findViewById(R.id.obd_bottom_right).performClick();
        // bound: the app goes on to step 4
        assertEquals(com.zalmevio.client.ui.my.obd.ActivateOBD4.class, AppHost.next().getClass());
        JsonObject car = AppHost.olderApi("user/findCarDetail", "carId", carId);
        assertEquals("860000000002", car.get("deviceId").getAsString());
        assertEquals("LFV2A21K000000001", car.get("VINcode").getAsString());
    }

    @Test
    public void activateBoxRefusesAWrongPasswordAndAShortVin() {
        AppHost.olderSignIn("13911000306");
        SPUtils.setValue("need_car_activite_id", addCar("京A55555"));
        Activity step1 = AppHost.start(com.zalmevio.client.ui.my.obd.ActivateOBD1.class);
        type(step1, R.id.obd_ui01_phone, "860000000002");
        // The password 000000 does not match the box, so step 1 stays open and shows the backend's
        // refusal.
        type(step1, R.id.obd_ui01_code, "000000");
        step1.findViewById(R.id.obd_bottom_right).performClick();
        // The toast comes from the server's answer, so the test waits for it.
        AppHost.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设备号或密码错误", ShadowToast.getTextOfLatestToast());
        Activity step3 = AppHost.start(com.zalmevio.client.ui.my.obd.ActivateOBD3.class);
        // An 8-character VIN is refused locally with phone_error_02.
        type(step3, R.id.activate_03_title_06, "LFV2A21K");
        step3.findViewById(R.id.obd_bottom_right).performClick();
        assertEquals(step3.getString(R.string.phone_error_02), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boxManagerShowsTheBoxAndLogsItOutAtTheBackend() {
        AppHost.olderSignIn("13911000307");
        String carId = addCar("京A66666");
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", "860000000002", "devicePwd", "654321");
        // as the older car details screen stores them before it opens the manager
        SPUtils.setValue("jiehe_obd_carid", carId);
        SPUtils.setValue("jiehe_obd_xuliehao", "860000000002");
        Activity manager = AppHost.start(com.zalmevio.client.ui.my.obd.OBDManger.class);
        // obdMangerInfo is set once the box's info has come back.
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(manager, "obdMangerInfo") != null);
        assertTrue(AppHost.texts(manager).toString(), AppHost.texts(manager).contains("860000000002"));
        manager.findViewById(R.id.obd_exit_btn).performClick();
        // The dialog's left button confirms the logout. The car detail then has no deviceId.
        tapDialog(R.id.left);
        AppHost.until(manager::isFinishing);
        assertTrue(manager.isFinishing());
        assertTrue(!AppHost.olderApi("user/findCarDetail", "carId", carId).has("deviceId"));
    }

    @Test
    public void changeBoxBindsTheNewBoxToTheCar() {
        AppHost.olderSignIn("13911000308");
        String carId = addCar("京A77777");
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", "860000000002", "devicePwd", "654321");
        SPUtils.setValue("jiehe_obd_carid", carId);
        Activity change = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.zalmevio.client.ui.my.obd.ChangeOBD.class).putExtra("obd_xlh", "860000000002"));
        // the torch is lit, a confirm with no box turns it off, and one tap lights it again
        change.findViewById(R.id.change_obd_sdt).performClick();
        change.findViewById(R.id.change_obd_right).performClick();
        assertEquals(change.getString(R.string.obd_ui_01_qsrxlh_01), ShadowToast.getTextOfLatestToast());
        change.findViewById(R.id.change_obd_sdt).performClick();
        // camera is read by reflection to show that the second tap lit the torch again.
        android.hardware.Camera camera = org.robolectric.util.ReflectionHelpers.getField(change, "camera");
        assertEquals(android.hardware.Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // The new box and its password are bound in place of 860000000002.
        type(change, R.id.change_obd_xlh, "860000000120");
        type(change, R.id.change_obd_pwd, "120120");
        change.findViewById(R.id.change_obd_right).performClick();
        AppHost.until(change::isFinishing);
        assertEquals("860000000120", AppHost.olderApi("user/findCarDetail", "carId", carId).get("deviceId").getAsString());
        // Both the server and the jiehe_obd_xuliehao preference now hold the new box.
        assertEquals("860000000120", SPUtils.getString("jiehe_obd_xuliehao"));
    }

    @Test
    public void changedBoxIsTheOneTheNextStepLoads() {
        AppHost.olderSignIn("13911000316");
        String carId = addCar("京A77788");
        AppHost.olderApi("obdDevice/activatedObd", "carBaseInfoId", carId, "deviceId", "860000000002", "devicePwd", "654321");
        // as the car info screen stores them; the new_ keys still hold the box of an earlier activation
        SPUtils.setValue("jiehe_obd_carid", carId);
        SPUtils.setValue("need_car_activite_id", carId);
        SPUtils.setValue("new_jiehe_obd_xuliehao", "860000000002");
        SPUtils.setValue("new_jiehe_obd_mima", "654321");
        Activity change = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.zalmevio.client.ui.my.obd.ChangeOBD.class).putExtra("obd_xlh", "860000000002"));
        type(change, R.id.change_obd_xlh, "860000000120");
        type(change, R.id.change_obd_pwd, "120120");
        // Confirming the change goes on to step 4.
        change.findViewById(R.id.change_obd_right).performClick();
        Activity step4 = AppHost.next();
        assertEquals(com.zalmevio.client.ui.my.obd.ActivateOBD4.class, step4.getClass());
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(step4, "info") != null);
        com.zalmevio.client.model.OBDInfo info = org.robolectric.util.ReflectionHelpers.getField(step4, "info");
        // Step 4 loads the package info of the new box 860000000120, not the older box still held
        // in the new_ keys.
        assertEquals("860000000120", info.getmCarParams().getProductSerialNo());
    }

    @Test
    public void modifyVinSavesTheVinAtTheBackendAndCloses() {
        AppHost.olderSignIn("13911000309");
        String carId = addCar("京A88888");
        com.zalmevio.client.my.bean.Car car = new com.google.gson.Gson().fromJson(
                AppHost.olderApi("user/findCarDetail", "carId", carId), com.zalmevio.client.my.bean.Car.class);
        Activity vin = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.zalmevio.client.ui.my.obd.ModifyVINActivity.class).putExtra("car_bean", car));
        // The VIN is saved at the server, and the screen finishes after the answer.
        type(vin, R.id.modify_vin_et, "LFV2A21K000000009");
        vin.findViewById(R.id.tp_right).performClick();
        AppHost.until(vin::isFinishing);
        assertEquals("LFV2A21K000000009", AppHost.olderApi("user/findCarDetail", "carId", carId).get("VINcode").getAsString());
        assertTrue(vin.isFinishing());
    }

    @Test
    public void olderCarListAddsACarThroughTheBrandSeriesStyleAndCityPickers() {
        AppHost.olderSignIn("13911000310");
        Activity cars = AppHost.start(CarListActivity.class);
        // the user's cars have come back: none
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(cars, "list") != null);
        // With no cars, no_car_tv is visible.
        assertEquals(android.view.View.VISIBLE, cars.findViewById(R.id.no_car_tv).getVisibility());
        // tp_right opens the brand picker, and the flow then runs brand, series and style as in
        // the newer add screen.
        cars.findViewById(R.id.tp_right).performClick();
        Activity brand = AppHost.next();
        tapRow(brand, R.id.car_type_list, 0); // 奥迪
        Activity series = AppHost.next();
        tapRow(series, R.id.car_type_item_other, 1); // 奥迪A4L under its series title
        Activity style = AppHost.next();
        tapRow(style, R.id.car_type_list_01, 0);
        Activity add = AppHost.next();
        // Here all three pickers finish, style included.
        AppHost.until(() -> brand.isFinishing() && series.isFinishing() && style.isFinishing());
        assertTrue(brand.isFinishing() && series.isFinishing() && style.isFinishing());
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).contains("奥迪-奥迪A4L"));
        add.findViewById(R.id.city_jc_rl).performClick();
        Activity city = AppHost.next();
        android.widget.GridView grid = city.findViewById(R.id.city_item_jc);
        AppHost.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1); // 津
        // Returning from the city picker leaves 津 on the add screen, so the saved plate is
        // 津A12345.
        AppHost.back(add, city);
        type(add, R.id.add_car_cphm_arrow, "A12345");
        type(add, R.id.add_car_ryxh, "汽油");
        // On this older add screen, right_tv saves the car.
        add.findViewById(R.id.right_tv).performClick();
        AppHost.until(() -> added(add));
        tapDialog(R.id.right); // activate the box now
        assertEquals(com.zalmevio.client.ui.my.obd.ActivateOBD1.class, AppHost.next().getClass());
        JsonObject car = AppHost.olderApi("user/findCarList").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("津A12345", car.get("plateNumber").getAsString());
        assertEquals("1001", car.get("carInfoId").getAsString());
        // need_car_activite_id holds the new car's id, the value step 1 of activation reads.
        assertEquals(car.get("id").getAsString(), SPUtils.getString("need_car_activite_id"));
    }

    @Test
    public void olderCarInfoShowsTheCarSavesItsUpdateAndDeletesIt() {
        AppHost.olderSignIn("13911000311");
        String carId = addCar("京A11111");
        Activity cars = AppHost.start(CarListActivity.class);
        tapRow(cars, R.id.driving_record_listview01, 0);
        Activity info = AppHost.next();
        AppHost.until(() -> AppHost.texts(info).contains("京A11111"));
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).contains("京A11111"));
        // right_tv on the info screen opens the update screen, and tp_right there saves.
        info.findViewById(R.id.right_tv).performClick();
        Activity update = AppHost.next();
        type(update, R.id.modify_car_cphm, "B22222");
        update.findViewById(R.id.tp_right).performClick();
        AppHost.until(update::isFinishing);
        assertTrue(update.isFinishing());
        assertEquals("京B22222", AppHost.olderApi("user/findCarDetail", "carId", carId).get("plateNumber").getAsString());
        // Back on the info screen, the car reloads and shows 京B22222.
        AppHost.back(info, update);
        AppHost.until(() -> AppHost.texts(info).contains("京B22222"));
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).contains("京B22222"));
        // carinfo_del deletes the car at the server and finishes the screen, leaving an empty car
        // list.
        info.findViewById(R.id.carinfo_del).performClick();
        AppHost.until(info::isFinishing);
        assertTrue(info.isFinishing());
        assertEquals(0, AppHost.olderApi("user/findCarList").getAsJsonArray("data").size());
    }

    @Test
    public void olderUpdateCarRefusesAnEmptyPlateOrFuel() {
        AppHost.olderSignIn("13911000312");
        String carId = addCar("京A22222");
        com.zalmevio.client.my.bean.Car car = new com.google.gson.Gson().fromJson(
                AppHost.olderApi("user/findCarDetail", "carId", carId), com.zalmevio.client.my.bean.Car.class);
        Activity update = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), UpdateCarActivity.class)
                .putExtra("car_bean", car));
        // An empty plate is refused with car_hint_01, then an empty fuel with car_ryxh_hint.
        type(update, R.id.modify_car_cphm, "");
        update.findViewById(R.id.tp_right).performClick();
        assertEquals(update.getString(R.string.car_hint_01), ShadowToast.getTextOfLatestToast());
        type(update, R.id.modify_car_cphm, "A33333");
        type(update, R.id.modify_car_ryxh, "");
        update.findViewById(R.id.tp_right).performClick();
        assertEquals(update.getString(R.string.car_ryxh_hint), ShadowToast.getTextOfLatestToast());
        AppHost.run(500);
        // The plate at the server is still 京A22222, so neither refused tap sent an update.
        assertEquals("京A22222", AppHost.olderApi("user/findCarDetail", "carId", carId).get("plateNumber").getAsString());
    }

    @Test
    public void olderTypeListPicksSeriesAndStyleThenOpensTheCarList() {
        Activity types = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), CarTypeListActivity.class)
                .putExtra("modelSeries", "本田"));
        tapRow(types, R.id.car_type_item_other, 0); // the series title row leads nowhere
        // A null from AppHost.next(200) shows that the title row started nothing.
        assertTrue(AppHost.next(200) == null);
        tapRow(types, R.id.car_type_item_other, 4); // 飞度 under 广汽本田
        Activity styles = AppHost.next();
        tapRow(styles, R.id.car_type_list_01, 0);
        assertEquals(CarListActivity.class, AppHost.next().getClass());
        // The pick stores 本田-飞度 under car_type_o and 1005 under car_type_id, then opens the car
        // list.
        assertEquals("本田-飞度", SPUtils.getString("car_type_o"));
        assertEquals("1005", SPUtils.getString("car_type_id"));
        assertTrue(styles.isFinishing());
    }

    @Test
    public void olderAddCarChangesTheSeriesAndStyleThroughThePickersAndSavesThePickedStyle() {
        AppHost.olderSignIn("13911000313");
        SPUtils.setValue("car_type_o", "本田-思域"); // as the brand and series pickers leave them
        SPUtils.setValue("car_type_id", "1003");
        Activity add = AppHost.start(AddCarActivity.class);
        // add_car_ppcx opens the series picker, which finishes itself after a pick.
        add.findViewById(R.id.add_car_ppcx).performClick();
        Activity series = AppHost.next();
        tapRow(series, R.id.car_type_item_other, 4); // 飞度 under 广汽本田
        assertTrue(series.isFinishing());
        AppHost.back(add, series);
        // add_car_chexing opens the style picker, which also finishes itself.
        add.findViewById(R.id.add_car_chexing).performClick();
        Activity style = AppHost.next();
        tapRow(style, R.id.car_type_list_01, 0);
        assertTrue(style.isFinishing());
        AppHost.back(add, style);
        assertTrue(AppHost.texts(add).toString(), AppHost.texts(add).containsAll(java.util.Arrays.asList("本田-飞度", "2018款 1.5L CVT 潮跑版")));
        type(add, R.id.add_car_cphm_arrow, "A54321");
        type(add, R.id.add_car_ryxh, "汽油");
        add.findViewById(R.id.right_tv).performClick();
        AppHost.until(() -> added(add));
        // The saved car takes 1005 from the picked style, not the 1003 set beforehand.
        assertEquals("1005", AppHost.olderApi("user/findCarList").getAsJsonArray("data").get(0).getAsJsonObject().get("carInfoId").getAsString());
    }

    @Test
    public void olderActivationStep4ShowsTheCarAndLoadsTheBoxPackageInfo() {
        AppHost.olderSignIn("13911000314");
        // as the add-car screen and step 1 store them
        SPUtils.setValue("need_car_activite_id", addCar("京A99999"));
        SPUtils.setValue("car_brand", "奥迪A4L");
        SPUtils.setValue("new_jiehe_obd_xuliehao", "860000000002");
        SPUtils.setValue("new_jiehe_obd_mima", "654321");
        Activity step4 = AppHost.start(com.zalmevio.client.ui.my.obd.ActivateOBD4.class);
        // the box's packages are known
        AppHost.until(() -> org.robolectric.util.ReflectionHelpers.getField(step4, "info") != null);
        assertTrue(AppHost.texts(step4).toString(), AppHost.texts(step4).contains("奥迪A4L"));
        // This box's package info gives CAR210, stored under jiehe_obd_car_sign, and step 4 stays
        // open without a tap.
        assertEquals("CAR210", SPUtils.getString("jiehe_obd_car_sign"));
        assertTrue(!step4.isFinishing());
    }

    @Test
    public void olderCarListMakesTheTickedCarTheDefault() {
        AppHost.olderSignIn("13911000315");
        addCar("京A10101");
        String second = addCar("京A20202");
        Activity cars = AppHost.start(CarListActivity.class);
        ListView list = cars.findViewById(R.id.driving_record_listview01);
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Clicking the my_car_state control inside row 1's view ticks the second car.
        list.getAdapter().getView(1, null, list).findViewById(R.id.my_car_state).performClick();
        // The wait needs both the stored default_car_id and the server's selected flag, since the
        // two are updated separately.
        AppHost.until(() -> second.equals(SPUtils.getString("default_car_id"))
                && AppHost.olderApi("user/findCarDetail", "carId", second).get("selected").getAsBoolean());
        assertTrue(AppHost.olderApi("user/findCarDetail", "carId", second).get("selected").getAsBoolean());
        assertEquals(second, SPUtils.getString("default_car_id"));
    }
}
