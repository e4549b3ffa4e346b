/*
 * Shows the signed-in user's profile and sends each edit through a child activity and
 * UserInfoPresenter. onResume asks the presenter for the user, and showFindUser fills the views
 * and keeps the user, whose sex goes with every update request. Edits come back through
 * onActivityResult by request code and go out with updateUserInfo. onActionResult then copies the
 * pending new values into views and preferences. An avatar comes from the camera through
 * HeadActivity, or from PhotoWallActivity, and is uploaded as base64; showUpload then sends the
 * returned URL as one more update.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.FindUserResponse;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.mvp.contract.FindUserContract;
import com.zalmevio.client.mvp.presenter.UserInfoPresenter;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.FileUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * 用户详情
 */
public class UserActivity extends BaseTitleActivity implements View.OnClickListener, FindUserContract.View2 {

  /**
   * These fields are set by UserActivity$$ViewBinder.bind and set back to null by its unbind.
   */
  @Bind(R.id.edit_nicheng)  TextView  edit_nicheng;
  @Bind(R.id.edit_zhanghao) TextView  edit_zhanghao;
  @Bind(R.id.edit_sex)      TextView  edit_sex;
  @Bind(R.id.edit_qianmingdang) TextView edit_qianmingdang; // 修改签名档
  @Bind(R.id.person_car_jialing) TextView person_car_jialing; // 修改驾令 
  @Bind(R.id.profile)       CircleImageView profile;


  private BottomDialog            bottomDialog;
  /**
   * Camera is at index 0 and album at index 1; this order must match the whichOne checks in
   * showProfileChooser.
   */
  private ArrayList<ChooseItem> chooseItems = new ArrayList<>();

  /**
   * Set once per activity instance from the clock in milliseconds. The camera writes here, and
   * HeadActivity receives it as extra_path.
   */
  private String capturePath = Environment.getExternalStoragePublicDirectory(Environment
      .DIRECTORY_DCIM).getAbsolutePath() + File.separator + System
      .currentTimeMillis() + ".jpg";
  /**
   * Set to a new cache path each time the chooser opens, then replaced by the URI string that
   * PhotoWallActivity or HeadActivity returns.
   */
  private String savePath;

  private String userId;

  /**
   * These pending values are not cleared after a result, so every later onActionResult writes each
   * non-empty one again.
   */
  private String newNickname;
  private String newDriverYear;
  private String newSign;
  private String iconUrl;

  /**
   * Stays null until showFindUser runs; while null, onClick skips the sex editor and
   * onActivityResult skips the field edits.
   */
  FindUserResponse.FindUser user;
  @Bind(R.id.gtl_base) GenericTitleLayout gtl_base;
  /**
   * Called from onResume, so the profile is fetched again whenever a child activity closes; the
   * reply arrives in showFindUser.
   */
  private void loadUserInfo() {
    ((UserInfoPresenter)presenter).loadUserInfo(userId);
  }

  private void setupViews () {
    chooseItems.add(new ChooseItem(getString(R.string.attach_take_pic), null, getResources().getColor(R.color.text_main)));
    chooseItems.add(new ChooseItem(getString(R.string.photo_album), null, getResources().getColor(R.color.text_main)));

    findViewById(R.id.edit_nicheng_btn).setOnClickListener(this);
    findViewById(R.id.edit_sex_btn).setOnClickListener(this);
    findViewById(R.id.edit_qianmingdang_rl).setOnClickListener(this);
    findViewById(R.id.person_car_jialing_rl).setOnClickListener(this);
    findViewById(R.id.change_profile_view).setOnClickListener(this);
  }

  /**
   * Builds a new dialog and a new timestamped path under StoragePaths.cacheDir/head/ on every
   * open; the album picker gets that path as save_path with pick_mode 1.
   */
  private void showProfileChooser () {
    bottomDialog = new BottomDialog(this);
    savePath = StoragePaths.cacheDir + "/head/" + System.currentTimeMillis() + ".jpg";
    bottomDialog.showAlert(null, chooseItems, new BottomDialog.OnAlertSelectId() {

      @Override public void onClick (int whichOne) {
        if (whichOne == 0) {
          takePhoto();
        } else if (whichOne == 1) {
          Intent intent = new Intent(UserActivity.this, PhotoWallActivity.class);
          intent.putExtra("pick_mode", 1);
          intent.putExtra("save_path", savePath);
          UserActivity.this.startActivityForResult(intent, PHOTO_WALL_POSITION);
        }
        // Runs for every selection, including indexes other than 0 and 1.
        UserActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    });
  }

  /**
   * onActivityResult uses these request codes to tell which child activity returned.
   */
  private static final int PHOTO_WALL_POSITION   = 10;
  private static final int TAKE_PHOTO_POSITION   = 11;
  private static final int HEAD_ACTIVITY_RESULT  = 12;
  private static final int USER_SIGN_POSITION    = 91;
  private static final int USER_SEX_POSITION     = 92;
  private static final int USER_CAR_POSITION     = 93;
  private static final int USER_NICKNAME_POSITION= 94;

  /**
   * The camera writes the full image to capturePath through a file Uri in EXTRA_OUTPUT; the result
   * comes back under TAKE_PHOTO_POSITION.
   */
  private void takePhoto () {
    Intent intent = new Intent();
    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
    startActivityForResult(intent, TAKE_PHOTO_POSITION);
  }

  private void uploadProfile() {
    if (!TextUtils.isEmpty(savePath)) {
      File file = null;
      if (savePath.startsWith("file://")) {
        savePath = savePath.replace("file://", "");
        file = new File(savePath);
      }
      // Shows the new image at once, before any upload reply.
      Glide.with(this).load(savePath).into(profile);
      if (file != null && file.exists()) {
        try {
          byte[] buf = FileUtils.readBytes(file);
          // DEFAULT flags wrap the encoded text across lines.
          String base64Img = Base64.encodeToString(buf, 0, buf.length, Base64.DEFAULT);
          ((UserInfoPresenter)presenter).uploadImg(userId, base64Img);
        } catch (Exception e) {
          // A read or encode failure is only logged; the preview has changed, but nothing is
          // uploaded.
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * The other methods cast presenter to UserInfoPresenter, so this must keep returning that type.
   */
  protected UserInfoPresenter newPresenter() {
    return new UserInfoPresenter();
  }

  /**
   * Sex 1 and 2 select the labels, and other values leave edit_sex as it was. With no icon, only
   * sex 1 gets head_boy; every other value gets head_girl.
   */
  @Override public void showFindUser(FindUserResponse.FindUser user) {
    this.user = user;

    edit_nicheng.setText(this.user.userName);

    edit_zhanghao.setText(this.user.mobile);

    if (this.user.sex == 1) {
      edit_sex.setText(getString(R.string.activity_sex_n));
    } else if (this.user.sex == 2) {
      edit_sex.setText(getString(R.string.activity_sex_l));
    }

    edit_qianmingdang.setText(this.user.sign);

    double driverYear = this.user.driverYear;
    // Whole values drop the decimal part: 3.0 shows "3", while 2.5 shows "2.5".
    if(Math.ceil(driverYear) == driverYear) {
      person_car_jialing.setText(""+(int)driverYear);
    } else {
      person_car_jialing.setText(""+driverYear);
    }

    if (!TextUtils.isEmpty(this.user.userIcon)) {
      Glide.with(this).load(this.user.userIcon).into(profile);
    } else {
      if(this.user.sex == 1) {
        profile.setImageResource(R.mipmap.head_boy);
      } else {
        profile.setImageResource(R.mipmap.head_girl);
      }
    }

  }

  /**
   * All ids that the binder and setupViews look up come from this layout.
   */
  @Override protected void initViews() {
    setContentView(R.layout.activity_person);
  }

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override protected GenericTitleLayout getTitleBar() {
    return gtl_base;
  }

  /**
   * Results other than RESULT_OK are ignored. The three avatar codes are handled even before user
   * is loaded.
   */
  @Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == PHOTO_WALL_POSITION) {
        savePath = data.getData().toString();
        uploadProfile();
      } else if(requestCode == TAKE_PHOTO_POSITION) {
        // HeadActivity gets the raw camera file and the target path; the Uri it returns then
        // replaces savePath.
        Intent intent = new Intent(this, HeadActivity.class);
        intent.putExtra("save_path", savePath);
        intent.putExtra("extra_path", capturePath);
        startActivityForResult(intent, HEAD_ACTIVITY_RESULT);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      } else if(requestCode == HEAD_ACTIVITY_RESULT) {
        savePath = data.getData().toString();
        uploadProfile();
      } else if(user == null) {
        // The edits below need user.sex, so they are skipped until showFindUser has supplied the user.
      } else if(requestCode == USER_NICKNAME_POSITION) {  // 修改昵称
        newNickname = data.getStringExtra("content");
        ((UserInfoPresenter)presenter).updateUserInfo(userId, newNickname, user.sex, null, null, null);
      } else if(requestCode == USER_CAR_POSITION) {  // 修改驾龄
        newDriverYear = data.getStringExtra("content");
        ((UserInfoPresenter)presenter).updateUserInfo(userId, null, user.sex, null, newDriverYear, null);
      } else if(requestCode == USER_SEX_POSITION) {  // 修改性别
        int sex = data.getIntExtra("sex", -1);
        if(sex != -1) {
          // Updated locally before the request so onActionResult shows the new label. A -1 result
          // means no choice was made.
          user.sex = sex;
          ((UserInfoPresenter)presenter).updateUserInfo(userId, null, sex, null, null, null);
        }
      } else if(requestCode == USER_SIGN_POSITION) {  // 修改个性签名
        // The sign editor returns its text under "sign", while the others use "content".
        newSign = data.getStringExtra("sign");
        ((UserInfoPresenter)presenter).updateUserInfo(userId, null,
            user.sex, newSign, null, null);
      }
    }
  }

  /**
   * Second step of an avatar change; storing iconUrl lets onActionResult show it and save it once
   * the update succeeds.
   */
  @Override public void showUpload(UploadResponse.UploadBean bean) {
    iconUrl = bean.url;
    ((UserInfoPresenter) presenter).updateUserInfo(userId, null, user.sex, null, null, iconUrl);
  }

  /**
   * Runs after any update and applies every pending value, not only the one just changed. The sex
   * label reads user.sex, which onActivityResult already set.
   */
  @Override public void onActionResult(String result) {
    if (iconUrl != null) {
      Glide.with(this).load(iconUrl).into(profile);
      PreferenceUtils.saveString(this, "user_icon", iconUrl);
    }

    if (!TextUtils.isEmpty(newDriverYear)) {
      // Shows the text as typed, without the whole-number formatting used in showFindUser.
      person_car_jialing.setText(newDriverYear);
    }

    if (!TextUtils.isEmpty(newNickname)) {
      edit_nicheng.setText(newNickname);
      PreferenceUtils.saveString(this, "user_name", newNickname);
    }

    if (user.sex == 1) {
      edit_sex.setText(getString(R.string.activity_sex_n));
    } else if (user.sex == 2) {
      edit_sex.setText(getString(R.string.activity_sex_l));
    }

    if (!TextUtils.isEmpty(newSign)) {
      PreferenceUtils.saveString(this, "user_sign", newSign);
      edit_qianmingdang.setText(newSign);
    }
  }

  /**
   * Each editor gets the text now on screen as "content". Type 1 and 4 tell ModifyUserActivity
   * which field it edits.
   */
  @Override
  public void onClick(View v) {

    // A new bundle per click keeps extras from one editor out of another.
    Bundle bundle = new Bundle();
    switch (v.getId()) {
      case R.id.change_profile_view: // 修改头像
        showProfileChooser();
        break;
      case R.id.edit_nicheng_btn: // 修改昵称
        bundle.putInt("type", 1); // 1 代表修改别名
        bundle.putString("content", edit_nicheng.getText().toString());
        Intent intent1 = new Intent(UserActivity.this, ModifyUserActivity.class);
        intent1.putExtras(bundle);
        startActivityForResult(intent1, USER_NICKNAME_POSITION);
        break;
      case R.id.edit_sex_btn: // 修改性别
        if (user != null) {
          bundle.putInt("sex", user.sex);
          Intent intent2 = new Intent(UserActivity.this, ModifySexActivity.class);
          intent2.putExtras(bundle);
          startActivityForResult(intent2, USER_SEX_POSITION);
        }
        break;
      case R.id.person_car_jialing_rl: // 修改驾龄
        bundle.putInt("type", 4); // 4 代表修改驾龄
        bundle.putString("content", person_car_jialing.getText().toString());
        Intent intent3 = new Intent(UserActivity.this, ModifyUserActivity.class);
        intent3.putExtras(bundle);
        startActivityForResult(intent3, USER_CAR_POSITION);
        break;
      case R.id.edit_qianmingdang_rl: // 修改个性签名
        bundle.putString("content", edit_qianmingdang.getText().toString());
        Intent intent4 = new Intent(UserActivity.this, ModifySignActivity.class);
        intent4.putExtras(bundle);
        startActivityForResult(intent4, USER_SIGN_POSITION);
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitleCenter(getString(R.string.my_userinfo));
    // userId must be read before onResume, where loadUserInfo sends it.
    userId = PreferenceUtils.getString(this, "user_id");
    setupViews();
  }

  @Override protected void onResume() {
    super.onResume();
    loadUserInfo();
  }

}
