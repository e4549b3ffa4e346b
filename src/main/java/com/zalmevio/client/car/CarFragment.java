/*
 * Shows the car screen: a title with a car picker, a score panel, an operations panel and a block
 * shown while no current_obd_xlh value is stored. onCreateView binds the views and builds the four
 * holders, and onActivityCreated sets their listeners, so the holders exist before any listener or
 * message touches them. Data arrives through handleStateMessage: home info fills the filtered car
 * list and the title, then the last examination is requested and shown in the score panel. Picking
 * another car sends an update, and its success reloads home info, which runs the same path again.
 */
package com.zalmevio.client.car;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseFragment;
import com.zalmevio.client.car.bean.LastExam;
import com.zalmevio.client.car.holder.CarOperationHolder;
import com.zalmevio.client.car.holder.CarScoreHolder;
import com.zalmevio.client.car.holder.CarTitleHolder;
import com.zalmevio.client.car.holder.NoActiveHolder;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.user.bean.MainInfoModel;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.views.TopBarView;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class CarFragment extends BaseFragment {

    public static final String CLEAR_ALL = "clear_all";

    public static final String CLEAR_REPORT = "clear_report";

    public static boolean show;

    @Bind(R.id.car_ac_ll)
    protected LinearLayout car_ac_ll;

    @Bind(R.id.rl_car_title)
    protected RelativeLayout rl_car_title;

    @Bind(R.id.rl_score)
    protected RelativeLayout rl_score;

    @Bind(R.id.rl_car_operation)
    protected RelativeLayout rl_car_operation;

    @Bind(R.id.ll_car_root)
    protected LinearLayout ll_car_root;

    /**
     * Not set by the binder. initView looks it up inside the no-activity holder's view, so it
     * stays null until onCreateView has run.
     */
    protected RelativeLayout buy_obd_rl;

    private CarTitleHolder carTitleHolder;

    private CarScoreHolder carScoreHolder;
    private CarOperationHolder carOperationHolder;
    private NoActiveHolder noActiveHolder;

    private IUserLogic mUserLogic;
    private IObdLogic mObdLogic;

    private PopupWindowAdapter adapter;

    private MainInfoModel home;

    /**
     * Holds only cars that have a device id and feeds the title picker. Picker positions index
     * into this filtered list, not into the server list.
     */
    private ArrayList<UserCarInfo> carList;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
        mObdLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    /**
     * The holders are used here without null checks, so these messages may arrive only after
     * onCreateView has built them.
     */
    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            //获取主页数据
            case MessageStates.UserMessage.GET_MAIN_INFO_SUCCESS: {
                home = (MainInfoModel) message.obj;
                ArrayList<UserCarInfo> list = home.getData().getUserCarInfo();
                this.initCarList(list);
                // This message comes back through this same handler to refresh which OBD views are
                // visible.
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.IS_SHOW_MY_CAR_UI);

                // Requests the score for the stored default car id. The answer arrives as
                // GET_LAST_EXAMINATION_SUCCESS or GET_LAST_EXAMINATION_FAIL.
                mObdLogic.lastExamination(SPUtils.getString("default_car_id"));

                break;
            }
            //修改默认车辆
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS: {
                // Reloads home info so the title and car list follow the new default, by way of
                // GET_MAIN_INFO_SUCCESS.
                mUserLogic.getHomeInfo(getActivity(), SPUtils.getString("tmbj_login_save_userid"));
                break;
            }
            //车辆体检成功显示成绩
            case MessageStates.OBDMessage.GET_LAST_EXAMINATION_SUCCESS: {
                LastExam lastExam  = (LastExam) message.obj;
                carScoreHolder.setData(lastExam);
                break;
            }
            //车辆体检
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS: {
                mObdLogic.lastExamination(SPUtils.getString("default_car_id"));
                break;
            }
            //车辆体检失败显示成绩
            case MessageStates.OBDMessage.GET_LAST_EXAMINATION_FAIL: {
                carScoreHolder.setData(null);
                // falls through to refresh the OBD views
            }
            case MessageStates.UIMessage.IS_SHOW_MY_CAR_UI: {
                // Exactly one of the two views is visible. For example, an empty current_obd_xlh
                // gives buy_obd_rl VISIBLE and car_ac_ll GONE.
                buy_obd_rl.setVisibility(TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))?View.VISIBLE:View.GONE);
                car_ac_ll.setVisibility(!TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))?View.VISIBLE:View.GONE);

                noActiveHolder.setData(null);
                break;
            }
        }
    }

    /**
     * Rebuilds carList only when the server list is non-empty; a null or empty list leaves the
     * previous cars and title as they were. A car is kept only when its device id is non-empty and
     * is not the literal text "null": cars with ids "A", "" and "null" leave one entry. The
     * selected car sets the title whether or not it passes that filter.
     */
    private void initCarList(ArrayList<UserCarInfo> carlist) {
        if (carlist != null && carlist.size() > 0) {
            int count = carlist.size();
            carList.clear();
            for (int j = 0; j < count; j++) {
                UserCarInfo carInfo = carlist.get(j);
                if(!TextUtils.isEmpty(carInfo.getDeviceId()) && !carInfo.getDeviceId().equals("null")){
                    carList.add(carInfo);
                }
                if (carInfo.isSelected()) {
                    carTitleHolder.setCarNameVisiable(View.VISIBLE);
                    carTitleHolder.setCarName(carInfo.getPlateNumber());
                    carTitleHolder.setCarIcon(carInfo.getIconUrl());
                }
            }
            // Hands the rebuilt list to the title holder, then builds a new adapter over the same
            // list.
            this.clickControl();
            adapter = new PopupWindowAdapter(getActivity(), carList);
            adapter.notifyDataSetChanged();


        }
    }

    private void clickControl() {
        carTitleHolder.setData(carList);
    }

    /**
     * Dismisses the title popup so it does not stay open while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        index = -1;

        carTitleHolder.dismissPopupwindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_car, null);
        // Binding must come before initView, which reads the bound containers. carList is created
        // afterwards, which works because only later listeners and messages use it.
        ButterKnife.bind(this, v);
        this.initView();
        carList = new ArrayList<>();
        return v;
    }

    /**
     * Each holder's view replaces whatever its container held, so calling this again does not
     * stack copies. The no-activity view is appended to ll_car_root without clearing it first.
     */
    private void initView() {
        carTitleHolder = new CarTitleHolder(getActivity());
        rl_car_title.removeAllViews();
        rl_car_title.addView(carTitleHolder.getRootView());

        carScoreHolder = new CarScoreHolder(getActivity());
        rl_score.removeAllViews();
        rl_score.addView(carScoreHolder.getRootView());

        carOperationHolder = new CarOperationHolder(getActivity());
        rl_car_operation.removeAllViews();
        // The operations view gets MATCH_PARENT in both directions so that it fills its container.
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view_operation = carOperationHolder.getRootView();
        view_operation.setLayoutParams(layoutParams1);
        rl_car_operation.addView(view_operation);

        noActiveHolder = new NoActiveHolder(getActivity());
        View noActiveView = noActiveHolder.getRootView();
        ll_car_root.addView(noActiveView);
        buy_obd_rl = (RelativeLayout) noActiveView.findViewById(R.id.buy_obd_rl);
        // Uses the same rule as IS_SHOW_MY_CAR_UI: visible only while current_obd_xlh is empty.
        buy_obd_rl.setVisibility(TextUtils.isEmpty(SPUtils.getString("current_obd_xlh"))?View.VISIBLE:View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initEvent();
    }

    /**
     * Runs from onActivityCreated, after initView has built carTitleHolder.
     */
    private void initEvent() {

        carTitleHolder.setTopBarListener(new TopBarView.OnTopBarClickListener() {
            @Override
            public void onLeftClick() {
                // Reads carList at click time, so the picker shows whatever the last home-info
                // load kept.
                carTitleHolder.showPopupWindow(carList);
            }

            @Override
            public void onRightClick() {

            }
        });

        carTitleHolder.setCarTitleListener(new CarTitleHolder.CarTitleListener() {
            @Override
            public void onChangeCar(int position) {
                // Sends the chosen car's id together with the current default id; success comes
                // back as UPDATE_DEFAULT_CAR_SUCCESS.
                String defaultCarId = SPUtils.getString("default_car_id");
                mUserLogic.updateDefaultCar(carList.get(position).getId(), defaultCarId);
            }
        });
    }

    int index = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the score on every resume, but only when both a default car id and a saved
        // user id are stored.
        if (!TextUtils.isEmpty(SPUtils.getString("default_car_id")) && !TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {


            mObdLogic.lastExamination(SPUtils.getString("default_car_id"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        show = false;
        if (dialog != null) dialog.dismiss();
    }

    TMBJDialog dialog;

}
