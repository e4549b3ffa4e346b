/*
 * Runs the config-download step of box activation. It loads the car's details and the OBD download
 * info for the serial, code and car id passed in the intent, lets the user start the archive
 * downloads, then unzips them and leaves the page. Requests go through IUserLogic and IObdLogic,
 * and each result comes back as a message in handleStateMessage, which drives the next step. The
 * obdResponse received there is shared state that the download, unzip and finish steps all read.
 * type records which archive is in flight, so the unzip callback can tag its result.
 */
package com.zalmevio.client.golo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.net.ConnectivityManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.inspection.interfaces.UnZipFileCallBack;
import com.cnlaunch.golo.inspection.main.UnZipFileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.activity.FristTestActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.golo.bean.OBDResponse;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.CarResponse;
import com.zalmevio.client.utils.NetStatusUtils;
import com.zalmevio.client.views.ActivateBoxTop;
import com.zalmevio.client.view.UpdateProgress;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;

/**
 * ActivateBox - 3 下载配置文件界面
 */
public class ActivateBox3 extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.activate_box03_car_style)
    TextView activate_box03_car_style;//车辆型号：孟迪欧3.0T
    @Bind(R.id.activate_box03_car_brand)
    TextView activate_box03_car_brand;//车辆品牌：法拉利
    @Bind(R.id.activate_box03_state)
    ActivateBoxTop activate_box03_state;
    @Bind(R.id.activate_box_step_03)
    RelativeLayout activate_box_step_03;

    @Bind(R.id.activate_box03_icon)
    ImageView activate_box03_icon;
    @Bind(R.id.activate_box03_up)
    UpdateProgress activate_box03_up;

    /**
     * Both logic objects are fetched in initLogics and used by initData and the download steps.
     */
    IUserLogic mUserLogic;
    IObdLogic mObdLogic;

    CarResponse car;

    /**
     * Device serial, device code and car id come from the intent; xlh also names the local zip
     * folder that is cleared before a download.
     */
    String xlh;
    String code;
    /**
     * Set by TMBJ_DOWNLOADCARINFO_SUCCESS and read by every later step, which is why the download
     * area stays unclickable until that message arrives.
     */
    OBDResponse obdResponse;
    String carId;
    /**
     * Path prefix and unzip folder of the archive handled most recently; each success message
     * overwrites both.
     */
    String zip;
    String unzip;

    /**
     * OBD当前下载的哪个配置文件
     * 1 : eobd
     * 2 : car
     */
    int type = -1;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    /**
     * Messages come from the logic layer and from the unzip callbacks through MessageCenter. The
     * car archive finishing (OtherMessage.LOAD_ZIP_SUCCESS) starts the EOBD download, and the EOBD archive finishing
     * (OtherMessage.LOAD_EBOD_ZIP_SUCCESS) ends the flow.
     */
    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.FIND_CAR_DETAIL_SUCCESS://获取车辆信息成功
                setPageStatus(3);
                // The image and both labels come from car.getData(). The brand label joins series
                // and model name with one space, so series "A" and model "B" show "A B".
                car = (CarResponse) msg.obj;
                ImageLoader.getInstance().displayImage(car.getData().getIconUrl(), activate_box03_icon);
                activate_box03_car_style.setText(car.getData().getTypeName());
                activate_box03_car_brand.setText(car.getData().getTypeSeries() + " " + car.getData().getModelName());
                break;
            case MessageStates.UserMessage.FIND_CAR_DETAIL_FAIL://获取车辆信息失败
                showToast((String) msg.obj);
                break;


            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS://获取更新
                setPageStatus(3);
                obdResponse = (OBDResponse) msg.obj;
                // Enabling the area here is what lets onClick reach goToDownload, since initEvent
                // leaves it unclickable.
                activate_box_step_03.setBackgroundColor(getResources().getColor(R.color.download_color));
                activate_box_step_03.setClickable(true);

                // The two ini files are kept apart per serial, one under the car ini path and one
                // under the EOBD ini path.
                String sn = obdResponse.getData().getCarParams().getProductSerialNo();
                String car_path = Constants.ClientDir + File.separator + "qtz" + File.separator + sn + Constants.INI_CAR_PATH;
                String eobd_path = Constants.ClientDir + File.separator + "qtz" + File.separator + sn + Constants.INI_EOBD_PATH;

                // Each ini request runs only when the matching archive has a url. Both requests
                // fetch the DpusysINI url, and the car request appends &car_type=car_type to it.
                if (!TextUtils.isEmpty(obdResponse.getData().getCarParams().getUrl())) {
                    mObdLogic.downloadSysIni(obdResponse.getData().getDpusysINI().getUrl() + "&car_type=car_type", sn, car_path);
                }
                if (!TextUtils.isEmpty(obdResponse.getData().getEobdParams().getUrl())) {
                    mObdLogic.downloadSysIni(obdResponse.getData().getDpusysINI().getUrl(), sn, eobd_path);
                }

                break;
            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL://获取更新失败
                showToast((String) msg.obj);
                break;

            case MessageStates.OtherMessage.LOAD_EBOD_ZIP_SUCCESS://下载成功
                showToast("下载成功！");
                // finishOBD4 runs before the EOBD unzip starts. The unzip still reads obdResponse
                // and the type of 1 set by loadEobdZip.
                finishOBD4();
                zip = Constants.QTZ_DIR + obdResponse.getData().getEobdParams().getProductSerialNo() + Constants.LOAD_EOBD_ZIP;
                // With a sign of s1, the archive is zip + "s1.zip" and it unpacks into zip +
                // "s1cn/".
                unzip = zip + obdResponse.getData().getEobdParams().getSign() + "cn/";
                unZipFile(zip + obdResponse.getData().getEobdParams().getSign() + ".zip", unzip, obdResponse.getData().getEobdParams().getProductSerialNo());

                break;

            case MessageStates.OtherMessage.LOAD_ZIP_JINDU://下载进度
                activate_box03_up.setProgress((Integer) msg.obj);
                break;

            case MessageStates.OtherMessage.LOAD_ZIP_SUCCESS://车的文件下载完成
                // Starts the car unzip, then the EOBD download, which sets type to 1.
                zip = Constants.QTZ_DIR + obdResponse.getData().getCarParams().getProductSerialNo() + Constants.LOAD_CAR_ZIP;
                unzip = zip + obdResponse.getData().getCarParams().getSign() + "cn/";
                unZipFile(zip + obdResponse.getData().getCarParams().getSign() + ".zip", unzip, obdResponse.getData().getCarParams().getProductSerialNo());
                // Order matters here. unZipFile captures the current type of 2 before loadEobdZip
                // overwrites it, so the car folder receives the car ini.
                loadEobdZip();

                break;

            case MessageStates.OtherMessage.UNZIPFILE_SUCCESS://解压成功
                // msg.obj is the target folder from onUnZipFileFinish. The dpusys.ini saved under
                // the serial's ini path is copied into it, and the type when the unzip started
                // (msg.arg1) chooses which one.
                if (msg.arg1 == 2) {
                    // A car unzip (arg1 of 2) gets the car dpusys.ini and an EOBD unzip (arg1 of
                    // 1) gets the EOBD one; any other value copies nothing.
                    UnZipFileUtils.copyFile(Constants.QTZ_DIR + obdResponse.getData().getCarParams().getProductSerialNo() + Constants.INI_CAR_PATH + "dpusys.ini", (String) msg.obj + "/dpusys.ini");
                } else if (msg.arg1 == 1) {
                    UnZipFileUtils.copyFile(Constants.QTZ_DIR + obdResponse.getData().getEobdParams().getProductSerialNo() + Constants.INI_EOBD_PATH + "dpusys.ini", (String) msg.obj + "/dpusys.ini");
                }
                break;

            case MessageStates.OtherMessage.UNZIPFILE_FAIL://解压失败
                showToast("解压失败！");
                break;

            // Either download failure resets the bar and shows the download area again, so the
            // user can retry.
            case MessageStates.OtherMessage.LOAD_ZIP_FAIL://下载失败
                initBottom();
                break;
            case MessageStates.OtherMessage.LOAD_EBOD_ZIP_FAIL://下载失败
                initBottom();
                break;

        }
    }

    private void initBottom() {
        activate_box03_up.setProgress(0);
        activate_box03_up.setVisibility(View.GONE);
        activate_box_step_03.setVisibility(View.VISIBLE);
    }

    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_activate_box_3, null);
        // Binding right after inflation fills the @Bind fields through ActivateBox3$$ViewBinder,
        // so the views are usable once the content view exists.
        ButterKnife.bind(this, v);
        this.setTitle(getString(R.string.obd_ui_04_xzpz));
        this.setRightTitle(getString(R.string.obd_ui_01_azhz));
        return v;
    }

    void initView() {
        activate_box03_state.thirdState();//OBD进行到哪一步了
        xlh = getIntent().getStringExtra("xlh");
        code = getIntent().getStringExtra("code");
        carId = getIntent().getStringExtra("carId");
        // position is "DeviceMangerActivity" when DeviceMangerActivity starts this page;
        // finishOBD4 then just finishes instead of opening FristTestActivity.
        position = getIntent().getStringExtra("position");
    }

    void initEvent() {
        activate_box_step_03.setOnClickListener(this);
        // The listener is registered but disabled; clicks only work after
        // TMBJ_DOWNLOADCARINFO_SUCCESS enables the area.
        activate_box_step_03.setClickable(false);
    }

    void initData() {
        // These are two independent requests; their results are handled separately as
        // FIND_CAR_DETAIL_* and TMBJ_DOWNLOADCARINFO_* messages.
        mUserLogic.findCarDetail(this, carId);
        mObdLogic.downLoadCarInfo(carId, xlh, code, "2013120200000002");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is requested on every resume, not only on create. Returning to the page, for
        // example from the Wi-Fi settings opened by the dialog, therefore fetches the info again.
        initData();
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    protected void onLeftClick() {
        //左边的返回
        this.close();
    }

    @Override
    protected void onRightClick() {
        //右边：打开安装智能终端页面
        Bundle bundle = new Bundle();
        bundle.putString("title", "安装智能终端");
        WebViewTools.goTo(this, WebViewActivity.class, bundle);
    }

    @Override
    protected void onReload() {
        //重新加载
        this.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.activate_box_step_03:
                // Only a Wi-Fi connection starts the download at once; any other network type asks
                // first through the dialog.
                if (NetStatusUtils.getNetStatus(ActivateBox3.this) == ConnectivityManager.TYPE_WIFI) {
                    //WiFi下直接下载
                    goToDownload();
                } else {
                    showNotifyDialog();
                }
                break;
        }
    }

    private void showNotifyDialog() {
        // The left button downloads on the current network anyway; the right button opens the
        // system Wi-Fi settings and starts no download.
        showWiFiNotifyDialog(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                //继续使用当前网络下载
                goToDownload();
            }

            @Override
            public void onRight() {
                //跳到wifi设置
                Intent i = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(i);
            }
        });
    }

    private void goToDownload() {
        // Clears the whole zip folder under the intent serial before any download, whichever
        // archive is fetched.
        if (FileUtils.exists(Constants.ClientDir + "/qtz/" + xlh + "/zip/")) {
            FileUtils.deleteAllFile(Constants.ClientDir + "/qtz/" + xlh + "/zip/");
        }
        if (obdResponse != null && obdResponse.getData() != null) {
            // The car archive takes priority. If its url starts with http, it is downloaded with
            // type 2, and LOAD_ZIP_SUCCESS later chains the EOBD download. Otherwise a valid EOBD
            // url is downloaded alone with type 1; for example, an empty car url and an http EOBD
            // url go straight to loadEobdZip.
            if (!TextUtils.isEmpty(obdResponse.getData().getCarParams().getUrl()) && obdResponse.getData().getCarParams().getUrl().startsWith("http")) {

                show();

                String car_path = Constants.QTZ_DIR + obdResponse.getData().getCarParams().getProductSerialNo() + Constants.LOAD_CAR_ZIP;
                // Any old archive at the target path is deleted, so the download starts from an
                // empty folder.
                deloldZip(car_path);//先删除
                type = 2;
                // type is set before the call, so the unzip started on LOAD_ZIP_SUCCESS captures
                // 2.
                mObdLogic.downloadZip(obdResponse.getData().getCarParams(), car_path, obdResponse.getData().getCarParams().getSign() + ".zip", type);

            } else if (!TextUtils.isEmpty(obdResponse.getData().getEobdParams().getUrl()) && obdResponse.getData().getEobdParams().getUrl().startsWith("http")) {
                show();
                loadEobdZip();
            } else {
                showToast("初始化下载配置信息失败！");
            }
        } else {
            showToast("初始化下载配置信息失败！");
        }
    }

    private void deloldZip(String car_path) {
        if (FileUtils.exists(car_path)) {
            FileUtils.deleteAllFile(car_path);
        }
    }

    private void show() {
        activate_box_step_03.setVisibility(View.GONE);
        activate_box03_up.setVisibility(View.VISIBLE);
    }

    private void loadEobdZip() {
        // Shared by goToDownload and LOAD_ZIP_SUCCESS. It deletes any old EOBD archive folder,
        // sets type to 1 and requests the EOBD zip named sign + ".zip".
        String eobd_path = Constants.QTZ_DIR + obdResponse.getData().getEobdParams().getProductSerialNo() + Constants.LOAD_EOBD_ZIP;
        deloldZip(eobd_path);//先删除
        type = 1;
        mObdLogic.downloadZip(obdResponse.getData().getEobdParams(), eobd_path, obdResponse.getData().getEobdParams().getSign() + ".zip", type);
    }

    /**
     * If the archive is missing, no callback runs and no success or failure message is sent.
     * OtherMessage.UNZIPFILE_START (unzipping) is not handled on this page.
     */
    private void unZipFile(String car_path, String unzip, String serial) {
        if (FileUtils.exists(car_path)) {
            // The callback runs later, possibly after loadEobdZip has changed type, so the value
            // is copied now and sent as arg1 of UNZIPFILE_SUCCESS.
            final int unzipType = type;
            UnZipFileUtils.unZipSingleFiles(car_path, unzip, serial, new UnZipFileCallBack() {

                @Override
                public void onUnZipFileFinish(String zipFilePath, String targetPath) {
                    //解压完成时回调
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.UNZIPFILE_SUCCESS, targetPath, unzipType);
                }

                @Override
                public void onUnZipFileing() {
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.UNZIPFILE_START);
                }

                @Override
                public void onUnZipFileFailed(Exception... e) {
                    //解压失败时回调
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.UNZIPFILE_FAIL);
                }
            });
        }
    }


    /**
     * 下载好了跳转到对应的界面
     */
    private void finishOBD4() {
        // Sends the main-info and activation-finished messages, then stores both archive signs
        // under jiehe_obd_car_sign and jiehe_obd_eobd_sign.
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.TMBJ_MESSAGE_MAININFO);
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.ACTIVATE_OBD_FINISH);
        SPUtils.setValue("jiehe_obd_car_sign", obdResponse.getData().getCarParams().getSign());
        SPUtils.setValue("jiehe_obd_eobd_sign", obdResponse.getData().getEobdParams().getSign());
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);

        // When launched from DeviceMangerActivity, the page simply closes; otherwise it opens
        // FristTestActivity with the car id and closes itself.
        if ("DeviceMangerActivity".equals(position)) {
            this.finish();
        } else {
            this.goToAndFinish(this, FristTestActivity.class, bundle);
        }

    }

    private String position = null;

}
