/*
 * Fills list rows with each plate abbreviation and, in a second text view, its province in
 * brackets. A province "B" shows as "(B)", and a null province shows as "(null)" through string
 * joining.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.CityJCBean;

import java.util.List;

/**
 * Plate abbreviations, each with its province in brackets.
 */
public class CityJCAdapter extends BaseListAdapter<CityJCBean> {

    private Context context;

    public CityJCAdapter(Context context, List<CityJCBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view. Both texts are set on every
            // call, so a reused row never keeps old values.
            convertView = View.inflate(context, R.layout.item_abbreviation, null);
        }
        ((TextView) convertView.findViewById(R.id.jc_item_0)).setText(mDatas.get(position).getAbbreviation());
        ((TextView) convertView.findViewById(R.id.jc_item_1)).setText("(" + mDatas.get(position).getProvinces() + ")");
        return convertView;
    }
}
