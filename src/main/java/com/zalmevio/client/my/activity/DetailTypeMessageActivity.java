/*
 * Shows the messages of one message type, fetched page by page through IUserLogic into a
 * pull-to-refresh XListView. The type id and the title come from the launching intent's extras
 * msgTypeId and msgTypeName. Each resume, reload or pull-to-refresh clears the accumulated list
 * and requests page 1, and load-more asks for the next page. Results arrive as state messages in
 * handleStateMessage, which appends them, sets the page status and stops the list's indicators. A
 * tapped message link also arrives as a state message and opens either a web page or an in-app
 * screen.
 */
package com.zalmevio.client.my.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.adapter.MsgTypeAdapter;
import com.zalmevio.client.my.bean.MsgItem;
import com.zalmevio.client.my.bean.MsgListResponse;
import com.zalmevio.client.views.XListView;
import com.zalmevio.client.webview.WebViewActivity;
import com.zalmevio.client.webview.WebViewTools;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 消息各个类别详情界面
 * 
 */
public class DetailTypeMessageActivity extends BaseTitleActivity implements XListView.IXListViewListener {

    @Bind(R.id.message_base_lv)
    XListView message_base_lv;
    private ArrayList<MsgItem> list;
    private MsgTypeAdapter adapter;
    private IUserLogic mUserLogic;
    /**
     * Holds every item received since the last reset, across all pages; the adapter is built over
     * this list, and initMessageList empties it.
     */
    ArrayList<MsgItem> totleList = new ArrayList<MsgItem>();
    private String carId = "";
    /**
     * Tracks the last page requested: initMessageList resets it to 1 and each load-more adds one,
     * so a resume followed by two load-mores leaves it at 3.
     */
    int pageNum = 1;//当前页码
    /**
     * Stays null until initView reads it; initMessageList sends no request while it is empty.
     */
    String msgTypeId = null;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.GET_USERMSGLIST_SUCCESS://消息列表获取成功
                dismissLoadingDialog();
                setPageStatus(3);
                MsgListResponse messageResult = (MsgListResponse) message.obj;
                list = messageResult.getData();
                // A non-empty page is appended to totleList. The first such page creates the
                // adapter, and later pages only notify it, so earlier pages stay on screen.
                if (list != null && list.size() > 0) {
                    totleList.addAll(list);
                    if (adapter == null) {
                        adapter = new MsgTypeAdapter(this, totleList);
                        message_base_lv.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // Only when items arrive does it ask for the message count and call
                    // setUserMsgStatus with the user id stored under tmbj_login_save_userid and
                    // this type id.
                    mUserLogic.getMsgCount();//获取消息数量
                    mUserLogic.setUserMsgStatus(SPUtils.getString("tmbj_login_save_userid"), msgTypeId);
                } else {
                    // An empty page that follows earlier pages leaves the list as it is; status 1
                    // is set only when nothing at all has been loaded.
                    if (totleList.size() == 0) {
                        setPageStatus(1);
                    }
                }
                // Both indicators are stopped whichever gesture started the request, on success
                // and on failure alike.
                message_base_lv.stopRefresh();
                message_base_lv.stopLoadMore();
                break;
            case MessageStates.UserMessage.GET_USERMSGLIST_FAIL://消息列表获取失败
                dismissLoadingDialog();
                if (message.obj != null) {
                    showToast((String) message.obj);
                } else {
                    showToast(getString(R.string.data_fail));
                }
                setPageStatus(2);
                message_base_lv.stopRefresh();
                message_base_lv.stopLoadMore();
                break;
            // message.obj carries the link URL of a tapped message.
            case MessageStates.UserMessage.MESSAGE_DATAIL_DISPOSE://打开消息链接
                String url = (String) message.obj;
                Uri uri = Uri.parse(url);
                // Links not starting with tmbj open in WebViewActivity, with the URL under the
                // byjy_url key; tmbj links are handled in-app.
                if (uri == null || TextUtils.isEmpty(uri.toString()) || !uri.toString().startsWith("tmbj")) {//非tmbj scheme时用网页打开
                    Bundle b = new Bundle();
                    b.putString("byjy_url", url);
                    goTo(this, WebViewActivity.class, b);
                } else {
                    carId = uri.getQueryParameter("carId");
                    if (!TextUtils.isEmpty(uri.getQueryParameter("method"))) {
                        String deviceId = uri.getQueryParameter("deviceId");
                        String plateNumber = uri.getQueryParameter("plateNumber");
                        if (deviceId == null) {
                            deviceId = "";
                        }
                        if (plateNumber == null) {
                            plateNumber = "";
                        }
                        WebViewTools.basisUrl2App(this, uri.getQueryParameter("method"), new Bundle(), carId, deviceId,
                                plateNumber);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_message_detail, null);
        ButterKnife.bind(this, view);
        setTitle(getIntent().getExtras().getString("msgTypeName"));
        return view;
    }

    @Override
    protected void onLeftClick() {
        close();
    }

    @Override
    protected void onReload() {
        initMessageList();
    }

    private void initView() {
        // Uses message_base_lv, so this must run after getContentView has bound the views. It
        // registers this activity for both refresh and load-more callbacks.
        msgTypeId = getIntent().getExtras().getString("msgTypeId");
        message_base_lv.setXListViewListener(this);
        message_base_lv.setPullLoadEnable(true);
        message_base_lv.setPullRefreshEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume resets to page 1, so returning to this screen shows a fresh
        // first page.
        initMessageList();
    }

    private void initMessageList() {
        if (!TextUtils.isEmpty(msgTypeId)) {
            showLoadingDialog();
            // The list is cleared and the adapter notified before the request, so stale rows do
            // not show. pageNum is reset so that the result starts the list again.
            totleList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageNum = 1;
            mUserLogic.getUserMsgList(SPUtils.getString("tmbj_login_save_userid"), msgTypeId, pageNum);
        }
    }

    @Override
    protected void onNetWorkError() {
        super.onNetWorkError();
        setPageStatus(2);
    }

    @Override
    public void onLoadMore() {
        showLoadingDialog();
        // Sends the next page number; the success case appends that page's items.
        pageNum++;
        mUserLogic.getUserMsgList(SPUtils.getString("tmbj_login_save_userid"), msgTypeId, pageNum);
    }

    @Override
    public void onRefresh() {
        initMessageList();
    }

}
