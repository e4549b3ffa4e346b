package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalmevio.client.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a grid of local image files in a list view and, in pick mode 2, lets the user tick images.
 * Selection state is kept by position in selectionMap, with a running count in chooseSum. A tap on
 * an image flips its state through check, which enforces the MAX_CHOOSE limit, tints the image and
 * reports the new count to the callback. Views are reused, so each bind sets the check box and
 * tint again from selectionMap.
 */
public class PhotoWallAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, loading images, reading resources and showing toasts.
     */
    private Context context;

    /**
     * File paths of the images, one per grid cell.
     */
    private ArrayList<String> imagePathList = null;

    /**
     * Selected flag per position; a missing position reads as false.
     */
    private SparseBooleanArray selectionMap;

    private PhotoWallAdapter.CallBack mCallBack;

    /**
     * Number of currently ticked images, raised and lowered by check.
     */
    private int chooseSum;
    /**
     * Upper limit on ticked images; 0 or less means no limit is applied.
     */
    private int MAX_CHOOSE;

    // 2 = multi-pick mode, shows the check boxes
    private int pickMode = 2;

    public PhotoWallAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.imagePathList = list;
        this.selectionMap = new SparseBooleanArray();
    }


    /**
     * Resets the count and the flags together so they stay in step; visible check marks change
     * only once the rows are drawn again.
     */
    public void clearSelectionMap() {
        selectionMap.clear();
        chooseSum = 0;
    }

    @Override
    public int getCount() {

        // A null list counts as empty.
        return (imagePathList == null) ? 0 : imagePathList.size();
    }

    @Override
    public Object getItem(int position) {

        return imagePathList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * Returns the live map, so changes made by the caller affect the adapter.
     */
    public SparseBooleanArray getSelectionMap() {
        return selectionMap;
    }

    /**
     * Reuses convertView and its ViewHolder when present, then rebuilds all pick state for the
     * given position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CheckBox cb;

        ViewHolder viewHolder;

        String file = (String) getItem(position);

        // First use of this row view: inflate it and keep the found views in a ViewHolder stored
        // as the view's tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_photo_wall, null);

            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.photo_wall_item_photo);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.photo_wall_item_cb);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Check boxes and tap-to-select apply only in pick mode 2; any other mode hides the box.
        if (pickMode == 2) {

            cb = viewHolder.checkBox;
            // The position and image view go on the check box so check can find the current row
            // even on a reused view.
            cb.setTag(R.id.tag_first, position);
            cb.setTag(R.id.tag_second, viewHolder.imageView);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                }
            });

            // Each bind replaces the listener, so a tap always acts on the position bound last.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the current flag and asks check to set the opposite state.
                    boolean checked = selectionMap.get(position);
                    check(cb, !checked);

                }
            });

            // Restores the box and tint from selectionMap, because a reused view may still show
            // another position's state.
            viewHolder.checkBox.setChecked(selectionMap.get(position));
            if (selectionMap.get(position)) {
                viewHolder.imageView.setColorFilter(context.getResources().getColor(R.color.image_checked_bg));
            } else {
                viewHolder.imageView.setColorFilter(null);
            }

            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

        // Loads the image from the file path on every bind, whatever the pick mode.
        Glide.with(context).load(new File(file)).into(viewHolder.imageView);

        return convertView;
    }

    /**
     * Sets one image's selected state, or refuses when the limit is reached.
     */
    private void check(CompoundButton cb, boolean checked) {

        // Example: with MAX_CHOOSE 3 and chooseSum 3, ticking a fourth image shows the limit toast
        // and leaves its box unchecked, while unticking is always allowed.
        if (checked && (MAX_CHOOSE > 0) && (MAX_CHOOSE == chooseSum)) {
            Toast.makeText(context, String.format(context.getString(R.string.pic_choose_str), MAX_CHOOSE), Toast.LENGTH_SHORT).show();
            cb.setChecked(false);
        } else {
            // Reads the position and image view that getView stored on this check box.
            Integer tag = (Integer) cb.getTag(R.id.tag_first);
            ImageView iv = (ImageView) cb.getTag(R.id.tag_second);

            // Records the state by position before the count changes, so the map and chooseSum
            // move together.
            selectionMap.put(tag, checked);
            cb.setChecked(checked);

            if (checked) {
                chooseSum++;

                iv.setColorFilter(context.getResources().getColor(R.color.image_checked_bg));

            } else {
                chooseSum--;

                iv.setColorFilter(null);
            }

            // The callback is optional and gets the count after the change.
            if (mCallBack != null)
                mCallBack.onSelect(chooseSum);
        }
    }

    /**
     * 设置可选图片的最大数量
     *
     * @param number 数量
     */
    public void setMAX_CHOOSE(int number) {
        this.MAX_CHOOSE = number;
    }

    /**
     * Mode 2 shows check boxes and enables selection; other values show plain images.
     */
    public void setPickMode(int mode) {
        pickMode = mode;
    }

    /**
     * Receives the number of ticked images after each change.
     */
    public interface CallBack {
        void onSelect(int sum);
    }

    public void setmCallBack(PhotoWallAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Holds a row's image and check box, stored as the row view's tag.
     */
    private class ViewHolder {
        ImageView imageView;
        CheckBox checkBox;
    }
}
