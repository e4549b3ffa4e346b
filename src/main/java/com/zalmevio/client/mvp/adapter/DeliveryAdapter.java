/*
 * Shows a single-choice list of delivery methods, each row holding a name and a check button. The
 * adapter keeps the chosen row index in layoutPosition. A row click stores the clicked position,
 * redraws every row so only the matching row gets the blue check, then passes the item and
 * position to the listener given to setOnItemClickListener.
 */
package com.zalmevio.client.mvp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.OrderPayModeResponse;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.DeliveryHolder> {

    /**
     * The last holder made by onCreateViewHolder; binding uses the holder it is passed, not this
     * field.
     */
    private DeliveryAdapter.DeliveryHolder holder;
    private OnRecyclerViewItemClickListener mListener;
    /**
     * Index of the checked row. It starts at 0, so the first item shows as chosen before any
     * click.
     */
    private int layoutPosition;

    private Activity activity;
    List<OrderPayModeResponse.OrderPayMode.DeliveryItem> data;

    public DeliveryAdapter(Activity activity, List<OrderPayModeResponse.OrderPayMode.DeliveryItem> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id moves with its place in the list.
        return position;
    }

    @Override
    public void onBindViewHolder(final DeliveryHolder holder, int position) {
        holder.tv_delivery_method_name.setText(data.get(position).deliveryName);
        // Puts the bound item on the row view so the click handler can read it back from the tag.
        holder.itemView.setTag(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, because a recycled
                // holder may now show another row.
                layoutPosition = holder.getLayoutPosition();
                // Redraws all rows so the old check is cleared and the new one is set in the same
                // pass.
                notifyDataSetChanged();
                // Called with no null check, so a listener must be set before any row can be
                // clicked.
                mListener.onItemClick(holder.itemView, (OrderPayModeResponse.OrderPayMode.DeliveryItem) holder.itemView.getTag(), layoutPosition);
            }
        });
        // Example: after a click on row 2, layoutPosition is 2, so the redraw gives row 2
        // check_blue and every other row check_null.
        if (position == layoutPosition) {
            holder.btn_delivery_method_status.setBackgroundResource(R.mipmap.check_blue);
        } else {
            holder.btn_delivery_method_status.setBackgroundResource(R.mipmap.check_null);
        }
    }

    @Override
    public DeliveryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(activity, R.layout.item_rv_delivery, null);
        holder = new DeliveryHolder(inflate);
        return holder;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    class DeliveryHolder extends RecyclerView.ViewHolder {

        TextView tv_delivery_method_name;
        Button btn_delivery_method_status;

        public DeliveryHolder(View itemView) {
            super(itemView);
            tv_delivery_method_name = (TextView) itemView.findViewById(R.id.tv_delivery_method_name);
            btn_delivery_method_status = (Button) itemView.findViewById(R.id.btn_delivery_method_status);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OrderPayModeResponse.OrderPayMode.DeliveryItem data, int position);
    }
}
