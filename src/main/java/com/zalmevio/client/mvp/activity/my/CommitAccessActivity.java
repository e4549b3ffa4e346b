/*
 * Lets the user rate a finished order on three rating bars, write up to 140 characters and attach
 * up to four photos, then sends it all through CommentPresenter. onCreate fills the header from
 * intent extras and wires the listeners. Tapping an empty photo slot opens a camera-or-album
 * picker; the chosen file comes back through onActivityResult, is previewed at once and uploaded
 * as Base64. Each upload answer reaches showUpload, which stores the returned URL for the slot in
 * photoIndex and reveals the next slot. Sending validates the input, joins the stored URLs with
 * commas and submits; onActionResult then closes the screen.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.bean.ChooseItem;
import com.zalmevio.client.bean.UploadResponse;
import com.zalmevio.client.mvp.activity.home.GiftCardDetailActivity;
import com.zalmevio.client.mvp.contract.UploadContract;
import com.zalmevio.client.mvp.presenter.CommentPresenter;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.FileUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.CustomerItemView;
import com.zalmevio.client.view.dialog.BottomDialog;
import com.zalmevio.client.view.dialog.TMBJDialog;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价界面
 */
public class CommitAccessActivity extends BaseTitleActivity implements View.OnClickListener, UploadContract.View2 {

    @Bind(R.id.civ_access_orderNo)
    CustomerItemView civ_access_orderNo;
    @Bind(R.id.civ_access_orderTime)
    CustomerItemView civ_access_orderTime;
    @Bind(R.id.civ_access_shopImg)
    ImageView civ_access_shopImg;
    @Bind(R.id.civ_access_orderName)
    TextView civ_access_orderName;
    @Bind(R.id.civ_access_service_type)
    TextView civ_access_service_type;
    @Bind(R.id.rb_access_qualityScore)
    RatingBar rb_access_qualityScore;
    @Bind(R.id.rb_access_attitudeScore)
    RatingBar rb_access_attitudeScore;
    @Bind(R.id.rb_access_prescriptionScore)
    RatingBar rb_access_prescriptionScore;
    @Bind(R.id.cb_access_status)
    CheckBox cb_access_status;
    @Bind(R.id.tv_access_send)
    TextView tv_access_send;
    @Bind(R.id.et_access)
    EditText et_access;
    @Bind(R.id.tv_access_length)
    TextView tv_access_length;
    @Bind(R.id.tv_access_shopname)
    TextView tv_access_shopname;
    @Bind(R.id.rl_access_photo_1)
    ImageView rl_access_photo_1;
    @Bind(R.id.rl_access_photo_2)
    ImageView rl_access_photo_2;
    @Bind(R.id.rl_access_photo_3)
    ImageView rl_access_photo_3;
    @Bind(R.id.rl_access_photo_4)
    ImageView rl_access_photo_4;
    @Bind(R.id.gtl_base)
    GenericTitleLayout gtl_base;

    /**
     * Options for the bottom picker, in the order showPhotoPicker maps to button indices: 0 takes
     * a picture, 1 opens the album.
     */
    private List<ChooseItem> chooseItems = new ArrayList<>();
    private String savePath;
    /**
     * Evaluated once when the activity instance is created, so every camera capture during this
     * instance targets the same timestamped file in the public DCIM folder.
     */
    private String capturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
    //定义几个变量来记录数据
    String orderNo;
    String orderTime;
    String shopImg;
    String orderName;
    String orderType;


    /**
     * Replaces the default back behaviour. Only the right button closes the screen; the left
     * callback is empty, so the activity stays open.
     */
    private void showExitDialog() {
        TMBJDialog dialog = new TMBJDialog(CommitAccessActivity.this);
        dialog.setContent("亲,评价还未完成,您确定要离开吗?");
        dialog.setLeftRight("取消", "确定", R.color.v2_text_color, R.color.qtz_blue_bg);
        dialog.setCallback(new TMBJDialog.Callback() {
            @Override
            public void onLeft() {

            }

            @Override
            public void onRight() {
                finish();
            }
        });
        dialog.show();
    }


    /**
     * Reads the order extras and shows them; a missing extra arrives as null and is passed to the
     * views as is. The shop image is loaded only for a non-empty value starting with "http", so a
     * blank or relative path leaves that view unchanged.
     */
    private void loadOrderInfo() {

        orderNo = getIntent().getStringExtra("orderNo");
        orderTime = getIntent().getStringExtra("orderTime");
        shopImg = getIntent().getStringExtra("shopImg");
        orderName = getIntent().getStringExtra("orderName");
        orderType = getIntent().getStringExtra("orderType");

        tv_access_shopname.setText(getIntent().getStringExtra("shopName"));
        civ_access_orderNo.setContent(orderNo);
        civ_access_orderTime.setContent(orderTime);
        if (!TextUtils.isEmpty(shopImg) && shopImg.startsWith("http")) {
            Glide.with(getApplicationContext()).load(shopImg).into(civ_access_shopImg);
        }

        civ_access_orderName.setText(orderName);

        // onCreate calls this method once, so the picker list ends up with exactly these two
        // entries, in this order.
        chooseItems.add(new ChooseItem(getString(R.string.attach_take_pic), null, getResources().getColor(R.color.text_main)));
        chooseItems.add(new ChooseItem(getString(R.string.photo_album), null, getResources().getColor(R.color.text_main)));

    }


    /**
     * Picks a fresh timestamped savePath before each picker is shown. It is handed to
     * PhotoWallActivity, and after a camera shot to HeadActivity, as "save_path". It is then
     * replaced by the URI string those screens return.
     */
    private void showPhotoPicker() {
        BottomDialog dialog = new BottomDialog(this);

        savePath = StoragePaths.accessDir + System.currentTimeMillis() + ".jpg";

        dialog.showAlert(null, chooseItems, new BottomDialog.OnAlertSelectId() {
            @Override
            public void onClick(int whichButton) {
                // Indices 0 and 1 follow the order of chooseItems. Request 10 marks an album pick
                // and 11 a camera shot in onActivityResult.
                if (whichButton == 0) {
                    openCamera();
                } else if (whichButton == 1) {
                    Intent intent = new Intent(CommitAccessActivity.this, PhotoWallActivity.class);
                    intent.putExtra("pick_mode", 1);
                    intent.putExtra("save_path", savePath);
                    startActivityForResult(intent, 10);
                }
                // Runs for every button index, including values other than 0 and 1.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    /**
     * Asks the camera app to write straight to capturePath. onActivityResult then passes that path
     * to HeadActivity under request 12.
     */
    private void openCamera() {
        Intent getImageByCamera = new Intent();
        getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(capturePath)));
        startActivityForResult(getImageByCamera, 11);
    }

    private void uploadPhoto() {
        if (!TextUtils.isEmpty(savePath)) {
            File srcFile = null;
            if (savePath.startsWith("file://")) {
                srcFile = new File(savePath.replace("file://", ""));
            }

            if (srcFile != null && srcFile.exists()) {
                if (photoIndex == 1) {
                    Glide.with(this).load(srcFile).into(rl_access_photo_1);
                } else if (photoIndex == 2) {
                    Glide.with(this).load(srcFile).into(rl_access_photo_2);
                } else if (photoIndex == 3) {
                    Glide.with(this).load(srcFile).into(rl_access_photo_3);
                } else if (photoIndex == 4) {
                    Glide.with(this).load(srcFile).into(rl_access_photo_4);
                }

                try {
                    byte[] bytes = FileUtils.readBytes(srcFile);
                    // Base64.DEFAULT wraps the output with a line break every 76 characters. The
                    // whole file is held in memory twice, once as bytes and once as text.
                    String imgStr = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                    // Marks the next showUpload answer as an image upload; while the flag is 2,
                    // showUpload stores nothing.
                    uploadFlag = 1;
                    //上传文件
                    ((CommentPresenter) presenter).uploadImage(imgStr, PreferenceUtils.getString(CommitAccessActivity.this, "user_id"));
                } catch (Exception e) {
                    // A read or encode failure is only logged. The preview stays in the slot, but
                    // no URL is stored, so the slot still counts as empty.
                    e.printStackTrace();
                }

            }
        }


    }

    /**
     * Stores the URL for whichever slot photoIndex names when the answer arrives and makes the
     * next slot visible, so slots open one by one; slot 4 has no next slot. Example: an answer
     * arriving with photoIndex 2 sets photoUrl2 and photoUrls[1] and shows slot 3.
     */
    @Override
    public void showUpload(UploadResponse.UploadBean uploadBean) {

        if (uploadFlag == 1) {
            if (photoIndex == 1) {
                photoUrl1 = uploadBean.url;
                rl_access_photo_2.setVisibility(View.VISIBLE);
            } else if (photoIndex == 2) {
                photoUrl2 = uploadBean.url;
                rl_access_photo_3.setVisibility(View.VISIBLE);
            } else if (photoIndex == 3) {
                photoUrl3 = uploadBean.url;
                rl_access_photo_4.setVisibility(View.VISIBLE);
            } else if (photoIndex == 4) {
                photoUrl4 = uploadBean.url;
            }
            // photoUrls mirrors the four single URL fields at index minus one. Sending reads this
            // array while slot taps read the single fields, so both must be kept in step.
            photoUrls[photoIndex - 1] = uploadBean.url;

        }

    }

    /**
     * Called once the comment is accepted. It shows a success toast and closes the screen without
     * setting a result.
     */
    @Override
    public void onActionResult(String s) {
        AppUtils.showShortToast("评价成功!");
        finish();
    }

    /**
     * The casts of presenter to CommentPresenter in this class hold only while this remains what
     * createPresenter returns.
     */
    protected CommentPresenter newPresenter() {
        return new CommentPresenter();
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_access);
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
     * Routes the send button and all four photo slots to onClick, and keeps the character counter
     * current while typing.
     */
    void bindListeners() {
        tv_access_send.setOnClickListener(this);
        rl_access_photo_1.setOnClickListener(this);
        rl_access_photo_2.setOnClickListener(this);
        rl_access_photo_3.setOnClickListener(this);
        rl_access_photo_4.setOnClickListener(this);
        et_access.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Shows the current length against 140, for example "12/140". Typing past 140
                    // is not blocked here; the text is only refused on send.
                    tv_access_length.setText(s.length() + "/140");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * super.onCreate has to come first, because loadOrderInfo and bindListeners use the bound
     * views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("评价");
        loadOrderInfo();
        bindListeners();

    }

    private String photoUrl1;
    private String photoUrl2;
    private String photoUrl3;
    private String photoUrl4;

    Intent detailIntent;


    /**
     * Any result other than RESULT_OK is ignored, so a cancelled picker or a detail screen closed
     * without OK changes nothing. Requests are 10 for the album, 11 for the camera, 12 for the
     * HeadActivity step after the camera, and 101 for the detail view of an uploaded photo, whose
     * OK result deletes that photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                // data and its URI are used without a null check. The URI string replaces savePath
                // before uploadPhoto reads it.
                savePath = data.getData().toString();
                uploadPhoto();
            } else if (requestCode == 11) {
                // A camera result is not uploaded directly. HeadActivity gets both the save path
                // and the captured file, and its result comes back as request 12.
                Intent intent = new Intent(CommitAccessActivity.this, HeadActivity.class);
                intent.putExtra("save_path", savePath);
                intent.putExtra("extra_path", capturePath);
                startActivityForResult(intent, 12);
                CommitAccessActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (requestCode == 12) {
                savePath = data.getData().toString();
                uploadPhoto();
            } else if (requestCode == 101) {
                //删除当前图片

                if (photoIndex == 1) {
                    // Deleting a slot clears its URL and image, and hides the next slot only when
                    // that slot holds no photo. Example: with slots 1 and 2 filled, deleting slot
                    // 1 leaves slot 2 visible; with only slot 1 filled, slot 2 is hidden again.
                    photoUrl1 = null;
                    Glide.clear(rl_access_photo_1);
                    if (TextUtils.isEmpty(photoUrls[1])) {
                        rl_access_photo_2.setVisibility(View.GONE);
                    }
                } else if (photoIndex == 2) {
                    photoUrl2 = null;
                    Glide.clear(rl_access_photo_2);
                    if (TextUtils.isEmpty(photoUrls[2])) {
                        rl_access_photo_3.setVisibility(View.GONE);
                    }
                } else if (photoIndex == 3) {
                    photoUrl3 = null;
                    Glide.clear(rl_access_photo_3);
                    if (TextUtils.isEmpty(photoUrls[3])) {
                        rl_access_photo_4.setVisibility(View.GONE);
                    }
                } else if (photoIndex == 4) {
                    photoUrl4 = null;
                    Glide.clear(rl_access_photo_4);
                }
                photoUrls[photoIndex - 1] = null;
            }
        }

    }


    /**
     * Set to 1 while image uploads are expected and to 2 once sending starts. showUpload acts only
     * on 1, and uploadPhoto sets it back to 1 before each upload.
     */
    int uploadFlag = 1;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Holds the uploaded URLs by slot, index 0 for slot 1. Empty entries are skipped when the
     * comment is sent.
     */
    String[] photoUrls = new String[4];
    /**
     * Names the slot that the current pick, upload answer or deletion applies to. It is set on
     * every slot tap and read later by onActivityResult and showUpload, so it always lies between
     * 1 and 4.
     */
    int photoIndex = 1;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_access_send: {
                //上传评价
                float quality = rb_access_qualityScore.getProgress();
                float attitude = rb_access_attitudeScore.getProgress();
                float prescription = rb_access_prescriptionScore.getProgress();
                String content = et_access.getText().toString().trim();
                // Attitude and timeliness must each be at least 1; quality has no minimum of its
                // own.
                if (attitude < 1) {
                    AppUtils.showShortToast("请对服务态度进行评价");
                    return;
                }
                if (prescription < 1) {
                    AppUtils.showShortToast("请对服务时效进行评价");
                    return;
                }
                // A quality under 4 with no text shows no toast. It only reveals
                // civ_access_service_type and stops.
                if (quality < 4 && TextUtils.isEmpty(content)) {
                    civ_access_service_type.setVisibility(View.VISIBLE);
                    return;
                }

                // Length is checked after trimming, so leading and trailing spaces do not count
                // toward the 140.
                if (content.length() > 140) {
                    AppUtils.showShortToast("您输入的文字超过限制!");
                    return;
                }


                // Set before the remaining checks, so even when sending stops at the photo check
                // below, showUpload ignores answers until the next uploadPhoto.
                uploadFlag = 2;
                StringBuilder sb = new StringBuilder();
                // Joins the non-empty URLs in slot order and drops the trailing comma. For
                // example, {"a", null, "c", null} gives "a,c," and then "a,c"; no photos give an
                // empty string.
                if (photoUrls != null && photoUrls.length > 0) {
                    for (int i = 0; i < photoUrls.length; i++) {
                        if (!TextUtils.isEmpty(photoUrls[i])) {
                            sb.append(photoUrls[i] + ",");
                        }
                    }
                }

                String photoUrlss = sb.toString();
                if (!TextUtils.isEmpty(photoUrlss)) {
                    photoUrlss = photoUrlss.substring(0, photoUrlss.length() - 1);
                }

                // Photos also require text, so a comment with pictures but no words is refused.
                if (!TextUtils.isEmpty(photoUrlss) && TextUtils.isEmpty(content)) {
                    AppUtils.showShortToast("请您输入原因!");
                    return;
                }

                //提交评价的内容
                if (cb_access_status.isChecked()) {
                    ((CommentPresenter) presenter).submitComment(orderNo, quality + "", prescription + "", attitude + "", content, "1", photoUrlss);
                } else {
                    ((CommentPresenter) presenter).submitComment(orderNo, quality + "", prescription + "", attitude + "", content, "0", photoUrlss);
                }


            }

            break;
            case R.id.rl_access_photo_1:
                //添加图片
                photoIndex = 1;
                // A slot that already has an uploaded URL opens the detail screen under request
                // 101, where an OK result deletes the photo. An empty slot opens the picker
                // instead.
                if (!TextUtils.isEmpty(photoUrl1)) {
                    //编辑图片
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", photoUrl1);
                    bundle.putString("detailTitle", "晒图");
                    bundle.putBoolean("isPortrait", false);
                    bundle.putBoolean("isLong", false);
                    detailIntent = new Intent(CommitAccessActivity.this, GiftCardDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    startActivityForResult(detailIntent, 101);
                } else {
                    showPhotoPicker();
                }
                break;
            case R.id.rl_access_photo_2:
                //添加图片
                photoIndex = 2;
                // Works the same as slot 1. photoIndex is set first so that the later result and
                // upload land in this slot.
                if (!TextUtils.isEmpty(photoUrl2)) {
                    //编辑图片
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", photoUrl2);
                    bundle.putString("detailTitle", "晒图");
                    bundle.putBoolean("isPortrait", false);
                    bundle.putBoolean("isLong", false);
                    detailIntent = new Intent(CommitAccessActivity.this, GiftCardDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    startActivityForResult(detailIntent, 101);
                } else {
                    showPhotoPicker();
                }
                break;
            case R.id.rl_access_photo_3:

                photoIndex = 3;
                if (!TextUtils.isEmpty(photoUrl3)) {
                    //编辑图片
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", photoUrl3);
                    bundle.putString("detailTitle", "晒图");
                    bundle.putBoolean("isPortrait", false);
                    bundle.putBoolean("isLong", false);
                    detailIntent = new Intent(CommitAccessActivity.this, GiftCardDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    startActivityForResult(detailIntent, 101);
                } else {
                    showPhotoPicker();
                }
                break;
            case R.id.rl_access_photo_4:
                //添加图片
                photoIndex = 4;
                if (!TextUtils.isEmpty(photoUrl4)) {
                    //编辑图片
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUrl", photoUrl4);
                    bundle.putString("detailTitle", "晒图");
                    bundle.putBoolean("isPortrait", false);
                    bundle.putBoolean("isLong", false);
                    detailIntent = new Intent(CommitAccessActivity.this, GiftCardDetailActivity.class);
                    detailIntent.putExtras(bundle);
                    startActivityForResult(detailIntent, 101);
                } else {
                    showPhotoPicker();
                }
                break;
            // bindListeners registers only the five views handled above.
            default:
                break;
        }
    }
}
