/*
 * Shows a car check report as five swipeable pages. Page 0 holds the date, the score and the count
 * of eobdFaultList items, and pages 1 to 4 each list one category's systems with their fault
 * state. initReportData creates five empty TestDetailData entries, requests the report and draws
 * one indicator dot per entry. When the presenter answers through showTroubleCode,
 * bindCategoryData sorts the trouble codes into categories via the shared category field, and only
 * then is the pager adapter set. The pager and the radio group keep each other in sync, guarded by
 * pagerIdle.
 */
package com.zalmevio.client.mvp.activity.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.d.a.b_2;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePagerAdapter2;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.TestDetailData;
import com.zalmevio.client.bean.TroubleCode;
import com.zalmevio.client.mvp.activity.share.ShareActivity;
import com.zalmevio.client.mvp.contract.TroubleCodeContract;
import com.zalmevio.client.mvp.holder.car.TestDetailHolder;
import com.zalmevio.client.mvp.presenter.TroubleCodePresenter;
import com.zalmevio.client.utils.FaultCodeResolver;
import com.zalmevio.client.utils.WebUrlLauncher;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检详情界面
 */
public class TestDetailActivity extends BaseTitleActivity implements TroubleCodeContract.View2 {
    // 故障码数据模型列表
    private List<TestDetailData> testDetails;
    // 单选按钮id数组
    private int[] radioButtonIds = new int[]{R.id.rb_power_sys, R.id.rb_chassis_sys,
            R.id.rb_electric_sys, R.id.rb_security_sys};

    /**
     * 故障码类型标识
     */
    private int category;
    /**
     * Category 1 system names. A code matches a name when its resolved text has that name between
     * its first character and its first '-'. The array position sets the row order on the page and
     * is the value stored in gzCodes.
     */
    private String[] categoryOneItems = new String[]{"电子控制系统", "车速系统", "仪表指示系统", "发动机系统",
            "排气系统", "启动系统", "冷却系统", "尾气监控系统"};
    /**
     * Some names also appear in another category's array, which is harmless because matching also
     * checks the category digit.
     */
    private String[] categoryTwoItems = new String[]{"制动系统", "转向系统", "胎压系统", "其它系统",};

    private String[] categoryThreeItems = new String[]{"电源系统", "电子控制系统", "仪表指示系统",};

    private String[] categoryFourItems = new String[]{"车身系统", "其它系统"};

    @Bind(R.id.rg_test_detail)
    protected RadioGroup rg_test_detail;

    @Bind(R.id.vp_test_detail)
    protected ViewPager vp_test_detail;

    @Bind(R.id.ll_test_detail_point)
    protected LinearLayout ll_test_detail_point;

    @Bind(R.id.tv_power_count)
    protected TextView tv_power_count;

    @Bind(R.id.tv_chassis_count)
    protected TextView tv_chassis_count;

    @Bind(R.id.tv_security_count)
    protected TextView tv_security_count;

    @Bind(R.id.tv_electric_count)
    protected TextView tv_electric_count;


    /**
     * False while the pager is dragging or settling. The radio listener moves the pager only when
     * this is true, so the radio check that onPageSelected makes during a swipe does not call
     * setCurrentItem back.
     */
    private boolean pagerIdle = true;

    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_test_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenter is later cast to TroubleCodePresenter, so an override of newPresenter must
        // return that type.
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * 创建Presenter
     */
    protected TroubleCodePresenter newPresenter() {
        return new TroubleCodePresenter();
    }

    /**
     * 绑定故障码数据
     */
    private void bindCategoryData(String troubleCodes, String troubleCodeIds) {
        // 动力系统
        category = 1;
        buildCategoryModels(categoryOneItems, troubleCodes, troubleCodeIds);

        // 底盘系统
        category = 2;
        buildCategoryModels(categoryTwoItems, troubleCodes, troubleCodeIds);

        // buildCategoryModels reads category both to pick the target entry and to match the
        // leading digit, so it must be set before each call.
        category = 3;
        buildCategoryModels(categoryThreeItems, troubleCodes, troubleCodeIds);
        category = 4;
        buildCategoryModels(categoryFourItems, troubleCodes, troubleCodeIds);

        // Indexes 1 to 4 equal the category numbers set above, so this must run after all four
        // builds. A label shows only when its category has at least one faulty system.
        setCountVisibility(tv_power_count, testDetails.get(1).count);
        setCountVisibility(tv_chassis_count, testDetails.get(2).count);
        setCountVisibility(tv_electric_count, testDetails.get(3).count);
        setCountVisibility(tv_security_count, testDetails.get(4).count);
    }

    /**
     * Builds the rows for the current category. Each name gets one TestDetailModel: state 0 with
     * the joined ids when any code maps to it, state 1 otherwise. The list and the number of
     * faulty systems are then stored in testDetails.get(category). Example for category 1 with
     * codes "A|B|C" and ids "11|22|33", where A and C resolve to "1<name at index 3>-…" and B to
     * "2…": gzCodes becomes [3,3] and gzIds [11,33], row 3 gets "11|33", and count is 1 because it
     * counts systems, not codes.
     */
    private void buildCategoryModels(String[] categoryOneItems, String troubleCodes, String troubleCodeIds) {
        List<TestDetailData.TestDetailModel> data = new ArrayList<>();
        ArrayList<Integer> gzCodes = new ArrayList<>();
        ArrayList<String> gzIds = new ArrayList<>();

        String gzCode;
        int index;
        // Codes and ids are both split on '|' and paired by position. An id is added only when ids
        // has an entry at that position.
        if (troubleCodes != null && troubleCodes.contains("|")) {
            String[] split = troubleCodes.split("\\|");
            String[] ids = troubleCodeIds.split("\\|");
            for (int j = 0; j < split.length; j++) {
                gzCode = FaultCodeResolver.getSystemName(split[j]);
                for (int i = 0; i < categoryOneItems.length; i++) {
                    // A resolved name without '-' is skipped. Otherwise characters 1 up to the '-'
                    // must equal the system name and the first character the category number, so
                    // "2…" can only match while category is 2.
                    if (gzCode.contains("-")) {
                        index = gzCode.indexOf("-");
                        if (categoryOneItems[i].equals(gzCode.subSequence(1, index)) && gzCode.substring(0, 1).equals(category + "")) {
                            gzCodes.add(i);
                            if (j < ids.length) {
                                gzIds.add(ids[j]);
                            }
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(troubleCodes)) {
            // A single code with no '|' takes the whole troubleCodeIds string as its id.
            gzCode = FaultCodeResolver.getSystemName(troubleCodes);
            // index is -1 when there is no '-', but it is only used after the contains check
            // below.
            index = gzCode.indexOf("-");
            for (int i = 0; i < categoryOneItems.length; i++) {
                if (gzCode.contains("-")) {
                    if (categoryOneItems[i].equals(gzCode.subSequence(1, index)) && gzCode.substring(0, 1).equals(category + "")) {
                        gzCodes.add(i);
                        gzIds.add(troubleCodeIds);
                    }
                }
            }
        }
        int size = 0;
        // 将系统内所有故障逐一检验
        for (int i = 0; i < categoryOneItems.length; i++) {
            TestDetailData testDetailData = new TestDetailData();
            TestDetailData.TestDetailModel testDetailModel = testDetailData.new TestDetailModel();
            testDetailModel.name = categoryOneItems[i];
            // Each row is marked once, however many codes point to it; size therefore counts
            // systems.
            if (gzCodes.contains(i)) {
                testDetailModel.state = 0;
                size++;
                testDetailModel.gzCode = joinMatchingNames(gzCodes, i, gzIds);
            } else {
                testDetailModel.state = 1;
            }
            data.add(testDetailModel);
        }
        // An entry must already exist at this index. initReportData creates five, covering
        // categories 1 to 4.
        TestDetailData tempData = testDetails.get(category);
        tempData.list = data;
        tempData.count = size;
    }

    /**
     * 拼接指定系统对应的故障码id
     */
    private String joinMatchingNames(ArrayList<Integer> gzCodes, int i, ArrayList<String> ids) {
        // gzCodes and ids are parallel lists. This collects the positions whose row index equals
        // i, then takes ids at those positions, skipping positions past the end of ids. For
        // example, gzCodes [3,5,3] with ids [a,b,c] and i = 3 gives positions [0,2] and returns
        // "a|c"; with no match the result is an empty string.
        ArrayList<Integer> temp = new ArrayList<>();
        for (int k = 0; k < gzCodes.size(); k++) {
            if (gzCodes.get(k) == i) {
                temp.add(k);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < temp.size(); k++) {
            if (temp.get(k) < ids.size()) {
                sb.append(ids.get(temp.get(k)) + "|");
            }
        }
        String s = sb.toString();
        // Removes only the separator appended after the last id.
        if (s.endsWith("|")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * 根据故障数量设置显示状态
     */
    private void setCountVisibility(TextView tv, int size) {
        // GONE rather than INVISIBLE, so a label with a zero count takes no space.
        if (size > 0) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化ViewPager和RadioGroup监听器
     */
    private void initPagerListeners() {
        vp_test_detail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the summary page and has no radio button. Pages 1 to 4 map to
                // radioButtonIds[0..3], so page 3 checks rb_electric_sys.
                if (position != 0) {
                    rg_test_detail.check(radioButtonIds[position - 1]);
                }

                // initPointIndicator made one dot per testDetails entry; the null check skips any
                // index without a dot.
                for (int i = 0; i < testDetails.size(); i++) {
                    View view = ll_test_detail_point.getChildAt(i);
                    if (view != null) {
                        if (i == position) {
                            view.setBackgroundResource(R.drawable.shape_point_selected_gray);
                        } else {
                            view.setBackgroundResource(R.drawable.shape_point_unselected);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Every state other than IDLE, that is dragging or settling, counts as moving.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        pagerIdle = true;
                        break;

                    default:
                        pagerIdle = false;
                        break;
                }
            }
        });

        rg_test_detail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 当页面处于滑动后的静止状态时响应
                if (pagerIdle) {
                    // Reverse of the page-to-button mapping in onPageSelected: power 1, chassis 2,
                    // electric 3, security 4.
                    switch (checkedId) {
                        case R.id.rb_power_sys:
                            vp_test_detail.setCurrentItem(1);
                            break;

                        case R.id.rb_chassis_sys:
                            vp_test_detail.setCurrentItem(2);
                            break;

                        case R.id.rb_electric_sys:
                            vp_test_detail.setCurrentItem(3);
                            break;

                        case R.id.rb_security_sys:
                            vp_test_detail.setCurrentItem(4);
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Replaced by the intent's reportId extra in initReportData and passed to ShareActivity when
     * sharing.
     */
    String reportId = "";

    /**
     * 体检详情页的swipe view pager的adapter
     */
    private class TestDetailPagerAdapter extends BasePagerAdapter2<TestDetailData> {
        public TestDetailPagerAdapter(List<TestDetailData> datas) {
            super(datas);
        }

        @Override
        public Object instantiatePager(ViewGroup container, int position) {
            // Each page gets a new holder. Its view is added to the container before binding, and
            // that view is returned as the page's key object.
            TestDetailHolder holder = new TestDetailHolder(TestDetailActivity.this, container);
            View view = holder.getView();
            container.addView(view);
            holder.bind(mDatas.get(position));
            return view;
        }
    }

    /**
     * 初始化报告数据
     */
    private void initReportData() {
        gtl_base.hideTitleDivider();
        setTitleCenter("报告详情");
        setRightIcon(R.mipmap.icon_help);
        setRightSecondIcon(R.mipmap.icon_share);
        setRightIconVisible(View.VISIBLE);
        testDetails = new ArrayList<>();
        // 获取报告参数
        Intent intent = getIntent();
        // The same id is used for the detail request and for the share intent.
        reportId = intent.getStringExtra("reportId");
        String date = intent.getStringExtra("date");
        String score = intent.getStringExtra("score");
        // load后台数据
        ((TroubleCodePresenter) presenter).loadExaminationDetail(reportId);
        // 初始化5个体检项
        for (int i = 0; i < 5; i++) {
            // Index 0 is the summary page and indexes 1 to 4 are the categories.
            // buildCategoryModels, the count labels and the pager all rely on these five entries.
            testDetails.add(new TestDetailData());
        }
        // Only entry 0 gets a TestInfo, filled from the date and score extras.
        testDetails.get(0).testInfo = new TestDetailData().new TestInfo();
        testDetails.get(0).testInfo.date = date;
        testDetails.get(0).testInfo.score = score;
        // 添加圆点指示器
        initPointIndicator();
    }

    /**
     * 初始化圆点指示器
     */
    private void initPointIndicator() {
        // Clears existing dots first, so calling this again does not add a second row.
        ll_test_detail_point.removeAllViews();
        // 生成圆点指示器
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) AppUtils.dipToPx(8), (int) AppUtils.dipToPx(8));
        // 有几个条目就生成几个小圆点
        for (int i = 0; i < testDetails.size(); i++) {
            // 生成圆点
            View view = new View(this);
            // The first dot starts selected because the pager first shows page 0.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_point_selected_gray);
            } else {
                params.leftMargin = (int) AppUtils.dipToPx(5);
                view.setBackgroundResource(R.drawable.shape_point_unselected);
            }
            view.setLayoutParams(params);
            // 添加指示点
            ll_test_detail_point.addView(view);
        }
    }


    /**
     * 打开体检规则页面
     */
    @Override
    protected void onRightSecondIconClick() {
        super.onRightSecondIconClick();
        WebUrlLauncher.openUrlByType(2, "https://wx5.carapp.example/weixin/app/cheJianRules", this);
    }

    @Override
    protected void onRightFirstIconClick() {
        super.onRightFirstIconClick();
        b_2.a(this, "carTestShare");
        // 分享体检报告
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("shareCode", "CJBG");
        intent.putExtra("reportId", reportId);
        startActivity(intent);
    }

    @Override
    public void showTroubleCode(TroubleCode.TroubleCodeBean troubleCodeBean) {
        // With a null bean no adapter is set and the pager stays empty. Otherwise the categories
        // are bound first, because the adapter reads the filled entries.
        if (troubleCodeBean != null) {
            bindCategoryData(troubleCodeBean.troubleCodes, troubleCodeBean.troubleCodeIds);
            String eobdFaultList = troubleCodeBean.eobdFaultList;
            // Entry 0's count is the number of '|'-separated items; for example "x|y|z" gives 3.
            if (!TextUtils.isEmpty(eobdFaultList) && eobdFaultList.length() > 0) {
                String[] split = troubleCodeBean.eobdFaultList.split("\\|");
                testDetails.get(0).eobdFaultList = troubleCodeBean.eobdFaultList;
                testDetails.get(0).count = split.length;
            }
            // The adapter is created only after all five entries are filled, and a new adapter is
            // set on each call.
            vp_test_detail.setAdapter(new TestDetailPagerAdapter(testDetails));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // testDetails must exist before the listeners are attached, since onPageSelected iterates
        // over it.
        initReportData();
        // 初始化ViewPager监听器
        initPagerListeners();
    }
}
