/*
 * Shows one inspection report: a score wheel that sweeps up to the score passed in the intent,
 * four category tabs whose list rows mark each subsystem as faulty or normal from the intent's
 * trouble codes, and a one-click clear button. A tab click sets type and calls initData, which
 * refills the shared list through selectItem. selectItem maps each code to a category digit and a
 * subsystem name with TJTools.selectCarSystemName, shows the category error icons and builds the
 * rows. The score sweep runs on a background thread that posts step messages, and
 * handleStateMessage draws each step. The clear button queries the device Wi‑Fi through
 * goloWifiSettings; the SettingsCallBack methods then either prompt for Wi‑Fi or open the clearing
 * or download screen.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cnlaunch.golo.inspection.main.DiagEnter;
import com.cnlaunch.golo.settings.SettingsCallBack;
import com.cnlaunch.golo.settings.goloWiFiBean;
import com.cnlaunch.golo.settings.goloWifiSettings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.views.ProgressWheel;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.TJLogic;
import com.zalmevio.client.logic.i.ITJLogic;
import com.zalmevio.client.car.bean.TestDetailModel;
import com.zalmevio.client.model.GZCode;
import com.zalmevio.lib.tools.FileUtils;
import com.zalmevio.client.tools.TJTools;
import com.zalmevio.client.car.adapter.TestReportAdapter;
import com.zalmevio.client.webview.WebViewActivity;

import java.util.ArrayList;

/**
 * 检测报告详情
 */
public class CeJianBaoGaoXQActivity extends BaseActivity implements View.OnClickListener, SettingsCallBack {

    private TJLogic mLogic;
    private TestReportAdapter adapter;
    private TestDetailModel model;
    /**
     * Row data shared with the adapter. initData clears and refills this same instance rather than
     * replacing it, because the adapter was built on it.
     */
    private ArrayList<TestDetailModel> list;
    private TextView tp_center;
    private ImageView right_btn;
    private ProgressWheel cejianbaogao_xq_ui_fs;
    private ListView cejianbaogao_xq_ui_lv;
    private Button cejianbaogao_xq_ui_yjqm_btn;
    private RelativeLayout bgxq_dlxt_ll, bgxq_dpxt_ll, bgxq_dqxt_ll, bgxq_aqxt_ll;
    private ImageView cejianbaogao_xq_ui_iv, bgxq_dlxt_iv, bgxq_dpxt_iv, bgxq_dqxt_iv, bgxq_aqxt_iv;
    private TextView cejianbaogao_xq_ui_cph;
    private ImageView bgxq_dlxt_iv_error, bgxq_dpxt_iv_error, bgxq_dqxt_iv_error, bgxq_aqxt_iv_error;
    /**
     * Subsystem names per category tab, in row order; a row's position is its index here. Names
     * that appear in two arrays, such as in dl and dq, are told apart by the category digit check
     * in selectItem.
     */
    private String[] dl = {"电子控制系统", "车速系统", "仪表指示系统", "发动机系统", "排气系统", "启动系统", "冷却系统", "尾气监控系统"};
    private String[] dp = {"制动系统", "转向系统", "胎压系统", "其它系统"};
    private String[] dq = {"电源系统", "电子控制系统", "仪表指示系统"};
    private String[] aq = {"车身系统", "其它系统"};
    /**
     * Selected category 1 to 4, matching dl, dp, dq and aq and the leading digit of a system name;
     * any other value leaves the list empty.
     */
    int type = 1;
    private ArrayList<GZCode> list_gz = null;
    /**
     * Trouble codes from the intent joined by "|". The value is kept after selectItem so that
     * onSuccess can pass it on to the clearing screen.
     */
    private String gzcode = "";

    @Override
    protected void initLogics() {
        super.initLogics();
        mLogic = (TJLogic) LogicFactory.getLogicByClass(ITJLogic.class);
    }

    private void initData() {
        // Clearing instead of reallocating keeps the adapter pointing at the same list, so
        // notifyDataSetChanged below shows the new rows.
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<TestDetailModel>();
        }
        if (type == 1) {
            selectItem(dl);
        } else if (type == 2) {
            selectItem(dp);
        } else if (type == 3) {
            selectItem(dq);
        } else if (type == 4) {
            selectItem(aq);
        }
        // The first call, from init, creates the adapter before init attaches it to the ListView;
        // later calls from the tabs only refresh it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new TestReportAdapter(this, list);
        }
    }

    /**
     * 把集合里的故障码，拼凑成String类型
     */
    public String cleanGZCode(ArrayList<GZCode> list) {
        // Each code gets a trailing "|" and the last one is cut, so codes A and B give "A|B". A
        // null or empty list gives "", and a single code comes back with no separator, which sends
        // selectItem into its single-code branch.
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getTroubleCode() + "|");
            }
        }
        String codes = sb.toString();
        if (codes.endsWith("|")) {
            codes = codes.substring(0, codes.length() - 1);
        }
        return codes;
    }

    /**
     * 把集合里的故障码 ID拼凑成String
     */
    public String cleanGZCodeID(ArrayList<GZCode> list) {
        // Same joining as cleanGZCode but over the code IDs, in the same order, so the i-th part
        // of both strings belongs to the same GZCode.
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getTroubleCodeId() + "|");
            }
        }
        String codes = sb.toString();
        if (codes.endsWith("|")) {
            codes = codes.substring(0, codes.length() - 1);
        }
        return codes;
    }

    private void selectItem(String[] sts) {
        // The codes are re-read from the intent on every tab switch, so the rows depend only on
        // that extra and on type.
        list_gz = (ArrayList<GZCode>) getIntent().getSerializableExtra("gzCode");
        gzcode = cleanGZCode(list_gz);
        String gzcodeID = cleanGZCodeID(list_gz);
        // index and gzCode are parallel: each match adds the row position to index and that code's
        // ID to gzCode at the same slot, and joinRowCodes relies on this. index_error collects the
        // distinct category digits of all codes, whatever tab is selected.
        ArrayList<Integer> index = new ArrayList<Integer>();
        ArrayList<Integer> index_error = new ArrayList<Integer>();
        ArrayList<String> gzCode = new ArrayList<String>();
        if (gzcode != null && gzcode.contains("|")) {
            // Splitting both joined strings at "|" pairs code[j] with codeId[j] by position.
            String[] code = gzcode.split("\\|");
            String[] codeId = gzcodeID.split("\\|");
            for (int j = 0; j < code.length; j++) {
                String systemName = TJTools.selectCarSystemName(code[j]);
                // The first character of the system name is parsed as the category digit; a name
                // that does not start with a digit makes parseInt throw.
                if (!index_error.contains(Integer.parseInt((String) systemName.subSequence(0, 1)))) {
                    index_error.add(Integer.parseInt((String) systemName.subSequence(0, 1)));
                }
                for (int i = 0; i < sts.length; i++) {
                    if (systemName.contains("-")) {
                        int end = systemName.indexOf("-");
                        // Example: with type 2 and a system name of "2", then "转向系统", then "-",
                        // the text from position 1 up to the first "-" equals dp[1], so row 1 is
                        // marked. Names without "-" never mark a row but still count in
                        // index_error.
                        if (sts[i].equals(systemName.subSequence(1, end)) && systemName.substring(0, 1).equals("" + type)) {
                            index.add(i);
                            gzCode.add(codeId[j]);
                        }
                    }
                }
            }
        } else {
            // Reached for zero or one code. An empty string leaves every row normal, and a single
            // code is paired with the whole ID string.
            if (!TextUtils.isEmpty(gzcode)) {
                String systemName = TJTools.selectCarSystemName(gzcode);
                if (!index_error.contains(Integer.parseInt((String) systemName.subSequence(0, 1)))) {
                    index_error.add(Integer.parseInt((String) systemName.subSequence(0, 1)));
                }
                // end is -1 when there is no "-", but it is only used inside the contains check.
                int end = systemName.indexOf("-");
                for (int i = 0; i < sts.length; i++) {
                    if (systemName.contains("-")) {
                        if (sts[i].equals(systemName.subSequence(1, end)) && systemName.substring(0, 1).equals("" + type)) {
                            index.add(i);
                            gzCode.add(gzcodeID);
                        }
                    }
                }
            }
        }
        // Error icons are only ever made visible here, never hidden. Since index_error spans all
        // codes, every category that has a code shows its icon whichever tab is open.
        for (int i = 0; i < index_error.size(); i++) {
            if (index_error.get(i) == 1) {
                bgxq_dlxt_iv_error.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 2) {
                bgxq_dpxt_iv_error.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 3) {
                bgxq_dqxt_iv_error.setVisibility(View.VISIBLE);
            } else if (index_error.get(i) == 4) {
                bgxq_aqxt_iv_error.setVisibility(View.VISIBLE);
            }
        }
        // Every subsystem of the tab gets one row in array order: state 0 with its joined code IDs
        // when matched, state 1 otherwise.
        for (int i = 0; i < sts.length; i++) {
            model = new TestDetailModel();
            model.setName(sts[i]);
            if (index != null && index.contains(i)) {
                model.setState(0);
                model.setGzCode(joinRowCodes(index, i, gzCode));
            } else {
                model.setState(1);
            }
            list.add(model);
        }
    }

    /**
     * Collects the slots where index equals target and joins the IDs at those slots with "|".
     * Example: index [0, 3, 0], gzcode ["11", "12", "13"] and target 0 give "11|13". An empty
     * result stays "".
     */
    private String joinRowCodes(ArrayList<Integer> index, int target, ArrayList<String> gzcode) {
        ArrayList<Integer> position = new ArrayList<Integer>();
        for (int j = 0; j < index.size(); j++) {
            if (index.get(j) == target) {
                position.add(j);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < position.size(); i++) {
            sb.append(gzcode.get(position.get(i)) + "|");
        }
        String name = sb.toString();
        if (name.endsWith("|")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            // Step message posted by spinRunnable after each advance.
            case 1073741876:
                cejianbaogao_xq_ui_fs.setProgress(progress);
                // progress counts up in steps of 3 out of 360 and is shown as a percentage capped
                // at 100: progress 180 shows 50, and progress 363 shows 100.
                cejianbaogao_xq_ui_fs.setText((progress * 100 / 360 > 100 ? 100 : progress * 100 / 360) + getString(R.string.aicaractivity_f));
                break;
            case 1073741879:
                // This starts the sweep only when none is running. If the score is 0 or less, spinRunnable
                // stays null and the started thread does nothing.
                if (!running) {
                    // Both the counter and the wheel are reset, so a new sweep starts from zero.
                    progress = 0;
                    cejianbaogao_xq_ui_fs.resetCount();
                    Thread s = new Thread(spinRunnable);
                    s.start();
                }
                break;
        }

    }

    Runnable spinRunnable;
    /**
     * Set and cleared by the sweep thread; handleStateMessage reads it so that a second sweep is
     * not started while one runs.
     */
    boolean running;
    /**
     * progress is the sweep position out of 360; score is the intent's score, or -1 when the extra
     * is absent.
     */
    int progress = 0, score = -1;
    /**
     * Taken from the intent's inspectionIds extra and forwarded as carIds to the clearing screen;
     * -1 when absent.
     */
    int carIds = -1;

    /**
     * Builds the sweep but does not start it; the thread is started from handleStateMessage.
     */
    private void huizhiyuanhuan() {
        spinRunnable = new Runnable() {

            @Override
            public void run() {
                running = true;
                // Each pass adds 3 and sleeps 15 ms, stopping once progress reaches the score's
                // share of 360. Example: score 80 stops when progress*100 >= 28800, at progress
                // 288 after 96 steps (about 1.4 s), and the text then reads 80. A score above 100
                // runs until progress passes 360.
                while (progress < 361) {
                    cejianbaogao_xq_ui_fs.incrementProgress();
                    progress += 3;
                    MessageCenter.getInstance().sendEmptyMessage(1073741876);
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (progress * 100 >= score * 360) {
                        break;
                    }
                }
                running = false;
            }

        };
    }

    /**
     * Order matters: the error icons are looked up before initData because selectItem sets their
     * visibility, and initData must run before setAdapter so that the adapter exists.
     */
    private void init() {
        /***************************标题**********************************/
        findViewById(R.id.tp_left).setOnClickListener(this);// 返回
        tp_center = (TextView) findViewById(R.id.tp_center);
        tp_center.setText(getString(R.string.cejianbaogaoaqactivity_bgxq));// 标题
        /***************************标题***********************************/
        right_btn = (ImageView) findViewById(R.id.right_btn);
        right_btn.setBackgroundResource(R.drawable.share);
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setOnClickListener(this);
        cejianbaogao_xq_ui_lv = (ListView) findViewById(R.id.cejianbaogao_xq_ui_lv);
        bgxq_dlxt_iv_error = (ImageView) findViewById(R.id.bgxq_dlxt_iv_error);
        bgxq_dpxt_iv_error = (ImageView) findViewById(R.id.bgxq_dpxt_iv_error);
        bgxq_dqxt_iv_error = (ImageView) findViewById(R.id.bgxq_dqxt_iv_error);
        bgxq_aqxt_iv_error = (ImageView) findViewById(R.id.bgxq_aqxt_iv_error);
        // This activity is passed in; it implements SettingsCallBack, whose methods are defined
        // below.
        wifiSettings = new goloWifiSettings(this);

        initData();
        cejianbaogao_xq_ui_lv.setAdapter(adapter);
        cejianbaogao_xq_ui_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Only faulty rows (state 0) open the advice page. The request carries that row's
                // joined trouble code IDs, not the codes themselves.
                if (list.get(position).getState() != 1) {

                    Intent intent = new Intent(CeJianBaoGaoXQActivity.this, WebViewActivity.class);
                    intent.putExtra("title", "保养建议");
                    intent.putExtra("byjy_url", "http://api.vehicle-report.example/api/obdDevice/advice?troubleCodeIds=" + list.get(position).getGzCode());
                    startActivity(intent);
                    enter();
                }
            }
        });
        cejianbaogao_xq_ui_fs = (ProgressWheel) findViewById(R.id.cejianbaogao_xq_ui_fs);
        // This asks for the sweep to start. spinRunnable is only built further down, when a positive score is
        // read, so spinRunnable must exist before this message is handled.
        MessageCenter.getInstance().sendEmptyMessage(1073741879);
        cejianbaogao_xq_ui_yjqm_btn = (Button) findViewById(R.id.cejianbaogao_xq_ui_yjqm_btn);
        cejianbaogao_xq_ui_yjqm_btn.setOnClickListener(this);
        bgxq_dlxt_ll = (RelativeLayout) findViewById(R.id.bgxq_dlxt_ll);
        bgxq_dlxt_ll.setOnClickListener(this);
        bgxq_dpxt_ll = (RelativeLayout) findViewById(R.id.bgxq_dpxt_ll);
        bgxq_dpxt_ll.setOnClickListener(this);
        bgxq_dqxt_ll = (RelativeLayout) findViewById(R.id.bgxq_dqxt_ll);
        bgxq_dqxt_ll.setOnClickListener(this);
        bgxq_aqxt_ll = (RelativeLayout) findViewById(R.id.bgxq_aqxt_ll);
        bgxq_aqxt_ll.setOnClickListener(this);
        cejianbaogao_xq_ui_iv = (ImageView) findViewById(R.id.cejianbaogao_xq_ui_iv);
        // Only values starting with "http" are loaded, which covers https; anything else leaves
        // the image view as it is.
        String url = getIntent().getStringExtra("icon");
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                ImageLoader.getInstance().displayImage(url, cejianbaogao_xq_ui_iv);
            }
        }
        cejianbaogao_xq_ui_cph = (TextView) findViewById(R.id.cejianbaogao_xq_ui_cph);
        String cph = getIntent().getStringExtra("cph");
        if (!TextUtils.isEmpty(cph)) {
            cejianbaogao_xq_ui_cph.setText(cph);
        }
        // Any score above 0 builds the sweep. A missing score (-1), 0 or a negative score shows a
        // fixed 0 and leaves spinRunnable unbuilt.
        score = getIntent().getIntExtra("score", -1);
        if (score != -1 && score > 0) {
            cejianbaogao_xq_ui_fs.setText(score + "分");
            huizhiyuanhuan();
        } else {
            cejianbaogao_xq_ui_fs.setProgress(0);
            cejianbaogao_xq_ui_fs.setText("0分");
        }
        // Only read here; used later when one of the clearing screens is opened.
        carIds = getIntent().getIntExtra("inspectionIds", -1);
        // The tab icons are looked up last because only onClick changes them, and that runs after
        // init has finished.
        bgxq_dlxt_iv = (ImageView) findViewById(R.id.bgxq_dlxt_iv);
        bgxq_dpxt_iv = (ImageView) findViewById(R.id.bgxq_dpxt_iv);
        bgxq_dqxt_iv = (ImageView) findViewById(R.id.bgxq_dqxt_iv);
        bgxq_aqxt_iv = (ImageView) findViewById(R.id.bgxq_aqxt_iv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cejianbaogao_xq_ui);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag hides the one-click clear button and false shows it. It is read on every
        // resume, so a change made elsewhere takes effect on return.
        boolean show_yjqm_btn = ClientConfig.getBoolean("show_yjqm_btn");
        if (show_yjqm_btn) {
            cejianbaogao_xq_ui_yjqm_btn.setVisibility(View.GONE);
        } else {
            cejianbaogao_xq_ui_yjqm_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cejianbaogao_xq_ui_yjqm_btn:// 一键清码
                checkWIFI();
                break;
            // Each tab sets type and rebuilds the rows. It then gives the chosen tab the _s icon
            // and the white shape, and the other three the _n icon and the gray frame.
            case R.id.bgxq_dlxt_ll:
                type = 1;
                initData();
                bgxq_dlxt_iv.setBackgroundResource(R.drawable.dl_icon_s);
                bgxq_dlxt_ll.setBackgroundResource(R.drawable.shape_write_02);
                bgxq_dpxt_iv.setBackgroundResource(R.drawable.dp_icon_n);
                bgxq_dpxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dqxt_iv.setBackgroundResource(R.drawable.dq_icon_n);
                bgxq_dqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_aqxt_iv.setBackgroundResource(R.drawable.aq_icon_n);
                bgxq_aqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                break;
            case R.id.bgxq_dpxt_ll:
                type = 2;
                initData();
                bgxq_dlxt_iv.setBackgroundResource(R.drawable.dl_icon_n);
                bgxq_dlxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dpxt_iv.setBackgroundResource(R.drawable.dp_icon_s);
                bgxq_dpxt_ll.setBackgroundResource(R.drawable.shape_write_02);
                bgxq_dqxt_iv.setBackgroundResource(R.drawable.dq_icon_n);
                bgxq_dqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_aqxt_iv.setBackgroundResource(R.drawable.aq_icon_n);
                bgxq_aqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                break;
            case R.id.bgxq_dqxt_ll:
                type = 3;
                initData();
                bgxq_dlxt_iv.setBackgroundResource(R.drawable.dl_icon_n);
                bgxq_dlxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dpxt_iv.setBackgroundResource(R.drawable.dp_icon_n);
                bgxq_dpxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dqxt_iv.setBackgroundResource(R.drawable.dq_icon_s);
                bgxq_dqxt_ll.setBackgroundResource(R.drawable.shape_write_02);
                bgxq_aqxt_iv.setBackgroundResource(R.drawable.aq_icon_n);
                bgxq_aqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                break;
            case R.id.bgxq_aqxt_ll:
                type = 4;
                initData();
                bgxq_dlxt_iv.setBackgroundResource(R.drawable.dl_icon_n);
                bgxq_dlxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dpxt_iv.setBackgroundResource(R.drawable.dp_icon_n);
                bgxq_dpxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_dqxt_iv.setBackgroundResource(R.drawable.dq_icon_n);
                bgxq_dqxt_ll.setBackgroundResource(R.drawable.shape_gray_kuang);
                bgxq_aqxt_iv.setBackgroundResource(R.drawable.aq_icon_s);
                bgxq_aqxt_ll.setBackgroundResource(R.drawable.shape_write_02);
                break;
            case R.id.tp_left:
                close();
                break;
            case R.id.right_btn:
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("location", 2);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                break;
            default:
                break;
        }
    }

    private void checkWIFI() {
        // The progress dialog stays up until a callback closes it: onConnectStatus with -1, or
        // onSuccess with command 8.
        showProgressDialog();
        // The device serial comes from ClientConfig; the same key is used for the password query
        // and for the zip path in onSuccess.
        wifiSettings.queryWiFiSSID(ClientConfig.getString("jiehe_obd_xuliehao"));
    }

    TMBJDialog dialog;

    private void connectWifi() {
        // A new dialog is built each time. Left opens the system Wi‑Fi settings, right asks for
        // the device Wi‑Fi password for the same serial, and both close the dialog.
        dialog = new TMBJDialog(this);
        dialog.setTitle(getString(R.string.tip));
        dialog.setContent(getString(R.string.qtz_model_home_qysjljdqtzhzdw));
        dialog.setLeftRight(getString(R.string.aicaractivity_sz), getString(R.string.aicaractivity_ljdwifi), Color.BLACK, Color.BLUE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCallback(new TMBJDialog.Callback() {

            @Override
            public void onRight() {
                wifiSettings.queryWiFiPassword(ClientConfig.getString("jiehe_obd_xuliehao"));
                dialog.dismiss();
            }

            @Override
            public void onLeft() {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onConnectStatus(int statusCode, String msg) {
        // Only -1 is handled here: it closes the progress dialog and offers the Wi‑Fi dialog.
        // Other codes change nothing.
        if (statusCode == -1) {
            dismissProgressDialog();
            connectWifi();
        }
    }

    private goloWifiSettings wifiSettings;

    @Override
    public void onSuccess(goloWiFiBean result) {
        if (null != result) {
            // Only command codes 4 and 8 are acted on; any other code, or a null result, does
            // nothing.
            switch (result.getCmdCode()) {
                // Opens the clearing screen with carIds only, without the trouble codes.
                case 4:
                    Intent intent = new Intent(this, YiJianQingMaActivity.class);
                    intent.putExtra("carIds", carIds);
                    startActivity(intent);
                    enter();
                    break;
                case 8:
                    dismissProgressDialog();
                    // If a previous diagnosis is still stopping and the user has not cancelled it,
                    // it is cancelled and the user is asked to wait; nothing is opened this time.
                    if (!DiagEnter.getInstance().getUserCancel()&&DiagEnter.getInstance().getStopTag()){
                        DiagEnter.getInstance().diagCancel();
                        showToast("当前还不能进行一键清码，请等待上一次的退出完成。。。。");
                        return;
                    }
                    // When diagnosis can start, whether the zip for this serial and car sign
                    // exists decides between the clearing screen and the download screen.
                    if (DiagEnter.isCanStartDiag()){
                        if (FileUtils.exists(ClientGlobal.TIJIANZIP_ROOT + ClientConfig.getString("jiehe_obd_xuliehao") + ClientGlobal.TIJIANZIP_ZIP + ClientConfig.getString("jiehe_obd_car_sign") + ".zip")) {
                            // Before the clearing screen opens, the folder path under this serial
                            // is saved to ClientConfig. The screen also receives carIds and the
                            // joined trouble codes from gzcode.
                            String path = FileUtils.getFileNamePath(ClientGlobal.TIJIANZIP_ROOT + ClientConfig.getString("jiehe_obd_xuliehao") + "CN/");
                            ClientConfig.setValue("jiehe_obd_eobd_jieya_path", path);
                            Intent intent1 = new Intent(this, YiJianQingMaActivity.class);
                            intent1.putExtra("carIds", carIds);
                            intent1.putExtra("yjqm_gzcode", gzcode);
                            startActivity(intent1);
                            enter();
                        } else {
                            // When the zip is missing, the download screen opens instead, without
                            // carIds or codes.
                            Intent intent1 = new Intent(this, DownLoadZIPActivity.class);
                            startActivity(intent1);
                        }
                    }else {
                        showToast("当前还不能进行一键清码，请等待上一次的退出完成。。。。");
                    }


                    break;
            }
        }
    }
}
