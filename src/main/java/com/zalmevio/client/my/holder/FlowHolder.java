/*
 * Shows one goods item as a list row. initView inflates the row layout and binds its three text
 * views through ButterKnife, and refreshUI fills them from a Goods bean. A tap on the price posts
 * a BUY_FLOW_CARD message carrying that Goods to MessageCenter, so the purchase is handled by
 * whoever receives that message.
 */
package com.zalmevio.client.my.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseHolder;
import com.zalmevio.client.home.bean.Goods;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

/**
 * 流量充值ViewHolder
 */
public class FlowHolder extends BaseHolder<Goods> {

    @Bind(R.id.cz_item_name)
    TextView cz_item_name;
    @Bind(R.id.cz_item_content)
    TextView cz_item_content;
    @Bind(R.id.cz_item_price)
    TextView cz_item_price;

    public FlowHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.item_flow_recharge, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void refreshUI(final Goods data) {
        cz_item_name.setText(data.getGoodsName());
        cz_item_content.setText(data.getGoodsDesc());
        // The sale price gets the character 元 appended, so a price of 30 shows as "30元".
        cz_item_price.setText(data.getSalePrice() + "元");
        // Setting the listener on every refresh replaces the previous one, so a reused row always
        // posts the Goods it currently shows.
        cz_item_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenter.getInstance().sendMessage(MessageStates.UIMessage.BUY_FLOW_CARD, data);
            }
        });
    }
}
