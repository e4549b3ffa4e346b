/*
 * Second activation step: a torch toggle the user can use before moving on to ActivateOBD3. init
 * opens the device camera so its flash mode can be switched between torch and off. The sdt image
 * flips both the torch and its own artwork, and the int index records which state is active.
 * Either bottom button turns the torch off before leaving, and onDestroy releases the camera. Like
 * ActivateOBD1, this screen finishes on the end-of-flow codes.
 */
package com.zalmevio.client.ui.my.obd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.views.OBD_BottomView;
import com.zalmevio.client.views.OBD_TitileView;
import com.zalmevio.client.config.MessageStates;

public class ActivateOBD2 extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.obd_title_02)
	private OBD_TitileView obd_title_02;
	@ViewInject(R.id.obd_bottom_02)
	private OBD_BottomView obd_bottom_02;
	@ViewInject(R.id.activate_obd_02_sdt)
	private ImageView activate_obd_02_sdt;
	@ViewInject(R.id.obd_bg)
	private LinearLayout obd_bg;
	private Bitmap mBgBitmap;
	/**
	 * openFlash and closeFlash return early while this is null.
	 */
	private Camera camera = null;

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case MessageStates.ServiceMsg.GET_BANNER_SUCCESS:
			finish();
			break;
		case MessageStates.ServiceMsg.GET_BANNER_FAIL:
			finish();
			break;
		}
	}

	private void init() {
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			// 打开失败，改用最后一个摄像头重试
			camera = Camera.open(Camera.getNumberOfCameras() - 1);
			System.out.println("open()方法有问题");
		}

		obd_bottom_02.setCallback(new OBD_BottomView.Callback() {

			@Override
			public void onRight() {
				// Turns the torch off and resets index and the artwork to the off state, so the
				// toggle reads correctly if this screen is shown again.
				closeFlash();
				index = 0;
				activate_obd_02_sdt.setBackgroundResource(R.drawable.sdt_n);
				goTo(ActivateOBD2.this, ActivateOBD3.class, new Bundle());
			}

			@Override
			public void onLeft() {
				closeFlash();
				close();
			}
		});
		activate_obd_02_sdt.setOnClickListener(this);
		obd_title_02.setHide(View.GONE);
		mBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pwd_bg);
		obd_bg.setBackgroundDrawable(new BitmapDrawable(mBgBitmap));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activate_obd_ui02);
		ViewUtils.inject(this);
		init();
		// Keeps the display awake while this step is showing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * 0 means torch off with the sdt_n image, and 1 means torch on with sdt_s. onClick flips
	 * between the two states.
	 */
	int index = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activate_obd_02_sdt:
			if (index == 0) {
				openFlash();
				activate_obd_02_sdt.setBackgroundResource(R.drawable.sdt_s);
				index = 1;
			} else {
				closeFlash();
				activate_obd_02_sdt.setBackgroundResource(R.drawable.sdt_n);
				index = 0;
			}

			break;
		default:
			break;
		}
	}

	private void openFlash() {
		if (camera == null) {
			return;
		}
		// The parameters are read, changed and written back; only the flash mode changes.
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(parameters);
	}

	private void closeFlash() {
		if (camera == null) {
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		camera.setParameters(parameters);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (camera != null) {
			// Stopping and releasing the camera frees it for other apps. Clearing the field then
			// makes the flash helpers do nothing.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
