/*
 * Lists the user's message types and opens DetailTypeMessageActivity for the tapped type. Each
 * onResume asks MessageTypePresenter for the type list, so returning from a detail screen shows
 * fresh data. showMessages swaps the result into the list behind the adapter, and onRequestFailed
 * turns the page into an error view with a retry. onCreate only sets the title, creates the list
 * and hooks up item clicks; the first request waits for onResume.
 */
package com.zalmevio.client.mvp.activity.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.MessageBean;
import com.zalmevio.client.mvp.contract.MessageListContract;
import com.zalmevio.client.mvp.holder.home.MessageHolder;
import com.zalmevio.client.mvp.presenter.MessageTypePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.LogUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class MessageActivity extends BaseTitleActivity implements
        AdapterView.OnItemClickListener,
        MessageListContract.View2 {

    @Bind(R.id.lv_message)
    protected ListView lv_message;
    @Bind(R.id.psl_message)
    protected PageStatusLayout psl_message;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Created in initTitle during onCreate, before onResume can start a request. After that it is
     * only cleared and refilled, so the adapter keeps seeing the same list.
     */
    private List<MessageBean.MessageItemBean> messages;
    private MessageAdapter adapter;

    /**
     * 消息类型适配器
     */
    private class MessageAdapter extends BaseListAdapter<MessageBean.MessageItemBean> {

        public MessageAdapter(List<MessageBean.MessageItemBean> list) {
            super(list);
        }

        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new MessageHolder(MessageActivity.this, parent);
        }
    }

    private void initTitle() {
        setTitleCenter(getString(R.string.message));
        this.messages = new ArrayList<>();
    }

    protected MessageTypePresenter newPresenter() {
        return new MessageTypePresenter();
    }

    @Override//显示消息类型列表
    public void showMessages(List<MessageBean.MessageItemBean> list) {
        // Each result replaces the whole list rather than adding to it, since the request takes no
        // page parameter.
        this.messages.clear();
        if(list!=null)
            this.messages.addAll(list);
        if (messages.size() > 0) {
            LogUtils.logError("MessageActivity","mdatas:"+messages.size());
            if (adapter == null) {
                adapter = new MessageAdapter(this.messages);
                lv_message.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            psl_message.showContent();
            lv_message.setVisibility(View.VISIBLE);
        } else {
            psl_message.showEmpty("当前没有消息喔~");
            // When empty, the list view is hidden as well; the next non-empty result makes it
            // visible again.
            lv_message.setVisibility(View.GONE);
        }
    }

    @Override//请求数据失败
    public void onRequestFailed(String error) {
        super.onRequestFailed(error);
        // Retrying goes through loadMessages, which shows the loading state again before the new
        // request.
        psl_message.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMessages();
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_message_ui);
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
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        initListeners();
    }

    private void initListeners() {
        lv_message.setOnItemClickListener(this);
    }

    @Override//点击列表内容进入详细消息列表
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The keys msgTypeId and msgTypeName must match those DetailTypeMessageActivity reads. The
        // id is turned into a string by concatenation because that screen reads it with getString.
        bundle.putString("msgTypeId",messages.get(position).msgTypeId+"");
        bundle.putString("msgTypeName",messages.get(position).msgTypeName);
        AppUtils.startActivityWithBundle(this, DetailTypeMessageActivity.class, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    private void loadMessages() {
        requestMessages();
    }

    private void requestMessages() {
        // The user id is read from preferences on every request. The loading state is shown before
        // the call, so a retry from the error view replaces the error.
        String userId = PreferenceUtils.getString(AppUtils.getAppContext(), "user_id");
        psl_message.showLoading();
        ((MessageTypePresenter) presenter).getUserMsgTypeList(userId);
    }

}
