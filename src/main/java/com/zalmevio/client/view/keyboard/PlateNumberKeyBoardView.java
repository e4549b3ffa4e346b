/*
 * Renders a keypad in a 90-column grid and turns taps into a string pushed to a
 * PlateNumberKeyboardListener. initData builds the 42-entry key list, the adapter maps each
 * position to a view type and span, and a click listener captured in initData appends to a shared
 * StringBuilder, keeps the chosen type key in typeText and reports the typed characters plus
 * typeText after every tap except delete. The typed part is capped at seven characters, or six
 * while a type key is chosen. The delete key clears both and calls onBackClick, and the tv_sure
 * button calls onSureClick.
 */
package com.zalmevio.client.view.keyboard;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseViewHolder;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.view.recycler.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PlateNumberKeyBoardView extends LinearLayout implements View.OnClickListener{

    private final Activity mContext;

    @Bind(R.id.rv)
    protected RecyclerView rv;

    @Bind(R.id.tv_sure)
    protected TextView tv_sure;

    public PlateNumberKeyBoardView(Context context){
        this(context, null);
    }

    public PlateNumberKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Throws ClassCastException when the view is created with a context that is not an
        // Activity.
        mContext = (Activity) context;
        init();
        initData();
        initEvent();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(mContext, R.layout.layout_plate_number, this));
    }

    /**
     * Key labels in grid order; getItemCount, binding and the click handler all index into it by
     * adapter position.
     */
    private List<String> list;

    private void initData() {
        list = new ArrayList<>();
        list.add("学");
        list.add("警");
        list.add("港");
        list.add("澳");
        list.add("领");

        // Positions 5 to 13 hold 1 to 9 and position 14 holds 0, giving a digit row of ten keys.
        for(int i = 1; i < 10; i++){
            list.add(String.valueOf(i));
        }

        list.add("0");
        // Position 15 is an empty spacer drawn as a full-width 5dp row; tapping it appends nothing
        // but still reports the current string.
        list.add("");

        for(char i = 'A'; i <= 'Z'; i++){
            list.add(String.valueOf(i));
        }

        list.remove("I");
        list.remove("O");
        list.add("");
        list.add("<");

        // Shared across taps through the anonymous listener; holds only the typed characters,
        // while the type key is kept separately in typeText.
        final StringBuilder numberBuilder = new StringBuilder();

        // 90 is a common multiple of the row widths: 5 keys of 18, 10 of 9, and letter rows of 9
        // keys of 10; the last row is 6 letters, the blank key and delete, 7×10+20=90.
        rv.setLayoutManager(new GridLayoutManager(mContext,90));
        rv.addItemDecoration(new DividerGridItemDecoration(mContext));
        PlateNumberAdapter plateNumberAdapter = new PlateNumberAdapter();
        plateNumberAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener set, taps change neither the builder nor typeText.
                if (plateNumberListener != null) {
                    int length = numberBuilder.length();
                    String text = list.get(position);
                    if ("<".equals(text)) {
                        // Delete clears everything rather than one character, and reports through
                        // onBackClick instead of onItemClick.
                        numberBuilder.delete(0,length);
                        typeText = "";
                        plateNumberListener.onBackClick();
                    } else {
                        // The first five keys set or replace typeText instead of being appended,
                        // so tapping a second one swaps it.
                        if(position <= 4){
                            typeText = text;
                        }else {
                            // && binds tighter than ||, so the cap is 7 characters without a type
                            // key and 6 with one. Example: with typeText set and A123 typed,
                            // length 4 is below 6, so the key is appended; at length 6 further
                            // keys are ignored but the unchanged string is still reported.
                            if(length < 7 && TextUtils.isEmpty(typeText) ||
                                    length < 6 && !TextUtils.isEmpty(typeText)){
                                numberBuilder.append(text);
                            }
                        }
                        // The type key goes after the typed characters: builder A12 with the key
                        // at position 0 chosen reports A12 followed by that key's label.
                        plateNumberListener.onItemClick(numberBuilder.toString() + typeText);
                    }
                }
            }
        });
        // Must come after setLayoutManager: onAttachedToRecyclerView runs here and installs the
        // span lookup only if a GridLayoutManager is already present.
        rv.setAdapter(plateNumberAdapter);
    }

    private void initEvent() {
        tv_sure.setOnClickListener(this);
    }

    /**
     * Empty means no type key is chosen; it decides whether the 7- or 6-character cap applies.
     */
    private String typeText = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:
                //确定
                if(plateNumberListener != null) {
                    plateNumberListener.onSureClick();
                }
                break;
        }
    }

    public void setPlateNumberKeyboardListener(PlateNumberKeyboardListener plateNumberListener) {
        this.plateNumberListener = plateNumberListener;
    }

    private PlateNumberKeyboardListener plateNumberListener;

    public interface PlateNumberKeyboardListener{
        void onItemClick(String number);
        void onBackClick();
        void onSureClick();
    }

    class PlateNumberAdapter extends RecyclerView.Adapter<PlateNumberAdapter.NumberViewHolder> {
        private OnItemClickListener itemClickListener;

        class NumberViewHolder extends BaseViewHolder<String> {
            public TextView numberView;
            public ImageView backView;

            /**
             * Taps on the whole item view are forwarded with the holder's adapter position;
             * itemClickListener is read at click time, so a listener set after the holder is
             * created still receives them.
             */
            public NumberViewHolder(final View itemView, Activity activity) {
                super(itemView, activity);
                numberView = (TextView) itemView.findViewById(R.id.tv_number);
                backView = (ImageView) itemView.findViewById(R.id.iv_back);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onItemClick(itemView, getPosition());
                        }
                    }
                });
            }

            @Override
            protected void render(String data) {
                // call view in bindHolder()
            }
        }

        @Override
        public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            // View types only drive span size and the spacer height; with 42 entries only position
            // 41, the delete key, gets type 5.
            int viewType;
            if(position < 5){
                // prefix keys, span 18
                viewType = 1;
            }else if(position < 15){
                // digit keys, span 9
                viewType = 2;
            }else if(position == 15){
                // spacer row, span 90
                viewType = 6;
            }else if(position > 40 && position == 41){
                // delete key, span 20
                viewType = 5;
            }else {
                // letter keys, span 10
                viewType = 3;
            }
            return viewType;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Maps each view type to its span; the per-row sums are worked out where
                        // the layout manager is created.
                        int viewType = getItemViewType(position);
                        int spanSize = 0;
                        switch (viewType){
                            case 1:
                                spanSize = 18;
                                break;
                            case 2:
                                spanSize = 9;
                                break;
                            case 3:
                                spanSize = 10;
                                break;
                            case 6:
                                spanSize = 90;
                                break;
                            case 5:
                                spanSize = 20;
                                break;
                        }
                        return spanSize;
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(NumberViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Only the last entry, the < key, shows the back image and hides its text; other positions
         * just get their label.
         */
        public void bindHolder(NumberViewHolder baseViewHolder, int position) {
            baseViewHolder.numberView.setText(list.get(position));
            if(position == list.size() - 1){
                baseViewHolder.backView.setVisibility(View.VISIBLE);
                baseViewHolder.numberView.setVisibility(View.GONE);
            }
        }

        public NumberViewHolder createHolder(ViewGroup group, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_plate_number, group, false);
            // The spacer's inflated params are replaced with full-width, 5dp-high ones; other keys
            // keep the item layout's own size.
            if(viewType == 6){
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)
                        AppUtils.dipToPx(5.0F));
                itemView.setLayoutParams(layoutParams);
            }
            return new NumberViewHolder(itemView, mContext);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
