/*
 * Renders one data-plan product as a row of name, description and price, and makes the price start
 * a purchase. createView inflates the row and binds the fields. bindData fills the text and sets a
 * click listener that opens PayActivity with the product's details and this holder's device id.
 */
package com.zalmevio.client.mvp.holder.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.bean.GoodListResponse;
import com.zalmevio.client.mvp.activity.indent.PayActivity;
import com.zalmevio.client.utils.AppUtils;

/**
 * 流量模块
 */
public class FlowHolder extends BaseItemView<GoodListResponse.Goods> {
    @Bind(R.id.cz_item_name)    TextView cz_item_name;
    @Bind(R.id.cz_item_content) TextView cz_item_content;
    @Bind(R.id.cz_item_price)   TextView cz_item_price;
    /**
     * Fixed at construction and sent with every purchase started from this holder.
     */
    private final String deviceId;

    public FlowHolder(Activity activity, ViewGroup parent, String deviceId) {
        super(activity, parent);
        this.deviceId = deviceId;
    }

    @Override
    protected View createView(ViewGroup parent) {
        View inflate = View.inflate(activity, R.layout.item_flow_recharge, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    protected void bindData(final GoodListResponse.Goods goods) {
        cz_item_name.setText(goods.goodsName);
        cz_item_content.setText(goods.goodsDesc);
        cz_item_price.setText(goods.salePrice+"元");
        // A new listener replaces the old one on each bind. Because goods is final, the listener
        // captures the bound product, so a click pays for that item.
        cz_item_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PayActivity.class);
                intent.putExtra("orderName",goods.goodsName);
                intent.putExtra("orderPrice",goods.salePrice);
                // The order type is always the string "6". goodsId is turned into a string, while
                // salePrice is passed with its own type.
                intent.putExtra("orderType","6");
                intent.putExtra("goodsId",""+goods.goodsId);
                intent.putExtra("deviceId",deviceId);
                AppUtils.startActivityWithAnim(activity, intent);
            }
        });
    }
}
