/*
 * Shows one vehicle inspection report: a score dial, a brand icon and a plate read from the
 * launching Intent, and a four-tab list of vehicle systems marked faulty or normal. initView reads
 * the Intent, asks IObdLogic for the report details and posts a message that starts the score
 * animation; replies arrive as messages in handleStateMessage. selectItem maps the report's
 * trouble codes into rows for the tab held in type, and changing tabs rebuilds the same list from
 * the stored bean. The score animation runs on a worker thread that shares progress and running
 * with the screen and redraws the dial through MessageCenter messages.
 */
package com.zalmevio.client.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.adapter.TestReportAdapter;
import com.zalmevio.client.car.bean.TestDetailModel;
import com.zalmevio.client.car.bean.TroubleCode;
import com.zalmevio.client.car.bean.TroubleCodeBean;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.view.CirCleProgressView;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.tools.TJTools;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 车检报告详细
 *
 */
public class TestDetailsActivity extends BaseTitleActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.lv_test_detail)
    protected ListView lv_test_detail;
    @Bind(R.id.rg_test_detail)
    protected RadioGroup rg_test_detail;
    /**
     * Set in initLogics; initView uses it to request the report.
     */
    private IObdLogic mLogic;
    /**
     * Rows for the current tab. The list is created once and cleared on each rebuild, so the
     * adapter, which was handed this same list, sees the new rows after notifyDataSetChanged.
     */
    private ArrayList<TestDetailModel> list;
    /**
     * Last report received. It is null until the detail request succeeds, which is why tab changes
     * and the abnormal-data click check it.
     */
    private TroubleCodeBean bean;
    private TestDetailModel model;
    private TestReportAdapter adapter;
    /**
     * Row labels per tab. selectItem compares them with the system name decoded from each trouble
     * code, so they must match that text exactly. Power and electric share labels, as do chassis
     * and security, and only the category digit keeps them apart.
     */
    private String[] powerItems = {"电子控制系统", "车速系统", "仪表指示系统", "发动机系统", "排气系统", "启动系统", "冷却系统", "尾气监控系统"};
    private String[] chassisItems = {"制动系统", "转向系统", "胎压系统", "其它系统"};
    private String[] electricItems = {"电源系统", "电子控制系统", "仪表指示系统"};
    private String[] securityItems = {"车身系统", "其它系统"};
    @Bind(R.id.cpv_test_detail)
    protected CirCleProgressView cpv_test_detail;
    @Bind(R.id.tv_test_clear_code)
    protected TextView tv_test_clear_code;
    @Bind(R.id.iv_test_detail_brand)
    protected ImageView iv_test_detail_brand;
    @Bind(R.id.tv_test_detail_platenumber)
    protected TextView tv_test_detail_plateNumber;
    @Bind(R.id.tv_test_detail_abnormal)
    protected TextView tv_test_detail_abnormal;
    @Bind(R.id.iv_security_abnormal)
    protected ImageView iv_security_abnormal;
    @Bind(R.id.iv_chassis_abnormal)
    protected ImageView iv_chassis_abnormal;
    @Bind(R.id.iv_power_abnormal)
    protected ImageView iv_power_abnormal;
    @Bind(R.id.iv_electric_abnormal)
    protected ImageView iv_electric_abnormal;
    //1 power 2 chassis 3 electric 4 security
    int type = 1;
    /**
     * progress is written by the animation thread and read when CAR_JIANCE_FENSHU is handled.
     * score stays -1 until a score extra is parsed, and it caps the animation.
     */
    int progress = 0;
    int score = -1;
    int carIds = -1;
    /**
     * True while the animation thread loops, so a repeated CAR_JIANCE_PINGFEN_END does not start a
     * second thread.
     */
    boolean running;
    /**
     * Built only by prepareCircleAnim, which runs only for a positive score. Otherwise it stays
     * null, and the thread started for it has nothing to run.
     */
    Runnable circleRunnable;
    Intent intent = null;

    @Override
    protected void initLogics() {
        super.initLogics();
        mLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.CarMessage.CAR_JIANCE_PINGFEN_END:
                // Restarts the dial from zero only when no animation thread is running; the dial
                // that initView set to the score is reset here before counting up.
                if (!running) {
                    progress = 0;
                    cpv_test_detail.resetCount();
                    Thread s = new Thread(circleRunnable);
                    s.start();
                }
                break;
            case MessageStates.CarMessage.CAR_JIANCE_FENSHU:
                // Copies the current shared progress into the dial for each step the worker thread
                // posts.
                cpv_test_detail.setProgress(progress);
                break;
            case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_SUCCESS1:
                // message.obj is cast to TroubleCode; its data holds the trouble codes, their ids
                // and the fault list.
                TroubleCode troubleCode = (TroubleCode) message.obj;
                bean = troubleCode.getData();
                if (bean != null) {
                    // With no trouble codes the clear-code button is hidden, but initList still
                    // runs so every row of the tab shows as normal.
                    if (bean.getTroubleCodes() == null) {
                        tv_test_clear_code.setVisibility(View.GONE);
                    }
                    initList(bean.getTroubleCodes(), bean.getTroubleCodeIds());
                    String eobdFaultList = bean.getEobdFaultList();
                    // The fault list is '|'-separated and only its entry count is shown, e.g.
                    // "a|b|c" gives 3 followed by the string resource text. With an empty list the
                    // text is left unchanged.
                    if (!TextUtils.isEmpty(eobdFaultList) && eobdFaultList.length()>0){
                        String[] split = bean.getEobdFaultList().split("\\|");
                        tv_test_detail_abnormal.setText(split.length+getString(R.string.chejianbaogaoxiangqing_shujuliuyichang));
                    }
                }
                break;
            case MessageStates.OBDMessage.GET_EXAMINATION_DETAIL_FAIL1:
                // Shows the failure text carried in message.obj, falling back to the generic
                // data_fail string.
                if (message.obj != null) {
                    showToast((String) message.obj);
                } else {
                    showToast(getString(R.string.data_fail));
                }
                break;
        }
    }

    /**
     * Rebuilds the rows for the current type from the '|'-separated trouble codes and their
     * matching ids; the first call creates the adapter and later calls reuse it.
     */
    private void initList(String gzcode, String gzcodeID) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<TestDetailModel>();
        }
        // A type outside 1 to 4 adds no rows and leaves the list empty.
        if (type == 1) {
            selectItem(powerItems, gzcode, gzcodeID);
        } else if (type == 2) {
            selectItem(chassisItems, gzcode, gzcodeID);
        } else if (type == 3) {
            selectItem(electricItems, gzcode, gzcodeID);
        } else if (type == 4) {
            selectItem(securityItems, gzcode, gzcodeID);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new TestReportAdapter(this, list);
            lv_test_detail.setAdapter(adapter);
        }
    }

    /**
     * For each code, TJTools.selectCarSystemName returns a string whose first character is parsed
     * as a category digit and whose text up to the first '-' is a system name. The categories of
     * all codes, whatever the tab, decide which abnormal icons show. Codes in the current category
     * whose name equals a label in sts mark that row. index and gzCode are parallel lists: entry k
     * pairs a row position with the id of the code that hit it.
     */
    private void selectItem(String[] sts, String gzcode, String gzcodeID) {
        ArrayList<Integer> index = new ArrayList<Integer>();
        ArrayList<Integer> index_error = new ArrayList<Integer>();
        ArrayList<String> gzCode = new ArrayList<String>();
        int end = 0;
        // Several codes arrive as one string split on '|'. codeId is split the same way and read
        // at the same position j, so both strings must hold the same number of entries in the same
        // order.
        if (gzcode != null && gzcode.contains("|")) {
            String[] code = gzcode.split("\\|");
            String[] codeId = gzcodeID.split("\\|");
            for (int j = 0; j < code.length; j++) {
                String state = TJTools.selectCarSystemName(code[j]);
                // Each category is recorded once, and before the '-' check, so a code whose name
                // has no '-' still lights its category icon without matching any row.
                if (!index_error.contains(Integer.parseInt((String) state.subSequence(0, 1)))) {
                    index_error.add(Integer.parseInt((String) state.subSequence(0, 1)));
                }
                for (int i = 0; i < sts.length; i++) {
                    if (state.contains("-")) {
                        end = state.indexOf("-");
                        // Example: if state were "1X-…" with X equal to powerItems[3] and type is
                        // 1, row 3 is added to index together with codeId[j]. The same state under
                        // type 2 matches nothing.
                        if (sts[i].equals(state.subSequence(1, end)) && state.substring(0, 1).equals(type + "")) {
                            index.add(i);
                            gzCode.add(codeId[j]);
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(gzcode)) {
            // A single code without '|' is used whole, with gzcodeID taken as its only id.
            String state = TJTools.selectCarSystemName(gzcode);
            if (!index_error.contains(Integer.parseInt((String) state.subSequence(0, 1)))) {
                index_error.add(Integer.parseInt((String) state.subSequence(0, 1)));
            }
            // end is -1 when there is no '-', but the contains check comes first in the condition,
            // so subSequence is never called with it.
            end = state.indexOf("-");
            for (int i = 0; i < sts.length; i++) {
                if (state.contains("-") && sts[i].equals(state.subSequence(1, end)) && state.substring(0, 1).equals(type + "")) {
                    index.add(i);
                    gzCode.add(gzcodeID);
                }
            }
        }
        // Icons are only ever made visible here, so an icon shown for one tab stays shown after
        // switching tabs.
        for (int i = 0; i < index_error.size(); i++) {
            if (index_error.get(i) == 1) {
                iv_power_abnormal.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 2) {
                iv_chassis_abnormal.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 3) {
                iv_electric_abnormal.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 4) {
                iv_security_abnormal.setVisibility(View.VISIBLE);
            }
        }
        // One row per label, in sts order. A row is state 0 with the joined ids of every code that
        // hit it, otherwise state 1 with no ids.
        for (int i = 0; i < sts.length; i++) {
            model = new TestDetailModel();
            model.setName(sts[i]);
            if (index.contains(i)) {
                model.setState(0);
                model.setGzCode(joinRowCodes(index, i, gzCode));
            } else {
                model.setState(1);
            }
            list.add(model);
        }
    }

    /**
     * Collects every id in gzcode whose paired entry in index equals target and joins them with
     * '|'. Example: index [3, 0, 3], gzcode [a, b, c] and target 3 give positions [0, 2] and
     * return "a|c"; a target with no entries returns an empty string.
     */
    private String joinRowCodes(ArrayList<Integer> index, int target, ArrayList<String> gzcode) {
        ArrayList<Integer> position = new ArrayList<Integer>();
        for (int j = 0; j < index.size(); j++) {
            // Comparing an Integer with the int target unboxes it, so values, not object
            // identities, are compared.
            if (index.get(j) == target) {
                position.add(j);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < position.size(); i++) {
            sb.append(gzcode.get(position.get(i)) + "|");
        }
        String name = sb.toString();
        // Drops the separator appended after the last id.
        if (name.endsWith("|")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /**
     * The runnable raises progress by one every 15 ms, posting CAR_JIANCE_FENSHU at each step, and
     * stops at the score or at 100, whichever comes first. With score 80 it posts 80 steps over
     * roughly 1.2 seconds.
     */
    private void prepareCircleAnim() {
        circleRunnable = new Runnable() {
            @Override
            public void run() {
                running = true;
                while (progress < 100) {
                    progress++;
                    MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.CAR_JIANCE_FENSHU);
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the trace; the loop keeps counting.
                        e.printStackTrace();
                    }
                    if (progress >= score) {
                        break;
                    }
                }
                running = false;
            }
        };
    }

    /**
     * Reads the launching Intent extras reportId, icon, cph, score, yijianqingma and
     * inspectionIds. It uses bound views, so binding must already have happened.
     */
    private void initView() {
        setRightHelpIcon(R.mipmap.question_mark);
        // The power tab is checked before initEvent registers the listener, so no callback fires
        // and type keeps its default of 1, which matches.
        rg_test_detail.check(R.id.rb_power_sys);
        setTitle(getString(R.string.cejianbaogaoaqactivity_bgxq));
        setRightIcon(R.mipmap.share);
        setRightIconVisible(View.VISIBLE);
        // The report arrives later as GET_EXAMINATION_DETAIL_SUCCESS1 or
        // GET_EXAMINATION_DETAIL_FAIL1 in handleStateMessage.
        mLogic.examinationDetail(getIntent().getStringExtra("reportId"), 2);
        // Posted straight after the request, so the dial animation starts without waiting for the
        // report.
        MessageCenter.getInstance().sendEmptyMessage(MessageStates.CarMessage.CAR_JIANCE_PINGFEN_END);
        String url = getIntent().getStringExtra("icon");
        // Only addresses starting with http, which includes https, are handed to ImageLoader;
        // anything else leaves the brand image as laid out.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            ImageLoader.getInstance().displayImage(url, iv_test_detail_brand);
        }
        String cph = getIntent().getStringExtra("cph");
        if (!TextUtils.isEmpty(cph)) {
            tv_test_detail_plateNumber.setText(cph);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("score"))) {
            score = Integer.parseInt(getIntent().getStringExtra("score"));
            // When yijianqingma is true the clear-code button is hidden whatever the score;
            // otherwise it shows only for scores from 0 to 100.
            if (getIntent().getBooleanExtra("yijianqingma", false)) {
                tv_test_clear_code.setVisibility(View.GONE);
            } else {
                if (score >= 0 && score <= 100) {
                    tv_test_clear_code.setVisibility(View.VISIBLE);
                } else {
                    tv_test_clear_code.setVisibility(View.GONE);
                }
            }
            // Only a positive score prepares the animation. A score of 0 or a missing score extra
            // leaves circleRunnable null.
            if (score != -1 && score > 0) {
                cpv_test_detail.setProgress(score);
                prepareCircleAnim();
            } else {
                cpv_test_detail.setProgress(0);
            }
        }
        carIds = getIntent().getIntExtra("inspectionIds", -1);
    }

    private void initEvent() {
        rg_test_detail.setOnCheckedChangeListener(this);
        tv_test_detail_abnormal.setOnClickListener(this);
        tv_test_clear_code.setOnClickListener(this);
        // Only rows marked faulty (any state other than 1) open the advice web page, passing the
        // row's joined trouble code ids as the troubleCodeIds query value.
        lv_test_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.get(position).getState() != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "保养建议");
                    bundle.putString("byjy_url", "http://api.carservice.example/api/obdDevice/advice?troubleCodeIds=" + list.get(position).getGzCode());
                    WebViewTools.goTo(TestDetailsActivity.this, WebViewActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_test_detail, null);
        // Fills the @Bind fields through the generated TestDetailsActivity$$ViewBinder before the
        // view is returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onRightClick() {
        // intent is kept in a field and reused by onClick.
        intent = new Intent(this, ShareActivity.class);
        intent.putExtra("location", 2);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    protected void onRightHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putString("byjy_url", "http://wx.carservice.example/weixin/app/cheJianRules");
        WebViewTools.goTo(this, WebViewActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //一键清码
            case R.id.tv_test_clear_code:
                goToTroubleCodeList();
                break;
            case R.id.tv_test_detail_abnormal:
                intent = new Intent(this, SuggestionActivity.class);
                // Passes null as the fault list when the report has not arrived.
                intent.putExtra("eobdFaultList", bean != null ? bean.getEobdFaultList() : null);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    private void goToTroubleCodeList() {
        // Sets the static ClearCodeReportActivity.skipType to "qmbg" before opening the trouble
        // code list. This screen then finishes, so back navigation does not return to it.
        ClearCodeReportActivity.skipType = "qmbg";
        goTo(this, TroubleCodeListActivity.class, new Bundle());
        finish();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs only changes type; the rows are rebuilt from the stored bean, not from a
        // new request.
        switch (checkedId) {
            case R.id.rb_power_sys:
                type = 1;
                break;
            case R.id.rb_chassis_sys:
                type = 2;
                break;
            case R.id.rb_electric_sys:
                type = 3;
                break;
            case R.id.rb_security_sys:
                type = 4;
                break;
        }
        // report data may not have arrived yet
        if (bean != null) {
            initList(bean.getTroubleCodes(), bean.getTroubleCodeIds());
        }
    }
}
