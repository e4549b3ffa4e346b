/*
 * Lets the user browse device images in a grid and pick one or several of them, and returns the
 * choice to the caller as an activity result. On create it reads the pick mode, save path and max
 * count from the launching intent, then fills a shared path list with the newest images from the
 * media store. Back press opens the album list instead of leaving, and the album's result switches
 * the grid to a folder's images or back to the latest ones. In single-pick mode a tap returns the
 * path or goes through a crop screen; in multi-pick mode the bottom bar confirms or previews the
 * selection.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.home.PhotoViewActivity;
import com.zalmevio.client.mvp.adapter.PhotoWallAdapter;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.io.File;
import java.util.ArrayList;

public class PhotoWallActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    @Bind(R.id.photo_wall_grid) GridView mPhotoWall;
    @Bind(R.id.gtl_base) GenericTitleLayout gtl_base;
    @Bind(R.id.bottom_layout) View bottomLayout;
    @Bind(R.id.bottom_text) TextView tvBottom;
    /**
     * Request codes for the album list, the crop screen and the preview screen; onActivityResult
     * dispatches on them.
     */
    private int requestAlbum = 101;
    private int requestCrop = 102;
    private int requestPreview = 103;
    private PhotoWallAdapter adapter;
    /**
     * Folder shown while latestMode is false; it is compared with the album's choice so that
     * picking the same folder again does not reload it.
     */
    private String folderPath = null;
    private boolean latestMode = true; // true：展示最新照片
    private ArrayList<String> imagePaths;
    private int pickMode;
    private String savePath;
    /**
     * Upper bound on images read from the media store for the latest view, fixed at 50 in the
     * constructor.
     */
    private final int maxLatestCount;
    /**
     * latestCount and latestFirstImg are captured once, from the first query in initData, and sent
     * to the album list on back press.
     */
    private int latestCount;
    private String latestFirstImg;

    public PhotoWallActivity() {
        maxLatestCount = 50;
    }

    /**
     * Returns the absolute paths of image files directly inside folderPath, walking the listFiles
     * array from its end to its start. Returns null when the folder cannot be listed or has no
     * entries. A folder holding only non-image files yields an empty list, not null.
     */
    private ArrayList<String> listFolderImages(String folderPath) {
        ArrayList<String> img_paths;
        File file_folder = new File(folderPath);
        File[] files = file_folder.listFiles();
        if (files == null || files.length == 0) {
            img_paths = null;
        } else {
            img_paths = new ArrayList<>();
            for (int i = files.length - 1; i >= 0; i--) {
                File file = files[i];
                if (file.exists() && BitmapUtils.isImageFile(file.getName())) {
                    img_paths.add(file.getAbsolutePath());
                }
            }
        }
        return img_paths;
    }

    private void initData() {
        setTitleCenter(getString(R.string.latest_image));
        setRightText(getString(R.string.cancel));
        // 获取数据
        Intent intent = getIntent();
        // Pick mode defaults to 2, the multi-select mode that shows the bottom bar; maxCount
        // defaults to 0 when the extra is missing.
        pickMode =  intent.getIntExtra("pick_mode", 2);
        savePath = intent.getStringExtra("save_path");
        int maxCount = intent.getIntExtra("pick_max_count", 0);
        if (pickMode == 2) {
            bottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_preview).setOnClickListener(this);
            findViewById(R.id.bottom_sure).setOnClickListener(this);
        }
        // The same list object is handed to the adapter below, and switchFolder later clears and
        // refills it in place, so the field must keep pointing at this list.
        imagePaths = queryLatestImages(maxLatestCount);
        latestCount = imagePaths.size();
        // Index 0 is the most recently modified image, because queryLatestImages fills the list
        // newest first.
        latestFirstImg = imagePaths.isEmpty() ? null : imagePaths.get(0);
        adapter = new PhotoWallAdapter(this, imagePaths);
        adapter.setPickMode(pickMode);
        adapter.setMAX_CHOOSE(maxCount);
        // Keeps the bottom counter in step with the adapter's selection count.
        adapter.setmCallBack(new PhotoWallAdapter.CallBack() {
            @Override
            public void onSelect(int selectCount) {
                tvBottom.setText(String.valueOf(selectCount));
            }
        });
        mPhotoWall.setAdapter(adapter);
        mPhotoWall.setOnItemClickListener(this);
    }

    /**
     * 展示新的文件夹里的图片
     *
     * @param code
     *            转换编号
     * @param newFolderPath
     *            新的文件夹路径
     */
    private void switchFolder(int code, String newFolderPath) {
        // Selections are stored by grid position, so they are cleared together with the list;
        // otherwise positions from the old folder would mark images in the new one.
        imagePaths.clear();
        adapter.clearSelectionMap();
        adapter.notifyDataSetChanged();
        // Code 100 loads a folder and titles the screen with the last path segment, so
        // /sdcard/DCIM/Camera gives Camera; code 200 reloads the latest images. Any other code
        // leaves the grid empty.
        if (code == 100) {
            setTitleCenter(newFolderPath.substring(newFolderPath.lastIndexOf(File.separator) + 1));
            ArrayList<String> folderImages = listFolderImages(newFolderPath);
            if (folderImages != null) {
                imagePaths.addAll(folderImages);
            }
        } else if (code == 200) {
            setTitleCenter(getString(R.string.latest_image));
            imagePaths.addAll(queryLatestImages(maxLatestCount));
        }
        adapter.notifyDataSetChanged();
        if (imagePaths.size() > 0) {
            mPhotoWall.smoothScrollToPosition(0);// 返回顶部
        }
    }

    /**
     * @param limit
     *            最多返回的图片数量，按修改时间从新到旧
     * @return 图片路径列表
     */
    private ArrayList<String> queryLatestImages(int limit) {
        // Queries the image collection for the paths of JPEG and PNG entries, sorted by
        // modification time ascending. It then walks the cursor from its last row backwards, so
        // the result runs newest first.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA },
                MediaStore.Images.ImageColumns.MIME_TYPE + "=? or " + MediaStore.Images.ImageColumns.MIME_TYPE
                        + "=? or " + MediaStore.Images.ImageColumns.MIME_TYPE + "=?", new String[] {
                        "image/jpg", "image/jpeg", "image/png" }, MediaStore.Images.ImageColumns.DATE_MODIFIED);
        ArrayList<String> thumbnails = new ArrayList<>();
        if (cursor != null) {
            boolean isLast;
            if (cursor.moveToLast()) {
                do {
                    String path = cursor.getString(0);
                    File file = new File(path);
                    // Rows whose file no longer exists are skipped and do not count toward the
                    // limit.
                    if (file != null && file.exists()) {
                        thumbnails.add(path);
                    }
                    // Stops once limit paths are collected or the first row has been read. With
                    // limit 50 and 80 rows, 50 paths are returned; with 10 rows of which 2 point
                    // to missing files, 8 are returned.
                    isLast = thumbnails.size() >= limit || !cursor.moveToPrevious();
                } while (!isLast);
            }
            cursor.close();
        }
        return thumbnails;
    }

    /**
     * Maps selected grid positions back to paths, in display order. Returns null when the
     * selection map is empty. If the map holds only false entries, the result is an empty list
     * instead, since absent and false keys both read as false.
     */
    private ArrayList<String> getSelectedPaths() {
        ArrayList<String> resultList;
        SparseBooleanArray map = adapter.getSelectionMap();
        if (map.size() == 0) {
            resultList = null;
        } else {
            resultList = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (map.get(i)) {
                    resultList.add(imagePaths.get(i));
                }
            }
        }
        return resultList;
    }

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns the selected paths under the resultpath extra with RESULT_OK; the extra is null when
     * the selection map is empty.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("resultpath", getSelectedPaths());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_photo_wall);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return gtl_base;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // The cancel text on the right of the title bar ends the picker with RESULT_CANCELED.
        cancelAndFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 放弃
        if (resultCode == RESULT_CANCELED) {
            // Only a cancelled album list closes the picker; cancelling the crop or preview screen
            // leaves the grid open.
            if (requestCode == requestAlbum) {
                cancelAndFinish();
            }
        } else if (resultCode == RESULT_OK) {
            if(requestCode == requestAlbum && data != null){
                int code = data.getIntExtra("code", -1);
                if(code == 100){
                    String newFolderPath = data.getStringExtra("folderPath");
                    // Reloads when coming from the latest view, or when a non-null folder differs
                    // from the one shown, so choosing the current folder again does nothing.
                    if(latestMode || newFolderPath != null && !newFolderPath.equals(folderPath)){
                        folderPath = newFolderPath;
                        switchFolder(100, folderPath);
                        latestMode = false;
                    }
                }else if(code == 200){
                    // Switches back only while a folder is shown.
                    if(!latestMode){
                        switchFolder(200, null);
                        latestMode = true;
                    }
                }
            } else if(requestCode == requestCrop){
                // Forwards the crop screen's result URI unchanged to the caller.
                Intent intent = new Intent();
                intent.setData(data.getData());
                setResult(RESULT_OK, intent);
                finish();
            } else if (requestCode == requestPreview) {
                // Confirming in the preview screen returns the selection held here.
                confirmSelection();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the activity; it opens the album list for a result, and a cancelled
        // result from there finishes the picker through onActivityResult.
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // The latest-image count and first image are sent only when the startup query found at
        // least one image.
        if (latestCount > 0) {
            intent.putExtra("latest_count", latestCount);
            intent.putExtra("latest_first_img", latestFirstImg);
        }
        startActivityForResult(intent, requestAlbum);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bottom_preview: {
            Intent intent = new Intent(this, PhotoViewActivity.class);
            // The preview receives the current selection, which is null when the selection map is
            // empty.
            intent.putStringArrayListExtra("img_array", getSelectedPaths());
            startActivityForResult(intent, requestPreview);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            break;
        }
        case R.id.bottom_sure: {
            confirmSelection();
            break;
        }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses the view fields and the title bar, so it comes after super.onCreate.
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When a running instance receives a new intent, the entry animation mirrors the
        // in_from_left transition used when leaving for the album list.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without isUpload, a tap opens the crop screen only when a save path was given, and
        // otherwise does nothing. With isUpload, the tapped path is returned at once under the
        // path extra.
        if (pickMode == 1) { // 单图选取
            if(!getIntent().getBooleanExtra("isUpload", false)){
                if(!TextUtils.isEmpty(savePath)){
                    Intent intent = new Intent(this, HeadActivity.class);
                    intent.putExtra("save_path", savePath);
                    intent.putExtra("extra_path", imagePaths.get(position));
                    startActivityForResult(intent, requestCrop);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }else{
                Intent it = new Intent();
                it.putExtra("path", imagePaths.get(position));
                setResult(RESULT_OK, it);
                finish();
            }
        } else {
            // Other modes open only the tapped image in a full viewer, not for a result, so the
            // selection is unaffected.
            Intent intent = new Intent(this, BigImgActivity.class);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(imagePaths.get(position));
            intent.putExtra("img_local", paths);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
