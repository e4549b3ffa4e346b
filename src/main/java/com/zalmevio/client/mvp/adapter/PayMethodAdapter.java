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

/**
 * Shows a single-choice list of payment modes, reusing the delivery row layout and its view ids.
 * The chosen index lives in layoutPosition. A row click saves the clicked position, redraws all
 * rows so only that one gets the blue check, then reports the item and position to the listener
 * set through setOnItemClickListener.
 */
public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodHolder> {

    /**
     * The most recent holder from onCreateViewHolder; binding uses the holder passed in, not this
     * field.
     */
    private PayMethodAdapter.PayMethodHolder holder;
    private Activity context;
    private OnRecyclerViewItemClickListener mListener;
    /**
     * Index of the checked row. It starts at 0, so the first payment mode shows as selected before
     * any click.
     */
    private int layoutPosition;

    List<OrderPayModeResponse.OrderPayMode.PayModeItem> data;

    public PayMethodAdapter(Activity context, List<OrderPayModeResponse.OrderPayMode.PayModeItem> data) {
        this.context = context;

        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows its row's place rather than the item.
        return position;
    }

    @Override
    public void onBindViewHolder(final PayMethodHolder holder, int position) {
        holder.tv_pay_method_name.setText(data.get(position).payModeName);
        // The tag holds the bound item so the click handler can read it back.
        holder.itemView.setTag(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken at click time, because the holder may have been rebound to another row
                // since this listener was set.
                layoutPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                // No null check is made here, so the listener must be set before a row can be
                // clicked.
                mListener.onItemClick(holder.itemView, (OrderPayModeResponse.OrderPayMode.PayModeItem) holder.itemView.getTag(), layoutPosition);
            }
        });

        // Example: when row 1 was clicked last, layoutPosition is 1, so row 1 gets check_blue and
        // every other row gets check_null.
        if (position == layoutPosition) {
            holder.btn_pay_method_status.setBackgroundResource(R.mipmap.check_blue);
        } else {
            holder.btn_pay_method_status.setBackgroundResource(R.mipmap.check_null);
        }
    }

    @Override
    public PayMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_rv_delivery layout as the delivery list, which is why the holder
        // looks up the delivery view ids.
        View inflate = View.inflate(context, R.layout.item_rv_delivery, null);
        holder = new PayMethodAdapter.PayMethodHolder(inflate);
        return holder;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    class PayMethodHolder extends RecyclerView.ViewHolder {

        TextView tv_pay_method_name;
        Button btn_pay_method_status;

        public PayMethodHolder(View itemView) {
            super(itemView);
            tv_pay_method_name = (TextView) itemView.findViewById(R.id.tv_delivery_method_name);
            btn_pay_method_status = (Button) itemView.findViewById(R.id.btn_delivery_method_status);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, OrderPayModeResponse.OrderPayMode.PayModeItem data, int position);
    }
}
