/*
 * Hosts the main screen: four fragments share one container through a FragmentSwitcher, and a
 * RadioGroup maps its checked id to fragment index 0 to 3. onCreate shows index 0, reads the
 * stored user id and requests the main info and the message count from the presenter. It then
 * wires the tab listener and a bus subscription that repeats either request on message 10010 or
 * 10011. Results return through showMainInfo and showMsgCount, which pass them to the fragments by
 * index. Static flags request a tab switch at the next onResume, and back must be pressed twice
 * within five seconds to exit.
 */
package com.zalmevio.client.mvp.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.MainInfoResult;
import com.zalmevio.client.bean.MsgCountResponse;
import com.zalmevio.client.mvp.contract.MainContract;
import com.zalmevio.client.mvp.presenter.MainPresenter;
import com.zalmevio.client.mvp.fragment.CarFragment;
import com.zalmevio.client.mvp.fragment.DiscoverFragment;
import com.zalmevio.client.mvp.fragment.HomeFragment;
import com.zalmevio.client.mvp.fragment.MyFragment;
import com.zalmevio.client.mvp.fragment.FragmentSwitcher;
import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;

import rx.functions.Action1;

/**
 * MainActivity 首页
 */
public class MainActivity extends BaseActivity implements MainContract.View2 {

    /**
     * Stays true for 5000 ms after a first back press; a second press within that window exits the
     * app.
     */
    private boolean exitPending = false;
    private FragmentSwitcher fragmentSwitcher;
    @Bind(R.id.rg_main)
    protected RadioGroup rg_main;

    private String userId;

    /**
     * Static, so any code can set these before this screen resumes. onResume reads them and clears
     * them, so each request applies once.
     */
    public static boolean switchToCarOnResume = false;
    public static boolean switchToHomeOnResume = false;
    //onResume 的时候切换到汽车或首页

    private void subscribeBus() {
        // The indices must match the switcher's order (0 home, 1 car, 2 discover, 3 my); the casts
        // in showMainInfo and showMsgCount rely on the same order.
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        fragmentSwitcher.showFragment(0);
                        break;
                    case R.id.rb_car:
                        fragmentSwitcher.showFragment(1);
                        break;
                    case R.id.rb_discover:
                        fragmentSwitcher.showFragment(2);
                        break;
                    case R.id.rb_my:
                        fragmentSwitcher.showFragment(3);
                        break;
                }
            }

        });
        // Only Message events with what 10010 or 10011 trigger work; both reuse the userId read in
        // initData, which is why initData runs before subscribeBus.
        loadSubscription = RxBus.getInstance().toObserverable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof Message) {
                    switch (((Message) event).what) {
                        case 10010:
                            ((MainPresenter) presenter).getMsgCount(userId);
                            break;
                        case 10011:
                            ((MainPresenter) presenter).getMainInfo(userId);
                            break;
                    }
                }
            }
        });
    }

    private void initData() {
        // The switcher is bound to this activity and the fl_main_container view, and index 0 is
        // shown before any tab is touched.
        fragmentSwitcher = FragmentSwitcher.getInstance(MainActivity.this, R.id.fl_main_container);
        fragmentSwitcher.showFragment(0);
        // userId can be null if nothing was stored under "user_id"; it is passed to the presenter
        // as is.
        userId = PreferenceUtils.getString(this, "user_id");
        ((MainPresenter) presenter).getMainInfo(userId);
        ((MainPresenter) presenter).getMsgCount(userId);

        // Logs the pixel sizes of two dimension resources under the "devlog" tag and changes no
        // state.
        LogUtils.logError("devlog", "dimen:" + AppUtils.getDimensionPixelSize(R.dimen.x1080)+",dimen:"+AppUtils.getDimensionPixelSize(R.dimen.y1920));
    }

    protected MainPresenter createMainPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showMainInfo(MainInfoResult info) {
        ((HomeFragment) fragmentSwitcher.getFragment(0)).showMainInfo(info);
        ((CarFragment) fragmentSwitcher.getFragment(1)).updateCarInfo(info);
        ((MyFragment) fragmentSwitcher.getFragment(3)).showMainInfo(info);
    }

    @Override
    public void showMsgCount(MsgCountResponse.MsgCount msgCount) {
        ((HomeFragment) fragmentSwitcher.getFragment(0)).showMsgCount(msgCount);
        ((CarFragment) fragmentSwitcher.getFragment(1)).updateMessageCount(msgCount);
        ((MyFragment) fragmentSwitcher.getFragment(3)).showMsgCount(msgCount);
        ((DiscoverFragment) fragmentSwitcher.getFragment(2)).showMsgCount(msgCount);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
    }

    /**
     * Every ((MainPresenter) presenter) cast in this class depends on this method returning a
     * MainPresenter; the protected createMainPresenter is the point to override.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createMainPresenter();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets the flag, and a press at 3 s exits. If
        // the second press comes at 6 s instead, the reset has already run at 5 s, so it only
        // shows the toast again.
        if (exitPending) {
            TMBJApplicationLike.getInstance().exit();
        } else {
            AppUtils.showShortToast(getString(R.string.exit_tip));
            exitPending = true;
            AppUtils.postTaskDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        subscribeBus();
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the switcher is released and AppUtils.removeAllTasks is called,
        // the counterpart of the postTaskDelayed call in onBackPressed.
        super.onDestroy();
        fragmentSwitcher.release();
        AppUtils.removeAllTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rg_main.check fires the tab listener, which shows the matching fragment. If both flags
        // are set, home is checked last and ends up shown.
        if (switchToCarOnResume) {
            rg_main.check(R.id.rb_car);
            switchToCarOnResume = false;
        }
        if (switchToHomeOnResume) {
            rg_main.check(R.id.rb_home);
            switchToHomeOnResume = false;
        }
    }
}
