/*
 * Shows one car's details and links to screens that act on that car. On every resume it asks
 * CarDetailPresenter2 to load the car named by the "carId" intent extra, and the page switches to
 * a loading state. The result arrives through the CarContract.View2 callbacks: showCar fills the
 * header and rows, and onRequestFailed shows an error page with a retry. onCreate runs initRows
 * once to set the row titles and click handlers. Those handlers read the car field that showCar
 * last stored, and open the upkeep, licence, device, activation, notification-setting or edit
 * screens.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.mvp.activity.home.MaintainInfoActivity;
import com.zalmevio.client.mvp.activity.home.UploadLicenseActivity;
import com.zalmevio.client.mvp.activity.obd.ActivateBoxActivity;
import com.zalmevio.client.mvp.activity.obd.DeviceMangerActivity;
import com.zalmevio.client.mvp.contract.CarContract;
import com.zalmevio.client.mvp.presenter.CarDetailPresenter2;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

/**
 * 车辆信息
 */
public class CarInfoActivity extends BaseTitleActivity implements CarContract.View2 {

    @Bind(R.id.carinfo_pl)
    CarItemView carinfo_pl;
    @Bind(R.id.carinfo_cphm)
    CarItemView carinfo_cphm;
    @Bind(R.id.carinfo_ryxh)
    CarItemView carinfo_ryxh;
    @Bind(R.id.carinfo_fdjh)
    CarItemView carinfo_fdjh;
    @Bind(R.id.car_info_show_vin)
    CarItemView car_info_show_vin;
    @Bind(R.id.carinfo_hzgl)
    CarItemView carinfo_hzgl;
    @Bind(R.id.carinfo_xszxx)
    CarItemView carinfo_xszxx;
    @Bind(R.id.carinfo_yczl)
    CarItemView carinfo_yczl;
    @Bind(R.id.carinfo_item_icon)
    ImageView carinfo_item_icon;
    @Bind(R.id.carinfo_brand)
    TextView carinfo_brand;
    @Bind(R.id.carinfo_grade)
    TextView carinfo_grade;
    @Bind(R.id.carinfo_displacement)
    TextView carinfo_displacement;
    @Bind(R.id.tv_car_setting)
    TextView tv_car_setting;
    @Bind(R.id.psl_car_info)
    PageStatusLayout psl_car_info;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Holds the last car passed to showCar and is null until the first load succeeds. Only the
     * device row callback checks it for null before use.
     */
    CarListResponse.Car car;
    Intent pendingIntent = null;

    /**
     * The launching intent must carry extras with a "carId" string. The loading state stays up
     * until showCar or onRequestFailed replaces it.
     */
    void reloadCar() {
        psl_car_info.showLoading();
        ((CarDetailPresenter2) presenter).loadCarDetail(getIntent().getExtras().getString("carId"));
    }

    /**
     * Stores the car before any click can reach the handlers, then fills the views. The grade text
     * view receives the plate number, the same value the carinfo_cphm row shows.
     */
    @Override
    public void showCar(CarListResponse.Car car) {
        psl_car_info.showContent();
        this.car = car;
        Glide.with(this).load(car.iconUrl).into(carinfo_item_icon);
        carinfo_brand.setText(car.modelName);
        carinfo_grade.setText(car.plateNumber);
        carinfo_displacement.setText(car.typeName);
        carinfo_cphm.setContent(car.plateNumber, R.color.gray);
        carinfo_ryxh.setContent(car.fuelType, R.color.gray);
        car_info_show_vin.setContent(car.vin, R.color.qtz_blue_bg);
        carinfo_fdjh.setContent(car.fdjNo, R.color.gray);

        // The registration date is reformatted to yyyy-MM-dd only when present. When it is empty,
        // the row keeps whatever an earlier load put there, because every resume refills the same
        // views.
        if(!TextUtils.isEmpty(car.xszRegDate)) {
            carinfo_pl.setContent(DateUtils.convertDateStringToPattern(car.xszRegDate, "yyyy-MM-dd"), R.color.gray);
        }
        // With a device id, the settings entry is shown and the row shows that id. Without one,
        // the row shows the activation prompt with a help icon and the settings entry is hidden.
        // This is why tv_car_setting's handler only runs for cars that have a device.
        if(!TextUtils.isEmpty(car.deviceId)) {
            tv_car_setting.setVisibility(View.VISIBLE);
            carinfo_hzgl.setContent(car.deviceId, R.color.qtz_blue_bg);
        }else {
            carinfo_hzgl.setContent(getString(R.string.obd_manger_jhhz), R.color.qtz_blue_bg);
            tv_car_setting.setVisibility(View.GONE);
            carinfo_hzgl.setTitleIcon(R.mipmap.help);
        }

        // Only the value 1 shows the licence row; any other value hides it.
        if(car.isAuth == 1) {
            carinfo_xszxx.setVisibility(View.VISIBLE);
        }else {
            carinfo_xszxx.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the base class handling first, then puts up the error page, whose click calls reloadCar
     * to retry the same carId.
     */
    @Override
    public void onRequestFailed(String msg) {
        super.onRequestFailed(msg);
        psl_car_info.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadCar();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_info);
    }

    /**
     * reloadCar casts presenter to CarDetailPresenter2, so this must keep returning that
     * type.
     */
    protected CarDetailPresenter2 newPresenter() {
        return new CarDetailPresenter2();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * The right-hand text is set to the modify label in initRows. The car is passed serialized
     * under "car_bean", holding whatever showCar last stored.
     */
    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        Bundle bundle = new Bundle();
        bundle.putSerializable("car_bean", car);
        AppUtils.startActivityWithBundle(this, ModifyCarInfoActivity.class, bundle);
    }

    /**
     * Reloads on every return to the foreground, so changes made in screens opened from here are
     * fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadCar();
    }

    /**
     * Sets the title bar text and row titles, and attaches each row's click behaviour; the content
     * itself comes later from showCar.
     */
    void initRows() {
        setTitleCenter(getString(R.string.activity_carinfo_clxx));

        setRightText(getString(R.string.data_modify));

        carinfo_pl.setTitle(getString(R.string.activity_carinfo_pl_01));
        carinfo_pl.setHide(View.GONE);
        carinfo_cphm.setTitle(getString(R.string.activity_addcar01_cphm));
        carinfo_cphm.setHide(View.GONE);
        carinfo_ryxh.setTitle(getString(R.string.activity_addcar01_ryxh));
        carinfo_ryxh.setHide(View.GONE);
        carinfo_fdjh.setTitle(getString(R.string.add_car_title_engine));
        carinfo_fdjh.setHide(View.GONE);

        carinfo_yczl.setTitle("养车信息");
        carinfo_yczl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarInfoActivity.this, MaintainInfoActivity.class);
                intent.putExtra("carId", car.id);
                intent.putExtra("plateNumber", car.plateNumber);
                startActivity(intent);
            }
        });

        car_info_show_vin.setTitle(getString(R.string.activity_carinfo_clvinm)+"(VIN码)");
        car_info_show_vin.setHide(View.GONE);

        carinfo_xszxx.setTitle("行驶证信息");
        carinfo_xszxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarInfoActivity.this, UploadLicenseActivity.class);
                intent.putExtra("carId", car.id);
                intent.putExtra("plateNumber", car.plateNumber);
                startActivity(intent);
            }
        });

        carinfo_hzgl.setTitle(getString(R.string.activity_carinfo_qtzhz));
        // onLeft opens the instruction page only when no device is bound. onRight leads to device
        // management when a device is bound, and to activation otherwise. Both do nothing useful
        // before a car has loaded.
        carinfo_hzgl.setCallback(new CarItemView.Callback() {
            @Override
            public void onLeft() {
                if(car == null || TextUtils.isEmpty(car.deviceId)) {
                    WebUrlLauncher.openUrlByType(2,
                            "https://wx5.vendor.example/weixin/app/v2/0/qtzInstro", CarInfoActivity.this);
                }
            }

            @Override
            public void onRight() {
                if(car != null) {
                    if(!TextUtils.isEmpty(car.deviceId)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("xlh", car.deviceId);
                        bundle.putString("carId", car.id);
                        bundle.putString("mileage", car.mileage);
                        AppUtils.startActivityWithBundle(CarInfoActivity.this, DeviceMangerActivity.class, bundle);
                    }else {
                        // ActivateBoxActivity is started without extras, so the car id and VIN are
                        // written under these preference keys before it starts.
                        PreferenceUtils.saveString(CarInfoActivity.this, "default_car_id", car.id);
                        PreferenceUtils.saveString(CarInfoActivity.this, "car_vin", car.vin);
                        AppUtils.startActivity(CarInfoActivity.this, ActivateBoxActivity.class);
                    }
                }
            }
        });

        tv_car_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CarInfoActivity.this, NotifySettingActivity.class);
                intent.putExtra("deviceId", car.deviceId);
                intent.putExtra("deviceModel", car.deviceModel);
                AppUtils.startActivityWithAnim(CarInfoActivity.this, intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRows reads the bound view fields, so it runs only after super.onCreate returns.
        initRows();
    }

}
