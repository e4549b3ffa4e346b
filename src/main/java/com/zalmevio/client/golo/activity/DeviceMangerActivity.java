/*
 * Shows the details of one OBD device and offers three actions: opening the install guide page,
 * unbinding the device and replacing it. onCreate requests the device info for the intent serial.
 * The info message fills four rows and stores the response in bean, and the click handlers read
 * bean for the device id, code and car id. Unbinding deletes the local folder for the serial and
 * requests deleteObd. Replacing deletes the same folder and restarts ActivateBox3 with the
 * device's data.
 */
package com.zalmevio.client.golo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.golo.bean.OBDMangerResponse;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.view.CarItemView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.config.MessageStates;

public class DeviceMangerActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.obd_install_box)
    TextView obd_install_box;
    @Bind(R.id.obd_exit_btn)
    Button obd_exit_btn;
    @Bind(R.id.change_obd_btn)
    Button change_obd_btn;
    @Bind(R.id.civ_serial_num)
    CarItemView civ_serial_num;
    @Bind(R.id.civ_active_time)
    CarItemView civ_active_time;
    @Bind(R.id.civ_current_version)
    CarItemView civ_current_version;
    @Bind(R.id.civ_release_date)
    CarItemView civ_release_date;

    private IObdLogic mLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Unlike ActivateBox3, this page requests the info once in onCreate and again only through
        // onReload.
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_device_manger, null);
        ButterKnife.bind(this, v);
        this.setTitle(getString(R.string.obd_manger));
        return v;
    }

    void initData() {
        // The serial comes from the xlh extra; the result arrives as TMBJ_OBD_SHOWOBDINFO_SUCCESS
        // or TMBJ_OBD_SHOWOBDINFO_FAIL.
        mLogic.showObdInfo(this, this.getIntent().getExtras().getString("xlh"));
    }

    @Override
    protected void onReload() {
        //重新加载
        this.initData();
    }

    void initView() {
        // Each row gets a fixed title and setHide(View.GONE) before any content arrives.
        civ_serial_num.setTitle("序列号");
        civ_serial_num.setHide(View.GONE);
        civ_active_time.setTitle("激活时间");
        civ_active_time.setHide(View.GONE);
        civ_current_version.setTitle("当前版本");
        civ_current_version.setHide(View.GONE);
        civ_release_date.setTitle("发布日期");
        civ_release_date.setHide(View.GONE);
    }

    void initEvent() {
        obd_exit_btn.setOnClickListener(this);
        change_obd_btn.setOnClickListener(this);
        obd_install_box.setOnClickListener(this);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            //查看OBD
            case MessageStates.OBDMessage.TMBJ_OBD_SHOWOBDINFO_SUCCESS:
                setPageStatus(3);
                bean = (OBDMangerResponse) msg.obj;
                // A success message without data counts as empty: the rows get no content and the
                // page status becomes 1 instead of 3.
                if(bean != null && bean.getData() != null){
                    civ_serial_num.setContent(bean.getData().getDeviceId(), R.color.gray_normal);
                    civ_current_version.setContent(bean.getData().getSoftWareVersion(), R.color.gray_normal);
                    civ_release_date.setContent(bean.getData().getReleaseDate(), R.color.gray_normal);
                    civ_active_time.setContent(bean.getData().getActivatedDate(), R.color.gray_normal);
                }else{
                    setPageStatus(1);
                }
                break;
            case MessageStates.OBDMessage.TMBJ_OBD_SHOWOBDINFO_FAIL:
                // A failed lookup shows the message and switches to status 2, the same status that
                // onNetWorkError sets.
                showToast((String) msg.obj);
                setPageStatus(2);
                break;

            // Sends the same OtherMessage.TMBJ_MESSAGE_MAININFO message that ActivateBox3 sends when it finishes, then
            // closes.
            case MessageStates.OBDMessage.TMBJ_OBD_DELETEOBD_SUCCESS://删除OBD成功
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.TMBJ_MESSAGE_MAININFO);
                this.finish();
                break;

            case MessageStates.OBDMessage.TMBJ_OBD_DELETEOBD_FAIL://删除OBD失败
                showToast((String) msg.obj);
                break;



        }
    }

    /**
     * bean stays null until the info arrives, so before that both the exit and change buttons only
     * show a toast.
     */
    OBDMangerResponse bean;

    @Override
    protected void onLeftClick() {
        this.close();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.obd_install_box:
                // Opens the web page with the same title extra that ActivateBox3's right title
                // button uses.
                Bundle bundle = new Bundle();
                bundle.putString("title", "安装智能终端");
                goTo(this, WebViewActivity.class, bundle);
                break;
            case R.id.obd_exit_btn:
                // Unbinding needs a non-empty device id. The confirm dialog's left button does the
                // work, and its right button does nothing.
                if(bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getDeviceId())){
                    showTwoBtn(getString(R.string.obd_manger_logout_hint_title), getString(R.string.obd_manger_logout_hint), getString(R.string.obd_manger_logout_hint_btn), getString(R.string.cancel), new TMBJDialog.Callback() {
                        @Override
                        public void onLeft() {
                            // The local folder for the serial is removed before deleteObd is
                            // requested, so it is gone even if the delete then fails.
                            if (FileUtils.exists(Constants.ClientDir + "/qtz/" + bean.getData().getDeviceId())) {
                                FileUtils.deleteAllFile(Constants.ClientDir + "/qtz/" + bean.getData().getDeviceId());
                            }
                            // Success is handled in TMBJ_OBD_DELETEOBD_SUCCESS, which closes this
                            // page; failure only shows the message.
                            mLogic.deleteObd(DeviceMangerActivity.this, bean.getData().getDeviceId());
                        }

                        @Override
                        public void onRight() {

                        }
                    }, false);
                }else{
                    showToast("序列号不能为空！");
                }
                break;

            case R.id.change_obd_btn://更换智能终端

                // Unlike exit, this path does not require a non-empty device id; it only skips the local delete.
                if(bean != null && bean.getData() != null){
                    if (!TextUtils.isEmpty(bean.getData().getDeviceId()) && FileUtils.exists(Constants.ClientDir + "/qtz/" + bean.getData().getDeviceId())) {
                        FileUtils.deleteAllFile(Constants.ClientDir + "/qtz/" + bean.getData().getDeviceId());
                    }
                    Bundle bundle2 = new Bundle();
                    // These keys match what ActivateBox3.initView reads. Setting position to
                    // DeviceMangerActivity makes that page finish back here instead of opening
                    // FristTestActivity.
                    bundle2.putString("xlh", bean.getData().getDeviceId());
                    bundle2.putString("code", bean.getData().getDevicePwd());
                    bundle2.putString("carId", bean.getData().getCarId());
                    bundle2.putString("position", "DeviceMangerActivity");
                    goTo(this, ActivateBox3.class, bundle2);

                }else{
                    showToast("获取初始化数据失败！");
                }

                break;
        }
    }
}
