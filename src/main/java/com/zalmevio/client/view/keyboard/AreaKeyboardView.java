/*
 * Shows a fixed set of single-character keys in a grid and reports the character of a tapped key
 * to one registered listener. The constructor inflates the layout into this view, binds the grid,
 * fills it from the static areas array and then wires the click handler. The adapter list is built
 * from areas in the same order, so a grid position indexes straight into areas. Empty entries show
 * as blank keys and are never reported.
 */
package com.zalmevio.client.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseItemView;
import com.zalmevio.client.base.BaseListAdapter;
import com.zalmevio.client.mvp.holder.my.TextViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AreaKeyboardView extends LinearLayout {

    private final Context mContext;

    @Bind(R.id.gv_area)
    protected GridView gv_area;

    /**
     * 35 entries: 33 characters followed by two empty strings that pad out the grid and are
     * filtered out on click.
     */
    private static final String[] areas = {
            "京","沪","浙","苏","粤","鲁",
            "晋","冀","豫","川","渝","辽",
            "吉","黑","皖","鄂","湘","赣",
            "闽","陕","甘","宁","蒙","津",
            "贵","云","桂","琼","青","新",
            "藏","港","澳","",""
    };

    public AreaKeyboardView(Context context){
        this(context, null);
    }

    /**
     * The order matters: gv_area is null until init binds it, and both later steps use it.
     */
    public AreaKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
        initData();
        initEvent();
    }

    private void init() {
        // Inflating with this as root attaches the layout inside this LinearLayout, so ButterKnife
        // finds gv_area among its children.
        ButterKnife.bind(this, View.inflate(mContext, R.layout.layout_area_keyboard, this));
    }

    private void initData() {
        ArrayList<String> areaList = new ArrayList<>(Arrays.asList(areas));
        gv_area.setAdapter(new AreaAdapter(areaList));
    }

    private void initEvent() {
        gv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onItemClickListener != null && !TextUtils.isEmpty(areas[position])){
                    onItemClickListener.onItemClick(areas[position]);
                }
            }
        });
    }

    private class AreaAdapter extends BaseListAdapter<String> {
        public AreaAdapter(List<String> list) {
            super(list);
        }

        @Override
        public BaseItemView getHolder(ViewGroup group) {
            // The context must be an Activity, otherwise this cast throws when the grid creates
            // its item views.
            return new TextViewHolder((Activity) mContext,group);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String item);
    }
}
