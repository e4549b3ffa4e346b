/*
 * Shows a small share prompt. The image closes it, and the button opens ShareActivity with
 * location 8 and then broadcasts message 273 through MessageCenter. handleStateMessage reacts to
 * that same message by calling close(), so the share screen is started before this one shuts.
 */
package com.zalmevio.client.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.car.activity.ShareActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.message.MessageCenter;

/**
 * 分享易检器的提示
 * 
 */
public class ShareActivity01 extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.share_qm_iv)
	private ImageView share_qm_iv;
	@ViewInject(R.id.yjqm_share_btn)
	private Button yjqm_share_btn;
	
	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		// Arrives from the share button below, after ShareActivity has been started.
		case 273:
			close();
			break;
		default:
			break;
		}
	}

	private void init() {
		share_qm_iv.setOnClickListener(this);
		yjqm_share_btn.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_qm_dialog);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_qm_iv:
			close();
			break;
		case R.id.yjqm_share_btn:
			Intent intent = new Intent(ShareActivity01.this,
					ShareActivity.class);
			intent.putExtra("location", 8);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);

			// This screen closes through handleStateMessage when 273 comes back, not here.
			MessageCenter.getInstance().sendEmptyMessage(273);
			break;
		default:
			break;
		}
	}
}
