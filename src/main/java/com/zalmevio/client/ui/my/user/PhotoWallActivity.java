/*
 * Grid image picker that opens on up to 50 of the newest JPEG/PNG images from MediaStore. It can
 * switch to one folder's images chosen in PhotoAlbumActivity. The list field is the adapter's data
 * and is refilled in place by updateView, and the adapter's selection map is indexed by positions
 * in it. In MODE_CHOOSE the bottom bar previews the selected paths or returns them as
 * RESULT_PATHS; in MODE_HEAD tapping an image opens HeadActivity with save_path. Back or the left
 * title button opens the album screen, whose result either switches the grid's source or cancels
 * the whole pick.
 */
package com.zalmevio.client.ui.my.user;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.mvp.activity.my.PhotoAlbumActivity;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.lib.tools.ImageUtils;
import com.zalmevio.client.tools.StringUtils;
import com.zalmevio.client.mvp.adapter.PhotoWallAdapter;

import java.io.File;
import java.util.ArrayList;

public class PhotoWallActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private GridView mPhotoWall;
	private ArrayList<String> list;
	private String latestImg;
	/**
	 * Count and first path of the newest-images list, taken once in onCreate. They are passed to
	 * the album screen only when at least one image was found.
	 */
	private int latestCount;
	public static final String LATEST_COUNT = "latest_count";
	public static final String PICK_MAX_COUNT = "pick_max_count";
	public static final String PICK_MODE = "pick_mode";
	public static final String RESULT_PATHS = "resultpath";
	public static final String LATEST_IMG = "latest_first_img";
	private int pickMode;
	private View bottomLayout;
	private TextView tvBottom;
	/**
	 * Request codes that tell onActivityResult whether the album, crop or preview screen answered.
	 */
	private int REQUEST_ALBUM = 101;
	private int REQUEST_CLIP = 102;
	private int REQUEST_PREVIEW = 103;
	public static final int MODE_HEAD = 1;
	public static final int MODE_CHOOSE = 2;
	private PhotoWallAdapter adapter;
	private String pathSave;
	/**
	 * Track which source the grid shows, so onActivityResult reloads only when the source actually
	 * changes.
	 */
	private String currentFolder = null;
	private boolean isLatest = true;
	private final int latestMax = 50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_wall);
		setTitle(getString(R.string.latest_image));
		findViewById(R.id.tp_left).setOnClickListener(this);
		findViewById(R.id.tp_right).setOnClickListener(this);
		getRightTextView().setText(getString(R.string.cancel));
		bottomLayout = findViewById(R.id.bottom_layout);
		tvBottom = (TextView) findViewById(R.id.bottom_text);
		// Defaults to MODE_CHOOSE. Any value other than MODE_HEAD and MODE_CHOOSE makes item taps
		// open BigImgActivity.
		pickMode = getIntent().getIntExtra(PICK_MODE, MODE_CHOOSE);
		pathSave = getIntent().getStringExtra("save_path");// 只在headImg模式下使用
		// This is 0 when the extra is absent, and it is handed to the adapter as its selection
		// limit.
		int max = getIntent().getIntExtra(PICK_MAX_COUNT, 0);
		if (pickMode == MODE_CHOOSE) {
			bottomLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.bottom_preview).setOnClickListener(this);
			findViewById(R.id.bottom_sure).setOnClickListener(this);
		}
		mPhotoWall = (GridView) findViewById(R.id.photo_wall_grid);
		list=getLatestImagePaths(latestMax);
		latestCount=list.size();
		// The first entry is the newest image, because getLatestImagePaths walks the cursor from
		// its end.
		latestImg=list.isEmpty() ? null : list.get(0);
		adapter = new PhotoWallAdapter(this,list);
		adapter.setPickMode(pickMode);
		adapter.setMAX_CHOOSE(max);
		adapter.setmCallBack(new PhotoWallAdapter.CallBack() {

			@Override
			public void onSelect(int sum) {
				tvBottom.setText(String.valueOf(sum));
			}
		});
		mPhotoWall.setAdapter(adapter);
		mPhotoWall.setOnItemClickListener(this);
	}

	/**
	 * Opens the album screen for a result instead of finishing. REORDER_TO_FRONT brings an
	 * existing album instance in the task to the front rather than creating a new one.
	 */
	private void backAction() {
		Intent i = new Intent(PhotoWallActivity.this, PhotoAlbumActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if(latestCount>0){
			i.putExtra(LATEST_COUNT, latestCount);
			i.putExtra(LATEST_IMG, latestImg);
		}
		startActivityForResult(i, REQUEST_ALBUM);
		overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandler;
		// The back key is consumed and routed to the album screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backAction();
			isHandler=true;
		}else{	
			isHandler=super.onKeyDown(keyCode, event);
		}
		return isHandler;
	}
	
	/**
	 * 更新gridview内容
	 */
	private void updateView(int code, String folderPath){
		// The list is cleared in place and the selection map reset before refilling. Selections
		// are stored by position and would otherwise point at the wrong images in the new list.
		list.clear();
		adapter.clearSelectionMap();
		adapter.notifyDataSetChanged();
		// 100 loads a folder and 200 the newest images. For example, folderPath
		// "/sdcard/DCIM/Camera" gives the grid the title "Camera".
		if (code == 100){
			int lastSeparator = folderPath.lastIndexOf(File.separator);
			String folderName = folderPath.substring(lastSeparator + 1);
			setTitle(folderName);
			list.addAll(getAllImagePathsByFolder(folderPath));
		}else if (code == 200){
			setTitle(getString(R.string.latest_image));
			list.addAll(getLatestImagePaths(latestMax));
		}
		adapter.notifyDataSetChanged();
		if(list.size()>0)
			mPhotoWall.smoothScrollToPosition(0);
	}

	private ArrayList<String> getAllImagePathsByFolder(String folderPath) {
		File folder = new File(folderPath);
		File[] allFiles = folder.listFiles();
		ArrayList<String> imageFilePaths = new ArrayList<String>();
		if (allFiles != null && allFiles.length != 0) {
			// Walks listFiles backwards, so the grid shows the reverse of the listing order. Only
			// names that ImageUtils.isImage accepts are kept.
			for (int i = allFiles.length - 1; i >= 0; i--) {
				File f = allFiles[i];
				if (f.exists()&& ImageUtils.isImage(f.getName()))
					imageFilePaths.add(f.getAbsolutePath());
			}
		}
		return imageFilePaths;
	}

	private ArrayList<String> getLatestImagePaths(int maxCount) {
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String key_MIME_TYPE = MediaStore.Images.Media.MIME_TYPE;
		String key_DATA = MediaStore.Images.Media.DATA;
		ContentResolver mContentResolver = PhotoWallActivity.this.getContentResolver();
		// Selects only the file path for jpg, jpeg and png rows, sorted ascending by
		// DATE_MODIFIED.
		Cursor cursor = mContentResolver.query(
				mImageUri,
				new String[] { key_DATA },
				key_MIME_TYPE + "=? or " + key_MIME_TYPE + "=? or "+ key_MIME_TYPE + "=?",
				new String[] { "image/jpg", "image/jpeg", "image/png" },
				MediaStore.Images.Media.DATE_MODIFIED);
		ArrayList<String> latestImagePaths = new ArrayList<String>();
		if (cursor != null) {
			// Reading backwards from the last row yields the newest first. Rows whose file no
			// longer exists are skipped and do not count toward maxCount; with maxCount 50 the
			// loop stops at the 50th existing file or when the rows run out.
			if (cursor.moveToLast()) {
				do {
					String path = cursor.getString(0);
					File f = new File(path);
					if (f != null && f.exists())
						latestImagePaths.add(path);
				} while (latestImagePaths.size() < maxCount&& cursor.moveToPrevious());
			}
			cursor.close();
		}
		return latestImagePaths;
	}

	/**
	 * 如果没有选择，返回null
	 * 
	 * @return ArrayList<String>
	 */
	private ArrayList<String> getSelectImagePaths() {
		SparseBooleanArray map = adapter.getSelectionMap();
		ArrayList<String> selectedImageList = null;
		// The result keeps grid order, since positions 0 to size-1 are scanned and each one marked
		// true is added.
		if (map.size() != 0) {
			selectedImageList = new ArrayList<String>();
			for (int i = 0; i < list.size(); i++)
				if (map.get(i))
					selectedImageList.add(list.get(i));
		}
		return selectedImageList;
	}
	
	protected void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Plays the slide-in animation when this activity is brought back to the front.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp_left:
			backAction();
			break;
		case R.id.tp_right:
			cancelFinish();
			break;
		case R.id.bottom_preview:
			Intent i = new Intent(this, PreviewImgActivity.class);
			// The extra may be null when nothing is selected; PreviewImgActivity finishes at once
			// on a null or empty list.
			i.putStringArrayListExtra(PreviewImgActivity.KEY_IMG_PATH_ARRAY,getSelectImagePaths());
			startActivityForResult(i, REQUEST_PREVIEW);
			break;
		case R.id.bottom_sure:
			finishSelect();
			break;
		}
	}

	private void cancelFinish() {
		setResult(RESULT_CANCELED);// 主动取消，没什么数据返回
		finish();
	}
	
	private void finishSelect() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra(RESULT_PATHS, getSelectImagePaths());// 将选中的数据返回去
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelling the album screen cancels the whole picker. Cancels from crop or preview leave
		// the grid open.
		if (resultCode == RESULT_CANCELED) {
			if (requestCode == REQUEST_ALBUM) {
				cancelFinish();
			}
		}else if (resultCode == RESULT_OK){
			if(requestCode ==REQUEST_ALBUM&&data!=null){
				int code=data.getIntExtra("code", -1);
				if(code==100){
					String folderPath=data.getStringExtra("folderPath");
					// Reloads when leaving the newest-images view or when a different non-null
					// folder was chosen. Choosing the current folder again does nothing.
					if(isLatest||(folderPath!=null&&!folderPath.equals(currentFolder))){
						currentFolder=folderPath;
						updateView(100, currentFolder);
						isLatest=false;
					}
				}else if(code==200&&!isLatest){
					updateView(200, null);
					isLatest=true;
				}
			}else if (requestCode == REQUEST_CLIP) {
				// The crop result is forwarded as RESULT_OK with no intent data.
				setResult(RESULT_OK);
				finish();
			}else if (requestCode ==REQUEST_PREVIEW){
				// Confirming in preview returns the current selection, the same as tapping
				// bottom_sure.
				finishSelect();
			}
		}
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Head mode needs a non-empty save_path, or the tap does nothing. In MODE_CHOOSE this
		// listener does nothing.
		if (pickMode == MODE_HEAD) {
			if(!StringUtils.isNullOrEmpty(pathSave)){
				Intent i = new Intent(this, HeadActivity.class);
				i.putExtra("save_path", pathSave);
				i.putExtra("extra_path", list.get(position));
				startActivityForResult(i, REQUEST_CLIP);
			}
		} else if (pickMode != MODE_CHOOSE) {
			Intent intent = new Intent(PhotoWallActivity.this, BigImgActivity.class);
			ArrayList<String> array=new ArrayList<String>();
			array.add(list.get(position));
			intent.putExtra("img_local", array);
			startActivity(intent);
		}
	}
}
