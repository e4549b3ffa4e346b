/*
 * Lists the car models of the series passed in the intent, grouped under series headers, and
 * forwards the chosen model to CarStyleActivity. onCreate reads modelSeries, brandName and is_add,
 * calls loadCarModels on CarModelPresenter, and sets the listeners. showCarModels flattens the
 * groups into modelNameList for CarTypeListAdapter. A tap on a non-title row starts
 * CarStyleActivity with FLAG_ACTIVITY_FORWARD_RESULT and finishes, so a result set by the style
 * screen goes to whoever started this one.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.bean.CarModelResponse;
import com.zalmevio.client.bean.ModelNameBean;
import com.zalmevio.client.mvp.adapter.CarTypeListAdapter;
import com.zalmevio.client.mvp.contract.CarModelContract;
import com.zalmevio.client.mvp.presenter.CarModelPresenter;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:车辆系列列表
 */
public class CarSeriesActivity extends BaseActivity implements View.OnClickListener, CarModelContract.View2 {
    @Bind(R.id.car_type_item_title)
    protected TextView car_type_item_title;
    @Bind(R.id.close_car_type_item)
    protected ImageView close_car_type_item;
    @Bind(R.id.car_type_item_other)
    protected ListView car_type_item_other;
    @Bind(R.id.psl_car_series)
    protected PageStatusLayout psl_car_series;
    protected CarTypeListAdapter carTypeAdapter;
    protected List<CarModelResponse.CarModelItem> carModelItems;
    /**
     * Flat rows for the adapter: one title entry per group followed by one entry per model name.
     * For example, groups with 3 and 2 names give 7 rows. Rows are only appended, in
     * showCarModels.
     */
    protected List<ModelNameBean> modelNameList = new ArrayList<>();
    @Bind(R.id.ll_car_type_left)
    protected LinearLayout ll_car_type_left;
    private String brandName, modelSeries;
    private boolean isAddMode;

    //    Presenter
    protected CarModelPresenter newCarModelPresenter() {
        return new CarModelPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newCarModelPresenter();
    }

    //    初始化参数
    private void initParams() {
        car_type_item_title.setText("选择车型");
        close_car_type_item.setOnClickListener(this);
        // The launching screen must supply these extras; is_add reads as false when absent.
        Bundle bundle = getIntent().getExtras();
        modelSeries = bundle.getString("modelSeries");
        brandName = bundle.getString("brandName");
        isAddMode = bundle.getBoolean("is_add");
        // A transparent selector hides the list's default press highlight.
        car_type_item_other.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    private void requestCarModels() {
        psl_car_series.showLoading();
        ((CarModelPresenter) presenter).loadCarModels(2, modelSeries, null);
    }

    //    点击事件
    private void setListeners() {
        car_type_item_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {
                // Ignores taps on title rows and taps before any models have arrived. position
                // indexes modelNameList, which has the same order as the adapter.
                if (carModelItems != null && carModelItems.size() > 0 && !modelNameList.get(position).isTitle) {
                    Bundle bundle = new Bundle();
                    bundle.putString("car_name", modelNameList.get(position).modelName);
                    bundle.putString("brandName", brandName);
                    bundle.putString("modelName", modelNameList.get(position).modelName);
                    bundle.putBoolean("is_add", isAddMode);
                    Intent intent = new Intent(CarSeriesActivity.this, CarStyleActivity.class);
                    intent.putExtras(bundle);
                    // Passes this activity's result target on to CarStyleActivity. Its setResult
                    // therefore reaches the activity that launched this one, and finishing here
                    // removes this screen from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }
            }
        });
        ll_car_type_left.setOnClickListener(this);
    }

    @Override
    public void showCarModels(List<CarModelResponse.CarModelItem> results) {
        psl_car_series.showContent();
        carModelItems = results;
        if (carModelItems != null && carModelItems.size() > 0) {
            for (int i = 0; i < carModelItems.size(); i++) {
                List<String> modelName = carModelItems.get(i).modelNames;
                modelNameList.add(new ModelNameBean(carModelItems.get(i).modelSeries, true));
                for (int j = 0; j < modelName.size(); j++) {
                    modelNameList.add(new ModelNameBean(modelName.get(j), false));
                }
            }
            carTypeAdapter = new CarTypeListAdapter(modelNameList, this);
            car_type_item_other.setAdapter(carTypeAdapter);
        }
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        psl_car_series.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCarModels();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_type_item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_car_type_item:
            case R.id.ll_car_type_left:
                finish();
                break;
        }
    }

    //    初始化数据
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
        requestCarModels();//加载中
        setListeners();
    }

}
