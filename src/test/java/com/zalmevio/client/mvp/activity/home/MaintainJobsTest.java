/*
 * Covers the maintenance screens for the default car of a signed-up user. Each test reaches its
 * screen from the home screen through enter(), except the suggestion, which is started directly.
 * Values typed in the app are checked by reading the car's records back from the backend, using
 * the token and default car id stored in preferences. A save counts only once it has reached the
 * backend.
 */
package com.zalmevio.client.mvp.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.R;
import com.zalmevio.client.utils.PreferenceUtils;

/** Maintenance of the default car: its data and mileage, the plan, the handbook, the suggestion. */
@RunWith(RobolectricTestRunner.class)
// a tall screen: the layouts stack their views, and a list lays out the rows that fit
@Config(qualifiers = "h3000dp")
public class MaintainJobsTest {

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** A user with a car taps a home entry, once the home screen shows it, and gets its screen. */
    private static Activity enter(String mobile, int entry) {
        // The plate comes from the mobile: "13900001320".substring(6) is "01320", which gives
        // 京A01320, so each number has its own car.
        Activity main = HomeJobs.signIn(mobile, "京A" + mobile.substring(6));
        assertTrue(AppHost.until(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown()));
        AppHost.tap(main.findViewById(entry));
        return AppHost.next();
    }

    private static Activity tapOpen(Activity from, int view) {
        AppHost.tap(from.findViewById(view));
        return AppHost.next();
    }

    /** The default car's data at the backend stand-in, asked as the app's user. */
    private static String backend(Activity app, String path) {
        // Both token and default_car_id are read from the preferences the app wrote. The request
        // is a form holding only the carId.
        return HomeJobs.call(PreferenceUtils.getString(app, "token"), path, "carId=" + PreferenceUtils.getString(app, "default_car_id"));
    }

    @Test
    public void maintainInfoSavesTheMileageTypedAndRefusesANonNumber() {
        Activity info = tapOpen(enter("13900001320", R.id.rl_maintain_plan), R.id.tv_keep_car_info);
        assertTrue(info instanceof MaintainInfoActivity);
        // The mileage row opens a dialog, so its text field and confirm button are looked up on
        // the dialog, not on the activity.
        AppHost.tap(info.findViewById(R.id.pv_mile).findViewById(R.id.rl_pay_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView mile = dialog.findViewById(R.id.et_mile);
        mile.setText("abc");
        AppHost.tap(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入合法数值", ShadowToast.getTextOfLatestToast());
        mile.setText("12345");
        AppHost.tap(dialog.findViewById(R.id.tv_sure));
        // The backend keeps the mileage as the string "12345", hence the quotes in the match.
        assertTrue(AppHost.until(() -> backend(info, "user/getKeepCarInfo").contains("\"newMileage\":\"12345\"")));
        assertTrue(AppHost.until(() -> AppHost.texts(info).contains("12345")));
    }

    @Test
    public void thePlanAdvisesTheNextMaintenanceFromTheLastMileageTyped() {
        Activity plan = enter("13900001321", R.id.rl_maintain_manual);
        // The wait's result is not asserted here; the next assertion repeats the check and uses
        // the screen's texts as its message.
        AppHost.until(() -> AppHost.texts(plan).contains("机油") && AppHost.texts(plan).toString().contains("或5000km"));
        List<String> texts = AppHost.texts(plan);
        assertTrue(texts.toString(), texts.contains("机油") && texts.toString().contains("或5000km"));
        AppHost.tap(plan.findViewById(R.id.rl_last_maintain_mile));
        GridView keys = plan.findViewById(R.id.gv_numbers);
        // Grid positions 0 and 1 enter 1 and 2, and position 10 enters 0, as the 12000km below
        // shows: the keys spell 1, 2, 0, 0, 0.
        for (int key : new int[]{0, 1, 10, 10, 10}) {
            AppHost.tapItem(keys, key);
        }
        assertEquals("12000km", ((TextView) plan.findViewById(R.id.tv_last_maintain_mile_content)).getText().toString());
        AppHost.tap(plan.findViewById(R.id.tv_sure));
        // The advice is the typed 12000 plus the 5000 km interval the plan shows: 17000.
        assertTrue(AppHost.until(() -> backend(plan, "user/getKeepPlanInfo").contains("\"adviceKeepMileage\":\"17000\"")));
    }

    @Test
    public void theHandbookListsThePlansOfTheCar() {
        Activity plan = enter("13900001322", R.id.rl_maintain_manual);
        assertTrue(AppHost.until(() -> AppHost.texts(plan).contains("机油")));
        assertTrue(HomeJobs.tap(plan, "保养手册"));
        Activity handbook = AppHost.next();
        assertTrue(handbook instanceof KeepHandbookActivity);
        AppHost.until(() -> AppHost.texts(handbook).contains("小保养") && AppHost.texts(handbook).contains("大保养"));
        List<String> texts = AppHost.texts(handbook);
        assertTrue(texts.toString(), handbook instanceof KeepHandbookActivity && texts.contains("小保养") && texts.contains("大保养"));
    }

    @Test
    public void theSuggestionLeadsToShopsForTheOilOfTheCar() {
        Activity main = HomeJobs.signIn("13900001323", "京A01323");
        // the home screen keeps the user's default car, which the suggestion is for
        assertTrue(AppHost.until(() -> !PreferenceUtils.getString(main, "default_car_id").isEmpty()));
        Activity suggestion = AppHost.start(new Intent(main, UMaintainEnterActivity.class));
        assertTrue(AppHost.until(() -> AppHost.texts(suggestion).contains("大众-速腾")));
        Activity shops = tapOpen(suggestion, R.id.tv_goto_maintain);
        AppHost.until(() -> AppHost.texts(shops).contains("朝阳汽车服务中心") && AppHost.texts(shops).contains("浦东一汽大众4S店"));
        List<String> texts = AppHost.texts(shops);
        // The shops for this car include these two and leave out 海淀车管家, so the list is filtered
        // rather than showing every shop.
        assertTrue(texts.toString(), texts.contains("朝阳汽车服务中心") && texts.contains("浦东一汽大众4S店") && !texts.contains("海淀车管家"));
    }
}
