/*
 * A reusable header bar that inflates its own layout and binds child views through ButterKnife. It
 * applies the title, icon and text from XML attributes, and exposes setters for text, colours,
 * icons and visibility. Clicks on three children are sent to one OnTopBarClickListener.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

/***
 * 公共头部UI
 */
public class TopBarView extends RelativeLayout implements View.OnClickListener {

    @Bind(R.id.rl_title)
    protected RelativeLayout rl_title;

    @Bind(R.id.tv_center_title)
    protected TextView tv_center_title;//标题

    @Bind(R.id.tv_title_left)
    protected LinearLayout tv_title_left;//标题左边的点击事件

    @Bind(R.id.iv_left)
    protected ImageView iv_left;//右边icon

    @Bind(R.id.tv_left)
    protected TextView tv_left;//右边文字

    @Bind(R.id.iv_my_message)
    protected ImageView iv_my_message;

    @Bind(R.id.tv_my_message_count)
    protected TextView tv_my_message_count;

    @Bind(R.id.view_divider)
    protected View view_divider;
    /**
     * Kept so that colour resource ids can be resolved in setLeftTextColor and setTitleColor.
     */
    private Context mContext;
    private OnTopBarClickListener onTopBarClickListener;
    private String car_title, right_text;
    private Drawable right_icon;

    public TopBarView(Context context) {
        this(context, null);
    }

    /**
     * The order matters. The layout must be inflated before binding, and binding must happen
     * before the attributes are applied, or the bound fields would still be null.
     */
    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // Passing this as the root attaches the inflated layout directly as children of this
        // RelativeLayout.
        View.inflate(mContext, R.layout.layout_top_bar_view, this);
        // ButterKnife.bind(this) finds the views inside this view, so it works only after the
        // inflate above.
        ButterKnife.bind(this);


        // Missing attributes give null text or a null drawable.
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.TopBarView);
        car_title = ta.getString(R.styleable.TopBarView_tbCarTitle);
        right_icon = ta.getDrawable(R.styleable.TopBarView_tbRightIcon);
        right_text = ta.getString(R.styleable.TopBarView_tbRightText);

        tv_center_title.setText(car_title);
        // The attribute drawable is set as the background, not the image source, which matches
        // setIconRight.
        iv_left.setBackgroundDrawable(right_icon);
        tv_left.setText(right_text);
        // The TypedArray is recycled only after all three attribute values have been read out of
        // it.
        ta.recycle();

        // Only three children get click handling, so taps on the text or icon inside the
        // left/right area reach the listener only through the tv_title_left container.
        init();

    }

    private void init() {
        tv_title_left.setOnClickListener(this);
        iv_my_message.setOnClickListener(this);
        tv_center_title.setOnClickListener(this);
    }

    public String getTextRight() {
        // Trimmed, so text made only of whitespace comes back as an empty string.
        return tv_left.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // The ids map to the listener like this: tv_title_left goes to onRightClick, iv_my_message
        // goes to onLeftClick, and the centre title goes to onCenterClick. Each call is skipped
        // when no listener is set.
        switch (v.getId()) {
            case R.id.tv_title_left:
                if (null != onTopBarClickListener) {
                    onTopBarClickListener.onRightClick();
                }
                break;
            case R.id.iv_my_message:
                if (null != onTopBarClickListener) {
                    onTopBarClickListener.onLeftClick();
                }
                break;
            case R.id.tv_center_title:
                if (onTopBarClickListener != null) {
                    onTopBarClickListener.onCenterClick();
                }
                break;
        }
    }

    /**
     * 设置分隔符的显示与隐藏
     *
     * @param visibility
     */
    public void setDividerVisibility(int visibility) {
        view_divider.setVisibility(visibility);
    }

    /***
     * 设置左边MessageIcon
     *
     * @param id
     */
    public void setIconLeft(int id) {
        iv_my_message.setImageResource(id);
    }

    /***
     * 设置图片
     *
     * @param id
     */
    public void setIconRight(int id) {
        // This sets the background, like the XML attribute does, so it stacks with any image
        // source instead of replacing it.
        iv_left.setBackgroundResource(id);
    }

    public void setIconRight(Drawable drawable) {
        iv_left.setBackgroundDrawable(drawable);
    }

    /**
     * 设置iconright是否显示
     *
     * @param visible
     */
    public void setIconRightVisiable(int visible) {
        iv_left.setVisibility(visible);
    }

    /***
     * 设置文字颜色
     *
     * @param id
     */
    public void setLeftTextColor(int id) {
        // The argument is a colour resource id resolved through the context, not a packed colour
        // value.
        tv_left.setTextColor(mContext.getResources().getColor(id));
    }

    public void setMessageCount(int count) {

        // Only positive counts show the badge. Zero or negative counts use GONE, so the badge also
        // frees its layout space, unlike setMsgState.
        if (count > 0) {
            tv_my_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_my_message_count.setVisibility(View.GONE);
        }
    }

    /***
     * 设置消息数提示的显示与隐藏
     *
     * @param visible
     */
    public void setMsgState(boolean visible) {
        // Hiding here uses INVISIBLE, so the badge keeps its space and the layout does not shift.
        if (visible) {
            tv_my_message_count.setVisibility(View.VISIBLE);
        } else {
            tv_my_message_count.setVisibility(View.INVISIBLE);
        }
    }

    /***
     * 监听事件
     *
     * @param clickListener
     */
    public void setOnTopBarClickListener(OnTopBarClickListener clickListener) {
        this.onTopBarClickListener = clickListener;
    }

    /***
     * 设置按钮是否显示
     *
     * @param visible
     */
    public void setRightVisiable(int visible) {
        // This shows or hides the whole tv_title_left container, which is the one wired to
        // onRightClick.
        tv_title_left.setVisibility(visible);
    }

    public void setTextDrawable(Drawable drawable) {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
        // minimum size. For example, a 24x24 minimum gives bounds (0,0,24,24). A null drawable
        // fails at this call.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The drawable is placed at the start (left) of tv_left's text.
        tv_left.setCompoundDrawables(drawable, null, null, null);
    }

    /***
     * 设置右侧文字
     *
     * @param text
     */
    public void setTextRight(String text) {
        tv_left.setText(text);

    }

    public void setTextRightVisiable(int visible) {
        tv_left.setVisibility(visible);
    }

    public void setTitleAlpha(float alpha) {
        // The alpha applies to the whole rl_title container and its children, not only to the
        // title text.
        rl_title.setAlpha(alpha);
    }


    public void setTitleBackground(int color) {
        // Unlike setTitleColor, this takes a ready colour value and not a resource id.
        rl_title.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        // The argument is a colour resource id and is resolved to a colour before it is applied.
        tv_center_title.setTextColor(mContext.getResources().getColor(color));

    }


    public void setTopTitle(String title) {
        this.car_title = title;
        tv_center_title.setText(title);
    }

    public void setTopTitle(String title, boolean chongzhi) {
        this.car_title = title;
        tv_center_title.setText(title);
    }

    public interface OnTopBarClickListener {
        void onLeftClick();

        void onRightClick();

        void onCenterClick();
    }

}
