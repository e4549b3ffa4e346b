/*
 * Binds a list of TXSZOneModel rows to a list view, each row showing the item's warning name as
 * text and a button whose background is chosen by the item's state code. Rows are recycled through
 * a ViewHolder stored as the view's tag, so each row's child views are looked up only when the row
 * is first inflated. A click on either the button or the text posts the row position through
 * MessageCenter, and whatever receives that message does the handling.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.model.txsz.TXSZOneModel;
import com.zalmevio.client.config.MessageStates;

import java.util.ArrayList;

public class TXOneAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The adapter reads the caller's list directly and keeps no copy of it.
     */
    private ArrayList<TXSZOneModel> list;
    /**
     * Shared instance field that holds only the holder of the row currently being bound, and it is
     * reassigned on every getView call.
     */
    ViewHolder holder = null;

    public TXOneAdapter(Context context, ArrayList<TXSZOneModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.tx_view, null);
            holder = new ViewHolder();
            holder.car_tx_state = (Button) convertView.findViewById(R.id.car_tx_state);
            holder.my_car_state_tv = (TextView) convertView.findViewById(R.id.my_car_state_tv);
            holder.car_tx_rl = (RelativeLayout) convertView.findViewById(R.id.car_tx_rl);
            convertView.setTag(holder);
        } else {
//            获取这个View所依附的viewholder
            holder = (ViewHolder) convertView.getTag();
        }
        holder.my_car_state_tv.setText(list.get(position).getWarnName());
        // Each of the state codes "P", "N" and "Y" selects one drawable. Any other value, null
        // included, leaves whatever background the recycled view last had.
        if ("P".equals(list.get(position).getState())) {
            holder.car_tx_state.setBackgroundResource(R.drawable.txsz_1);
        } else if ("N".equals(list.get(position).getState())) {
            holder.car_tx_state.setBackgroundResource(R.drawable.txsz_3);
        } else if ("Y".equals(list.get(position).getState())) {
            holder.car_tx_state.setBackgroundResource(R.drawable.txsz_0);
        }

        // Listeners are set again on every bind, so the captured position always matches the row
        // now shown. Both listeners send the same message with the same position.
        holder.car_tx_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL, position);
            }
        });

        holder.my_car_state_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL, position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        Button car_tx_state;
        TextView my_car_state_tv;
        RelativeLayout car_tx_rl;
    }
}
