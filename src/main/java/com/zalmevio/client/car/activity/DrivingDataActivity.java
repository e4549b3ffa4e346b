/*
 * Shows mileage statistics for the user's selected car, one day or one month at a time, and lets
 * the user switch cars or share the result. onCreate binds the views and calls init, which builds
 * the two holders, shows the selected car and posts GET_STATICS_DAY through MessageCenter. Every
 * state change arrives in handleStateMessage: the day/month and date-step messages request track
 * data for selectCarBaseInfo, and CAR_DATA_SUCCESS or CAR_DATA_FAIL passes the result to
 * StaticsHolder. Picking a car in the popup changes the default car and fetches data again for the
 * current date range.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.car.bean.CarData;
import com.zalmevio.client.car.holder.StaticsDayHolder;
import com.zalmevio.client.car.holder.StaticsHolder;
import com.zalmevio.client.home.adapter.PopupWindowAdapter;
import com.zalmevio.client.home.holder.HomeTitleHolder;
import com.zalmevio.client.logic.CarLogic;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.bean.UserCarInfo;
import com.zalmevio.client.views.dialog.ChangeCarPopupWindow;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.DateUtils;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Date;

public class DrivingDataActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.left_jsxf_tv)
    protected TextView left_jsxf_tv;
    @Bind(R.id.center_jsfx_iv)
    protected ImageView center_jsfx_iv;
    @Bind(R.id.center_jsfx_tv)
    protected TextView center_jsfx_tv;
    @Bind(R.id.center_jsfx_ll)
    protected LinearLayout center_jsfx_ll;
    @Bind(R.id.rl_statics_record)
    RelativeLayout rl_statics_record;
    @Bind(R.id.rl_statics_day)
    RelativeLayout rl_statics_day;
    @Bind(R.id.right_jsfx_ll)
    LinearLayout right_jsfx_ll;
    /**
     * Renders the fetched CarData, or the failure state when fetching fails.
     */
    StaticsHolder mStaticsHolder;
    /**
     * Holds the date being viewed; its getDate value is used both for date ranges and in the share
     * text.
     */
    StaticsDayHolder mStaticsDayHolder;
    private CarLogic mCarLogic;
    /**
     * Taken from the application-wide car list in init; the popup's click position indexes into
     * this same list.
     */
    private ArrayList<UserCarInfo> cars;
    private PopupWindowAdapter adapter;
    /**
     * Id of the car whose data is requested; starts empty so that init falls back to the saved
     * default car id.
     */
    private  String  selectCarBaseInfo="";
    /**
     * 1 当天里程
     * 2 当月里程
     */
    int index=1;
    /**
     * Set only on CAR_DATA_SUCCESS and never reset here, so after a failed fetch an earlier result
     * stays available for sharing.
     */
    CarData bean = null;
    Intent intent = null;

    @Override
    protected void initLogics() {
        super.initLogics();

        // The factory is asked for the ICarLogic interface and the result is cast to the CarLogic
        // implementation.
        mCarLogic=(CarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
    }
    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // After the default car changes, the home info for the stored user id is requested
            // again.
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_SUCCESS:
                dismissLoadingDialog();
                mUserLogic.getHomeInfo(this, SPUtils.getString("tmbj_login_save_userid"));
                break;
            case MessageStates.UserMessage.UPDATE_DEFAULT_CAR_FAIL:
                dismissLoadingDialog();
                break;
            case MessageStates.CarMessage.CAR_DATA_SUCCESS:
                dismissLoadingDialog();
                bean = (CarData) msg.obj;
                mStaticsHolder.setData(bean);
                break;
            // Shows the message carried in msg.obj when it is non-empty, otherwise a generic
            // failure toast.
            case MessageStates.CarMessage.CAR_DATA_FAIL:
                dismissLoadingDialog();
                mStaticsHolder.getDataFail();
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    showToast((String) msg.obj);
                } else {
                    showToast("获取数据失败!");
                }
                break;
            // Day mode uses today's date as both the start and the end of the range, and sets
            // index to 1 so a later car change repeats a one-day fetch.
            case MessageStates.CarMessage.GET_STATICS_DAY:
                index=1;
                getTrackData(selectCarBaseInfo, DateUtils.getDate(new Date()), DateUtils.getDate(new Date()));
                break;
            case MessageStates.CarMessage.GET_STATICS_MONTH:
                index=2;
                // The month range starts at the current year-month followed by "-00" and ends at
                // the value getLastDayOfMonth returns for that year-month; index 2 records month
                // mode.
                getTrackData(selectCarBaseInfo, DateUtils.DateToString(new Date(),DateUtils.DateStyle.YYYY_MM)+"-00", DateUtils.getLastDayOfMonth(DateUtils.DateToString(new Date(),DateUtils.DateStyle.YYYY_MM)));
                break;

            // A date step passes the new date in msg.obj and the mode in arg1 (1 day, 2 month);
            // index is not changed here. The ADD_DATE case below follows the same steps.
            case MessageStates.OtherMessage.DEL_DATE:
                mStaticsDayHolder.setData((String)msg.obj);
                if(msg.arg1==1){
                    getTrackData(selectCarBaseInfo, (String)msg.obj, (String)msg.obj);
                }else if(msg.arg1==2) {
                    // In month mode obj is a year-month string, so split gives the year and the
                    // month that getLastDayOfMonth uses for the end of the range.
                    String[] riqi = ((String) msg.obj).split("-");
                    if (riqi != null && riqi.length > 0) {
                        getTrackData(selectCarBaseInfo, ((String) msg.obj+"-00"), DateUtils.getLastDayOfMonth(riqi[0],riqi[1]));
                    }
                }
                break;
            case MessageStates.OtherMessage.ADD_DATE:
                mStaticsDayHolder.setData((String)msg.obj);
                if(msg.arg1==1){
                    getTrackData(selectCarBaseInfo, (String)msg.obj, (String)msg.obj);
                }else if(msg.arg1==2) {
                    String[] riqi = ((String) msg.obj).split("-");
                    if (riqi != null && riqi.length > 0) {
                        getTrackData(selectCarBaseInfo, ((String) msg.obj+"-00"), DateUtils.getLastDayOfMonth(riqi[0],riqi[1]));
                    }
                }
                break;
        }
    }
    /**
     * Shows the loading dialog before the request; the dialog is dismissed only in the
     * CAR_DATA_SUCCESS and CAR_DATA_FAIL handlers.
     */
    private void getTrackData(String carId, String startDate, String endDate) {

        showLoadingDialog();
        mCarLogic.getTrackData(carId, startDate, endDate);
    }
    /**
     * Must run after ButterKnife.bind, since it uses the bound fields, and it must create
     * mStaticsHolder before posting GET_STATICS_DAY, whose result handler calls it.
     */
    private void init(){
        findViewById(R.id.ll_top_back).setOnClickListener(this);
        right_jsfx_ll.setOnClickListener(this);
        left_jsxf_tv.setText(getString(R.string.drivingdataactivity_tj));
        mStaticsHolder=new StaticsHolder(this);
        // Each container is emptied before the holder's root view is added, so only that one view
        // is left inside.
        rl_statics_record.removeAllViews();
        rl_statics_record.addView(mStaticsHolder.getRootView());
        mStaticsDayHolder=new StaticsDayHolder(this);
        rl_statics_day.removeAllViews();
        rl_statics_day.addView(mStaticsDayHolder.getRootView());
        // The car selector stays hidden unless a selected car is found; if more than one car is
        // marked selected, the last one fills the plate and icon.
        center_jsfx_ll.setVisibility(View.GONE);
        center_jsfx_ll.setOnClickListener(this);
        cars = TMBJApplication.getInstance().carlist_xlh;
        if (cars != null && cars.size() > 0) {
            for (UserCarInfo car : cars) {
                if (car.isSelected()) {
                    center_jsfx_ll.setVisibility(View.VISIBLE);
                    center_jsfx_tv.setText(car.getPlateNumber());
                    ImageLoader.getInstance().displayImage(car.getIconUrl(), center_jsfx_iv);
                }
            }
            }
        //如果车只有一辆，就不显示更换车头图标
        if(cars != null && cars.size()==1){
            findViewById(R.id.center_iv).setVisibility(View.GONE);
        }
        // Because the field starts empty, the first call always reads the stored default car id.
        if(TextUtils.isEmpty(selectCarBaseInfo)){
            selectCarBaseInfo=SPUtils.getString("default_car_id");
        }
        // The first fetch is posted as a message instead of being called directly, so it goes
        // through the same day-mode branch that sets index to 1.
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.GET_STATICS_DAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_data);
        ButterKnife.bind(this);
        init();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_top_back:
            finish();
                break;
            case R.id.center_jsfx_ll:
            showPopupWindow(center_jsfx_ll);
                break;
            case R.id.right_jsfx_ll:
            // Sharing needs loaded data; the text combines the holder's current date with the
            // mileage from bean.
            if(null != bean){
                intent = new Intent(DrivingDataActivity.this, ShareActivity.class);
                intent.putExtra("location", 7);
                intent.putExtra("share_data", "我在"+mStaticsDayHolder.getDate()+"行驶了"+bean.getData().getMileage()+"公里，爽呆了!");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
            }else{
                showToast("没有足迹可以分享！");
            }
                break;
        }

    }
    /**
     * Lists the same cars array that init loaded; a tapped row both updates the display and makes
     * that car the default.
     */
    private void showPopupWindow( View view) {
        // 一个自定义的布局，作为显示的内容
        final ChangeCarPopupWindow popupWindow = new ChangeCarPopupWindow(
                this, cars);
        // 点击列表项
        popupWindow
                .setOnListItemClickListener(new ChangeCarPopupWindow.OnListItemClickListener() {
                    @Override
                    public void onListItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                        center_jsfx_tv.setText(cars.get(position).getPlateNumber());
                        ImageLoader.getInstance().displayImage(cars.get(position).getIconUrl(), center_jsfx_iv);
                        showLoadingDialog();
                        // The stored default id is passed as the second argument, before
                        // selectCarBaseInfo is switched to the chosen car.
                        mUserLogic.updateDefaultCar(cars.get(position).getId(), SPUtils.getString("default_car_id"));
                        selectCarBaseInfo=cars.get(position).getId();
                        HomeTitleHolder homeTitleHolder = new HomeTitleHolder(DrivingDataActivity.this);
                        homeTitleHolder.clearCarInfo();
                        // Repeats the fetch in the mode last set by the day or month message,
                        // using the date held by mStaticsDayHolder, so the data shown follows the
                        // new car. The loading dialog shown above is dismissed by the data or
                        // update result messages.
                        if(index==1){
                            mCarLogic.getTrackData(selectCarBaseInfo,mStaticsDayHolder.getDate(), mStaticsDayHolder.getDate());
                        }else if(index==2){
                            mCarLogic.getTrackData(selectCarBaseInfo,mStaticsDayHolder.getDate()+"-00", DateUtils.getLastDayOfMonth(mStaticsDayHolder.getDate()));
                        }

                        popupWindow.dismiss();

                    }
                });

        // 显示窗口
        popupWindow.show(view);
        // Called after show, so both popup controls are hidden once the window is on screen.
        popupWindow.setHide(View.GONE);
        popupWindow.setAddCarVisiable(View.GONE);

    }
}
