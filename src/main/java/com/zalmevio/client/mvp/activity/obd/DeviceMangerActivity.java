/*
 * Shows details of the OBD device linked to a car and lets the user open the install guide or
 * unbind the device. onCreate sets the row titles and registers click handlers, then asks
 * ObdPresenter to load info for the serial passed as the "xlh" intent extra while the page shows a
 * loading state. The presenter answers through showObdManager, which fills the rows and stores
 * deviceInfo, or through onLoadFailed, which shows an error view whose retry reloads. Unbinding
 * goes through a confirm dialog, and success broadcasts an RxBus message and closes the screen.
 */
package com.zalmevio.client.mvp.activity.obd;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.OBDManagerResponse;
import com.zalmevio.client.mvp.activity.webview.LocalWebViewActivity;
import com.zalmevio.client.mvp.contract.ObdManagerContract;
import com.zalmevio.client.mvp.presenter.ObdPresenter;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.CodeUtils;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

public class DeviceMangerActivity extends BaseTitleActivity implements View.OnClickListener, ObdManagerContract.View2 {
    @Bind(R.id.obd_install_box)
    TextView obd_install_box; //安装教程
    @Bind(R.id.obd_exit_btn)
    Button obd_exit_btn; //解绑当前车辆
    @Bind(R.id.civ_serial_num)
    CarItemView civ_serial_num;//序列号
    @Bind(R.id.civ_active_time)
    CarItemView civ_active_time; //激活时间
    @Bind(R.id.civ_current_version)
    CarItemView civ_current_version; //当前版本
    @Bind(R.id.civ_release_date)
    CarItemView civ_release_date; //发布日期
    @Bind(R.id.civ_obd_product)
    CarItemView civ_obd_product; //型号
    @Bind(R.id.psl_device_manager)
    PageStatusLayout psl_device_manager;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Null until the first successful load. Both click actions check it, so taps before data
     * arrives either do nothing or show a toast.
     */
    OBDManagerResponse.OBDManger deviceInfo;

    /**
     * Builds the ObdPresenter that createPresenter returns.
     */
    protected ObdPresenter newPresenter() {
        return new ObdPresenter();
    }

    /**
     * 解绑obd弹框
     */
    private void showUnbindDialog() {
        TMBJDialog dialog = new TMBJDialog(this);
        dialog.setTitle(getString(R.string.obd_manger_logout_hint_title));
        dialog.setContent(getString(R.string.obd_manger_logout_hint));
        dialog.setLeftRight(getString(R.string.obd_manger_logout_hint_btn), getString(R.string.cancel), R.color.v2_text_color, R.color.qtz_blue_bg);
        // The left button, given the unbind label, asks the presenter to remove the device by
        // deviceInfo.deviceId, which onClick has already checked to be non-empty. The right,
        // cancel, button has no action here.
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                ((ObdPresenter) presenter).removeObd(deviceInfo.deviceId);
            }

            @Override
            public void onRight() {

            }
        });
        dialog.show();

    }

    @Override
    public void showObdManager(OBDManagerResponse.OBDManger deviceInfo) {
        // Content is shown before the rows are filled, and each row gets its value in the same
        // gray color.
        psl_device_manager.showContent();
        this.deviceInfo = deviceInfo;
        civ_serial_num.setContent(this.deviceInfo.deviceId, R.color.gray_normal);
        civ_current_version.setContent(this.deviceInfo.softWareVersion, R.color.gray_normal);
        civ_release_date.setContent(this.deviceInfo.releaseDate, R.color.gray_normal);
        civ_active_time.setContent(this.deviceInfo.activatedDate, R.color.gray_normal);
        civ_obd_product.setContent(this.deviceInfo.deviceModel, R.color.gray_normal);
    }

    @Override
    public void onActionResult(String result) {
        AppUtils.showShortToast("解绑成功");
        // This is the same RxBus code that ActivateBoxActivity sends after activation.
        Message closeM = Message.obtain();
        closeM.what = 10011;
        RxBus.getInstance().send(closeM);
        finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_device_manger);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    void loadDeviceInfo() {
        // Runs on create and again from the error view's retry, so a failed load can be repeated
        // any number of times. The launching intent must carry extras, because getExtras is
        // dereferenced directly.
        psl_device_manager.showLoading();
        ((ObdPresenter) presenter).loadObdInfo(getIntent().getExtras().getString("xlh"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.obd_install_box: ///安装教程
                // Both a loaded device and a non-empty model are required, since the model picks
                // the guide type. Otherwise the tap is ignored.
                if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.deviceModel)) {
                    String httpUrl = "";
                    if (CodeUtils.hasQ2Prefix(deviceInfo.deviceModel)) {
                        httpUrl = "https://wx5.app.example/weixin/app/v2/1/installBox?type=lr";
                    } else {
                        httpUrl = "https://wx5.app.example/weixin/app/v2/1/installBox?type=yz";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("local_url", httpUrl);
                    bundle.putString("carId", deviceInfo.carId);
                    bundle.putString("deviceModel", deviceInfo.deviceModel);
                    // Besides the fields ActivateBoxActivity passes, this path tags its origin
                    // under the key "loaction" and forwards the "mileage" extra from the launching
                    // intent.
                    bundle.putString("loaction", "obdManger");
                    bundle.putString("mileage", getIntent().getStringExtra("mileage"));
                    AppUtils.startActivityWithBundle(DeviceMangerActivity.this, LocalWebViewActivity.class, bundle);
                }
                break;
            case R.id.obd_exit_btn: ///解绑obd
                // Unbinding needs a serial number. Without one, a toast is shown instead of the
                // dialog.
                if(deviceInfo != null && !TextUtils.isEmpty(deviceInfo.deviceId)){
                    showUnbindDialog();
                }else{
                    AppUtils.showShortToast("序列号不能为空！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCarItems();
        bindClickListeners();
        loadDeviceInfo();
    }

    //初始化设备管理信息
    void initCarItems() {
        civ_serial_num.setTitle("序列号");
        // Each row gets its title and setHide(View.GONE) before any data arrives. Values are
        // filled in later by showObdManager.
        civ_serial_num.setHide(View.GONE);

        civ_active_time.setTitle("激活时间");
        civ_active_time.setHide(View.GONE);

        civ_current_version.setTitle("当前版本");
        civ_current_version.setHide(View.GONE);

        civ_release_date.setTitle("发布日期");
        civ_release_date.setHide(View.GONE);

        civ_obd_product.setTitle("型号");
        civ_obd_product.setHide(View.GONE);
        setTitleCenter(getString(R.string.obd_manger));
    }

    void bindClickListeners() {
        obd_exit_btn.setOnClickListener(this);
        obd_install_box.setOnClickListener(this);
    }

    @Override
    public void onLoadFailed() {
        psl_device_manager.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDeviceInfo();
            }
        });
    }
}
