/*
 * Fills recharge list rows with each flow package's name, content and price. The price text is
 * whatever getPrice returns with 元 added, so a price of 10 shows as "10元".
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.model.LiuLiangBean;

import java.util.List;

/**
 * Flow packages to recharge: name, content and price in 元.
 */
public class LiuLiangAdapter extends BaseListAdapter<LiuLiangBean> {

    private Context context;

    public LiuLiangAdapter(Context context, List<LiuLiangBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_flow_recharge, null);
        }
        // Fetched once and used for all three text fields.
        LiuLiangBean bean = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.cz_item_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.cz_item_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.cz_item_price)).setText(bean.getPrice() + "元");
        return convertView;
    }
}
