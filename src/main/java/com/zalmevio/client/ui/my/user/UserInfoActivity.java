/*
 * Shows the signed-in user's profile (nickname, sex, phone, driving years, signature, avatar) and
 * lets them edit it, change the avatar, change the password or log out. On creation init requests
 * the profile through IUserLogic, and the result comes back as a message that handleStateMessage
 * copies into the views and keeps in person. Each field row opens its own editing activity. An
 * avatar change runs camera or album, then an optional clip step, then processImage shows the
 * local file and uploads it; a successful upload triggers a second updateUserInfo call with the
 * returned URL. Logout clears stored settings, car lists, the push alias and, unless saved, the
 * credentials, then opens the login screen.
 */
package com.zalmevio.client.ui.my.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zalmevio.client.R;
import com.zalmevio.client.TMBJApplication;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.common.ClientConfig;
import com.zalmevio.client.common.ClientGlobal;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.component.widget.dialog.TMBJDialog;
import com.zalmevio.client.logic.i.ICarLogic;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.my.user.bean.FindUser;
import com.zalmevio.client.my.user.bean.FindUserResponse;
import com.zalmevio.client.mvp.activity.enter.LoginActivity;
import com.zalmevio.client.config.MessageStates;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.profile)
	private ImageView profile;

	@ViewInject(R.id.edit_sex)
	private TextView edit_sex;

	@ViewInject(R.id.edit_zhanghao)
	private TextView edit_phone;

	@ViewInject(R.id.edit_nicheng)
	private TextView edit_nicheng;

	@ViewInject(R.id.edit_qianmingdang)
	private TextView edit_qianmingdang;

	@ViewInject(R.id.person_car_jialing)
	private TextView person_car_jialing;

	@ViewInject(R.id.tp_center)
	private TextView tp_center;

	/**
	 * Built once in initDialog and reused for every avatar change; imgArray is the list of choices
	 * it shows.
	 */
	private BottomDialog bottomDailog;
	/**
	 * Order matters: index 0 (take picture) and index 1 (album) must match the whichButton values
	 * tested in showHeadDialog.
	 */
	private ArrayList<ChooseItem> imgArray = new ArrayList<ChooseItem>();
	/**
	 * Fixed camera output file; it is passed to the camera and later to HeadActivity as
	 * extra_path.
	 */
	private String path = ClientGlobal.Path.HeadCameraFile;
	/**
	 * These three request codes let onActivityResult tell album, camera and clip results apart.
	 */
	private final int REQUEST_PHOTO = 10;
	private final int REQUEST_CAREMA = 11;
	private final int REQUEST_CLIP = 12;
	private IUserLogic mUserLogic;
	/**
	 * Regenerated each time the avatar dialog opens, so every pick or clip writes a new file;
	 * processImage reads back whatever file this names.
	 */
	private String pathSave;
	/**
	 * Stays null until the profile message arrives, which is why the sex button checks it first.
	 */
	private FindUser person = null;
	private UpdateResponse bean;
	Intent intent;
	TMBJDialog dialog;
	/**
	 * When true, the next successful update reloads the profile, and the flag is then cleared so
	 * later updates do not reload.
	 */
	private boolean changeSex = false;
	private ICarLogic mCarLogic;

	/**
	 * The profile message carries a FindUserResponse in msg.obj. The failure messages carry either a
	 * String reason or null.
	 */
	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);
		switch (msg.what) {
		case MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_SUCCESS:
			dismissProgressDialog();
			// The progress dialog shown in init is dismissed here or in the failure branch,
			// whichever message arrives.
			person = ((FindUserResponse) msg.obj).getData();
			edit_nicheng.setText(person.getUserName());
			// Only 1 and 2 map to text; any other value leaves the sex view unchanged.
			if (person.getSex() == 1) {
				edit_sex.setText(getString(R.string.activity_sex_n));
			} else if (person.getSex() == 2) {
				edit_sex.setText(getString(R.string.activity_sex_l));
			}
			edit_phone.setText(person.getMobile());
			// Zero or negative years leave the view unchanged, so the row is not set to 0.
			if (person.getDriverYear() > 0) {
				person_car_jialing.setText(person.getDriverYear() + "");
			}
			edit_qianmingdang.setText(person.getSign());
			// An empty icon URL falls back to the bundled head drawable instead of loading an
			// image.
			if (!TextUtils.isEmpty(person.getUserIcon())) {
				ImageLoader.getInstance().displayImage(
						person.getUserIcon(), profile);
			} else {
				profile.setBackgroundResource(R.drawable.head);
			}
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_FAIL:
			dismissProgressDialog();
			showError(msg);
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:
			if (changeSex) {
				mUserLogic.findUserInfo(UserInfoActivity.this, ClientConfig.getString("user_id"));
				changeSex = false;
			}
			showToast(getString(R.string.data_success));
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:
			showToast(getString(R.string.data_fail));
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_SUCCESS:
			bean = (UpdateResponse) msg.obj;
			// An empty URL skips the profile update and shows no toast; the toast comes only from
			// the later update message.
			if (!TextUtils.isEmpty(bean.getData().getUrl())) {
				mUserLogic.updateUserInfo(UserInfoActivity.this, ClientConfig.getString("user_id"), bean.getData().getUrl(), 5);
			}
			break;
		case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_FAIL:
			showError(msg);
			break;
		}
	}

	/**
	 * Prefers the String reason carried in msg.obj and falls back to the generic failure text when
	 * it is null.
	 */
	private void showError(Message msg) {
		if (msg.obj != null) {
			showToast((String) msg.obj);
		} else {
			showToast(getString(R.string.data_fail));
		}
	}

	/**
	 * Listeners and the dialog are set up before the profile request, and the progress dialog is
	 * shown just before it so the reply can dismiss it.
	 */
	private void init() {
		tp_center.setText(getString(R.string.qtz_model_home_grzl));
		findViewById(R.id.tp_left).setOnClickListener(this);
		findViewById(R.id.edit_sex_btn).setOnClickListener(this);
		findViewById(R.id.change_profile_view).setOnClickListener(this);
		findViewById(R.id.update_pass).setOnClickListener(this);
		findViewById(R.id.edit_nicheng_btn).setOnClickListener(this);
		findViewById(R.id.edit_qianmingdang_rl).setOnClickListener(this);
		findViewById(R.id.person_car_jialing_rl).setOnClickListener(this);
		findViewById(R.id.exit_ll).setOnClickListener(this);
		
		initDialog();
		showProgressDialog();
		mUserLogic.findUserInfo(UserInfoActivity.this, ClientConfig.getString("user_id"));
	}

	/**
	 * init calls mUserLogic, so it depends on this field being set here.
	 */
	@Override
	protected void initLogics() {
		super.initLogics();
		mUserLogic = (IUserLogic) LogicFactory
				.getLogicByClass(IUserLogic.class);
		mCarLogic = (ICarLogic) LogicFactory.getLogicByClass(ICarLogic.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person);
		// Fills the @ViewInject fields; it must run after setContentView and before init, which
		// uses tp_center.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_profile_view:
			showHeadDialog();
			break;
		case R.id.edit_nicheng_btn:
			intent = new Intent(this, ChangePersonInfoActivity.class);
			// The nickname and driving-years rows share ChangePersonInfoActivity and are told
			// apart by the type extra (3 and 5).
			intent.putExtra("type", 3);
			intent.putExtra("content", edit_nicheng.getText().toString());
			startActivity(intent);
			enter();
			break;
		case R.id.edit_sex_btn:
			// Sex editing needs the loaded profile to pass the current value; before it loads,
			// only a toast is shown.
			if (person != null) {
				intent = new Intent(getApplicationContext(),
						ChooseSexActivity.class);
				intent.putExtra("sex", person.getSex());
				startActivity(intent);
				enter();
			} else {
				showToast(getString(R.string.data_sjwk));
			}
			break;
		case R.id.edit_qianmingdang_rl:
			intent = new Intent(this, SignActivity.class);
			intent.putExtra("content", edit_qianmingdang.getText().toString());
			startActivity(intent);
			enter();
			break;
		case R.id.person_car_jialing_rl:
			intent = new Intent(this, ChangePersonInfoActivity.class);
			intent.putExtra("type", 5);
			intent.putExtra("content", person_car_jialing.getText().toString());
			startActivity(intent);
			enter();
			break;
		case R.id.update_pass:
			intent = new Intent(getApplicationContext(), ModifyPWDActivity.class);
			intent.putExtra("user_phone", ClientConfig.getString("user_phone"));
			startActivity(intent);
			enter();
			break;
		case R.id.exit_ll:
			// 显示注销对话框
			dialog = new TMBJDialog(this);
			dialog.setTitle(getString(R.string.logout));
			dialog.setContent(getString(R.string.logout_btn_content));
			dialog.setLeftRight(getString(R.string.logout),
					getString(R.string.cancel), Color.RED, Color.BLACK);
			dialog.setCallback(new TMBJDialog.Callback() {
				@Override
				public void onRight() {
					dialog.dismiss();
				}

				@Override
				public void onLeft() {
					// 如果不勾选成记住密码,则清空本地保存的账号密码信息 otherwise保留
					ClientConfig.setValue("jiehe_obd_xuliehao", null);
					ClientConfig.setValue("jiehe_obd_carid", null);
					ClientConfig.setValue("user_yjbx_phone", null);
					ClientConfig.setValue("user_fjjy_phone", null);
					ClientConfig.setValue("user_lxfwd_phone", null);
					ClientConfig.setValue("car_last_score", null);
					ClientConfig.setValue("current_car_cph", null);
					// The shared car lists are cleared only if they exist, to avoid a null
					// dereference.
					if (TMBJApplication.getInstance().carlist != null) {
						TMBJApplication.getInstance().carlist.clear();
					}
					if (TMBJApplication.getInstance().carlist_xlh != null) {
						TMBJApplication.getInstance().carlist_xlh.clear();
					}
					// The push alias is unset only when one is stored, then reset to an empty
					// string.
					if (!TextUtils.isEmpty(ClientConfig
							.getString("xiaomi_alias"))) {
						MiPushClient.unsetAlias(
								UserInfoActivity.this,
								ClientConfig
										.getString("xiaomi_alias"),
								null);
						ClientConfig.setValue("xiaomi_alias", "");
					}

					ClientConfig.setValue("current_car_cph", null);
					// Phone and password are wiped unless login_save_state is 1.
					if (ClientConfig.getInt("login_save_state") != 1) {
						ClientConfig.setValue("user_phone", null);
						ClientConfig.setValue("user_pwd", null);
					}

					// Opens login, broadcasts the system message, then finishes this screen.
					goTo(UserInfoActivity.this, LoginActivity.class,
							new Bundle());
					MessageCenter.getInstance().sendEmptyMessage(MessageStates.SystemMessage.TMBJ_MESSAGE_UPDATEAPP_SUCCESS);
					UserInfoActivity.this.finish();
				}
			});
			dialog.show();
			break;
		case R.id.tp_left:
			close();
			break;
		}
	}

	private void initDialog() {
		bottomDailog = new BottomDialog(this);
		imgArray.add(new ChooseItem(getString(R.string.attach_take_pic), null));
		imgArray.add(new ChooseItem(getString(R.string.photo_album), null));
	}

	private void showHeadDialog() {
		// Named from the current time in milliseconds plus .jpg, so each dialog opening gets a
		// distinct target file.
		pathSave = ClientGlobal.Path.HeadClipFilePrefix
				+ System.currentTimeMillis() + ".jpg";
		bottomDailog.showAlert(null, imgArray,
				new BottomDialog.OnAlertSelectId() {
					@Override
					public void onClick(int whichButton) {
						if (whichButton == 0) {
							Intent i = new Intent();
							// Camera capture writes to path through the output extra; the result
							// comes back under REQUEST_CAREMA.
							i.setAction("android.media.action.IMAGE_CAPTURE");
							File temp = new File(path);
							i.putExtra("output", Uri.fromFile(temp));
							startActivityForResult(i, REQUEST_CAREMA);
						} else if (whichButton == 1) {
							// Album picking in mode 1 is given pathSave directly, so its result
							// can go straight to processImage.
							Intent i = new Intent(UserInfoActivity.this,
									PhotoWallActivity.class);
							i.putExtra("pick_mode", 1);
							i.putExtra("save_path", pathSave);
							startActivityForResult(i, REQUEST_PHOTO);
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are ignored. A camera result goes through HeadActivity,
		// which reads path and writes pathSave, and then returns as REQUEST_CLIP.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_PHOTO) {
				processImage();
			} else if (requestCode == REQUEST_CAREMA) {
				Intent i = new Intent(UserInfoActivity.this,
						HeadActivity.class);
				i.putExtra("save_path", pathSave);
				i.putExtra("extra_path", path);
				startActivityForResult(i, REQUEST_CLIP);
			} else if (requestCode == REQUEST_CLIP) {
				processImage();
			}
		}
	}

	private void processImage() {
		// Nothing is shown or uploaded unless pathSave names a file that exists. The local file is
		// displayed first through a file-scheme URI, so the avatar changes before the upload reply
		// arrives.
		if (!TextUtils.isEmpty(pathSave)) {
			File f = new File(pathSave);
			if (f != null) {
				if (f.exists()) {
					ImageLoader.getInstance().displayImage(
							ImageDownloader.Scheme.FILE.wrap(pathSave), profile);
					mUserLogic.updateHeadIcon(UserInfoActivity.this, pathSave);

				}
			}
		}
	}
}
