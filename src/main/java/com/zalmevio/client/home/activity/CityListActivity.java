/*
 * Shows a city picker. initData asks IUserLogic for hot cities, and handleStateMessage later turns
 * a successful reply into one sorted CityModel list: hot cities share the key "#" and every other
 * city is keyed by the first letter of its pinyin. CityListAdapter indexes that list into
 * alphaIndexer and sections. The side letter bar uses these to jump the ListView and flash the
 * letter in the overlay for 1.5 seconds. Tapping a row or the located-city row writes the choice
 * through SPUtils, sets result 0 and finishes.
 */
package com.zalmevio.client.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.CityInfo;
import com.zalmevio.client.bean.CityModel;
import com.zalmevio.client.home.bean.GetHotCity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.utils.ValidateUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseTitleActivity implements View.OnClickListener {
    @Bind(R.id.city_list)
    protected ListView mCityLit;
    @Bind(R.id.overlay)
    protected TextView overlay;
    @Bind(R.id.cityLetterListView)
    protected MyLetterListView letterListView;
    @Bind(R.id.home_dingweichengshi_rl)
    protected RelativeLayout home_dingweichengshi_rl;
    @Bind(R.id.dw_city_tv)
    protected TextView dw_city_tv;
    @Bind(R.id.fl_connect_success)
    protected FrameLayout fl_connect_success;
    private IUserLogic mUserLogic;
    /**
     * Sorted list from the latest successful load; each success replaces the whole list.
     */
    ArrayList<CityModel> citys;
    /**
     * Scratch reference that server2AvailableData reuses for the entry it is building.
     */
    private CityModel model;

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.UserMessage.GET_HOT_CITY_SUCCESS:
                // The content frame is shown on both success and failure. Only success also sets
                // the page status and rebuilds the adapter.
                fl_connect_success.setVisibility(View.VISIBLE);
                setPageStatus(3);
                dismissLoadingDialog();
                GetHotCity bean = (GetHotCity) msg.obj;
                // A null payload leaves the previous list and adapter in place.
                if (null != bean) {
                    citys = server2AvailableData(bean);
                    setAdapter(citys);
                }
                break;
            case MessageStates.UserMessage.GET_HOT_CITY_FAIL:
                fl_connect_success.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
                // Falls back to a fixed message when the failure carries no text.
                if (msg.obj != null) {
                    showToast((String) msg.obj);
                } else {
                    showToast("获取数据失败!");
                }
                break;
        }
    }

    /**
     * Hot cities go first with key "#", then every entry of the full list gets its own key. A city
     * present in both lists therefore appears twice: once under "#" and once under its letter.
     */
    private ArrayList<CityModel> server2AvailableData(GetHotCity bean) {
        ArrayList<CityModel> names = new ArrayList<>();
        ArrayList<CityInfo> hotCity = bean.getData().getHotCitys();
        ArrayList<CityInfo> allCity = bean.getData().getAllCitys();
        for (int i = 0; i < hotCity.size(); i++) {
            model = new CityModel();
            model.setNameSort("#");
            model.setCityName(hotCity.get(i).getCity());
            names.add(model);
        }
        for (int i = 0; i < allCity.size(); i++) {
            model = new CityModel();
            // A pinyin string such as "beijing" yields the key "B". substring(0, 1) needs at least
            // one character left after "市" is removed, otherwise it throws
            // StringIndexOutOfBoundsException.
            model.setNameSort(ValidateUtils.toPinyin(allCity.get(i).getCity()).replace("市", "").substring(0, 1).toUpperCase());
            model.setCityName(allCity.get(i).getCity());
            names.add(model);
        }
        // Collections.sort is stable, so entries with equal keys keep their input order. "#"
        // (0x23) sorts before "A" (0x41), so hot cities stay on top in server order.
        Collections.sort(names, new CityComparator());
        return names;
    }

    private void initView() {
        // Created before any data exists, so a letter touched early finds no key and does nothing.
        // The adapter constructor later replaces this map.
        alphaIndexer = new HashMap<>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        setTitle("定位");
        // The caller passes the located city under "dw_city"; it is shown as the row the user can
        // tap.
        String city = getIntent().getStringExtra("dw_city");
        dw_city_tv.setText(city);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }
    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_city_list, null);
        // Fills the @Bind fields from the inflated layout before it is returned.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        // A retry repeats the same request and shows the loading dialog again.
        initData();
    }

    private void initEvent() {
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        mCityLit.setOnItemClickListener(new CityListOnItemClick());
        home_dingweichengshi_rl.setOnClickListener(this);
    }

    private void initData() {
        showLoadingDialog();
        // Nothing is returned here. The list is filled only when handleStateMessage receives
        // GET_HOT_CITY_SUCCESS.
        mUserLogic.getHotCity();
    }

    private void setAdapter(List<CityModel> list) {
        if (list != null) {
            // A new adapter each time, which also rebuilds alphaIndexer and sections for this
            // list.
            adapter = new CityListAdapter(list);
            mCityLit.setAdapter(adapter);
        }
    }

    private BaseAdapter adapter;
    /**
     * Maps each sort key to the position of its first entry in the adapter's list.
     */
    private HashMap<String, Integer> alphaIndexer;
    private Handler handler;
    private OverlayThread overlayThread;
    /**
     * Same length as the list. Only the first position of each key holds that key; every other
     * slot stays null.
     */
    private String[] sections;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Stores the shown located city under "tmbj_last_city" and sends message UserMessage.GET_CITY_ABBREVIATION.
            // Unlike a list click, it does not write "select_city".
            case R.id.home_dingweichengshi_rl:
                final Intent mIntent = new Intent();
                SPUtils.setValue("tmbj_last_city",dw_city_tv.getText().toString());
                MessageCenter.getInstance().sendEmptyMessage(MessageStates.UserMessage.GET_CITY_ABBREVIATION);
                // Returns result 0 with an empty Intent, so the chosen city reaches other screens
                // only through SPUtils.
                setResult(0, mIntent);
                finish();
                break;
        }
    }
    // ListView里的适配器
    class CityListAdapter extends BaseListAdapter<CityModel> {
        private List<CityModel> list;

        /**
         * Indexes the sorted list in one pass, recording a key whenever it differs from the
         * previous entry's key (a space stands in before the first entry). For example, keys #, #,
         * A, B, B give alphaIndexer {#=0, A=2, B=3} and sections [#, null, A, B, null]. This needs
         * the list sorted so each key forms one run; a second run of the same key would overwrite
         * the first index.
         */
        public CityListAdapter(List<CityModel> datas) {
            super(datas);
            list = datas;
            alphaIndexer = new HashMap<>();
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).getNameSort();
                // 上一个汉语拼音首字母，如果不存在为" "
                String previewStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort() : " ";
                if (!previewStr.equals(currentStr)) {
                    String name = list.get(i).getNameSort();
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }

        }


        @Override
        public BaseHolder getHolder() {
            // Returns null; rows are built by the getView override below instead.
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in the tag. Because it may arrive with its
            // letter header shown or hidden, both branches further down set the visibility.
            if (convertView == null) {
                convertView = View.inflate(CityListActivity.this, R.layout.item_list, null);
                viewHolder = new ViewHolder();
                viewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                viewHolder.name = (TextView) convertView.findViewById(R.id.name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // 设置数据
            viewHolder.name.setText(list.get(position).getCityName());
            // 获取当前首字母
            String currentStr = list.get(position).getNameSort();
            // 获取前面的首字母
            String previewStr = (position - 1) >= 0 ? list.get(position - 1).getNameSort() : " ";

            // 判断显示
            if (!previewStr.equals(currentStr)) {
                // The header appears only on the first row of each key. Position 0 is compared
                // with a space, so it always gets one.
                viewHolder.alpha.setVisibility(View.VISIBLE);
                viewHolder.alpha.setText(currentStr);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
        }
    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Posted by the letter listener to hide the overlay once the delay runs out.
            overlay.setVisibility(View.GONE);
        }
    }

    // 设置选中效果
    private class LetterListViewListener implements MyLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            // Letters that no city uses, and touches before any data has loaded, find no entry and
            // are ignored.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                mCityLit.setSelection(position);
                for (int i = 0; i < sections.length; i++) {
                    System.out.println("可选区域:" + sections[i]);
                }
                // sections at a key's first position always holds that key, so the overlay shows
                // the touched letter.
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 1.5 second timer on every touch, so
                // the overlay stays visible while the finger slides across letters.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlayThread自动执行，不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    // ListView的点击事件
    class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // pos is used directly as the list index, since no header rows are added to this
            // ListView.
            CityModel cityModel = (CityModel) mCityLit.getAdapter().getItem(pos);
            Intent mIntent = new Intent();
            // Writes the name under both "select_city" and "tmbj_last_city", unlike the
            // located-city row, which writes only the latter.
            SPUtils.setValue("select_city", cityModel.getCityName());
            SPUtils.setValue("tmbj_last_city",cityModel.getCityName());
            setResult(0, mIntent);
            finish();
        }

    }

    class CityComparator implements Comparator {

        /**
         * Orders entries by String.compareTo on their sort keys and reports only the sign. Equal
         * keys give 0, which the stable sort relies on to keep hot cities in order.
         */
        public int compare(Object arg0, Object arg1) {
            CityModel city1 = (CityModel) arg0;
            CityModel city2 = (CityModel) arg1;

            if (city1.getNameSort().compareTo(city2.getNameSort()) < 0) {
                return -1;
            } else if (city1.getNameSort().compareTo(city2.getNameSort()) > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
