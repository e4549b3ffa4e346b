/*
 * Runs a download-and-unpack flow for a configuration archive of one of two kinds, picked by the
 * "test_type" intent extra: 1 uses EobdParams and 2 uses CarParams. On create it asks IObdLogic
 * for car info. The success message stores the OBDResponse, starts a dpusys.ini download into a
 * per-serial folder and shows the download button. A click on that button deletes any old archive
 * and starts the zip download, whose progress, success and failure come back as messages to
 * handleStateMessage. A finished zip is unpacked, the unpack callback posts UNZIPFILE_SUCCESS or
 * UNZIPFILE_FAIL, and on success the saved ini is copied into the unpacked folder before the
 * activity finishes.
 */
package com.zalmevio.client.car.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.inspection.interfaces.UnZipFileCallBack;
import com.cnlaunch.golo.inspection.main.UnZipFileUtils;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.golo.bean.OBDResponse;
import com.zalmevio.client.home.bean.LocalData;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.view.UpdateProgress;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

public class DownLoadZIPActivity extends BaseTitleActivity implements View.OnClickListener{


    @Bind(R.id.download_close_iv)
    ImageView download_close_iv;

    @Bind(R.id.download_peizi_tv)
    TextView download_peizi_tv;

    @Bind(R.id.ll_download)
    LinearLayout ll_download;

    @Bind(R.id.pb_load_size)
    ProgressBar pb_load_size;

    @Bind(R.id.download_zip_hpw)
    UpdateProgress download_zip_hpw;

    IObdLogic mObdLogic;

    /**
     * Kind of archive to handle: 1 selects EobdParams and the EOBD paths, 2 selects CarParams and
     * the car paths. -1, the default when the extra is missing, matches no branch, so no path is
     * built and no download starts.
     */
    int type = -1;

    /**
     * Stays null until the OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS message arrives. onClick checks this before it starts any
     * download.
     */
    OBDResponse mResponse;

    /**
     * Alternative URLs from the car-info reply. When present, its non-empty URL for the current
     * type is used instead of the DpusysINI, CarParams or EobdParams defaults.
     */
    LocalData localData = null;

    @Override
    protected void initLogics() {
        super.initLogics();
        // initData calls downLoadCarInfo on mObdLogic, so it depends on this assignment having run
        // first.
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    /**
     * Called from onCreate; the view fields must already be bound, or setOnClickListener is called
     * on null.
     */
    void initEvent() {
        download_close_iv.setOnClickListener(this);
        download_peizi_tv.setOnClickListener(this);
    }


    @Override
    protected void handleStateMessage(android.os.Message msg) {
        super.handleStateMessage(msg);
        // The download and unzip cases read mResponse and type, both set earlier in this flow by
        // initData and the car-info success case.
        switch (msg.what) {
            // 网络错误
            case 9999:
                onNetWorkError();
                // Brings the button back and hides the progress bar, so the user can try again.
                ll_download.setVisibility(View.VISIBLE);
                download_peizi_tv.setVisibility(View.VISIBLE);
                pb_load_size.setVisibility(View.GONE);
                break;
            case MessageStates.OtherMessage.LOAD_ZIP_JINDU:
                // msg.obj must be an Integer for this cast; it becomes the UpdateProgress value.
                download_zip_hpw.setProgress((Integer) msg.obj);
                break;
            case MessageStates.OtherMessage.LOAD_ZIP_SUCCESS:
                // With serial S and sign G, the archive is QTZ_DIR + S + LOAD_CAR_ZIP + G + ".zip"
                // and it is unpacked into QTZ_DIR + S + LOAD_CAR_ZIP + G + "cn/".
                zip = Constants.QTZ_DIR + mResponse.getData().getCarParams().getProductSerialNo() + Constants.LOAD_CAR_ZIP;
                unzip = zip + mResponse.getData().getCarParams().getSign() + "cn/";
                unZipFile(zip + mResponse.getData().getCarParams().getSign() + ".zip", unzip, mResponse.getData().getCarParams().getProductSerialNo());
                break;
            case MessageStates.OtherMessage.LOAD_EBOD_ZIP_SUCCESS:
                showToast("下载成功！");
                // Same path scheme as the car case, built from EobdParams and LOAD_EOBD_ZIP.
                zip = Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + Constants.LOAD_EOBD_ZIP;
                unzip = zip + mResponse.getData().getEobdParams().getSign() + "cn/";
                unZipFile(zip + mResponse.getData().getEobdParams().getSign() + ".zip", unzip, mResponse.getData().getEobdParams().getProductSerialNo());
                break;
            case MessageStates.OtherMessage.LOAD_ZIP_FAIL:
                // msg.obj is cast to the failure text. show() swaps the progress view back for the
                // button so the download can be retried.
                showToast((String) msg.obj);
                show();
                break;
            case MessageStates.OtherMessage.LOAD_EBOD_ZIP_FAIL:
                showToast((String) msg.obj);
                show();
                break;
            // 解压完成，复制 dpusys.ini 到解压目录
            case MessageStates.OtherMessage.UNZIPFILE_SUCCESS:
                // The source is the dpusys.ini that downloadSysIni saved into the type's INI path
                // when car info arrived. msg.obj is the unpack target path handed over by
                // onUnZipFileFinish.
                String filePath = null;
                if (type == 2) {
                    filePath = Constants.QTZ_DIR + mResponse.getData().getCarParams().getProductSerialNo() + Constants.INI_CAR_PATH + "/dpusys.ini";
                } else if (type == 1) {
                    filePath = Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + Constants.INI_EOBD_PATH + "/dpusys.ini";
                }
                if (FileUtils.exists(filePath)) {
                    UnZipFileUtils.copyFile(filePath, msg.obj + "/dpusys.ini");
                } else {
                    showToast("缺少解压的相关文件");
                }
                // The activity finishes whether or not the copy happened.
                finish();
                break;
            // 解压失败
            case MessageStates.OtherMessage.UNZIPFILE_FAIL:
                showToast("失败！");
                show();
                finish();
                break;
            // Same unpack step as the success cases above, but the archive kind is taken from type
            // instead of from the message id.
            case MessageStates.OtherMessage.LOAD_EOBD_ZIP_FOR_SERVICE_SUCCESS:
                if (type == 1) {
                    showToast("下载成功！");
                    zip = Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + Constants.LOAD_EOBD_ZIP;
                    unzip = zip + mResponse.getData().getEobdParams().getSign() + "cn/";
                    unZipFile(zip + mResponse.getData().getEobdParams().getSign() + ".zip", unzip, mResponse.getData().getEobdParams().getProductSerialNo());
                } else if (type == 2) {
                    zip = Constants.QTZ_DIR + mResponse.getData().getCarParams().getProductSerialNo() + Constants.LOAD_CAR_ZIP;
                    unzip = zip + mResponse.getData().getCarParams().getSign() + "cn/";
                    unZipFile(zip + mResponse.getData().getCarParams().getSign() + ".zip", unzip, mResponse.getData().getCarParams().getProductSerialNo());
                }
                break;
            case MessageStates.OtherMessage.LOAD_CAR_ZIP_FOR_SERVICE_FAIL:
                showToast("下载失败！");
                show();
                break;
            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_FAIL:
                // Without car info no later step can run, so the activity closes after the toast.
                showToast((String) msg.obj);
                finish();
                break;
            // 车辆信息加载完成，下载 dpusys.ini
            case MessageStates.OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS:
                // The paths below read CarParams or EobdParams from this response, depending on
                // type.
                mResponse = (OBDResponse) msg.obj;
                // Only the path for the current type is filled; the other stays null.
                String car_path = null;
                String eobd_path = null;
                if (mResponse != null && mResponse.getData() != null) {
                    if (type == 2) {
                        car_path = Constants.QTZ_DIR + mResponse.getData().getCarParams().getProductSerialNo() + Constants.INI_CAR_PATH;
                    } else if (type == 1) {
                        eobd_path = Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + Constants.INI_EOBD_PATH;
                    }
                }
                // When localData is present, the ini download starts only if its URL for this type
                // is non-empty. Without localData, the DpusysINI URL is used, with
                // "&car_type=car_type" appended for type 2.
                if (mResponse != null && mResponse.getData() != null && mResponse.getData().getLocalData() != null) {
                    localData = mResponse.getData().getLocalData();
                    if (type == 2) {
                        if (!TextUtils.isEmpty(localData.getLocalIniFileUrl())) {
                            mObdLogic.downloadSysIni(localData.getLocalIniFileUrl(), mResponse.getData().getCarParams().getProductSerialNo(), car_path);
                        }
                    } else if (type == 1) {
                        if (!TextUtils.isEmpty(localData.getFastIniFileUrl())) {
                            mObdLogic.downloadSysIni(localData.getFastIniFileUrl(), mResponse.getData().getEobdParams().getProductSerialNo(), eobd_path);
                        }
                    }
                } else if (mResponse != null && mResponse.getData() != null) {
                    if (type == 2) {
                        mObdLogic.downloadSysIni(mResponse.getData().getDpusysINI().getUrl() + "&car_type=car_type", mResponse.getData().getCarParams().getProductSerialNo(), car_path);
                    } else if (type == 1) {
                        mObdLogic.downloadSysIni(mResponse.getData().getDpusysINI().getUrl(), mResponse.getData().getEobdParams().getProductSerialNo(), eobd_path);
                    }
                }
                // Whichever ini branch ran, the progress bar is hidden and the button is shown, so
                // the user can start the zip download.
                ll_download.setVisibility(View.VISIBLE);
                download_peizi_tv.setVisibility(View.VISIBLE);
                pb_load_size.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when zipFile is missing, so no UNZIPFILE message is posted and the activity
     * stays open. The callbacks report back only through MessageCenter messages, which
     * handleStateMessage receives.
     */
    private void unZipFile(String zipFile, String unZipPath, String sn) {
        if (FileUtils.exists(zipFile)) {
            UnZipFileUtils.unZipSingleFiles(zipFile, unZipPath, sn, new UnZipFileCallBack() {
                @Override
                public void onUnZipFileFinish(String zipFilePath, String targetPath) {
                    // targetPath travels as msg.obj; the success case copies dpusys.ini into it.
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.UNZIPFILE_SUCCESS, targetPath);

                }

                @Override
                public void onUnZipFileing() {
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.UNZIPFILE_START);
                }

                @Override
                public void onUnZipFileFailed(Exception... e) {
                    // Clears the QTZ_DIR folder named by the EOBD serial and calls
                    // serverUpdateLoadCarInfo with that serial. UNZIPFILE_FAIL is posted either
                    // way.
                    if (mResponse != null && mResponse.getData() != null && mResponse.getData().getEobdParams() != null) {
                        deleteZip(Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + "/");
                        mObdLogic.serverUpdateLoadCarInfo(mResponse.getData().getEobdParams().getProductSerialNo());
                    }
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.OtherMessage.UNZIPFILE_FAIL);
                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvent runs before initData, so the click listeners are in place before any reply can
        // show the button.
        initEvent();
        initData();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_download, null);
        // Fills the @Bind fields from the inflated view through the generated ViewBinder, before
        // the view is returned.
        ButterKnife.bind(this, view);
        displayTop(View.GONE);
        return view;
    }

    /**
     * Path prefix and unpack folder of the last archive handled. They are set in
     * handleStateMessage just before unZipFile is called.
     */
    String unzip, zip;

    private void initData() {
        type = getIntent().getIntExtra("test_type", -1);
        // Start state: the progress bar is shown and the button stays hidden until the car-info
        // reply arrives.
        ll_download.setVisibility(View.VISIBLE);
        download_peizi_tv.setVisibility(View.GONE);
        pb_load_size.setVisibility(View.VISIBLE);
        // The reply is expected as an OBDResponse in the OBDMessage.TMBJ_DOWNLOADCARINFO_SUCCESS message.
        mObdLogic.downLoadCarInfo(SPUtils.getString("default_car_id"),
                SPUtils.getString("current_obd_xlh"),SPUtils.getString("current_obd_pwd"),"2013120200000002");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.download_close_iv:
                close();
                break;
            case R.id.download_peizi_tv:
                // A click before car info arrives only shows a toast. Otherwise the panel switches
                // to the progress view and the archive download for the current type starts.
                if (mResponse != null) {
                    hide();
                    if (type == 1) {
                        loadEobdZip();
                    } else if (type == 2) {
                        // The old car archive folder is removed first, so the new zip and its
                        // unpacked files start fresh. A non-empty localData car URL goes to
                        // downLoadServiceZip; otherwise downloadZip is given CarParams. The
                        // trailing 2 marks the car kind.
                        String car_path = Constants.QTZ_DIR + mResponse.getData().getCarParams().getProductSerialNo() + Constants.LOAD_CAR_ZIP;
                        deleteZip(car_path);
                        type = 2;
                        if (localData != null && !TextUtils.isEmpty(localData.getCarFileUrl())) {
                            mObdLogic.downLoadServiceZip(localData.getCarFileUrl(), car_path, mResponse.getData().getCarParams().getSign() + ".zip", 2);
                        } else {
                            mObdLogic.downloadZip(mResponse.getData().getCarParams(), car_path, mResponse.getData().getCarParams().getSign() + ".zip", 2);
                        }
                    }
                } else {
                    showToast("初始化数据失败，无法下载配置文件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除旧的 EOBD 配置压缩包并重新下载
     */
    private void loadEobdZip() {
        // Returns without effect if the reply lacks EobdParams. Setting type to 1 makes later
        // messages such as LOAD_EOBD_ZIP_FOR_SERVICE_SUCCESS pick the EOBD paths.
        if(mResponse != null && mResponse.getData() != null && mResponse.getData().getEobdParams() != null) {
            String eobd_path = Constants.QTZ_DIR + mResponse.getData().getEobdParams().getProductSerialNo() + Constants.LOAD_EOBD_ZIP;
            deleteZip(eobd_path);
            type = 1;
            if (localData != null && !TextUtils.isEmpty(localData.getEobdFileUrl())) {
                mObdLogic.downLoadServiceZip(localData.getEobdFileUrl(), eobd_path, mResponse.getData().getEobdParams().getSign() + ".zip", type);
            } else {
                mObdLogic.downloadZip(mResponse.getData().getEobdParams(), eobd_path, mResponse.getData().getEobdParams().getSign() + ".zip", type);
            }
        }
    }

    private void deleteZip(String path) {
        // The existence check means a path that was never created is skipped rather than passed to
        // deleteAllFile.
        if (FileUtils.exists(path)) {
            FileUtils.deleteAllFile(path);
        }
    }

    private void hide() {
        // Replaces the button panel with the UpdateProgress view while a download runs.
        ll_download.setVisibility(View.GONE);
        download_peizi_tv.setVisibility(View.GONE);
        download_zip_hpw.setVisibility(View.VISIBLE);
    }

    private void show() {
        // Reverses hide() after a failure, so the button can be pressed again.
        ll_download.setVisibility(View.VISIBLE);
        download_peizi_tv.setVisibility(View.VISIBLE);
        download_zip_hpw.setVisibility(View.GONE);
    }

}
