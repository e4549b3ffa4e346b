/*
 * Lists the specific year styles of the model named in the intent and passes the chosen one on.
 * onCreate calls initData, which reads the extras, requests styles from CarStylePresenter with
 * carName, and wires item clicks. showCarStyles stores the items and fills the list or shows an
 * empty page. A tap builds a bundle with brand, model, style name and ids. In add mode it opens
 * ModifyCarInfoActivity; otherwise it returns the bundle as a RESULT_OK result. Either way the
 * screen finishes.
 */
package com.zalmevio.client.mvp.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarStyleResponse;
import com.zalmevio.client.mvp.adapter.CarType01Adapter;
import com.zalmevio.client.mvp.contract.CarStyleContract;
import com.zalmevio.client.mvp.presenter.CarStylePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.List;

/**
 * Function: 选择车型的具体信息
 */
public class CarStyleActivity extends BaseTitleActivity implements CarStyleContract.View2 {
    @Bind(R.id.lv_car_style)
    protected ListView lv_car_style;
    @Bind(R.id.psl_car_style)
    protected PageStatusLayout psl_car_style;
    /**
     * Set by showCarStyles; the click listener indexes it by row position.
     */
    private List<CarStyleResponse.CarStyleItem> styleItems;
    private String carName;
    private boolean isAddMode;
    private CarType01Adapter typeAdapter;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    //    初始化参数
    private void initData() {
        setTitleCenter("选择具体年款");
        Bundle bundle = getIntent().getExtras();
        carName = bundle.getString("car_name");
        isAddMode = bundle.getBoolean("is_add");
        // Held in final locals so the click listener can capture them.
        final String brandName = bundle.getString("brandName");
        final String modelName = bundle.getString("modelName");
        // carName must already be read here, because the request uses it.
        loadStyles();
        lv_car_style.setSelector(new ColorDrawable(Color.TRANSPARENT));
        lv_car_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();

                bundle.putString("brandName", brandName);
                bundle.putString("modelName", modelName);
                bundle.putString("fullName", styleItems.get(position).typeName);
                // modelId carries the car name received from CarSeriesActivity. CarListActivity
                // reads this key back in onActivityResult.
                bundle.putString("modelId", carName);
                bundle.putString("carInfoId", styleItems.get(position).id);

                bundle.putBoolean("is_add", isAddMode);
                // In add mode, the next step is ModifyCarInfoActivity. Otherwise the bundle
                // becomes the result, which reaches the screen that started CarSeriesActivity
                // because that screen forwarded its result.
                if (isAddMode) {
                    AppUtils.startActivityWithBundle(CarStyleActivity.this, ModifyCarInfoActivity.class, bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                }
                // Finishes in both branches, so this screen never stays on the back stack after a
                // choice.
                finish();
            }
        });
    }

    //    加载车型
    private void loadStyles() {
        // Used for the first load and for every retry from the error page.
        psl_car_style.showLoading();
        ((CarStylePresenter) presenter).loadCarStyles(3, null, carName);
    }

    //    Presenter
    protected CarStylePresenter newCarStylePresenter() {
        return new CarStylePresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newCarStylePresenter();
    }

    //    初始化数据
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    //    加载成功
    @Override
    public void showCarStyles(List<CarStyleResponse.CarStyleItem> data) {
        psl_car_style.showContent();
        styleItems = data;
        if (styleItems != null && styleItems.size() > 0) {
            typeAdapter = new CarType01Adapter(this, styleItems);
            lv_car_style.setAdapter(typeAdapter);
        } else {
            psl_car_style.showEmpty("当前没有数据喔~~");
        }
    }

    //    加载错误
    @Override
    public void onRequestFailed(String errorMsg) {
        super.onRequestFailed(errorMsg);
        psl_car_style.showError(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                loadStyles();
            }
        });
    }

    //    加载布局
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_type_list_01);
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

}
