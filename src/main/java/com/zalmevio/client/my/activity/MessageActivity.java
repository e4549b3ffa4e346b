/*
 * Lists the message types for the stored user and opens the matching detail screen when one is
 * tapped. initData shows the loading dialog and asks IUserLogic for the types. The answer comes
 * back as a state message, which either rebuilds the adapter from the new list or shows the empty
 * status and title. Pull-to-refresh and load-more both request the whole type list again, without
 * paging.
 */
package com.zalmevio.client.my.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.MessageAdapter;
import com.zalmevio.client.my.bean.MsgType;
import com.zalmevio.client.my.bean.MsgTypeResponse;
import com.zalmevio.client.views.XListView;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 消息中心
 * 
 */
public class MessageActivity extends BaseTitleActivity implements XListView.IXListViewListener {

    @Bind(R.id.message_lv)
    protected XListView message_lv;
    private ArrayList<MsgType> list;
    private MessageAdapter adapter;
    private IUserLogic mUserLogic;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.GET_MSG_SUCCESS://消息类型获取成功
                message_lv.setVisibility(View.VISIBLE);
                ll_connect_fail.setVisibility(View.GONE);

                dismissLoadingDialog();
                MsgTypeResponse messageResult = (MsgTypeResponse) message.obj;
                list = messageResult.getData();
                // A non-empty list gets a new adapter each time, which replaces the old one. An
                // empty or null list sets status 1 and retitles the screen.
                if (list != null && list.size() > 0) {
                    setPageStatus(3);
                    adapter = new MessageAdapter(this, list);
                    message_lv.setAdapter(adapter);
                } else {
                    setPageStatus(1);
                    setTitle("没有消息");
                }
                message_lv.stopRefresh();
                message_lv.stopLoadMore();
                break;

            case MessageStates.UserMessage.GET_MSG_FAIL://消息类型获取失败
                dismissLoadingDialog();
                // Shows the logic layer's failure text when one is given, otherwise the generic
                // data_fail string; the status is then set to 2.
                if (message.obj != null) {
                    showToast((String) message.obj);
                } else {
                    showToast(getString(R.string.data_fail));
                }
                setPageStatus(2);
                message_lv.stopRefresh();
                message_lv.stopLoadMore();
                break;
        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void init() {
        message_lv.setXListViewListener(this);
        message_lv.setPullLoadEnable(true);
        message_lv.setPullRefreshEnable(true);
        message_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                // The clicked position is one higher than the index into list, so position 1 opens
                // list entry 0. The type id is turned into a string and passed with the type name
                // as the extras the detail screen reads.
                b.putString("msgTypeId", list.get(position - 1).getMsgTypeId() + "");
                b.putString("msgTypeName", list.get(position - 1).getMsgTypeName());
                goTo(MessageActivity.this, DetailTypeMessageActivity.class, b);
            }
        });
    }

    /**
     * Runs on every resume and reload, so the types are fetched again whenever the screen returns.
     */
    private void initData() {
        showLoadingDialog();
        mUserLogic.getMessage(SPUtils.getString("tmbj_login_save_userid"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init registers listeners on message_lv, so that view must already be bound by
        // getContentView.
        init();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_message, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.message));
        return view;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more skip the loading dialog and rely on the list's own indicators,
        // which the state cases stop.
        mUserLogic.getMessage(SPUtils.getString("tmbj_login_save_userid"));
    }

    @Override
    public void onLoadMore() {
        mUserLogic.getMessage(SPUtils.getString("tmbj_login_save_userid"));

    }

}
