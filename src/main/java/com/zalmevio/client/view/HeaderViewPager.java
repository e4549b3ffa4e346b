/*
 * A header made of a ViewPager, a back button and a "position/total" counter, inflated from
 * layout_header_viewpager. Once init has bound the views, initEvent routes back taps to the
 * optional OnBackPressListener and adds a page listener that rewrites the counter.
 * setViewPagerAdapter sets the total and the first label.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HeaderViewPager extends RelativeLayout implements View.OnClickListener{

    @Bind(R.id.vp_header)
    protected ViewPager vp_header;

    @Bind(R.id.iv_header_back)
    protected ImageView iv_header_back;

    @Bind(R.id.tv_img_count)
    protected TextView tv_img_count;

    private final Context mContext;
    private int totalCount;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        this.mContext = mContext;
        init();
        // initEvent must follow init, because it sets listeners on the fields that binding fills.
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void init(){
        View view=View.inflate(mContext, R.layout.layout_header_viewpager,null);
        ButterKnife.bind(this,view);
        // Inflated with no parent and then added, so the root's layout_ attributes are not
        // applied.
        addView(view);
    }

    private void initEvent(){
        iv_header_back.setOnClickListener(this);
        vp_header.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 2 of 5 pages shows "3/5".
                tv_img_count.setText((position + 1) + "/" + totalCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setVpHeight(int height){
        ViewGroup.LayoutParams layoutParams=vp_header.getLayoutParams();
        // Changes only the height in the pager's existing layout params. setLayoutParams then
        // triggers a new layout.
        layoutParams.height=height;
        vp_header.setLayoutParams(layoutParams);
    }

    public ViewPager getViewPager(){
        // Calling setOnPageChangeListener on the returned pager replaces the counter listener.
        return vp_header;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_header_back:
                // If no listener is set, a tap on the back button does nothing.
                if(onBackPressListener!=null){
                    onBackPressListener.onBackPress();
                }
                break;
        }
    }

    private OnBackPressListener onBackPressListener;

    public void setOnBackPressListener(OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }

    public interface OnBackPressListener{
        void onBackPress();
    }

    public void setViewPagerAdapter(PagerAdapter adapter){
        // The total is read once here. If the adapter's count changes later, the counter keeps the
        // old total until this method is called again.
        totalCount=adapter.getCount();
        vp_header.setAdapter(adapter);
        tv_img_count.setText((1 + "/" + totalCount));
    }
}
