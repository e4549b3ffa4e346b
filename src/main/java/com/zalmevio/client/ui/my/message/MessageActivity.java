/*
 * Shows the current user's messages in a pull-to-refresh list, or a hint when there are none. init
 * shows a progress dialog and requests the messages for the stored user id. Pulling down and
 * pulling up both repeat that same full request. Replies come back in handleStateMessage, where
 * one message code carries the message list and another carries a failure text.
 */
package com.zalmevio.client.ui.my.message;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.views.XListView;
import com.zalmevio.client.views.XListView.IXListViewListener;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.model.message.Message;
import com.zalmevio.client.ui.adapter.MessageAdapter;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

/**
 * 消息
 * 
 */
public class MessageActivity extends BaseActivity implements OnClickListener,IXListViewListener{
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	@ViewInject(R.id.message_lv)
	private XListView message_lv;
	@ViewInject(R.id.not_message_hint) // 暂无消息记录
	private TextView not_message_hint;
	
	private IUserLogic mUserLogic;
	private MessageAdapter adapter;
	private ArrayList<Message> list ;
	
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
	}
	
	@Override
	protected void handleStateMessage(android.os.Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
			// This code carries the fetched ArrayList of messages. Each reply swaps in a new
			// adapter, so the whole list is redrawn rather than added to.
			case MessageStates.UserMessage.UPDATE_SENSLEVEL_FAIL:
				dismissProgressDialog();
				list=(ArrayList<Message>) msg.obj;
				if (list !=null && list.size()>0) {
					not_message_hint.setVisibility(View.GONE);
					adapter=new MessageAdapter(this, list);
					message_lv.setAdapter(adapter);
				}else {
					message_lv.setVisibility(View.GONE);
					not_message_hint.setVisibility(View.VISIBLE);
				}
				
				// Ends both pull indicators, whichever gesture started the request.
				message_lv.stopRefresh();
				message_lv.stopLoadMore();
				break;

			// This code is handled as a failure: its payload, if present, is the text to show, and
			// the list is replaced by the empty hint.
			case MessageStates.UserMessage.FIND_CAR_LIST_SUCCESS:
				dismissProgressDialog();
				if (msg.obj != null) {
					showToast((String)msg.obj);
				}else {
					showToast(getString(R.string.data_fail));
				}
				message_lv.setVisibility(View.GONE);
				not_message_hint.setVisibility(View.VISIBLE);
				break;
	
			default:
				break;
		}
	}
	
	private void init(){
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.message)); // 消息
		showProgressDialog();
		// The first request. Its result appears later in handleStateMessage.
		mUserLogic.getMessage(ClientConfig.getString("user_id"));
		
		message_lv.setXListViewListener(this);
		message_lv.setPullLoadEnable(true);
		message_lv.setPullRefreshEnable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_ui);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			close();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onRefresh() {
		mUserLogic.getMessage(ClientConfig.getString("user_id"));
	}

	@Override
	public void onLoadMore() {
		// Loading more asks for the same full list again, with no page or offset.
		mUserLogic.getMessage(ClientConfig.getString("user_id"));
	}
}
