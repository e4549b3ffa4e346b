/*
 * Builds the album list from the media store. The first row is for the latest photos and uses the
 * count passed in the latest_count extra; each image folder then gets a row with how many images
 * it holds. Row labels and folder paths are filled in the same order, so a clicked position
 * indexes straight into folders. The pick is sent back with RESULT_OK and the activity finishes.
 */
package com.zalmevio.client.mvp.activity.my;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalmevio.client.base.BasePresenter;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.view.layout.GenericTitleLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Album list for PhotoWallActivity: the latest photos first, then each folder holding images, with
 * its count. A pick returns code 200 for the latest photos, or code 100 with "folderPath".
 */
public class PhotoAlbumActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    /**
     * Folder path per row, parallel to the row labels; element 0 is null for the latest-photos
     * row.
     */
    private final List<String> folders = new ArrayList<>();

    @Override
    protected void initViews() {
        List<String> names = new ArrayList<>();
        // A missing latest_count shows as 0.
        names.add("最近照片 (" + getIntent().getIntExtra("latest_count", 0) + ")");
        folders.add(null);
        // LinkedHashMap keeps first-seen order, and rows arrive newest first, so folders are
        // ordered by their newest image: paths a/1, b/2, a/3 give a (2) then b (1).
        Map<String, Integer> counts = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
        // A null cursor leaves only the latest-photos row.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the file path the query asked for; its parent directory is the
                // grouping key.
                String folder = new File(cursor.getString(0)).getParent();
                Integer count = counts.get(folder);
                counts.put(folder, count == null ? 1 : count + 1);
            }
            cursor.close();
        }
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            folders.add(entry.getKey());
            // Labels show only the folder's last name segment, so two folders with the same name
            // look alike but keep separate paths.
            names.add(new File(entry.getKey()).getName() + " (" + entry.getValue() + ")");
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected GenericTitleLayout getTitleBar() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        // Row 0 returns 200 with a null folderPath; any other row returns 100 with its folder
        // path.
        data.putExtra("code", position == 0 ? 200 : 100);
        data.putExtra("folderPath", folders.get(position));
        setResult(RESULT_OK, data);
        finish();
    }
}
