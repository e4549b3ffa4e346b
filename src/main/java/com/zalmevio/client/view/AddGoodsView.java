/*
 * A quantity stepper. It inflates layout_add_good, binds the plus, minus and count views with
 * ButterKnife, and listens to clicks on the two buttons. Each click parses the number shown in the
 * count text, may change and write it back, then reports to an optional OnGoodsChangeListener.
 * getGoodsCount reads that same text.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

/**
 * 自定义的商品数量加减控件
 */
public class AddGoodsView extends LinearLayout implements View.OnClickListener {

    private final Context mContext;

    @Bind(R.id.tv_add_good)
    TextView tv_add_good;

    @Bind(R.id.tv_minus_good)
    TextView tv_minus_good;

    @Bind(R.id.tv_good_count)
    TextView tv_good_count;

    private OnGoodsChangeListener onGoodsChangeListener;

    public AddGoodsView(Context context) {
        this(context, null);
    }

    public AddGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init must run first because initEvent sets listeners on fields that the binding fills.
        init();
        initEvent();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_add_good, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    private void initEvent() {
        tv_add_good.setOnClickListener(this);
        tv_minus_good.setOnClickListener(this);
    }

    /**
     * 获取当前的商品数量
     */
    public int getGoodsCount() {
        // Integer.parseInt throws NumberFormatException if the shown text is not a whole number.
        return Integer.parseInt(tv_good_count.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // 数量超出范围时，onAdd 回调的是上限 99
        int addedCount = 99;
        int goodsCount = Integer.parseInt(tv_good_count.getText().toString().trim());
        switch (v.getId()) {
            case R.id.tv_minus_good:
                // Counts under 100 other than 1 drop by one, so 5 becomes 4 and 1 stays 1; a count
                // of 100 or more leaves the text unchanged.
                if (goodsCount < 100) {
                    if (goodsCount != 1) {
                        goodsCount--;
                    } else {
                        goodsCount = 1;
                    }
                    tv_good_count.setText(String.valueOf(goodsCount));
                }
                // The listener is called even when the count did not change.
                if (onGoodsChangeListener != null) {
                    onGoodsChangeListener.onMinus(goodsCount);
                }
                break;
            case R.id.tv_add_good:
                // Only counts from 0 to 98 step up, so 98 becomes 99; any other count leaves the
                // text as it was.
                if (goodsCount < 99 && goodsCount > -1) {
                    addedCount = goodsCount + 1;
                    tv_good_count.setText(String.valueOf(addedCount));
                }
                if (onGoodsChangeListener != null) {
                    onGoodsChangeListener.onAdd(addedCount);
                }
                break;
        }
    }

    public void setOnGoodsChangeListener(OnGoodsChangeListener onGoodsChangeListener) {
        this.onGoodsChangeListener = onGoodsChangeListener;
    }

    /**
     * Each callback receives the count computed by the click.
     */
    public interface OnGoodsChangeListener {

        void onAdd(int goodsCount);

        void onMinus(int goodsCount);
    }
}
