/*
 * Image picker screen that lists local image paths in a grid, either the newest images from the
 * MediaStore or the image files of one folder chosen in PhotoAlbumActivity. The shared list feeds
 * the adapter, and the adapter's selection map indexes into that same list. The back key and left
 * title button hand control to the album screen, whose result switches the grid between folder and
 * latest view. In choose mode the bottom bar previews or returns the selected paths under
 * RESULT_PATHS. In head mode one tapped image is either returned directly or sent to HeadActivity
 * for clipping, and the clip result ends this screen.
 */
package com.zalmevio.client.my.user.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.mvp.activity.my.PhotoAlbumActivity;
import com.zalmevio.client.mvp.adapter.PhotoWallAdapter;
import com.zalmevio.client.utils.BitmapUtils;
import com.zalmevio.lib.tools.L;

import java.io.File;
import java.util.ArrayList;

public class PhotoWallActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Request codes told apart in onActivityResult: album choice, head clipping and selection
     * preview.
     */
    private int REQUEST_ALBUM = 101;
    private int REQUEST_CLIP = 102;
    private int REQUEST_PREVIEW = 103;
    /**
     * Folder shown when isLatest is false; compared with a newly chosen folder so picking the same
     * folder again does not reload.
     */
    private String currentFolder = null;
    @Bind(R.id.photo_wall_grid)
    GridView mPhotoWall;

    private PhotoWallAdapter adapter;
    private ArrayList<String> list;
    private boolean isLatest = true;

    public static final String RESULT_PATHS = "resultpath";
    public static final String LATEST_COUNT = "latest_count";
    public static final String LATEST_IMG = "latest_first_img";
    public static final int MODE_HEAD = 1;
    public static final int MODE_CHOOSE = 2;
    public static final String PICK_MODE = "pick_mode";
    public static final String PICK_MAX_COUNT = "pick_max_count";
    @Bind(R.id.bottom_layout)
    View bottomLayout;
    private int pickMode;
    private String pathSave;
    @Bind(R.id.bottom_text)
    TextView tvBottom;

    /**
     * Upper bound on images read from the MediaStore for the latest view, both at start and on
     * switching back to it.
     */
    private final int latestMax = 50;
    private String latestImg;
    private int latestCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // A missing pick mode defaults to choose mode; a missing max count passes 0 to the
        // adapter.
        pickMode = getIntent().getIntExtra(PICK_MODE, MODE_CHOOSE);
        pathSave = getIntent().getStringExtra("save_path");
        int max = getIntent().getIntExtra(PICK_MAX_COUNT, 0);
        // Only in choose mode is the bottom bar made visible and its preview and confirm buttons
        // given this listener.
        if (pickMode == MODE_CHOOSE) {
            bottomLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_preview).setOnClickListener(this);
            findViewById(R.id.bottom_sure).setOnClickListener(this);
        }
        // latestCount and latestImg are taken once here from the first load and are not refreshed
        // by later reloads of the latest view.
        list = getLatestImagePaths(latestMax);
        latestCount = list.size();
        latestImg = list.isEmpty() ? null : list.get(0);
        adapter = new PhotoWallAdapter(this, list);
        adapter.setPickMode(pickMode);
        adapter.setMAX_CHOOSE(max);
        // The adapter reports the running number of selected images, shown in the bottom counter.
        adapter.setmCallBack(new PhotoWallAdapter.CallBack() {
            @Override
            public void onSelect(int sum) {
                tvBottom.setText(String.valueOf(sum));
            }
        });
        mPhotoWall.setAdapter(adapter);
        mPhotoWall.setOnItemClickListener(this);
    }

    @Override
    protected View getContentView() {

        View view = View.inflate(this, R.layout.activity_photo_wall, null);
        ButterKnife.bind(this, view);
        setTitle(getString(R.string.latest_image));
        setRightTitle(getString(R.string.cancel));
        return view;
    }


    @Override
    protected void onLeftClick() {
        backAction();
    }

    @Override
    protected void onRightClick() {
        cancelFinish();
    }

    /**
     * Opens the album screen, reusing an existing instance in the task because of
     * FLAG_ACTIVITY_REORDER_TO_FRONT. The recent count and newest image are sent only when at
     * least one recent image was found.
     */
    private void backAction() {
        Intent intent = new Intent(this, PhotoAlbumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (latestCount > 0) {
            intent.putExtra(LATEST_COUNT, latestCount);
            intent.putExtra(LATEST_IMG, latestImg);
        }
        startActivityForResult(intent, REQUEST_ALBUM);
        overridePendingTransition(R.anim.in_from_left,
                R.anim.out_from_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean back;
        // Back is consumed and goes to the album screen instead of finishing this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back = true;
            backAction();
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    // code 100: show a folder, code 200: show the latest images
    private void updateView(int code, String path) {
        // Selections are cleared along with the list because they are stored by position; stale
        // positions would point at the wrong paths after reload.
        list.clear();
        adapter.clearSelectionMap();
        adapter.notifyDataSetChanged();
        if (code == 100) {
            // Folder name is the text after the last separator, e.g. "/sdcard/DCIM/Camera" gives
            // "Camera".
            int lastSeparator = path.lastIndexOf(File.separator);
            String folderName = path.substring(lastSeparator + 1);
            setTitle(folderName);
            list.addAll(getAllImagePathsByFolder(path));
        } else if (code == 200) {
            setTitle(getString(R.string.latest_image));
            list.addAll(getLatestImagePaths(latestMax));
        }
        adapter.notifyDataSetChanged();
        if (list.size() > 0) {
            mPhotoWall.smoothScrollToPosition(0);
        }
    }

    /**
     * Returns an empty list when the folder cannot be listed or is empty; File.listFiles returns
     * null for a non-directory or unreadable path.
     */
    private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
        File folder = new File(folderPath);
        File[] allFiles = folder.listFiles();
        if (allFiles == null || allFiles.length == 0) {
            return new ArrayList<>();
        }
        ArrayList<String> imageFilePaths = new ArrayList<>();
        // Walks the listing from its end, so paths come out in reverse listing order; non-image
        // names are filtered by file name only.
        for (int i = allFiles.length - 1; i >= 0; i--) {
            File f = allFiles[i];
            if (!f.exists()) {
                continue;
            }
            if (BitmapUtils.isImageFile(f.getName())) {
                imageFilePaths.add(f.getAbsolutePath());
            }
        }
        return imageFilePaths;
    }

    private ArrayList<String> getLatestImagePaths(int maxCount) {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
        String key_DATA = MediaStore.Images.Media.DATA;
        ContentResolver mContentResolver = getContentResolver();
        // Reads the file path column of JPEG and PNG entries, sorted ascending by modification
        // date.
        Cursor cursor = mContentResolver.query(mImageUri, new String[]{key_DATA}, key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=?", new String[]{"image/jpg", "image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED);
        ArrayList<String> latestImagePaths = new ArrayList<>();
        if (cursor != null) {
            // Starting at the last row and moving backwards yields newest first.
            if (cursor.moveToLast()) {
                do {
                    String path = cursor.getString(0);
                    File f = new File(path);
                    if (f == null || !f.exists()) {
                        // In a do-while, continue jumps to the moveToPrevious condition, so rows
                        // whose file no longer exists are skipped without ending the loop.
                        continue;
                    }
                    latestImagePaths.add(path);
                    // Stops once maxCount paths are collected, e.g. 50 even when 300 images match.
                    if (latestImagePaths.size() >= maxCount) {
                        break;
                    }
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        }
        return latestImagePaths;
    }

    private ArrayList<String> getSelectImagePaths() {
        SparseBooleanArray map = adapter.getSelectionMap();
        // Returns null, not an empty list, when the selection map has no entries; that null is
        // passed on to the preview and to the result extra.
        if (map.size() == 0) return null;
        ArrayList<String> selectedImageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // SparseBooleanArray.get gives false for positions never stored, so only positions
            // marked true are taken; e.g. {2: true, 5: true} over eight paths yields the paths at
            // 2 and 5 in list order.
            if (map.get(i)) {
                selectedImageList.add(list.get(i));
            }
        }
        return selectedImageList;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Plays the slide-in animation when an existing instance is brought back to the front with
        // a new intent.
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bottom_preview:
                Intent i = new Intent(this, PreviewImgActivity.class);
                // The extra key matches PreviewImgActivity.KEY_IMG_PATH_ARRAY; the preview returns
                // OK only when the user confirms there.
                i.putStringArrayListExtra("key_img_path_array", getSelectImagePaths());
                startActivityForResult(i, REQUEST_PREVIEW);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.bottom_sure:
                finishSelect();
                break;
        }
    }

    private void cancelFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void finishSelect() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra(RESULT_PATHS, getSelectImagePaths());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the album screen cancels this picker too; cancelled clip or preview screens
        // leave it open.
        if (resultCode == RESULT_CANCELED) {
            if (requestCode == REQUEST_ALBUM) {
                cancelFinish();
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM) {
                if (data != null) {
                    int code = data.getIntExtra("code", -1);
                    if (code == 100) {
                        String folderPath = data.getStringExtra("folderPath");
                        // A folder result reloads when the grid currently shows latest images or
                        // when a different, non-null folder is chosen.
                        if (isLatest || (folderPath != null && !folderPath.equals(currentFolder))) {
                            currentFolder = folderPath;
                            updateView(100, currentFolder);
                            isLatest = false;
                        }
                    } else if (code == 200) {
                        // A latest result reloads only when a folder is currently shown.
                        if (!isLatest) {
                            updateView(200, null);
                            isLatest = true;
                        }
                    }
                }
            } else if (requestCode == REQUEST_CLIP) {
                // The clip step wrote its output to the caller's save path, so this screen returns
                // OK with no data.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUEST_PREVIEW) {
                // Confirming in the preview returns the current selection as if the confirm button
                // were pressed.
                finishSelect();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (pickMode == MODE_HEAD) {
            // With isUpload set the tapped path is returned under "path"; otherwise it is clipped,
            // which needs a non-empty save path, or the tap does nothing.
            boolean isUpload = getIntent().getBooleanExtra("isUpload", false);
            if (!isUpload) {
                if (!TextUtils.isEmpty(pathSave)) {
                    Intent i = new Intent(this, HeadActivity.class);
                    i.putExtra("save_path", pathSave);
                    i.putExtra("extra_path", list.get(position));
                    startActivityForResult(i, REQUEST_CLIP);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            } else {
                L.e("path:" + list.get(position));
                Intent intent = new Intent();
                intent.putExtra("path", list.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (pickMode != MODE_CHOOSE) {
            Intent intent = new Intent(this, BigImgActivity.class);
            ArrayList<String> array = new ArrayList<>();
            array.add(list.get(position));
            intent.putExtra("img_local", array);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

}
