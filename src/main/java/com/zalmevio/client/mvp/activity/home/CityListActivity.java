/*
 * Lets the user pick a city, either the one located for them or one from a list grouped under
 * index letters, stores the choice in preferences and finishes with a result. onCreate runs
 * initData, which shows the located city and a loading state and asks the CityPresenter for
 * cities, then initListeners. The presenter answers through showCities, which builds
 * CityListAdapter. The adapter's constructor fills letterPositions and sectionLetters, which
 * LetterChangeListener uses to jump the list and show the letter overlay. Back is blocked, so
 * leaving requires a choice.
 */
package com.zalmevio.client.mvp.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CityModel;
import com.zalmevio.client.mvp.contract.CityContract;
import com.zalmevio.client.mvp.presenter.CityPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 选择城市界面
 */
public class CityListActivity extends BaseTitleActivity implements View.OnClickListener, CityContract.View2 {


    @Bind(R.id.lv_city_list)
    protected ListView lv_city_list;
    @Bind(R.id.tv_overlay)
    protected TextView tv_overlay;
    @Bind(R.id.gtl_base)
    protected GenericTitleLayout gtl_base;
    @Bind(R.id.psl_city)
    protected PageStatusLayout psl_city;
    @Bind(R.id.cityLetterListView)
    protected MyLetterListView letterListView;
    @Bind(R.id.ll_city_list)
    protected RelativeLayout ll_city_List;
    @Bind(R.id.tv_city_location_text)
    protected TextView tv_city_location_text;

    /**
     * sectionLetters holds, for each list row, the letter only at the first row of each letter
     * group and null elsewhere; letterPositions maps each letter to that row.
     */
    private String[] sectionLetters;
    private HideOverlayTask hideOverlayTask;
    private Handler handler;
    private HashMap<String, Integer> letterPositions;

    /**
     * A null list leaves the list empty, while the page stays in the content state set by
     * showCities.
     */
    private void bindCityList(List<CityModel> cityModels) {
        if (cityModels != null) {
            CityListAdapter adapter = new CityListAdapter(cityModels);
            lv_city_list.setAdapter(adapter);
        }
    }

    private void initData() {
        // Starts empty, so letter touches made before the cities arrive find no position and are
        // ignored.
        letterPositions = new HashMap<String, Integer>();
        handler = AppUtils.getMainHandler();
        hideOverlayTask = new HideOverlayTask();
        setTitleCenter("定位");
        setLeftIconVisible(View.GONE);
        String city = getIntent().getStringExtra("dw_city");
        // A null or empty dw_city extra shows the GPS prompt resource in place of a city name.
        if (!TextUtils.isEmpty(city)) {
            tv_city_location_text.setText(city);
        } else {
            tv_city_location_text.setText(R.string.plese_open_gps);
        }
        psl_city.showLoading();
        ((CityPresenter)presenter).loadCities();
    }

    protected CityPresenter newPresenter() {
        return new CityPresenter();
    }

    private void initListeners() {
        letterListView.setOnTouchingLetterChangedListener(new LetterChangeListener());
        lv_city_list.setOnItemClickListener(new ItemClickListener());
        ll_city_List.setOnClickListener(this);
    }

    @Override
    public void showCities(List<CityModel> cityModels) {
        psl_city.showContent();
        bindCityList(cityModels);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_city_list);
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
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key cannot close this screen; the user
        // must pick the located city or a list entry.
        AppUtils.showShortToast("请先选择城市");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击定位按钮
            case R.id.ll_city_list:
                String city = tv_city_location_text.getText().toString();
                // Compares the shown text with this literal; when they match, nothing is saved and
                // the screen stays open.
                if (!"请开启gps权限".equals(city)) {
                    Intent intent = new Intent();

                    PreferenceUtils.saveString(this, "last_city", city);
                    PreferenceUtils.saveString(this, "select_city", city);
                    // The city id is looked up by name through PreferenceUtils.saveCityIdByName
                    // and stored under user_city_id alongside both name keys.
                    PreferenceUtils.saveString(this, "user_city_id", PreferenceUtils.saveCityIdByName(city, this));
                    // Result code 0 equals Activity.RESULT_CANCELED, unlike the RESULT_OK returned
                    // by a list pick; the intent carries no extras, because the choice lives in
                    // preferences.
                    setResult(0, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initListeners();
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            CityModel cityModel = (CityModel) lv_city_list.getAdapter().getItem(position);
            Intent intent = new Intent();

            // Writes the same three keys as the located-city path, but takes the id straight from
            // the model.
            PreferenceUtils.saveString(CityListActivity.this, "select_city", cityModel.cityName);
            PreferenceUtils.saveString(CityListActivity.this, "last_city", cityModel.cityName);
            PreferenceUtils.saveString(CityListActivity.this, "user_city_id", cityModel.cityId);
            setResult(Activity.RESULT_OK, intent);
            finish();
            CityListActivity.this.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
        }
    }

    class CityListAdapter extends BaseListAdapter<CityModel> {

        private List<CityModel> cityList;

        public CityListAdapter(List<CityModel> list) {
            super(list);
            cityList = list;
            // Replaces the map created in initData, so each new adapter starts from fresh
            // positions.
            letterPositions = new HashMap<String, Integer>();
            sectionLetters = new String[cityList.size()];
            // Expects rows sorted so that each nameSort forms one contiguous run: A, A, B gives
            // letterPositions {A=0, B=2} and sectionLetters [A, null, B]. A letter that reappears
            // later is remapped to the start of its later run.
            for (int i = 0; i < cityList.size(); i++) {
                //得到当前字母
                String currentStr = cityList.get(i).nameSort;

                //得到上一个字母 如果i=0 或目前的不等于上一个的  则认为找到新字母的开始位置
                String previewStr = (i - 1) >= 0 ? cityList.get(i - 1).nameSort : " ";
                // Row 0 is compared with the sentinel " ", so it always starts a group unless its
                // nameSort is a single space.
                if (!previewStr.equals(currentStr)) {
                    String name = cityList.get(i).nameSort;
                    letterPositions.put(name, i);
                    sectionLetters[i] = name;
                }
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows reuse the TextViews cached in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(CityListActivity.this, R.layout.item_city_list, null);
                holder = new ViewHolder();
                holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(cityList.get(position).cityName);
            //得到当前字母
            String currentStr = cityList.get(position).nameSort;
            //得到上一个字母 如果i=0 或目前的不等于上一个的  则认为找到新字母的开始位置
            String previewStr = (position - 1) >= 0 ? cityList.get(position - 1).nameSort : " ";

            // Applies the constructor's grouping rule to each row: the letter header shows only on
            // the first row of a group and is hidden otherwise, which also resets recycled rows
            // that showed one.
            if (!previewStr.equals(currentStr)) {
                holder.alphaView.setVisibility(View.VISIBLE);
                holder.alphaView.setText(currentStr);
            } else {
                holder.alphaView.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return null;
        }

        private class ViewHolder {
            TextView alphaView;
            TextView nameView;
        }
    }

    /**
     * 为ListView设置快速查询
     *
     */
    private class LetterChangeListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // Letters with no city, and touches before any list is bound, are ignored.
            if (letterPositions.get(s) != null) {
                int position = letterPositions.get(s);
                lv_city_list.setSelection(position);
                for (int i = 0; i < sectionLetters.length; i++) {
                    System.out.println("可选区域:" + sectionLetters[i]);
                }

                // sectionLetters at a stored position holds the touched letter, since the
                // constructor wrote both together.
                tv_overlay.setText(sectionLetters[position]);
                tv_overlay.setVisibility(View.VISIBLE);
                //取消已经加入到handler中的runnable 防止出现当前handler中存留多个runnable
                handler.removeCallbacks(hideOverlayTask);
                // The overlay therefore hides 1500 ms after the last letter change, not after the
                // first.
                handler.postDelayed(hideOverlayTask, 1500);
            }
        }
    }

    private class HideOverlayTask implements Runnable {

        @Override
        public void run() {
            tv_overlay.setVisibility(View.GONE);
        }
    }
}
