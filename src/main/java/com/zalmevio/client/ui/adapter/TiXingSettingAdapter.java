package com.zalmevio.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.my.bean.TwoResultBean;

import java.util.List;

/**
 * Reminder settings: the name, checked while the state is "Y". A tap on the row (handled by the
 * list's item click) switches it, so the check box takes no touches itself.
 */
public class TiXingSettingAdapter extends BaseListAdapter<TwoResultBean> {

    private Context context;

    public TiXingSettingAdapter(Context context, List<TwoResultBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tixing_item, null);
            convertView.findViewById(R.id.txsz_state).setClickable(false);
            convertView.findViewById(R.id.txsz_state).setFocusable(false);
        }
        ((TextView) convertView.findViewById(R.id.txsz_name)).setText(mDatas.get(position).getColumnName());
        ((CheckBox) convertView.findViewById(R.id.txsz_state)).setChecked("Y".equals(mDatas.get(position).getState()));
        return convertView;
    }
}
