/*
 * Brand picker: on creation it shows a loading state and asks CarBrandPresenter for brands, and
 * the presenter answers through showCarBrands or onRequestFailed. On success it maps each first
 * letter to the position of the first brand with that letter. The side letter bar uses this map to
 * jump the list and flash the letter in an overlay for 1.5 seconds. Tapping a brand opens
 * CarSeriesActivity with the brand name, and its result is forwarded to this screen's caller. A
 * failed load shows an error state whose click retries.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CarBrandResponse;
import com.zalmevio.client.mvp.adapter.CarTypeAdapter;
import com.zalmevio.client.mvp.contract.CarBrandContract;
import com.zalmevio.client.mvp.presenter.CarBrandPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 选择车辆品牌
 */
public class CarBrandActivity extends BaseTitleActivity implements CarBrandContract.View2 {

    // 品牌列表
    @Bind(R.id.car_type_list) protected ListView car_type_list;
    @Bind(R.id.car_ListView) protected MyLetterListView car_ListView;/** 右边的选择框 */
    @Bind(R.id.tv_overlay) protected TextView car_overlay;/** 中上角的文字显示 */
    @Bind(R.id.psl_car_brand) protected PageStatusLayout psl_car_brand;/** 页状态页面 */
    @Bind(R.id.gtl_base) GenericTitleLayout gtl_base;

    private HashMap<String, Integer> letterIndexes;/**首字母集*/
    private String[] sectionLetters;/**存放存在的汉语拼音首字母*/
    private List<CarBrandResponse.CarBrandItem> brandList;/**品牌列表*/

    private void initView() {
        setTitleCenter("选择品牌");
        // The letter map is created once here, before the first load, and is never cleared on
        // later loads.
        letterIndexes = new HashMap<>();
        loadBrands();// 加载数据
        car_ListView.setOnTouchingLetterChangedListener(new TouchingLetterListener());
        car_type_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Both extras carry the same value, the brand's makeName.
                bundle.putString("modelSeries", brandList.get(position).makeName);
                bundle.putString("brandName", brandList.get(position).makeName);
                bundle.putBoolean("is_add", getIntent().getBooleanExtra("is_add", false));
                Intent intent = new Intent(CarBrandActivity.this, CarSeriesActivity.class);
                // FORWARD_RESULT hands any result CarSeriesActivity sets to whoever started this
                // activity, which is why this screen can finish right after launching it.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    private class TouchingLetterListener implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String s) {
            LogUtils.logError("zhangsan", "wtf=================");
            // Letters with no brand are ignored. For a known letter, index is the first row of its
            // section, and sectionLetters holds that letter at exactly that index.
            if (letterIndexes.get(s) != null) {
                int index = letterIndexes.get(s);
                car_type_list.setSelection(index);
                car_overlay.setText(sectionLetters[index]);
                car_overlay.setVisibility(View.VISIBLE);

                // The overlay is hidden again 1500 ms after each touch.
                AppUtils.postTaskDelayed(new Runnable() {
                    @Override
                    public void run() {
                        car_overlay.setVisibility(View.GONE);
                    }
                }, 1500);

            }
        }
    }

    /**
     * Fills letterIndexes and sectionLetters by marking each position whose firstLetter differs
     * from the previous row's. For example, letters [A, A, B, C, C] give the map {A:0, B:2, C:3}
     * and sectionLetters [A, null, B, C, null]. A letter that reappears later in an unsorted list
     * overwrites its earlier index.
     */
    private void buildLetterIndex() {
        sectionLetters = new String[brandList.size()];
        for (int i = 0; i < brandList.size(); i++) {
            String currentLetter = brandList.get(i).firstLetter;
            String previewLetter = (i - 1) >= 0 ? brandList.get(i - 1).firstLetter : " ";
            if (!previewLetter.equals(currentLetter)) {
                String pinyin = brandList.get(i).firstLetter;
                letterIndexes.put(pinyin, i);
                sectionLetters[i] = pinyin;
            }
        }
    }

    /**
     * 获取品牌列表,并显示加载状态
     */
    private void loadBrands() {
        // The loading state is shown first; showCarBrands or onRequestFailed later replaces it.
        psl_car_brand.showLoading();
        ((CarBrandPresenter) presenter).loadCarBrands(1, null, null);
    }

    protected CarBrandPresenter newPresenter() {
        return new CarBrandPresenter();
    }

    /**
     * The content view is shown first and then switched to the empty state if the list is null or
     * empty. In that case no adapter or letter index is built.
     */
    @Override
    public void showCarBrands(List<CarBrandResponse.CarBrandItem> modelList) {
        psl_car_brand.showContent();
        car_overlay.setVisibility(View.GONE);
        brandList = modelList;
        if (brandList != null && brandList.size() > 0) {
            buildLetterIndex();
            CarTypeAdapter cta = new CarTypeAdapter(this, brandList);
            car_type_list.setAdapter(cta);
        } else {
            psl_car_brand.showEmpty("");
        }
    }


    /**
     * The retry click calls loadBrands, which shows the loading state again and re-requests.
     */
    @Override
    public void onRequestFailed(String info) {
        super.onRequestFailed(info);
        psl_car_brand.showError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBrands();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_car_brand);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after super.onCreate because it uses the bound views and the presenter.
        initView();
    }

}
