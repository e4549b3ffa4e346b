/*
 * Shows a device's plate number and id together with a list of traffic recharge goods. onCreate
 * first takes the device, plate and activity ids from a view-intent URI, or otherwise from extras
 * and stored preferences, then requests the goods list. The presenter answers through showCar and
 * showGoods. A loading state is shown while goods load, and hideLoading turns the page into an
 * error state whose retry repeats the request.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarListResponse;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.contract.CarGoodsContract;
import com.zalmevio.client.mvp.adapter.FlowAdapter;
import com.zalmevio.client.mvp.presenter.CarDetailPresenter;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.List;

public class TrafficStationActivity extends BaseTitleActivity
        implements CarGoodsContract.View2 {
    @Bind(R.id.gtl_base) GenericTitleLayout gtl_base;
    @Bind(R.id.flow_car_number) TextView flow_car_number;
    @Bind(R.id.device_flow_number) TextView device_flow_number;
    @Bind(R.id.flow_recharge_lv) ListView flow_recharge_lv;
    @Bind(R.id.psl_traffic_station) PageStatusLayout psl_traffic_station;
    private Context context;
    private FlowAdapter flowAdapter;
    /**
     * These fields hold empty strings until initFromIntent fills them. activityId is set only from
     * a view-intent URI, so other launches request goods with an empty activity id.
     */
    String deviceId = "";
    String plateNumber = "";
    String uriSegment = "";
    String activityId = "";

    private void initFromIntent(){
        setTitleCenter("流量加油站");
        if(Intent.ACTION_VIEW.equals(getIntent().getAction())){
            Uri uri = getIntent().getData();
            if(uri != null){
                uriSegment = uri.getLastPathSegment();
                // Query parameters missing from the URI come back as null.
                deviceId = uri.getQueryParameter("deviceId");
                plateNumber = uri.getQueryParameter("plateNumber");
                activityId = uri.getQueryParameter("activityId");
                flow_car_number.setText(plateNumber);
            }
        }else{
            // An explicit deviceId extra wins; otherwise the stored device id is used, and the
            // plate number is filled in later by showCar from the default car.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("deviceId"))){
                deviceId = getIntent().getStringExtra("deviceId");
            }else{
                deviceId = PreferenceUtils.getString(this, "device_id");
            }
            loadDefaultCar();
        }
        device_flow_number.setText(deviceId);
    }

    private void loadGoods(){
        // The loading state is shown before the request, so a reply through showGoods or
        // hideLoading replaces it.
        psl_traffic_station.showLoading();
        ((CarDetailPresenter) presenter).loadGoods("6", activityId, 1, 9999);
    }

    private void loadDefaultCar(){
        String carId = PreferenceUtils.getString(this, "default_car_id");
        ((CarDetailPresenter) presenter).loadCarDetail(carId);
    }

    protected CarDetailPresenter newPresenter() {
        return new CarDetailPresenter();
    }

    @Override
    public void showCar(CarListResponse.Car car) {
        flow_car_number.setText(car.plateNumber);
    }

    @Override
    public void showGoods(List<GoodListResponse.Goods> goodsList) {
        psl_traffic_station.showContent();
        // The adapter is rebuilt on every reply and given the device id read in initFromIntent.
        flowAdapter = new FlowAdapter(this, goodsList, deviceId);
        flow_recharge_lv.setAdapter(flowAdapter);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_traffic_station);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    public void hideLoading() {
        // Shows the error page rather than the content; tapping its retry control calls loadGoods
        // again, which shows the loading state first.
        psl_traffic_station.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoods();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // initFromIntent must run before loadGoods, because the goods request uses activityId and
        // the adapter uses deviceId, both set there.
        initFromIntent();
        loadGoods();
    }
}
