/*
 * A three-step progress strip for a test run. initStep lays out either the full test (left, center
 * and right dots with left and right lines) or the fast test (left and right dots with the center
 * line only) and grays every step label. setStep then moves the strip forward: each progress code
 * turns a dot, line or label to the active colors and writes a status hint, while failure codes
 * show a red hint and shake it. setStep never changes visibility, so initStep must run first to
 * choose the mode.
 */
package com.zalmevio.client.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class TestStepView extends RelativeLayout {
    /**
     * Codes 1 and 2 choose the mode in initStep; codes 3 to 13 are the progress codes handled by
     * setStep.
     */
    public final static int TOTAL_TEST =  1;
    public final static int FAST_TEST  =  2;
    public final static int FAST_TEST_CLIENT_ONLINE  = 4;
    public final static int FAST_TEST_CLIENT_OFFLINE =  3;
    public final static int FAST_TEST_FIRE_STOP  =  5;
    public final static int FAST_TEST_NOT_FIRE_STOP  =  6;
    public final static int TOTAL_TEST_CONFIG_OK  =  7;
    public final static int TOTAL_TEST_CONFIG_FAIL  =  8;
    public final static int TOTAL_TEST_CLIENT_CONNECT  =  9;
    public final static int TOTAL_TEST_CLIENT_DISCONNECT  =  10;
    public final static int TOTAL_TEST_FIRE_STOP  =  11;
    public final static int TOTAL_TEST_NOT_FIRE_STOP  =  12;
    public final static int IS_CHECKING = 13;

    @Bind(R.id.view_line_center)
    protected View view_line_center;    //中间的线
    @Bind(R.id.view_line_left)
    protected View view_line_left;      //左边的线
    @Bind(R.id.view_line_right)
    protected View view_line_right;      //右边的线

    @Bind(R.id.view_dot_center)
    protected View view_dot_center;    //中间的点
    @Bind(R.id.view_dot_left)
    protected View view_dot_left;      //左边的点
    @Bind(R.id.view_dot_right)
    protected View view_dot_right;      //右边的点

    @Bind(R.id.tv_step_center)
    protected TextView tv_step_center;    //第二步
    @Bind(R.id.tv_step_left)
    protected TextView tv_step_left;      //第一步
    @Bind(R.id.tv_step_right)
    protected TextView tv_step_right;      //第三步
    @Bind(R.id.tv_status)
    protected TextView tv_status;      //中间提示 文字

    private final Context mContext;
    /**
     * Hex colors parsed with Color.parseColor on each use; the gray one also colors step labels
     * not yet reached.
     */
    private static final String BLUE_LINE = "#4DA6F0";
    private static final String GRAY_LINE = "#C7C7CC";
    /**
     * Last code passed to setStep, whether or not it matched a case; 0 until setStep is first
     * called.
     */
    private int currentStatus;

    public TestStepView(Context context) {
        this(context, null);
    }

    public TestStepView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflated with a null parent and added afterwards, so ButterKnife resolves the ids inside
        // the inflated view.
        View view = View.inflate(mContext, R.layout.layout_step_test, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    // 提示文字 摇晃
    private void shake() {
        Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.shake);
        // CycleInterpolator(7) runs the loaded animation's motion back and forth seven times
        // within its duration.
        shakeAnim.setInterpolator(new CycleInterpolator(7));
        tv_status.startAnimation(shakeAnim);
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void initStep(int step) {
        // Codes other than TOTAL_TEST and FAST_TEST skip both cases, so only the three step labels
        // are grayed below.
        switch (step) {
            case TOTAL_TEST:
                view_dot_left.setBackgroundResource(R.drawable.shape_test_dot_gray);
                view_dot_right.setBackgroundResource(R.drawable.shape_test_dot_gray);
                view_dot_center.setVisibility(View.VISIBLE);
                view_dot_center.setBackgroundResource(R.drawable.shape_test_dot_gray);

                view_line_left.setVisibility(View.VISIBLE);
                view_line_left.setBackgroundColor(Color.parseColor(GRAY_LINE));
                // The full test hides the center line and shows the center dot with the two side
                // lines.
                view_line_center.setVisibility(View.GONE);
                view_line_right.setVisibility(View.VISIBLE);
                view_line_right.setBackgroundColor(Color.parseColor(GRAY_LINE));

                tv_step_left.setText("配置文件");
                tv_step_center.setText("手机连接智能终端");
                tv_step_right.setText("车辆点火并停驶");

                tv_status.setText("全车体检");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.v2_text_color));
                break;

            case FAST_TEST:

                view_dot_left.setBackgroundResource(R.drawable.shape_test_dot_gray);
                view_dot_right.setBackgroundResource(R.drawable.shape_test_dot_gray);
                // The fast test inverts this: the center line shows while the center dot and both
                // side lines are hidden, and the center label is blanked.
                view_line_center.setVisibility(View.VISIBLE);
                view_line_center.setBackgroundColor(Color.parseColor(GRAY_LINE));
                view_dot_center.setVisibility(View.GONE);
                view_line_left.setVisibility(View.GONE);
                view_line_right.setVisibility(View.GONE);

                tv_step_left.setText("智能终端在线");
                tv_step_center.setText("");
                tv_step_right.setText("车辆点火并停驶");

                tv_status.setText("");
                tv_status.setTextColor(mContext.getResources().getColor(R.color.v2_text_color));
                break;
        }

        //--都需要改变的
        tv_step_center.setTextColor(Color.parseColor(GRAY_LINE));
        tv_step_left.setTextColor(Color.parseColor(GRAY_LINE));
        tv_step_right.setTextColor(Color.parseColor(GRAY_LINE));
    }

    public void setStep(int step) {
        currentStatus = step;
        // Text color from the v2_text_color resource, used for reached step labels and for a
        // neutral status.
        int defaultColor = mContext.getResources().getColor(R.color.v2_text_color);

        switch (step) {
            // Only rewrites the status text in blue; dots, lines and labels keep their current
            // state.
            case IS_CHECKING:
                tv_status.setText("正在准备检测中");
                tv_status.setTextColor(Color.parseColor(BLUE_LINE));
                break;
            case TOTAL_TEST_CONFIG_OK:
                view_dot_left.setBackgroundResource(R.drawable.shape_test_dot_blue);
                tv_step_left.setTextColor(defaultColor);
                tv_status.setText("请连接好智能终端");
                tv_status.setTextColor(Color.RED);
                break;
            // Resets the first dot and label to gray, undoing an earlier TOTAL_TEST_CONFIG_OK,
            // before shaking the red hint.
            case TOTAL_TEST_CONFIG_FAIL:
                view_dot_left.setBackgroundResource(R.drawable.shape_test_dot_gray);
                tv_step_left.setTextColor(Color.parseColor(GRAY_LINE));
                tv_status.setText("请先下载配置文件");
                tv_status.setTextColor(Color.RED);
                shake();
                break;
            // Reaching the second step turns the left line blue along with the center dot.
            case TOTAL_TEST_CLIENT_CONNECT:
                view_dot_center.setBackgroundResource(R.drawable.shape_test_dot_blue);
                view_line_left.setBackgroundColor(Color.parseColor(BLUE_LINE));
                tv_step_center.setTextColor(defaultColor);
                tv_status.setText("请确认车辆已点火并处于停驶状态");
                tv_status.setTextColor(Color.RED);
                break;
            // Like TOTAL_TEST_NOT_FIRE_STOP and FAST_TEST_CLIENT_OFFLINE, this changes only the
            // status text and shakes it, leaving reached steps as they were.
            case TOTAL_TEST_CLIENT_DISCONNECT:
                tv_status.setText("请打开手机网络连接车载智能终端wifi");
                tv_status.setTextColor(Color.RED);
                shake();
                break;

            // Final step of the full test: the right dot and right line turn blue, and the status
            // returns to its default text and color.
            case TOTAL_TEST_FIRE_STOP:
                view_dot_right.setBackgroundResource(R.drawable.shape_test_dot_blue);
                view_line_right.setBackgroundColor(Color.parseColor(BLUE_LINE));
                tv_step_right.setTextColor(defaultColor);
                tv_status.setText("全车体检");
                tv_status.setTextColor(defaultColor);
                break;
            case TOTAL_TEST_NOT_FIRE_STOP:
                tv_status.setText("请启动车辆并保持停驶状态");
                tv_status.setTextColor(Color.RED);
                shake();
                break;

            // Marks the first fast-mode step by turning the left dot blue and its label to the
            // default color.
            case FAST_TEST_CLIENT_ONLINE:
                view_dot_left.setBackgroundResource(R.drawable.shape_test_dot_blue);
                tv_step_left.setTextColor(defaultColor);
                tv_status.setText("请确认车辆已点火并处于停驶状态");
                tv_status.setTextColor(Color.RED);
                break;
            case FAST_TEST_CLIENT_OFFLINE:
                tv_status.setText("请连接好智能终端");
                tv_status.setTextColor(Color.RED);
                shake();
                break;

            // Completes the fast test: the center line and right dot turn blue and the status text
            // is cleared.
            case FAST_TEST_FIRE_STOP:
                view_line_center.setBackgroundColor(Color.parseColor(BLUE_LINE));
                view_dot_right.setBackgroundResource(R.drawable.shape_test_dot_blue);
                tv_status.setText("");
                tv_status.setTextColor(defaultColor);
                tv_step_right.setTextColor(defaultColor);
                break;

            // Shakes whatever status text is showing without changing it; in fast mode that may be
            // empty, since FAST_TEST sets it to an empty string.
            case FAST_TEST_NOT_FIRE_STOP:
                shake();
                break;
        }
    }
}
