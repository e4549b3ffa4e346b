/*
 * Shows three stored phone numbers, for rescue, insurance report and the service shop, and lets
 * the user dial each one or go edit them. The numbers live in ClientConfig under user_fjjy_phone,
 * user_yjbx_phone and user_lxfwd_phone. They are read in onResume rather than onCreate, so after
 * ModifyBXJYActivity saves and closes, returning here shows the new values. Tapping a number's tag
 * opens the dialer with it, or shows a toast when that number is empty.
 */
package com.zalmevio.client.ui.my.bxjy;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.tools.StringUtils;

public class BXJYActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * 标题
	 */
	@ViewInject(R.id.tp_center)
	private TextView tp_center;
	/**
	 * 修改
	 */
	@ViewInject(R.id.right_tv)
	private TextView right_tv;
	/**
	 * 救援号码
	 */
	@ViewInject(R.id.fjju_number_tv)
	private TextView fjju_number_tv;
	/**
	 * 救援号码标识
	 */
	@ViewInject(R.id.fjju_number_tag_tv)
	private TextView fjju_number_tag_tv;
	/**
	 * 报险号码
	 */
	@ViewInject(R.id.yjbx_number_tv)
	private TextView yjbx_number_tv;
	/**
	 * 报险号码标识
	 */
	@ViewInject(R.id.yjbx_number_tag_tv)
	private TextView yjbx_number_tag_tag;
	
	/**
	 * 服务店号码
	 */
	@ViewInject(R.id.lxfud_number_tv)
	private TextView lxfud_number_tv;
	/**
	 * 服务店号码标识
	 */
	@ViewInject(R.id.lxfud_number_tag_tv)
	private TextView lxfud_number_tag_tv;
	/**
	 * 救援号码
	 */
	private String yjjy = "";
	/**
	 * 报险号码
	 */
	private String yjbx = "";
	/**
	 * 服务电话
	 */
	private String wdfwd = "";

	private void init(){
		findViewById(R.id.tp_left).setOnClickListener(this);
		tp_center.setText(getString(R.string.activity_home01_bxjy));
		right_tv.setText(getString(R.string.data_modify));
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setTextColor(Color.WHITE);
		right_tv.setOnClickListener(this);
		fjju_number_tag_tv.setOnClickListener(this);
		yjbx_number_tag_tag.setOnClickListener(this);
		lxfud_number_tag_tv.setOnClickListener(this);
		
	}
	
	@Override
	protected void onResume() {

		super.onResume();
		// Reloaded on every resume, so values saved by the edit screen appear as soon as this
		// screen is shown again.
		yjjy = ClientConfig.getString("user_fjjy_phone");
		yjbx = ClientConfig.getString("user_yjbx_phone");
		wdfwd = ClientConfig.getString("user_lxfwd_phone");
		fjju_number_tv.setText(yjjy);
		yjbx_number_tv.setText(yjbx);
		lxfud_number_tv.setText(wdfwd);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bxjy);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_tv:
		// Nothing is returned from the edit screen; its saved numbers come back only through
		// ClientConfig on the next onResume.
		goTo(this, ModifyBXJYActivity.class, new Bundle());
			break;
		case R.id.tp_left:
			close();
			break;
		case R.id.fjju_number_tag_tv:
			// Checks the value cached by the last onResume, not the text currently shown in the
			// view.
			if (TextUtils.isEmpty(yjjy)||"".equals(yjjy)) {
				showToast("救援号码不能为空！");
			}else {
				telPhone(yjjy);
			}
			break;
		case R.id.yjbx_number_tag_tv:
			if (TextUtils.isEmpty(yjbx)||"".equals(yjbx)) {
				showToast("报险号码不能为空！");
			}else {
				telPhone(yjbx);
			}	
			break;
		case R.id.lxfud_number_tag_tv:
			if (TextUtils.isEmpty(wdfwd)||"".equals(wdfwd)) {
				showToast("服务店号码不能为空！");
			}else {
				telPhone(wdfwd);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Uses the dial action, so the dialer opens with tel: and the number filled in and the user
	 * still starts the call; an empty number is ignored here as well.
	 */
	private void telPhone(String phone) {
		if (!StringUtils.isEmpty(phone)) {
			Intent phoneIntent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + phone));
			startActivity(phoneIntent);
		}
	}

}
