/*
 * Profile screen that loads the stored user's data through IUserLogic and fills its fields from
 * the replies that arrive as state messages in handleStateMessage. Taps on the rows open modify
 * screens, and onResume reloads so the changes appear on return. Changing the avatar starts in
 * showHeadDialog, which sets the clip output path before either choice. A camera shot goes to
 * HeadActivity for clipping, while the album choice goes through PhotoWallActivity in head mode,
 * which clips on its own. Both paths end in processImage, which shows and uploads the clipped
 * file. The icon upload reply triggers a user info update with the returned URL, and that update's
 * reply shows and stores the URL.
 */
package com.zalmevio.client.my.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.config.Constants;
import com.zalmevio.client.logic.i.IUserLogic;
import com.zalmevio.client.my.bean.UpdateResponse;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.my.user.bean.FindUserResponse;
import com.zalmevio.client.view.CircleImageView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.lib.base.LogicFactory;
import com.zalmevio.lib.tools.L;
import com.zalmevio.lib.tools.SPUtils;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.ArrayList;

public class UserActivity extends BaseTitleActivity implements View.OnClickListener {

    @Bind(R.id.edit_nicheng)
    TextView edit_nicheng;

    @Bind(R.id.edit_zhanghao)
    TextView edit_zhanghao;

    @Bind(R.id.edit_sex)
    TextView edit_sex;

    @Bind(R.id.edit_qianmingdang)
    TextView edit_qianmingdang;

    @Bind(R.id.person_car_jialing)
    TextView person_car_jialing;

    @Bind(R.id.profile)
    CircleImageView profile;
    private IUserLogic mUserLogic;
    private BottomDialog bottomDailog;
    /**
     * Index 0 is the camera entry and index 1 the album entry, matching the whichButton values in
     * showHeadDialog.
     */
    private ArrayList<ChooseItem> imgArray = new ArrayList<>();
    /**
     * Output path for the clipped avatar, given a new timestamped name each time the dialog opens.
     */
    private String pathSave;

    /**
     * Camera output file in the public DCIM folder; its timestamp is fixed when the activity is
     * built, so each photo taken in one instance writes the same file.
     */
    private String path = Environment
            .getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).getAbsolutePath()
            + File.separator + System.currentTimeMillis() + ".jpg";
    private static final int CAMERA_REQUEST_CODE = 95;
    private final int REQUEST_CAREMA = 11;
    private final int REQUEST_CLIP = 12;
    private final int REQUEST_PHOTO = 10;
    /**
     * Kept from the icon upload reply so the later info update reply can show and store the same
     * URL.
     */
    UpdateResponse update;

    @Override
    protected void initLogics() {
        super.initLogics();
        mUserLogic = LogicFactory.getLogicByClass(IUserLogic.class);
    }

    /**
     * Last user info reply; the sex row needs its data before opening the sex editor.
     */
    FindUserResponse response;

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_FAIL:
                showToast((String) message.obj);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_FINDUSERINFO_SUCCESS:
                response = (FindUserResponse) message.obj;
                // Code "0" fills the fields; any other code shows the reply's message.
                if ("0".equals(response.getCode())) {
                    edit_nicheng.setText(response.getData().getUserName());
                    edit_zhanghao.setText(response.getData().getMobile());
                    SPUtils.setValue("tmbj_default_sex",response.getData().getSex());
                    // Sex 1 and 2 choose the text; other values leave the field as it was.
                    if (response.getData().getSex() == 1) {
                        edit_sex.setText(getString(R.string.activity_sex_n));
                    } else if (response.getData().getSex() == 2) {
                        edit_sex.setText(getString(R.string.activity_sex_l));
                    }
                    edit_qianmingdang.setText(response.getData().getSign());
                    double driverYear = response.getData().getDriverYear();
                    // Whole values drop the decimal part, e.g. 3.0 shows "3" while 2.5 shows
                    // "2.5".
                    if (Math.ceil(driverYear) == driverYear) {
                        person_car_jialing.setText((int) driverYear + "");
                    } else {
                        person_car_jialing.setText(driverYear + "");
                    }
                    if (!TextUtils.isEmpty(response.getData().getUserIcon())) {
                        ImageLoader.getInstance().displayImage(response.getData().getUserIcon(), profile);
                    }else {
                        if (response.getData().getSex() == 1) {
                            profile.setImageResource(R.mipmap.head_boy);
                        } else {
                            profile.setImageResource(R.mipmap.head_girl);
                        }
                    }
                } else {
                    showToast(response.getMassage());
                }
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_FAIL:
                showToast((String) message.obj);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_SUCCESS:
                update = (UpdateResponse) message.obj;
                // The uploaded icon's URL is saved as user info with field type 5 for the stored
                // user id; the reply comes back as the info update message.
                mUserLogic.updateUserInfo(this, SPUtils.getString("tmbj_login_save_userid"), update.getData().getUrl(), 5);
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERINFO_SUCCESS:
                // update stays null until an icon upload succeeds in this instance, so other info
                // updates before that show nothing here.
                if (update != null) {
                    ImageLoader.getInstance().displayImage(update.getData().getUrl(), profile);
                    SPUtils.setValue("tmbj_login_save_usericon", update.getData().getUrl());
                }
                break;
            case MessageStates.UserMessage.TMBJ_MESSAGE_UPDATEUSERICON_FAIL:
                showToast((String) message.obj);
                break;
            case MessageStates.UserMessage.WEICHAT_LOGIN_SUCCESS:
                initData();
                break;
        }
    }

    private void initData() {
        // The reply arrives later as a success or fail message in handleStateMessage.
        mUserLogic.findUserInfo(this, SPUtils.getString("tmbj_login_save_userid"));
    }

    private void initEvent() {
        imgArray.add(new ChooseItem(getString(R.string.attach_take_pic), null, getResources().getColor(R.color.text_main)));
        imgArray.add(new ChooseItem(getString(R.string.photo_album), null, getResources().getColor(R.color.text_main)));
        findViewById(R.id.edit_nicheng_btn).setOnClickListener(this);
        findViewById(R.id.edit_sex_btn).setOnClickListener(this);
        findViewById(R.id.edit_qianmingdang_rl).setOnClickListener(this);
        findViewById(R.id.person_car_jialing_rl).setOnClickListener(this);
        findViewById(R.id.change_profile_view).setOnClickListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvent();
    }


    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_person, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.my_userinfo));
        return view;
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
        // Reloads on each return to the screen when a user id is stored, so edits made on the
        // modify screens show up.
        if (!TextUtils.isEmpty(SPUtils.getString("tmbj_login_save_userid"))) {
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A new bundle per click; type 1 goes with edit_nicheng's text and type 4 with the driving
        // years text to the same modify screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.change_profile_view:
                showHeadDialog();
                break;
            case R.id.edit_nicheng_btn:
                bundle.putInt("type", 1);
                bundle.putString("content", edit_nicheng.getText().toString());
                goTo(this, ModifyUserActivity.class, bundle);
                break;
            case R.id.edit_sex_btn:
                // The sex editor opens only after a user info reply with data has arrived.
                if (response != null && response.getData() != null) {
                    bundle.putInt("sex", response.getData().getSex());
                    goTo(this, ModifySexActivity.class, bundle);
                }
                break;
            case R.id.person_car_jialing_rl:
                bundle.putInt("type", 4);
                bundle.putString("content", person_car_jialing.getText().toString());
                goTo(this, ModifyUserActivity.class, bundle);
                break;
            case R.id.edit_qianmingdang_rl:
                bundle.putString("content", edit_qianmingdang.getText().toString());
                goTo(this, ModifySignActivity.class, bundle);
                break;
        }
    }

    private void showHeadDialog() {
        bottomDailog = new BottomDialog(this);
        pathSave = Constants.HeadClipFilePrefix + System.currentTimeMillis() + ".jpg";
        bottomDailog.showAlert(null, imgArray, new BottomDialog.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                if (whichButton == 0) {
                    openCamera();
                } else if (whichButton == 1) {
                    Intent i = new Intent(UserActivity.this, PhotoWallActivity.class);
                    i.putExtra(PhotoWallActivity.PICK_MODE, PhotoWallActivity.MODE_HEAD);
                    i.putExtra("save_path", pathSave);
                    startActivityForResult(i, REQUEST_PHOTO);
                }
                // The slide animation runs after any choice in the dialog.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }


    private void openCamera() {
        Intent i = new Intent();
        i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        File out = new File(path);
        // The file URI is passed as EXTRA_OUTPUT so the camera app writes the full image to path
        // instead of returning a thumbnail.
        Uri uri = Uri.fromFile(out);
        i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(i, REQUEST_CAREMA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // An album result is already clipped into pathSave by the picker, while a camera
            // result still has to be clipped from path into pathSave.
            if (requestCode == REQUEST_PHOTO) {
                processImage();
            } else if (requestCode == REQUEST_CAREMA) {
                Intent i = new Intent(this, HeadActivity.class);
                i.putExtra("save_path", pathSave);
                i.putExtra("extra_path", path);
                startActivityForResult(i, REQUEST_CLIP);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (requestCode == REQUEST_CLIP) {
                processImage();
            }
        }
    }

    private void processImage() {
        // Nothing is shown or uploaded unless the clipped file exists; the FILE scheme wrap turns
        // the plain path into a file URI for the image loader.
        if (!TextUtils.isEmpty(pathSave)) {
            L.e("pathSave:" + pathSave);
            File f = new File(pathSave);
            if (f != null && f.exists()) {
                ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(pathSave), profile);
                mUserLogic.updateHeadIcon(this, pathSave);
            }
        }
    }


}
