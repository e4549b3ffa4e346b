/*
 * Serves as a base screen for fault-code reports. It inflates the report layout, binds a list and
 * a clear-all button, and opens a maintenance-advice web page when a code row is tapped. onCreate
 * runs initView, initData and initEvent in that order after the base setup, and subclasses may
 * override these hooks. allCodes is the shared list that the click handler indexes by row
 * position. The page status is set to 1 for an empty view and to 2 on a network error.
 */
package com.zalmevio.client.car.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.bean.ClearCode;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 清除故障码报告基类(检测，清理)
 */
public class BaseClearCodeActivity extends BaseTitleActivity implements
        View.OnClickListener {

    @Bind(R.id.lv_clear_report)
    protected ListView lv_clear_report;

    @Bind(R.id.btn_clear_all)
    protected Button btn_clear_all;

    protected IObdLogic mLogic;

    protected BaseClearCodeActivity mContext;

    protected List<ClearCode> allCodes;

    @Override
    protected void initLogics() {
        super.initLogics();
        // Fetches the OBD logic by interface from LogicFactory and keeps it protected for
        // subclasses.
        mLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the init hooks so the click listener can pass this activity to
        // WebViewTools.
        mContext = this;
        initView();
        initData();
        initEvent();
    }

    protected void initEvent() {
        lv_clear_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Checks position against the current list size, so a tap at position 3 with only
                // 3 codes does nothing.
                if (allCodes.size() > position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "保养建议");
                    bundle.putString(
                            "byjy_url",
                            "http://api.autoclinic.example/api/obdDevice/advice?troubleCodeIds="
                                    + allCodes.get(position).getDTC_ID());
                    WebViewTools.goTo(mContext, WebViewActivity.class,
                            bundle);
                }
            }
        });
    }

    protected void initData() {
        // Creates the list only when none exists, so a list already set by a subclass is kept.
        if (allCodes == null)
            allCodes = new ArrayList<ClearCode>();
    }

    protected void initView() {

    }

    @Override
    protected void onLeftClick() {
        // The title's left button closes the screen.
        close();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_clear_report, null);
        // Binding to the inflated view fills lv_clear_report and btn_clear_all before initEvent
        // sets the list's listener.
        ButterKnife.bind(this,view);
        return view;
    }

    protected void addEmptyView() {
        setPageStatus(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }
}
