/*
 * Loads data for the string in the "eobdFaultList" extra and shows it in a list. onCreate sends
 * the request through the IObdLogic obtained in initLogics. The reply comes back as a state
 * message that either fills the adapter or marks the page as failed, and onReload repeats the same
 * request.
 */
package com.zalmevio.client.car.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.car.adapter.DataErrorAdapter;
import com.zalmevio.client.car.bean.DataError;
import com.zalmevio.client.car.bean.DataErrorReponse;
import com.zalmevio.client.logic.i.IObdLogic;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class SuggestionActivity extends BaseTitleActivity implements
        XListView.IXListViewListener {

    @Bind(R.id.data_error)
    XListView data_error;
    private ArrayList<DataError> list;
    /**
     * Kept so that onReload can resend the same request.
     */
    String eobdFaultList;

    private IObdLogic mLogic;
    private DataErrorAdapter adapter;

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        // setPageStatus gets 3 after success and 2 after a failure or a network error.
        switch (msg.what) {

            case MessageStates.OBDMessage.GET_DATAERROR_SUCCESS:   //数据加载成功
                data_error.setVisibility(View.VISIBLE);
                setPageStatus(3);  //设置成功状态
                DataErrorReponse dataErrorReponse=(DataErrorReponse) msg.obj;
                list = dataErrorReponse.getData();
                // A null or empty data list keeps the current adapter, so the list shows what it
                // had before, or nothing on the first load.
                if (list != null && list.size() > 0) {
                    adapter = new DataErrorAdapter(this, list);
                    data_error.setAdapter(adapter);
               }
                data_error.stopRefresh();
                data_error.stopLoadMore();
                break;
            case MessageStates.OBDMessage.GET_DATAERROR_FAIL:   //数据加载失败
                // A String in obj is shown as the error text; otherwise a fixed message is used.
                if(msg.obj != null){
                    showToast((String) msg.obj);
                }else {
                    showToast("获取数据失败！");
                }

                setPageStatus(2);  //设置失败状态
                break;
        }
        // Runs after every message, including ones this switch does not handle, so the loading
        // dialog opened in initView or onReload gets closed.
        dismissLoadingDialog();
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2); //设置网络失败状态
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        mLogic = LogicFactory.getLogicByClass(IObdLogic.class);
    }

    private void initView() {
        setTitle(getString(R.string.baoyangjianyi));
        eobdFaultList= getIntent().getStringExtra("eobdFaultList");
        showLoadingDialog();
        // mLogic must already be set by initLogics at this point; the reply arrives later in
        // handleStateMessage.
        mLogic.eobdInfo(eobdFaultList);
    }

    private void initEvent() {
        data_error.setXListViewListener(this);
        // Both pull actions are off, so onRefresh and onLoadMore have nothing to react to.
        data_error.setPullLoadEnable(false);
        data_error.setPullRefreshEnable(false);
    }

    @Override
    protected View getContentView() {
        View v = View.inflate(this, R.layout.activity_suggestion_ui, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        // Resends the request with the stored extra value and shows the loading dialog until
        // handleStateMessage dismisses it.
        showLoadingDialog();
        mLogic.eobdInfo(eobdFaultList);
    }
}
