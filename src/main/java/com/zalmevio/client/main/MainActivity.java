/*
 * Hosts the three-tab main screen and reacts to app-wide state messages. A RadioGroup and a
 * ViewPager of home, car and my fragments are kept in step: checking a tab moves the page, and
 * setBottomTabOn checks a tab. handleStateMessage takes results from the user, system and other
 * logic objects. It drives the update check and APK download, the WeChat login chain, the unread
 * marker, cached service numbers and forced logout. The response and updateDialog fields are
 * shared between the update result, the dialog callbacks and the download messages.
 */
package com.zalmevio.client.main;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ta.utdid2.android.utils.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.car.CarFragment;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.home.HomeFragment;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.login.LoginActivity;
import com.zalmevio.client.bean.WeiChatBean;
import com.zalmevio.client.my.MyFragment;
import com.zalmevio.client.my.activity.CarBrandActivity;
import com.zalmevio.client.my.bean.MsgModel;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.bean.WeiChatUserInfo;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.utils.NetStatusUtils;
import com.zalmevio.client.views.TouchViewPager;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.client.views.dialog.UpdateDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.share.ShareApi;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @className MainActivity
 * @classDescription 首页
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Name of the downloaded APK under Constants.TMBJ_DOWNFILE_ROOT; installApk uses the same path
     * once the download finishes.
     */
    private final static String FILE_NAME = "tmbj.apk";
    private ArrayList<Fragment> fragments = null;
    private MainPagerAdapter adapter;

    private HomeFragment homeFragment;
    private CarFragment carFragment;
    private MyFragment myFragment;

    private IUserLogic mUserLogic;
    private ISystemLogic mSystemLogic;
    private IOtherLogic mOtherLogic;
    private UpdateDialog updateDialog;
    /**
     * Set by the update-check result and read again by showUpdateDialog and startUpdate, so those
     * run only after it is filled.
     */
    private UpdateResponse response;

    @Bind(R.id.rg_main)
    protected RadioGroup rg_main;//选项卡

    @Bind(R.id.main_viewpager)
    protected TouchViewPager main_viewpager;//内容页

    @Bind(R.id.tv_new_msg)
    protected TextView tv_new_msg;    //小红点

    /**
     * Back-press exit window: flagInExit stays true for 2000 ms after the first back press, and a
     * task on tExit clears it.
     */
    private Timer tExit;

    private boolean flagInExit;

    /**
     * Kept between the token result and the user-info result of the WeChat login chain.
     */
    WeiChatBean weiChatBean = null;
    WeiChatUserInfo weiChatUserInfo = null;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            //获取请求数据
            case MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS:////版本更新成功
                response = (UpdateResponse) msg.obj;
                // The dialog is shown only when the data carries a version name and this activity
                // is on top. Otherwise the response is still stored, but nothing is shown.
                if (response != null && response.getData() != null && response.getData().getVersionName() != null && AppUtils.isTopActivity(this, this.getClass().getName())) {
                    showUpdateDialog(response.getData().getUpdateType());
                }
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:
                /*登录成功刷新个人信息*/
                if (SPUtils.getBoolean("weichat_login")) {
                    mUserLogic.findUserInfo(this, SPUtils.getString("tmbj_login_save_userid"));

                }
                break;
            case MessageStates.UserMessage.GET_MSG_COUNT_SUCCESS:/*获取小红点*/
                MsgModel msgModel = (MsgModel) msg.obj;
                // Any count above zero shows the marker; zero or below hides it, as the failure
                // case below does.
                int count = msgModel.data.msgCount;
                tv_new_msg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS://消息有修改刷新接口
                mUserLogic.getMsgCount();
                break;
            case MessageStates.UserMessage.GET_MSG_COUNT_FAIL://清除小红点
                tv_new_msg.setVisibility(View.GONE);
                break;
            case MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS://获取主页信息
                MainInfoModel mainInfoModel = (MainInfoModel) msg.obj;
                // Caches six values from the home info in SPUtils under fixed keys, with the Wi-Fi
                // flag stored as isWifi returns it.
                if (mainInfoModel != null) {
                    String insuranceNumber = mainInfoModel.getData().getServiceNumber().getInsuranceNumber();
                    SPUtils.setValue("tmbj_my_bxjy_yjbx", insuranceNumber);

                    String sosNo = mainInfoModel.getData().getServiceNumber().getSosNo();
                    SPUtils.setValue("tmbj_my_bxjy_fjjy", sosNo);

                    String serverNumber = mainInfoModel.getData().getServiceNumber().getServerNumber();

                    SPUtils.setValue("tmbj_my_bxjy_lxfwd", serverNumber);

                    SPUtils.setValue("tmbj_is_wifi_open", mainInfoModel.getData().isWifi());


                    String flowAlarm = mainInfoModel.getData().getFlowAlarm();
                    SPUtils.setValue("tmbj_flow_alarm", flowAlarm);

                    String kefuTel = mainInfoModel.getData().getKefuTel();
                    SPUtils.setValue("tmbj_kefu_tel", kefuTel);
                }
                break;

            case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS:
                // The dialog is dismissed and this activity finished before the top-activity
                // check. The APK at the root folder plus FILE_NAME is installed only if that check
                // passes.
                updateDialog.dismiss();
                finish();
                if (AppUtils.isTopActivity(this, this.getClass().getName())) {
                    AppUtils.installApk(this, Constants.TMBJ_DOWNFILE_ROOT + File.separator + FILE_NAME);
                }
                break;
            case MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_PROGRESS:
                // msg.obj is cast straight to an int progress value, so the sender has to put an
                // Integer there.
                updateDialog.setProgress((int) msg.obj);
                break;

            case MessageStates.OtherMessage.TMBJ_MESSAGE_MAININFO:
                mUserLogic.getHomeInfo(this, SPUtils.getString("tmbj_login_save_userid"));
                break;
            case MessageStates.UIMessage.CONNECT_TO_DEVICE:
                showConnectDevice();
                break;
            case MessageStates.OtherMessage.EXIT_TIME:
                // Logs the application out and opens the login screen in a cleared new task, which
                // removes this activity along with the rest of the task.
                final TMBJApplication application = TMBJApplication.getInstance();
                application.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case MessageStates.UserMessage.GET_WEICHAT_TOKEN_SUCCESS://微信登录access_token
                weiChatBean = (WeiChatBean) msg.obj;
                // User info is requested only when both the access token and the openid are
                // non-empty.
                if (!TextUtils.isEmpty(weiChatBean.getAccess_token()) && !TextUtils.isEmpty(weiChatBean.getOpenid())) {
                    mUserLogic.weiChatUserInfo(weiChatBean.getAccess_token(), weiChatBean.getOpenid());

                }
                break;
            case MessageStates.UserMessage.WEICHAT_USERINFO_SUCCESS:///调起微信获取openid，之后人获取个人信息
                weiChatUserInfo = (WeiChatUserInfo) msg.obj;
                // weiChatLogin takes the openid and unionid from the earlier token result, not
                // from the user info, so it is skipped if no token result has arrived.
                if (weiChatBean != null) {
                    mUserLogic.weiChatLogin(weiChatBean.getOpenid(), weiChatBean.getUnionid());
                }
                break;

            case MessageStates.UserMessage.WEICHAT_USERINFO_FAIL:/*微信登录失败*/
                showToast("\u5fae\u4fe1\u767b\u5f55\u5931\u8d25\uff01");
                break;
            case 16777472:/*下线通知*/
                // The offline dialog appears only while this activity is on top.
                if (AppUtils.isTopActivity(this, this.getClass().getName())) {
                    showOverTimeDialog();
                }
                break;

            case MessageStates.UIMessage.DEL_FRIST_TEST_ACTIVITY://跳转到报警页面
                // Moves to page 1 without animation and checks the matching tab. That check also
                // fires onCheckedChanged, which sets page 1 again.
                main_viewpager.setCurrentItem(1, false);
                setBottomTabOn(1);
                break;
        }
    }

    public void showUpdateDialog(String updateType) {
        updateDialog = new UpdateDialog(this);
        // Update type "1" is compulsory: it shows a single upgrade button, and closing finishes
        // the activity. Any other value, for example "2", gives two buttons, and closing only
        // dismisses.
        final boolean isCompulsory = "1".equals(updateType);
        if (!isCompulsory) {
            updateDialog.setDouble("\u4e0b\u6b21\u66f4\u65b0", "\u5347\u7ea7");
        } else if ("1".equals(updateType)) {
            updateDialog.setSingle("\u5347\u7ea7");
        }
        updateDialog.setTitle("\u53d1\u73b0\u65b0\u7248\u672c" + response.getData().getVersionName());
        updateDialog.setUpdateMsg(response.getData().getVersionMsg());
        updateDialog.setCallBack(new UpdateDialog.UpdateCallBack() {
            @Override
            public void onUpdate() {
                // Downloads at once on Wi-Fi. On any other network type the user is asked first
                // and can still start the download or open the Wi-Fi settings.
                if (NetStatusUtils.getNetStatus(MainActivity.this) == ConnectivityManager.TYPE_WIFI) {
                    startUpdate();
                } else {
                    showNotifyDialog();
                }
            }

            @Override
            public void onCancel() {
                updateDialog.dismiss();
            }

            @Override
            public void onClose() {
                if (isCompulsory) {//如果是强制更新（1：强制更新，2：选择更新）
                    finish();
                }
                updateDialog.dismiss();
            }
        });
        // The dialog can be left only through its own buttons, not by back or an outside touch.
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
    }

    //开始更新
    private void startUpdate() {
        // Needs response to be set; the download result comes back as the progress and success
        // messages handled above.
        updateDialog.refreshUi();
        updateDialog.setDialogContent("\u6b63\u5728\u66f4\u65b0" + response.getData().getVersionName() + "\u7248\u672c...");
        mOtherLogic.downloadApk(this, response.getData().getUrl());
    }

    private void showConnectDevice() {
        showOneBtn("", "\u64ce\u5929\u52a9\u667a\u80fd\u7ec8\u7aef\u8fde\u63a5\u6210\u529f", "\u786e\u5b9a", new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {

            }
        }, false);
    }

    private void showNotifyDialog() {
        showWiFiNotifyDialog(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                startUpdate();
            }

            @Override
            public void onRight() {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        // The three logic objects are looked up by interface. mSystemLogic is used in onCreate,
        // and mUserLogic in onResume and in message handling, so they must be set before those
        // run.
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mSystemLogic = LogicFactory.getLogicByClass(ISystemLogic.class);
        mOtherLogic = LogicFactory.getLogicByClass(IOtherLogic.class);

    }

    //init Tab 初始化主页选项 跟随页默认选择第一个
    private void initTab() {
        setBottomTabOn(0);
    }

    /*
    选项卡事件
     */
    private void initEvent() {
        rg_main.setOnCheckedChangeListener(this);
    }

    private void initViewPage() {
        fragments = new ArrayList<Fragment>();
        homeFragment = new HomeFragment();
        carFragment = new CarFragment();
        myFragment = new MyFragment();
        fragments.add(homeFragment);
        fragments.add(carFragment);
        fragments.add(myFragment);
        adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        main_viewpager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        ButterKnife.bind(this);
        // initTab checks the home tab before initEvent attaches the listener and before the
        // adapter exists, so that first check does not try to move the pager.
        initTab();//选项卡
        initEvent();//事件处理
        initViewPage();//主体内容
        // The car-brand screen opens with first=true only while neither "had_guide_add_car" nor
        // "is_add_car" is stored as true.
        if (!SPUtils.getBoolean("had_guide_add_car") && !SPUtils.getBoolean("is_add_car")) {
            Intent intent = new Intent(this, CarBrandActivity.class);
            intent.putExtra("first", true);
            startActivity(intent);
        }
        // Starts the update check; its result arrives later as the update-success message.
        mSystemLogic.updateApp(this);
        enterH5(SPUtils.getString("default_car_id"));
    }

    //由其他页面到首页时，刷新小红点
    @Override
    protected void onResume() {
        super.onResume();
        // Runs only with a stored user id: it broadcasts IS_SHOW_MY_CAR_UI and refreshes the
        // unread count, whose result shows or hides the marker.
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
            MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.IS_SHOW_MY_CAR_UI);
            mUserLogic.getMsgCount();
        }
    }

    /**
     * @param tab 根据tab显示相应的选项
     */
    private void setBottomTabOn(int tab) {
        // Indexes 0, 1 and 2 map to the home, car and my tabs; any other value leaves the
        // selection unchanged.
        switch (tab) {
            case 0:
                rg_main.check(R.id.rb_home);
                break;
            case 1:
                rg_main.check(R.id.rb_car);
                break;
            case 2:
                rg_main.check(R.id.rb_my);
                break;
        }
    }

    /**
     * 应用退出
     */
    private void exit(boolean isLogin) {
        // true opens the login screen in a cleared new task before finishing; false only finishes,
        // as the double back press does.
        if (isLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 帐号在别处登录的下线通知，可重新登录或退到登录页
     */
    private void showOverTimeDialog() {
        // The stored icon and user id are cleared before the dialog appears, so onResume stops
        // refreshing the unread count from then on.
        SPUtils.setValue("tmbj_login_save_usericon", null);
        SPUtils.setValue("tmbj_login_save_userid", null);
        showTwoBtn("\u4e0b\u7ebf\u901a\u77e5", "\u60a8\u7684\u5e10\u53f7\u5df2\u5728\u53e6\u4e00\u4e2a\u5730\u70b9\u767b\u5f55\uff0c\u60a8\u88ab\u8feb\u4e0b\u7ebf\u3002", "\u91cd\u65b0\u767b\u5f55", "\u786e\u5b9a", new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                // Re-login reuses the earlier method. WeChat sends a new auth request when an
                // openid and unionid are stored; otherwise the stored account and password are
                // used. With either one missing, the user goes to the login screen.
                Boolean isWeiChatLogin = SPUtils.getBoolean("weichat_login", false);
                if (isWeiChatLogin) {
                    String openId = SPUtils.getString("weichat_open_id");
                    String union_id = SPUtils.getString("weichat_union_id");
                    if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(union_id)) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wx-login";
                        ShareApi.getInstance().api.sendReq(req);
                    } else {
                        exit(true);
                    }

                } else {
                    String username = SPUtils.getString("tmbj_login_save_account");
                    String pwd = SPUtils.getString("tmbj_login_save_password");
                    if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(pwd)) {
                        mUserLogic.login(MainActivity.this, username, pwd);
                    } else {
                        exit(true);
                    }
                }
            }

            @Override
            public void onRight() {
                exit(true);
            }
        }, true);

    }

    /**
     * 选项卡切换
     *
     * @param group 选项卡
     * @param id    选中的选项
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // Pages 0, 1 and 2 follow the fragment order set in initViewPage, and switching does not
        // animate.
        switch (id) {
            case R.id.rb_home:
                main_viewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_car:
                main_viewpager.setCurrentItem(1, false);
                break;
            case R.id.rb_my:
                main_viewpager.setCurrentItem(2, false);
                break;
        }
    }


    /*
    返回退出（两次一个返回键）
     */
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes the activity; the first one only shows a toast
        // and arms the flag.
        if (flagInExit) {
            exit(false);
        } else {
            showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u64ce\u5929\u52a9");
            flagInExit = true;
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                // Runs on the Timer's own thread after 2000 ms, cancelling that timer and
                // reopening the window for the toast.
                public void run() {
                    tExit.cancel();
                    flagInExit = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // tExit is null until the first back press, hence the check.
        if (tExit != null) {
            tExit.cancel();
        }
        super.onDestroy();
    }
}
