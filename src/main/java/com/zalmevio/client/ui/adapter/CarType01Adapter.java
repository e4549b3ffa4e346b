/*
 * Fills list rows with each car style's type name, reusing recycled row views.
 */
package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.model.CarXiHao;

import java.util.List;

/**
 * Car style rows, each showing the type name.
 */
public class CarType01Adapter extends BaseListAdapter<CarXiHao> {

    private Context context;

    public CarType01Adapter(Context context, List<CarXiHao> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. A reused view already has the layout, so
        // only its text is replaced.
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            convertView = View.inflate(context, R.layout.item_tixing_01, null);
        }
        ((TextView) convertView.findViewById(R.id.txsz_name01)).setText(mDatas.get(position).getTypeName());
        return convertView;
    }
}
