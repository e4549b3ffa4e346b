/*
 * Covers the car screens against the backend AppHost starts: adding a car through the brand,
 * series and style lists and the plate keyboard; the car list's default choice and delete; and the
 * car info and traffic station screens. addCar and cars call HttpData directly, to set up state
 * and to check what the backend holds without going through the screens. BOX is one box shared by
 * the tests that bind it, and the @After method unbinds it so the next test's user can activate it
 * again.
 */
package com.zalmevio.client.mvp.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.bean.AddCarResult;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.newpicker.WheelView;

/** Cars: add one (brand, series, style, plate); the car list; the car's info and traffic station. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    /**
     * The one box every test activates; unbind hands it back after each test.
     */
    private static final String BOX = "860000000100";

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The box goes back to the stand-in's pool for the next test's user. */
    @After
    public void unbind() {
        // await blocks until the call's callback, so the box is free before the next test starts.
        AppHost.<Base>await(o -> HttpData.getInstance().deleteObd(BOX, o));
    }

    @Test
    public void carAddedThroughBrandSeriesStyleAndPlateIsInTheList() {
        Activity main = AppHost.signIn("13900001001", "pw1001");
        // With no car yet, the My tab's car row carries this label and opens the brand list.
        Activity brand = carRow(main, R.string.my_car_right);
        pick(brand, R.id.car_type_list, "本田");
        Activity series = AppHost.next();
        pick(series, R.id.car_type_item_other, "雅阁");
        Activity style = AppHost.next();
        pick(style, R.id.lv_car_style, "2018款 260TURBO 豪华版");
        Activity modify = AppHost.next();
        AppHost.tap(modify.findViewById(R.id.ll_area));
        // The province picked here is the plate's first character.
        pick(modify, R.id.gv_area, "粤");
        AppHost.tap(modify.findViewById(R.id.et_plate_number));
        RecyclerView keys = modify.findViewById(R.id.rv);
        // Taps six keys by their adapter position; each holder is waited for because the
        // RecyclerView binds its items only after layout.
        for (int key : new int[] {17, 5, 6, 7, 8, 9}) {
            AppHost.until(() -> keys.findViewHolderForAdapterPosition(key) != null);
            AppHost.tap(keys.findViewHolderForAdapterPosition(key).itemView);
        }
        AppHost.tap(modify.findViewById(R.id.tv_sure));
        AppHost.tap(modify.findViewById(R.id.cet_oil));
        AppHost.tap(modify.findViewById(R.id.tv_oil_sure));
        // The title's right button saves the car.
        AppHost.tap(modify.findViewById(R.id.tv_title_right));
        // The stand-in saved the car: the screen asks whether to activate a box now.
        assertTrue(AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.left) != null));
        // The left button closes the activation prompt.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left));

        // Main reloaded the user's cars: the My tab's car row now opens the car list.
        Activity list = carRow(main, R.string.my_car);
        assertTrue(list instanceof CarListActivity);
        AppHost.until(() -> AppHost.texts(list).containsAll(Arrays.asList("粤B12345", "雅阁", "广汽本田 2018款 260TURBO 豪华版")));
        assertTrue(AppHost.texts(list).containsAll(Arrays.asList("粤B12345", "雅阁", "广汽本田 2018款 260TURBO 豪华版")));
    }

    @Test
    public void aCarWithoutPlateOrFuelIsNotSent() {
        AppHost.signIn("13900001002", "pw1002");
        // The add screen with only a style set, so the checks below reach the plate and the fuel.
        Activity modify = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ModifyCarInfoActivity.class)
                .putExtra("is_add", true).putExtra("carInfoId", "1006"));
        AppHost.tap(modify.findViewById(R.id.tv_title_right));
        // The plate is checked first.
        assertEquals(modify.getString(R.string.car_hint_01), ShadowToast.getTextOfLatestToast());
        ((TextView) modify.findViewById(R.id.et_plate_number)).setText("A12345");
        AppHost.tap(modify.findViewById(R.id.tv_title_right));
        // With a plate but no fuel, the fuel check stops the save.
        assertEquals(modify.getString(R.string.car_ryxh_hint), ShadowToast.getTextOfLatestToast());
        // Lets any request that might have gone out settle, so the empty list below means no car
        // was saved.
        AppHost.run(1000);
        assertTrue(cars().isEmpty());
    }

    @Test
    public void defaultCarIsChangedAndACarDeletedFromTheList() {
        Activity main = AppHost.signIn("13900001003", "pw1003");
        String first = addCar("京A10031", null);
        // The second car carries the box, and the first stays the default.
        String second = addCar("京A10032", BOX);
        // The default car, the first, has no box: the My tab's car row opens the car list.
        Activity list = carRow(main, R.string.my_car);
        AbsListView rows = list.findViewById(R.id.car_list_smlv);
        AppHost.until(() -> rows.getChildCount() == 2);

        // Tapping the second row's state marks it the default, which the app stores under
        // default_car_id.
        AppHost.tap(rows.getChildAt(1).findViewById(R.id.my_car_state));
        AppHost.until(() -> second.equals(PreferenceUtils.getString(list, "default_car_id")));
        assertEquals(second, PreferenceUtils.getString(list, "default_car_id"));
        // The car tab follows the new default and shows its plate.
        AppHost.tap(main.findViewById(R.id.rb_car));
        AppHost.until(() -> AppHost.texts(main).contains("京A10032"));
        assertTrue(AppHost.texts(main).contains("京A10032"));

        // Calls the long-click listener directly to bring up the delete popup for the first row.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        // The popup is a private field of the list screen, read by reflection so its content can
        // be tapped.
        AppHost.tap(ReflectionHelpers.<PopupWindow>getField(list, "deletePopup").getContentView());
        // The dialog's right button confirms the delete.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        AppHost.until(() -> !AppHost.texts(list).contains("京A10031"));
        assertFalse(AppHost.texts(list).contains("京A10031"));
        assertEquals(1, cars().size());
        // The car left at the backend is the second one.
        assertFalse(first.equals(cars().get(0).id));
    }

    @Test
    public void carInfoShowsAndEditsTheCarAndTrafficStationShowsIt() {
        Activity main = AppHost.signIn("13900001004", "pw1004");
        addCar("京A10041", BOX);
        Activity list = tab(main, R.id.rb_my, R.id.mfv_my_car);
        // The My tab shows the data left on the box: 1024M less the 200M used.
        assertTrue(AppHost.texts(main).toString(), AppHost.until(() -> AppHost.texts(main).contains("824M")));
        AbsListView rows = list.findViewById(R.id.car_list_smlv);
        AppHost.until(() -> rows.getChildCount() > 0);
        AppHost.tapItem(rows, 0);
        Activity info = AppHost.next();
        assertTrue(info instanceof CarInfoActivity);
        AppHost.until(() -> AppHost.texts(info).containsAll(Arrays.asList("速腾", "京A10041", "92#", BOX)));
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).containsAll(Arrays.asList("速腾", "京A10041", "92#", BOX)));
        // Edited: the fuel changed to 95# and saved.
        AppHost.tap(info.findViewById(R.id.tv_title_right));
        Activity modify = AppHost.next();
        AppHost.tap(modify.findViewById(R.id.cet_oil));
        ((WheelView) modify.findViewById(R.id.wv_oil)).setSelectedItem("95#");
        AppHost.tap(modify.findViewById(R.id.tv_oil_sure));
        AppHost.tap(modify.findViewById(R.id.tv_title_right));
        // The edit screen finishes once the save is done, and the info screen then shows 95#.
        AppHost.until(modify::isFinishing);
        AppHost.back(info, modify);
        AppHost.until(() -> AppHost.texts(info).contains("95#"));
        assertTrue(modify.isFinishing() && AppHost.texts(info).contains("95#"));

        // The station screen loads the default car with its box and the data plan on offer.
        Activity station = AppHost.start(TrafficStationActivity.class);
        AppHost.until(() -> AppHost.texts(station).containsAll(Arrays.asList("京A10041", BOX, "1G流量包", "20.00元")));
        assertTrue(AppHost.texts(station).toString(), AppHost.texts(station).containsAll(Arrays.asList("京A10041", BOX, "1G流量包", "20.00元")));
    }

    /**
     * The user opens the My tab and, once its car row shows the label (which picks what the row opens), taps the
     * row; the screen it opens.
     */
    private static Activity carRow(Activity main, int label) {
        // The label is polled because it changes only once the user's cars have loaded.
        AppHost.tap(main.findViewById(R.id.rb_my));
        TextView name = main.findViewById(R.id.tv_change_tab_name);
        assertTrue(AppHost.until(() -> main.getString(label).equals(name.getText().toString().trim())));
        AppHost.tap(main.findViewById(R.id.change_tab));
        return AppHost.next();
    }

    /** The user taps the tab, then the view on it; the screen it opens. */
    private static Activity tab(Activity main, int tab, int view) {
        AppHost.tap(main.findViewById(tab));
        // The view is polled until the tab has shown it.
        AppHost.until(() -> main.findViewById(view).isShown());
        AppHost.tap(main.findViewById(view));
        return AppHost.next();
    }

    /** The user taps the row of the list that shows the text, once the list has loaded. */
    private static void pick(Activity activity, int list, String text) {
        AbsListView rows = activity.findViewById(list);
        assertTrue(text + " not in the list", AppHost.until(() -> position(rows, text) >= 0));
        int i = position(rows, text);
        // tapItem works on a row that is on screen, so a row outside the visible range is scrolled
        // into view first.
        if (i < rows.getFirstVisiblePosition() || i > rows.getLastVisiblePosition()) {
            rows.setSelection(i);
            AppHost.until(() -> i >= rows.getFirstVisiblePosition() && i <= rows.getLastVisiblePosition());
        }
        AppHost.tapItem(rows, i);
    }

    /** The position of the list's row that shows the text; -1 if none (yet). */
    private static int position(AbsListView rows, String text) {
        // With no adapter yet the loop doesn't run and the result is -1; each row view is built
        // fresh from the adapter, so rows off screen are searched as well.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (found(rows.getAdapter().getView(i, null, rows), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean found(View row, String text) {
        // A TextView is matched exactly after trimming; any other leaf view never matches.
        if (row instanceof TextView) {
            return text.equals(((TextView) row).getText().toString().trim());
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                if (found(((ViewGroup) row).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The user's cars as the stand-in holds them. */
    private static List<CarListResponse.Car> cars() {
        // Reads the user's car list straight from the backend for the signed-in user.
        return AppHost.<CarListResponse>await(o -> HttpData.getInstance().findCarList("", o)).data;
    }

    /** A car (a 速腾), with the box on it unless box is null, that the user added earlier through the app's calls. */
    private static String addCar(String plate, String box) {
        // Adds the car through the same call the app uses and returns the id the backend assigned.
        String id = AppHost.<AddCarResult>await(o -> HttpData.getInstance().addCar("", "1006", plate, "", "92#", "", "", "", o)).data.carBaseInfoId;
        if (box != null) {
            // A code of 0 is required, so a box left bound by another test fails here.
            assertEquals(0, AppHost.<Base>await(o -> HttpData.getInstance().activeObd(id, box, "100100", "", o)).code);
        }
        // The direct calls skip the screens, so this message is posted on the app's bus; the tests
        // rely on the My tab reflecting the new cars afterwards.
        RxBus.getInstance().send(Message.obtain(null, 10011));
        return id;
    }
}
