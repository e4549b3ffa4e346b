/*
 * Binds a list of TJBGXQBean items to list rows, each showing the item's creation date, plate
 * number, a score on a RoundProgressBar and an icon loaded through ImageLoader. getView reuses
 * recycled rows through a ViewHolder stored as the view's tag, so child lookups happen only when a
 * row is first inflated.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalmevio.client.R;
import com.zalmevio.client.component.widget.RoundProgressBar;
import com.zalmevio.client.model.TJBGXQBean;
import com.zalmevio.client.tools.StringUtils;

import java.util.ArrayList;

public class CJBG_Adapter extends BaseAdapter {
    private ArrayList<TJBGXQBean> list;
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list are what
     * the adapter reads.
     */
    public CJBG_Adapter(Context context, ArrayList<TJBGXQBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the framework asks getItem and getView for no
        // positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id follows the slot, not the item, if the list changes
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available: the layout is inflated and its
        // children cached in a ViewHolder set as the tag, and a recycled row reads them back from
        // the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.home_cjbg_item, null);
            holder = new ViewHolder();
            holder.cjbg_item_date = (TextView) convertView.findViewById(R.id.cjbg_item_date);
            holder.cjbg_cphm = (TextView) convertView.findViewById(R.id.cjbg_cphm);
            holder.home_cjbg_item_car_icon = (ImageView) convertView.findViewById(R.id.home_cjbg_item_car_icon);
            holder.cjbg_progressbar = (RoundProgressBar) convertView.findViewById(R.id.cjbg_progressbar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.cjbg_item_date.setText(list.get(position).getCreateDate());
        holder.cjbg_cphm.setText(list.get(position).getPlateNumber());
        holder.cjbg_progressbar.setProgress(list.get(position).getScore());
        // Only a non-empty icon URL is loaded; otherwise the image view is cleared.
        if (!StringUtils.isEmpty(list.get(position).getIcon())) {
            ImageLoader.getInstance().displayImage(list.get(position).getIcon(), holder.home_cjbg_item_car_icon);
        } else {
            // Cancelling first stops a load still pending for the row's previous item from filling
            // the recycled image view after it is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.home_cjbg_item_car_icon);
            holder.home_cjbg_item_car_icon.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Child views of one home_cjbg_item row, cached so a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView cjbg_item_date;
        TextView cjbg_cphm;
        ImageView home_cjbg_item_car_icon;
        RoundProgressBar cjbg_progressbar;
    }
}
