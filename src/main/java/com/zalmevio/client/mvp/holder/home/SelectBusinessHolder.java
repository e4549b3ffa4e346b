/*
 * Shows one row of a shop-picking list, with a ShopBean's name, address and distance and a
 * checkbox for its selected flag. Taps on the whole row are reported to an ItemClickListener by
 * position.
 */
package com.zalmevio.client.mvp.holder.home;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.bean.ShopBean;
import com.zalmevio.client.listener.ItemClickListener;

public class SelectBusinessHolder extends BaseViewHolder<ShopBean> {
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_shop_address)
    TextView tv_shop_address;
    @Bind(R.id.tv_shop_distance)
    TextView tv_shop_distance;
    @Bind(R.id.cb_select)
    CheckBox cb_select;
    @Bind(R.id.rl_select_root)
    RelativeLayout rl_select_root;
    public SelectBusinessHolder(View itemView, Activity activity, final ItemClickListener listener) {
        super(itemView, activity);
        ButterKnife.bind(this, itemView);
        // The tap target is the root layout, not the checkbox. The listener receives the root view
        // and the position read at tap time, and a null listener makes taps do nothing.
        rl_select_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(v, getPosition());
            }
        });
    }

    @Override
    protected void render(ShopBean mData) {
        tv_shop_address.setText(mData.addressDetail);
        tv_shop_name.setText(mData.shopName);
        tv_shop_distance.setText(mData.distance);
        // The checkbox only mirrors isSelected, so a selection change shows once the bean is
        // updated and the row is rendered again.
        cb_select.setChecked(mData.isSelected);
    }
}
