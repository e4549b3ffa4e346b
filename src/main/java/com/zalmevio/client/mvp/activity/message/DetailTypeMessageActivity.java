/*
 * Shows the paged messages of one message type, chosen by the msgTypeId extra, inside a
 * pull-to-refresh SpringView. onCreate reads the extras and user id, then loadPage asks
 * MessagePresenter for a page of 30 items. Results arrive in showMsgList, which grows the shared
 * messages list; failures end in hideLoading, which offers a retry from page 1. Pull-down restarts
 * at page 1 and pull-up asks for the next page.
 */
package com.zalmevio.client.mvp.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.MsgListResponse;
import com.zalmevio.client.mvp.contract.MsgListContract;
import com.zalmevio.client.mvp.holder.home.MsgItemHolder;
import com.zalmevio.client.mvp.presenter.MessagePresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;
import com.zalmevio.client.view.layout.PageStatusLayout;
import com.zalmevio.client.view.springview.DefaultFooter;
import com.zalmevio.client.view.springview.DefaultHeader;
import com.zalmevio.client.view.springview.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 同一类型消息列表
 */

public class DetailTypeMessageActivity extends BaseTitleActivity implements
        MsgListContract.View2 {

    @Bind(R.id.lv_message_list)
    ListView lv_message_list;
    @Bind(R.id.psl_message_list)
    protected PageStatusLayout psl_message_list;
    @Bind(R.id.gtl_base)
    protected GenericTitleLayout gtl_base;

    @Bind(R.id.sv_message)
    SpringView sv_message;
    /**
     * Page last requested, starting at 1; showMsgList reads it to decide whether the results
     * replace the list or extend it.
     */
    private int pageNum;

    String msgTypeId;
    String userId;
    /**
     * The one list instance handed to the adapter; it is only cleared and refilled, never
     * replaced, so notifyDataSetChanged shows the new rows.
     */
    private List<MsgListResponse.MsgItemBean> messages;
    private DetailMessageAdapter adapter;

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * 显示消息列表
     * @param lists
     */
    @Override
    public void showMsgList(List<MsgListResponse.MsgItemBean> lists){
        sv_message.onFinishFreshAndLoad();
        // Example: a refresh sets pageNum to 1 and 30 items replace the list; a load-more then
        // sets pageNum to 2 and appends 30 more, giving 60 rows.
        if (pageNum == 1) {
            messages.clear();
        }
        if(lists!=null)
            messages.addAll(lists);
        if(messages.size()>0) {
            if (adapter == null) {
                adapter = new DetailMessageAdapter(this, messages);
                lv_message_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            psl_message_list.showContent();
        }else {
            psl_message_list.showEmpty("当前没有消息喔~~");
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    /**
     * 加载页面数据
     *
     * @param isRefresh true表示刷新,false表示加载
     */
    private void loadPage(boolean isRefresh) {
        // Refresh shows the loading state and restarts at page 1; load-more just moves to the next
        // page while the list stays visible.
        if (isRefresh) {
            psl_message_list.showLoading();
            pageNum = 1;
        } else {
            pageNum++;
        }
        ((MessagePresenter) presenter).getUserMsgList(this.userId, this.msgTypeId, this.pageNum, 30);
    }

    /**
     * 刷新布局
     */
    private void setupRefresh() {
        sv_message.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadPage(true);
            }

            @Override
            public void onLoadMore() {
                loadPage(false);
            }
        });
    }

    /**
     * Must run after super.onCreate, which must already have set presenter and the bound views
     * used here; it also creates the list before any result can arrive.
     */
    private void initData(){
        messages=new ArrayList<>();
        // Without extras, neither msgTypeId nor the title is set, so the requests go out with a
        // null type id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            msgTypeId = bundle.getString("msgTypeId");
            if(!TextUtils.isEmpty(bundle.getString("msgTypeName"))){
                setTitleCenter(bundle.getString("msgTypeName"));
            }else{
                setTitleCenter("消息列表");
            }
        }
        userId = PreferenceUtils.getString(AppUtils.getAppContext(), "user_id");
        ((MessagePresenter) presenter).setUserMsgStatus(userId,msgTypeId);
        sv_message.setHeader(new DefaultHeader(this));
        sv_message.setFooter(new DefaultFooter(this));
    }

    @Override
    public void hideLoading() {
        sv_message.onFinishFreshAndLoad();
        // The error view takes the list's place; its click reloads from page 1, which shows the
        // loading state again.
        psl_message_list.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(true);
            }
        });
    }

    /**
     * 消息条目适配器
     */
    public class DetailMessageAdapter extends BaseListAdapter<MsgListResponse.MsgItemBean> {
        private Activity activity;

        public DetailMessageAdapter(Activity activity, List<MsgListResponse.MsgItemBean> list) {
            super(list);
            this.activity = activity;
        }
        @Override
        public BaseItemView getHolder(ViewGroup parent) {
            return new MsgItemHolder(activity, parent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        loadPage(true);
        setupRefresh();
    }

}
