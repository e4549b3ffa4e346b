/*
 * Lists the trouble codes of the saved default car and starts a clear-all run on the OBD device.
 * initData requests the codes through the inherited mLogic and creates a goloWifiSettings. The
 * result comes back as GET_CLEAR_CODE_SUCCESS or GET_CLEAR_CODE_FAIL and either fills
 * lv_clear_report or shows the empty view. The clear-all button first checks that an unpacked
 * package directory exists; if not, it opens the download screen. If it does, a Wi-Fi SSID query
 * is sent, and the SettingsCallBack methods onConnectStatus and onSuccess finish the flow.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.zalmevio.client.R;
import com.zalmevio.client.car.adapter.ClearReportAdapter;
import com.zalmevio.client.car.bean.ClearCodes;
import com.zalmevio.lib.tools.Constants;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class TroubleCodeListActivity extends BaseClearCodeActivity implements SettingsCallBack {
    private ClearReportAdapter adapter;
    private goloWifiSettings wifiSettings;

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            //获取到故障码
            case MessageStates.OBDMessage.GET_CLEAR_CODE_SUCCESS:
                getClearCodeSuccess(message);
                break;
            //获取故障码失败
            case MessageStates.OBDMessage.GET_CLEAR_CODE_FAIL:
                getClearCodeFail();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("故障码列表");
    }

    @Override
    protected void initData() {
        super.initData();
        getTroubleCodes();
        // This activity, which implements SettingsCallBack, is passed to the settings object that
        // onClick later queries.
        wifiSettings = new goloWifiSettings(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btn_clear_all.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog, which both result handlers dismiss; the car id comes from the
     * saved default_car_id preference.
     */
    private void getTroubleCodes(){
        showLoadingDialog();
        mLogic.carTroubleCodes(SPUtils.getString("default_car_id"));
    }
    //获取到故障码后
    private void getClearCodeSuccess(Message message) {
        dismissLoadingDialog();
        ClearCodes clearCodes = (ClearCodes) message.obj;
        // allCodes is inherited state and is replaced by each successful response. A null or empty
        // list counts as no codes and hides the clear-all button.
        allCodes = clearCodes.getData();
        if (allCodes != null && allCodes.size() > 0) {
            setPageStatus(3);
            if (adapter == null) {
                adapter = new ClearReportAdapter(allCodes, mContext, "clear_all", null);
                lv_clear_report.setAdapter(adapter);
            } else {
                adapter = new ClearReportAdapter(allCodes, mContext, "clear_all", null);
                lv_clear_report.setAdapter(adapter);
            }
            btn_clear_all.setVisibility(View.VISIBLE);
        } else {
            btn_clear_all.setVisibility(View.GONE);
            setPageStatus(1);
        }
    }

    //获取故障码失败
    private void getClearCodeFail() {
        addEmptyView();
        btn_clear_all.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //一键清码
            case R.id.btn_clear_all:
                // The directory path joins Constants.TIJIANZIP_ROOT, the saved current_obd_xlh
                // value, "/zip/eobd/", the saved jiehe_obd_eobd_sign value and "cn/". When it
                // exists, it is stored as jiehe_obd_eobd_jieya_path before the device is queried.
                String path = Constants.TIJIANZIP_ROOT+SPUtils.getString("current_obd_xlh")+
                        "/zip/eobd/"+SPUtils.getString("jiehe_obd_eobd_sign")+"cn/";
                if (FileUtils.exists(path)){
                    SPUtils.setValue("jiehe_obd_eobd_jieya_path",path);
                    showLoadingDialog();
                    wifiSettings.queryWiFiSSID(SPUtils.getString("current_obd_xlh"));
                    // The button stays hidden while the query is pending; onConnectStatus shows it
                    // again on status -1.
                    btn_clear_all.setVisibility(View.GONE);
                }else{
                    // Without the directory, DownLoadZIPActivity is opened with test_type 1 and
                    // this screen stays open.
                    Bundle bundle = new Bundle();
                    bundle.putInt("test_type",1);
                    goTo(mContext, DownLoadZIPActivity.class, bundle);
                }
                break;
            case R.id.tv_reload:
                getTroubleCodes();
                break;
        }
    }

    @Override
    public void onConnectStatus(int statusCode, String arg1) {
        dismissLoadingDialog();
        // Only status -1 shows the toast and brings back the clear-all button so the user can try
        // again; other codes just close the dialog.
        if (statusCode==-1){
            showToast(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
            btn_clear_all.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(goloWiFiBean result) {
        dismissLoadingDialog();
        if (result!=null){
            // Only command code 8 moves on: it opens ClearCodeActivity with carIds 100 and an
            // empty yjqm_gzcode, then finishes this screen. Other codes and a null result only
            // close the dialog.
            switch(result.getCmdCode()){
                case 8:
                    Intent intent = new Intent(mContext, ClearCodeActivity.class);
                    intent.putExtra("carIds",100);
                    intent.putExtra("yjqm_gzcode","");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onReload() {
        // Reload repeats the code request, as the tv_reload click does.
        super.onReload();
        getTroubleCodes();
    }
}
