/*
 * Base for every screen, and it supports two styles. Newer screens supply a presenter through
 * createPresenter and bound views; older ones set their own content and talk to the registered
 * logics through MessageCenter and a main-looper handler. onCreate tracks the activity in
 * TMBJApplicationLike, registers the logics once per process, subscribes to RxBus and then
 * attaches the presenter, and onDestroy undoes these steps. App-wide events arrive as Messages on
 * the bus and act only in the screen on top, which may then show the kicked-out, mileage, notice,
 * update or restart dialog. An update chains the update dialog, a network check, an optional
 * mobile-data warning and AppUpdateManager's download.
 */
package com.zalmevio.client.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.Notify;
import com.zalmevio.client.bean.Version;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.InsureLogic;
import com.zalmevio.client.logic.ObdLogic;
import com.zalmevio.client.logic.OtherLogic;
import com.zalmevio.client.logic.ServiceLogic;
import com.zalmevio.client.logic.SystemLogic;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.UserLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IInsureLogic;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.logic.i.IOtherLogic;
import com.zalmevio.client.logic.i.IServicesLogic;
import com.zalmevio.client.logic.i.ISystemLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.manager.AppUpdateManager;
import com.zalmevio.client.mvp.activity.main.MainActivity;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.NetworkUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.dialog.ModifyMileDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.dialog.UpdateDialog;
import com.vino.tencent.QQ;
import com.vino.tencent.WX;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;

/**
 * baseActivity
 */
public abstract class BaseActivity<T, E extends BasePresenter<T>> extends AppCompatActivity {

    /**
     * Shared by the kicked-out, connected, notice and mobile-data dialogs. Each new dialog
     * replaces the reference, so onDestroy can dismiss only the one stored last.
     */
    private TMBJDialog dialog;

    protected E presenter;
    /**
     * Subclasses may keep a request here; onDestroy unsubscribes it if it is still active.
     */
    protected rx.Subscription loadSubscription;

    /**
     * 总的消息订阅
     */
    private rx.Subscription busSubscription;

    /**
     * 启动 Intent 携带的 Uri
     */
    private Uri uri;

    /**
     * Acts only on launches that carry a data Uri. With no stored user_id it always goes to login.
     * With one stored, it goes to login only when the Uri has a userId that differs. Example:
     * stored "12" with ?userId=34 goes to login, while ?userId=12 or no userId stays.
     */
    private void checkLoginState() {
        uri = getIntent().getData();
        if (null != uri) {
            String userId = uri.getQueryParameter("userId");
            String localUserId = PreferenceUtils.getString(this, "user_id");
            if (!TextUtils.isEmpty(localUserId)) {
                if (!TextUtils.isEmpty(userId) && !localUserId.equals(userId)) {
                    TMBJApplicationLike.getInstance().toLogin();
                }
            } else {
                TMBJApplicationLike.getInstance().toLogin();
            }
        }
    }

    // The older screens set their content themselves and have no presenter.
    protected void initViews() {
    }

    protected E createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen joins the shared list that exit, toLogin and finishAllActivityExceptOne act
        // on; onDestroy removes it again.
        TMBJApplicationLike.getInstance().addActivity(this);
        WX.INSTANCE.initWXAPI(this, "YOUR_WX_APP_ID");
        QQ.INSTANCE.initQQAPI(this, "YOUR_QQ_APP_ID");
        // Even when checkLoginState starts LoginActivity, the rest of onCreate still runs for this
        // screen.
        checkLoginState();
        // Logics are registered before initLogics, so an override of initLogics can fetch them
        // from LogicFactory.
        registerLogics();
        initLogics();
        // Once added, replies posted through MessageCenter reach the handler below and then
        // handleStateMessage. onDestroy removes the handler.
        MessageCenter.getInstance().addHandler(handler);
        subscribeBus();
        initViews();
        // bind runs after initViews, so initViews must set the content view and must not use bound
        // fields yet. An older screen sets its content (and window features) after onCreate and binds it itself.
        if (getWindow().peekDecorView() != null && ((ViewGroup) findViewById(android.R.id.content)).getChildCount() > 0) {
            ButterKnife.bind(this);
        }
        // The presenter is created only after the views are bound. The cast to T is unchecked, so
        // a subclass must implement the view type its presenter expects.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((T) this);
        }
    }


    /**
     * activity销毁时进行移除操作，切断所有数据传递，防止内存泄漏
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TMBJApplicationLike.getInstance().removeActivity(this);
        MessageCenter.getInstance().removeHandler(handler);
        dismissLoadingDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        // loadSubscription may be null when the subclass never stored a request.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
        // busSubscription is set by subscribeBus during onCreate, so it exists by the time
        // onDestroy runs.
        if (!busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        // Glide's manager for the application context is paused, not one tied to this screen only.
        Glide.with(getApplicationContext()).pauseRequests();
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (modifyMileDialog != null && modifyMileDialog.isShowing()) {
            modifyMileDialog.dismiss();
        }
    }

    /**
     * 订阅消息
     */
    private void subscribeBus() {
        // Every live screen subscribes, but the check below lets only the screen on top react;
        // screens underneath drop the event.
        busSubscription = RxBus.getInstance().toObserverable().subscribe(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                if (!AppUtils.isTopActivity(BaseActivity.this, BaseActivity.this.getClass().getName())) {
                    return;
                }
                // Events that are not Messages, and unlisted what codes, have no effect. The codes
                // 10002, 10018 and 10019 cast obj to String, Notify and Version, so any other obj
                // type throws ClassCastException.
                if (o instanceof Message) {
                    Message message = (Message) o;
                    switch (message.what) {
                        case 10001:
                            showModifyMileDialog();
                            break;

                        case 10002:
                            String data = (String) message.obj;
                            showKickedDialog(data);
                            break;

                        case 10003:
                            showConnectedDialog();
                            break;

                        case 10005:
                            handleLogout();
                            break;

                        case 10018:
                            Notify notify = (Notify) message.obj;
                            showNotify(notify);
                            break;

                        case 10019:
                            Version version = (Version) message.obj;
                            showUpdate(version);
                            break;

                        case 10009:
                            onNoAppUpdate();
                            break;

                        case 10008:
                            onNoServerNotify();
                            break;

                        case 10013:
                            onPatchApplied();
                            break;
                    }
                }
            }
        });
    }

    /**
     * The alias and token are cleared before the dialog appears. The dialog cannot be cancelled,
     * and both buttons lead to toLogin. The alias is saved as null here, while handleLogout saves
     * "".
     */
    private void showKickedDialog(String content) {
        MiPushClient.unsetAlias(getApplicationContext(), PreferenceUtils.getString(this, "xiaomi_alias"), null);
        PreferenceUtils.saveString(this, "xiaomi_alias", null);
        PreferenceUtils.saveString(this, "token", null);
        dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent(content);
        dialog.setSingle();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                TMBJApplicationLike.getInstance().toLogin();
            }

            @Override
            public void onRight() {
                TMBJApplicationLike.getInstance().toLogin();
            }
        });
        // The dialog is not shown while the activity is finishing, and a dialog already showing is
        // not shown twice.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only the push alias is reset before going to login; the token and the other keys stay
     * stored, unlike in TMBJApplicationLike.logout.
     */
    private void handleLogout() {
        MiPushClient.unsetAlias(this, PreferenceUtils.getString(this, "xiaomi_alias"), null);
        PreferenceUtils.saveString(this, "xiaomi_alias", "");
        TMBJApplicationLike.getInstance().toLogin();
    }

    /**
     * No callback is set, so the button only closes the dialog.
     */
    private void showConnectedDialog() {
        dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("擎天助智能终端连接成功");
        dialog.setSingle("确定");
        dialog.show();
    }

    /**
     * A hook for subclasses, called on bus code 10009; the default does nothing.
     */
    protected void onNoAppUpdate() {

    }

    /**
     * A hook for subclasses, called on bus code 10008; the default does nothing.
     */
    protected void onNoServerNotify() {

    }

    /**
     * Built once per activity on first use and reused after that.
     */
    private ModifyMileDialog modifyMileDialog;

    /**
     * An empty entry only closes the dialog, and any other text is submitted. Because the dialog
     * is built once, later calls just show it again.
     */
    private void showModifyMileDialog() {
        if (modifyMileDialog == null) {
            modifyMileDialog = new ModifyMileDialog(this);
            modifyMileDialog.setTitle("请输入当前行驶里程");
            modifyMileDialog.aloneBtn();
            modifyMileDialog.setOnModifyMileListener(new ModifyMileDialog.OnModifyMileListener() {
                @Override
                public void modify(String mile) {
                    if (TextUtils.isEmpty(mile)) {
                        modifyMileDialog.dismiss();
                    } else {
                        submitMileage(mile);
                    }
                }
            });
            modifyMileDialog.setCancelable(false);
        }

        if (!modifyMileDialog.isShowing()) {
            modifyMileDialog.show();
        }
    }

    /**
     * Only the mileage is sent, with user_id and default_car_id read from preferences and every
     * other argument null. The null callback sends failures to BaseSubscriber's generic toast.
     * Only code 0 shows the success toast; other codes pass silently.
     */
    private void submitMileage(String mile) {
        modifyMileDialog.dismiss();
        String userId = PreferenceUtils.getString(this, "user_id");
        String deviceId = PreferenceUtils.getString(this, "default_car_id");
        HttpData.getInstance().updateInsureEndTime(userId, deviceId, null, null, mile, null, null
                , null, new BaseSubscriber<Base>(null) {

            @Override
            public void onSuccess(Base base) {
                if (base.code == 0) {
                    AppUtils.showShortToast("更新成功");
                }
            }
        });
    }

    /**
     * Nothing is done while the shared dialog is already visible. The notice's HTML is flattened
     * to plain text, the dialog cannot be cancelled, and both buttons call exit, which ends the
     * process.
     */
    public void showNotify(Notify notify) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new TMBJDialog(this);
            dialog.setTitle(notify.title);
            dialog.setContent(Html.fromHtml(notify.content).toString());
            dialog.setSingle();
            dialog.setCallback(new TMBJDialog.Callback() {
                @Override
                public void onLeft() {
                    TMBJApplicationLike.getInstance().exit();
                }

                @Override
                public void onRight() {
                    TMBJApplicationLike.getInstance().exit();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    private UpdateDialog updateDialog;

    /**
     * Set only when the update dialog is first built, so later versions do not change it.
     */
    private boolean forceUpdate;

    public void showUpdate(Version version) {
        showUpdateDialog(version);
    }

    /**
     * The dialog and its callbacks are built once per activity. A later call with another Version
     * reuses the first version's title, message and captured Version. updateType "1" gives a
     * single upgrade button; any other value, null included, gives two.
     */
    public void showUpdateDialog(final Version version) {
        final String updateType = version.updateType;

        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
            forceUpdate = "1".equals(updateType);
            if (!forceUpdate) {
                updateDialog.setDouble("下次更新", "升级");
            } else {
                updateDialog.setSingle("升级");
            }

            updateDialog.setTitle("发现新版本" + version.versionName);
            updateDialog.setUpdateMsg(version.versionMsg);
            updateDialog.setCallBack(new UpdateDialog.UpdateCallBack() {
                @Override
                public void onCancel() {
                    updateDialog.dismiss();
                }

                @Override
                public void onClose() {
                    //强制更新时关闭应用
                    if (forceUpdate) {
                        TMBJApplicationLike.getInstance().exit();
                    }
                    updateDialog.dismiss();
                    AppUpdateManager.getInstance().cancel();
                }

                @Override
                public void onUpdate() {
                    int networkType = NetworkUtils.getNetworkType(BaseActivity.this);
                    // Any other network type, including none, goes through the mobile-data warning
                    // before downloading.
                    if (networkType == 1) {//wifi
                        startUpdate(version);
                    } else {
                        showWifiDownloadDialog(version);
                    }
                }
            });
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * The dialog switches to its progress view before the download starts.
     */
    private void startUpdate(Version version) {
        updateDialog.refreshUi();
        updateDialog.setDialogContent("正在更新" + version.versionName + "版本...");
        downloadUpdate(version.url);
    }

    private void downloadUpdate(String url) {
        AppUpdateManager updateManager = AppUpdateManager.getInstance();
        // This listener replaces any set earlier on the shared manager. onProgress and onFailure
        // post their UI work through runOnUiThread. A failed forced update finishes this screen,
        // while a failed optional update only shows a toast.
        updateManager.setListener(new AppUpdateManager.DownloadListener() {
            @Override
            public void onSuccess() {
                updateDialog.dismiss();
                finish();
            }

            @Override
            public void onProgress(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showShortToast("更新失败");
                        if (forceUpdate) {
                            finish();
                        }
                    }
                });
            }
        });
        updateManager.startDownload(url);
    }

    /**
     * The left button goes on with the download. The right button opens the system Wi-Fi settings
     * and leaves the update dialog as it is.
     */
    private void showWifiDownloadDialog(final Version version) {
        dialog = new TMBJDialog(this);
        dialog.setTitle("");
        dialog.setContent("继续下载会产生流量消耗，\n建议使用WiFi网络下载。");
        dialog.setLeftRight("继续下载", "连接WiFi", this.getResources().getColor(R.color.cancel),
                this.getResources().getColor(R.color.sure));
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
                startUpdate(version);
            }

            @Override
            public void onRight() {
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                startActivity(intent);
            }
        });
        dialog.show();
    }

    public void onRequestFailed(String className) {
        LogUtils.logError("BaseActivity", "className:" + className);
        AppUtils.showShortToast(AppUtils.getStringRes(R.string.fail_to_connect));
    }

    protected void gotoMainActivity() {
        // The static flag is set before MainActivity starts.
        MainActivity.switchToHomeOnResume = true;
        AppUtils.startActivity(this, MainActivity.class);
    }

    public void showRestartDialog() {
        // This local variable hides the updateDialog field, so onDestroy does not dismiss this
        // dialog. The left callback does nothing, and the right one calls AppUtils.restartApp.
        TMBJDialog updateDialog = new TMBJDialog(this);
        updateDialog.setSingle("重启应用");
        updateDialog.setTitle("温馨提示");
        updateDialog.setContent("擎天助已更新，请重新打开后使用");
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {
            }

            @Override
            public void onRight() {
                AppUtils.restartApp();
            }
        });
        updateDialog.show();
    }

    public void onPatchApplied() {
        showRestartDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.d.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.d.a.b_2.b(this);
    }

    @Override
    public void onBackPressed() {
        // This path only matters for launches with a data Uri. When this screen is the only one
        // tracked and is not MainActivity, back starts MainActivity and this screen stays.
        // Example: a link opens a detail screen with nothing under it, and back opens
        // MainActivity.
        if (!isFinishing()) {
            if (uri != null) {
                if (TMBJApplicationLike.getInstance().getActivityCount() == 1) {
                    if (TMBJApplicationLike.getInstance().getActivities().get(0) instanceof MainActivity) {
                        super.onBackPressed();
                    } else {
                        AppUtils.startActivity(this, MainActivity.class);
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }

        }
    }

    // The older screens' API: logics answer through MessageCenter to this handler.
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // NETWORK_ERROR goes to onNetWorkError, and every other what value goes to
            // handleStateMessage.
            if (msg.what == MessageCenter.NETWORK_ERROR) {
                onNetWorkError();
            } else {
                handleStateMessage(msg);
            }
        }
    };

    /**
     * Created on first use and reused, always with the same loading message.
     */
    private ProgressDialog loadingDialog;

    protected IUserLogic mUserLogic;

    /** Registers the logics once per process, before any screen's initLogics fetches its own. */
    private void registerLogics() {
        // The presence of IUserLogic marks that all eight logics are registered, so only the first
        // screen of a process creates them. Each logic gets the application context, not this
        // activity.
        if (LogicFactory.getLogicByClass(IUserLogic.class) == null) {
            Context context = getApplicationContext();
            LogicFactory.registerLogic(ICarLogic.class, new CarLogic(context));
            LogicFactory.registerLogic(IInsureLogic.class, new InsureLogic(context));
            LogicFactory.registerLogic(IObdLogic.class, new ObdLogic(context));
            LogicFactory.registerLogic(IOtherLogic.class, new OtherLogic(context));
            LogicFactory.registerLogic(IServicesLogic.class, new ServiceLogic(context));
            LogicFactory.registerLogic(ISystemLogic.class, new SystemLogic(context));
            LogicFactory.registerLogic(ITJLogic.class, new TJLogic(context));
            LogicFactory.registerLogic(IUserLogic.class, new UserLogic(context));
        }
        // mUserLogic is fetched on every onCreate, whether or not this screen did the registering.
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    protected void initLogics() {
    }

    protected void handleStateMessage(Message msg) {
    }

    /**
     * By default this closes the loading dialog and shows the connection-failure toast; subclasses
     * may override it.
     */
    protected void onNetWorkError() {
        dismissLoadingDialog();
        showToast(getString(R.string.fail_to_connect));
    }

    protected void sendEmptyMessage(int what) {
        // The message is posted to this screen's own handler, so handleStateMessage runs later on
        // the main looper, not inside this call.
        handler.sendEmptyMessage(what);
    }

    /** The older screens' clicks; they call super first. */
    public void onClick(View v) {
    }

    /** The right text of an older screen's own top bar. */
    public android.widget.TextView getRightTextView() {
        // Returns null when the current layout has no tp_right view.
        return (android.widget.TextView) findViewById(R.id.tp_right);
    }

    public Handler getHandler() {
        return handler;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        // Nothing is shown while the activity is finishing or while the dialog is already showing.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The same as showLoadingDialog, under another name used by the older screens.
     */
    public void showProgressDialog() {
        showLoadingDialog();
    }

    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    public void close() {
        finish();
    }

    /** The screen change animation of the older screens. */
    protected void enter() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void goTo(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle sends no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public void goTo(Class<?> cls, Bundle bundle) {
        goTo(this, cls, bundle);
    }

    public void goToAndFinish(Context context, Class<?> cls, Bundle bundle) {
        // The activity that finishes is this one, not the context passed in.
        goTo(context, cls, bundle);
        finish();
    }

    public void showTwoBtn(String title, String content, String left, String right,
                           com.zalmevio.client.views.dialog.TMBJDialog.Callback callback, boolean cancelable) {
        // This dialog comes from the views.dialog package, not the view.dialog one used for the
        // fields. The left colour is 0 and the right is Color.BLUE. It is not stored, so onDestroy
        // does not dismiss it.
        com.zalmevio.client.views.dialog.TMBJDialog twoBtn = new com.zalmevio.client.views.dialog.TMBJDialog(this);
        twoBtn.setTitle(title);
        twoBtn.setContent(content);
        twoBtn.setLeftRight(left, right, 0, android.graphics.Color.BLUE);
        twoBtn.setCallback(callback);
        twoBtn.setCancelable(cancelable);
        twoBtn.show();
    }

    public void showOneBtn(String title, String content, String button,
                           com.zalmevio.client.views.dialog.TMBJDialog.Callback callback, boolean cancelable) {
        // Like showTwoBtn but with one button; it is not stored, so onDestroy does not dismiss it.
        com.zalmevio.client.views.dialog.TMBJDialog oneBtn = new com.zalmevio.client.views.dialog.TMBJDialog(this);
        oneBtn.setTitle(title);
        oneBtn.setContent(content);
        oneBtn.setSingle(button);
        oneBtn.setCallback(callback);
        oneBtn.setCancelable(cancelable);
        oneBtn.show();
    }

    /** Asks before a download on a mobile network: left goes on, right opens the Wi-Fi settings. */
    public void showWiFiNotifyDialog(com.zalmevio.client.views.dialog.TMBJDialog.Callback callback) {
        showTwoBtn("", "继续下载会产生流量消耗，\n建议使用WiFi网络下载。", "继续下载", "连接WiFi", callback, true);
    }
}
