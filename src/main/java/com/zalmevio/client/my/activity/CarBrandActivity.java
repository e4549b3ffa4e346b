/*
 * Brand picker that requests the car brand list on creation. A success message fills an
 * adapter-backed list and a first-letter index. Touching a letter on the side bar scrolls to that
 * letter's first brand and briefly shows it in an overlay, which a delayed Runnable on a Handler
 * hides. Tapping a brand opens CarSeriesActivity with its make name. setPageStatus gets 3 after
 * success, 1 for an empty list and 2 on failure or network error, and onReload repeats the
 * request.
 */
package com.zalmevio.client.my.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.CarTypeAdapter;
import com.zalmevio.client.my.bean.CarStyle;
import com.zalmevio.client.view.MyLetterListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.HashMap;
import java.util.List;

/**
 * 选择品牌车辆
 */
public class CarBrandActivity extends BaseTitleActivity
    implements View.OnClickListener {
    @Bind(R.id.car_overlay) protected TextView car_overlay;
    @Bind(R.id.car_type_list) protected ListView car_type_list;
    @Bind(R.id.car_ListView) protected MyLetterListView car_ListView;

    /**
     * The adapter and the item-click handler both index into this list, so it must be the same
     * list the adapter shows.
     */
    private List<CarStyle.CarStyleItem> list;

    /**
     * Maps each first letter to the index where its run of items starts. initIndexData fills it,
     * and the letter bar listener reads it.
     */
    private HashMap<String, Integer> alphaIndexer;

    private Handler handler;

    private OverlayThread overlayThread;

    /**
     * Has the same length as list. Only an index where a new letter run begins holds that letter,
     * and every other slot stays null.
     */
    private String[] sections;

    private IUserLogic mUserLogic;

    private CarTypeAdapter adapter;

    @Override protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override protected void handleStateMessage(final Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            case MessageStates.CarMessage.GET_NEW_CAR_FAIL:
                // 关闭加载框
                dismissLoadingDialog();
                showToast((String) msg.obj);
                setPageStatus(2);
                break;
            case MessageStates.CarMessage.GET_NEW_CAR_SUCCESS:
                // Status 3 is set before the emptiness check and is replaced by 1 when data is
                // null or empty.
                setPageStatus(3);
                dismissLoadingDialog();
                CarStyle styleItems = (CarStyle) msg.obj;
                list = styleItems.data;
                if (list != null && list.size() > 0) {
                    // alphaIndexer is cleared first, so a reload keeps no letters from an earlier list.
                    alphaIndexer.clear();
                    initIndexData();
                    adapter = new CarTypeAdapter(this, list);
                    car_type_list.setAdapter(adapter);
                } else {
                    setPageStatus(1);
                }
                break;
            case MessageStates.OtherMessage.CAR_TYPE:
                finish();
                break;
        }
    }

    @Override protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    private void init() {
        // 车辆信息
        SPUtils.setValue("had_guide_add_car", true);

        // A missing extra defaults to false, which gives the brand-selection title.
        if (getIntent().getBooleanExtra("first", false)) {
            setTitle("添加爱车信息");
        } else {
            setTitle("选择品牌");
        }
        // Created before the request goes out, because the success handler clears it.
        alphaIndexer = new HashMap<String, Integer>();
        initData();

        handler = new Handler();
        overlayThread = new OverlayThread();
        car_ListView.setOnTouchingLetterChangedListener(
            new LetterListViewListener());
        car_type_list.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent,
                    final View view, final int position, final long id) {
                    // Passes the tapped brand's make name to CarSeriesActivity under the
                    // "modelSeries" key.
                    Bundle bid = new Bundle();
                    bid.putString("modelSeries",
                        list.get(position)
                            .getMakeName());
                    goTo(CarBrandActivity.this, CarSeriesActivity.class, bid);
                }
            });

    }

    /**
     * Each item's first letter is compared with the previous one (a single space before index 0).
     * One entry per letter therefore needs the list grouped by letter, and a letter that reappears
     * later overwrites the map with the later start. Letters A, A, B give alphaIndexer {A=0, B=2}
     * and sections [A, null, B].
     */
    private void initIndexData() {
        sections = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // 当前汉语拼音首字母
            String currentStr = list.get(i)
                .getFirstLetter();
            // 上面首字母
            String previewStr =
                (i - 1) >= 0 ? list.get(i - 1)
                    .getFirstLetter() : " ";
            if (!previewStr.equals(currentStr)) {
                String name = list.get(i)
                    .getFirstLetter();
                alphaIndexer.put(name, i);
                sections[i] = name;
            }
        }
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override protected View getContentView() {
        final View contentView =
            View.inflate(this, R.layout.activity_car_brand, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override protected void onLeftClick() {
        // 车辆信息
        SPUtils.setValue("tmbj_car_index", "");
        close();
    }

    private class LetterListViewListener
        implements MyLetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String letter) {
            // 该字母首次出现的位置
            if (alphaIndexer.get(letter) != null) {
                // Only letters present in alphaIndexer react. The mapped position is always a run
                // start, so sections[position] is non-null.
                final int position = alphaIndexer.get(letter);
                car_type_list.setSelection(position);
                car_overlay.setText(sections[position]);
                car_overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting it again keeps the overlay up until 1.5
                // s after the last letter change.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    @Override protected void onReload() {
        initData();
    }

    private void initData() {

        // Shows the loading dialog that the success and failure handlers both dismiss, then
        // requests with the arguments "1", "", "".
        showLoadingDialog();
        mUserLogic.getCarType("1", "", "");
    }

    private class OverlayThread implements Runnable {
        @Override public void run() {
            car_overlay.setVisibility(View.GONE);
        }
    }
}
