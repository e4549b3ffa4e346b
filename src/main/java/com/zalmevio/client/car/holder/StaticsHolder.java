/*
 * Fills a car usage statistics panel from a CarData result. initView inflates the layout, binds
 * the view fields, sets fixed titles on the three top views and sets backgrounds on two of them.
 * The other methods write into those fields, so the fields are null until initView has run.
 * refreshUI passes eight strings to the data views and, for three counters, picks one of two
 * images by whether the count parses above zero. getDataFail writes placeholder text and resets
 * those counters.
 */
package com.zalmevio.client.car.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.car.bean.CarData;
import com.zalmevio.client.views.StatisticsDataBigView;
import com.zalmevio.client.views.StatisticsDataView;
import com.zalmevio.client.views.StatisticsItemSpeedView;
import com.zalmevio.client.views.StatisticsItemView;

/**
 * 用车记录统计 Holder
 */
public class StaticsHolder extends BaseHolder<CarData> {


    /**
     * None of the bound fields is private, since the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.trip_current_day)
    StatisticsDataBigView trip_current_day;//行程里程
    @Bind(R.id.trip_current_oil)
    StatisticsDataView trip_current_oil;//油耗
    @Bind(R.id.trip_current_drive_time)
    StatisticsDataView trip_current_drive_time;//驾驶时长
    @Bind(R.id.dssc_tv)
    protected StatisticsItemView dssc_tv;//怠速时长统计
    @Bind(R.id.dszb_tv)
    protected StatisticsItemView dszb_tv;//怠速占比统计
    @Bind(R.id.pjyh_tv)
    protected StatisticsItemView pjyh_tv;//平均油耗统计
    @Bind(R.id.yccs_tv)
    protected StatisticsItemView yccs_tv;//用车次数统计
    @Bind(R.id.pjsd_tv)
    protected StatisticsItemView pjsd_tv;//平均车速统计
    @Bind(R.id.jijiansu_btn)
    protected StatisticsItemSpeedView jijiansu_btn;//急减速统计
    @Bind(R.id.jijiasu_btn)
    protected StatisticsItemSpeedView jijiasu_btn;//急加速统计
    @Bind(R.id.chaosu_btn)
    protected StatisticsItemSpeedView chaosu_btn;//超速统计

    public StaticsHolder(Activity context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.holder_statics_record, null);
        // Binding has to come before the setters below, which would otherwise run on null fields.
        ButterKnife.bind(this, view);
        trip_current_day.setTitle("行程");
        trip_current_oil.setBg(R.drawable.cricle_oil_btn);
        trip_current_oil.setTitle("油耗");
        trip_current_drive_time.setBg(R.drawable.cricle_time_btn);
        trip_current_drive_time.setTitle("驾驶时长");
        return view;
    }


    @Override
    protected void refreshUI(CarData info) {
        // A null result changes nothing, so the panel keeps whatever it showed before.
        if (info != null) {
            // Mileage, fuel consumption and time go to the three top views through setContent; the
            // next five values go to the item views through setData.
            showInfo(info.getData().getMileage(), info.getData().getFuelConsumption(), info.getData().getTime()
                    , info.getData().getIdle(), info.getData().getIdleRatio(), info.getData().getAvgFuelConsumption()
                    , info.getData().getUseCarCount(), info.getData().getAvgSpeed());
            showWans(info.getData().getDeceleration(), jijiansu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);
            showWans(info.getData().getAcceleration(), jijiasu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);
            showWans(info.getData().getOverSpeed(), chaosu_btn, R.mipmap.car_jsfx_01, R.mipmap.car_jsfx_02);
        }
    }

    private void showInfo(String drxc, String yh, String jssc, String dssc, String dszb
            , String pjyh, String yccs, String pjsd) {
        trip_current_day.setContent(drxc);
        trip_current_oil.setContent(yh);
        trip_current_drive_time.setContent(jssc);

        dssc_tv.setData(dssc);
        dszb_tv.setData(dszb);
        pjyh_tv.setData(pjyh);
        yccs_tv.setData(yccs);
        pjsd_tv.setData(pjsd);
    }

    /****
     * 用次数来判断显示哪张图片
     *
     * @param count 次数
     * @param btn  显示的控件
     * @param base 次数不大于0时的图片
     * @param pres 次数大于0时的图片
     */
    private void showWans(String count, StatisticsItemSpeedView btn, int base, int pres) {
        // An empty or null count leaves the view's count and image as they were. A non-numeric
        // string makes parseDouble throw NumberFormatException, which is not caught here.
        if (TextUtils.isEmpty(count)) return;
        // For example, "3" shows 3 with pres, and "0.5" also counts as above zero, while "0" or
        // "-2" clears the count and shows base.
        if (Double.parseDouble(count) > 0) {
            btn.setSpeedCount(count);
            btn.setSpeedState(pres);
        } else {
            btn.setSpeedCount("");
            btn.setSpeedState(base);
        }
    }

    /***
     * 获取数据失败时显示默认内容
     */
    public void getDataFail() {
        showInfo("暂无\n", "暂无\n", "暂无\n", "暂无", "暂无"
                , "暂无", "暂无", "暂无");
        // Same end state as a zero count in showWans: a blank count and the base image that
        // refreshUI passes.
        jijiansu_btn.setSpeedCount("");
        jijiansu_btn.setSpeedState(R.mipmap.car_jsfx_01);
        jijiasu_btn.setSpeedCount("");
        jijiasu_btn.setSpeedState(R.mipmap.car_jsfx_01);
        chaosu_btn.setSpeedCount("");
        chaosu_btn.setSpeedState(R.mipmap.car_jsfx_01);
    }

}
