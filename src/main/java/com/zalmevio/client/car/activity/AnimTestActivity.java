/*
 * Shows a progress screen while a vehicle inspection runs. Three wave images pulse with staggered
 * start times, a center image alternately shrinks and grows, and the progress and hint texts
 * follow incoming UI messages. All of this is driven through handleStateMessage. The local handler
 * feeds it the delayed wave starts, and it also handles the message codes that the scale listeners
 * post through MessageCenter. Saving success, saving failure or inspection failure clears the
 * animations and finishes the screen. The back key is swallowed, and the close button leads to a
 * confirmation dialog that cancels the diagnosis.
 */
package com.zalmevio.client.car.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cnlaunch.golo.inspection.entrance.InspectionManager;
import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseTitleActivity;
import com.zalmevio.client.views.dialog.TMBJDialog;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.client.config.MessageStates;

public class AnimTestActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Duration in ms of one wave pulse, and also the gap between wave starts: wave1 starts at 0
     * ms, wave2 at 800 ms and wave3 at 1600 ms.
     */
    private static final int ANIMATIONEACHOFFSET = 800;
    /**
     * Sends its own delayed messages back into handleStateMessage, so the staggered wave starts
     * are handled with the other state messages on the thread that created the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            handleStateMessage(msg);
        }
    };
    /**
     * One set per wave image, each from getNewAnimationSet, so the three waves run on independent
     * timelines.
     */
    private AnimationSet aniSet, aniSet2, aniSet3;
    @Bind(R.id.wave1)
    ImageView wave1;
    @Bind(R.id.wave2)
    ImageView wave2;
    @Bind(R.id.wave3)
    ImageView wave3;
    /***
     * 进度条布局
     */
    @Bind(R.id.car_test_progress)
    TextView car_test_progress;
    /***
     * 布局 关闭按钮
     */
    @Bind(R.id.car_test_ui_close)
    ImageView car_test_ui_close;
    /***
     * 动画 动态菜单图片
     */
    @Bind(R.id.car_test_dh_z)
    ImageView car_test_dh_z;
    @Bind(R.id.car_test_ui_hint_01)
    TextView car_test_ui_hint_01;

    @Override
    protected void handleStateMessage(Message message) {
        super.handleStateMessage(message);
        switch (message.what) {
            case MessageStates.UIMessage.CAR_TEST_PROGRESS://诊断进度
                // The payload is appended as-is, so 45 gives "检测进度\n45%". With no payload the text
                // resets to 0 %.
                if (message.obj!=null)
                    car_test_progress.setText("检测进度\n"+(message.obj)+"%");
                else
                    car_test_progress.setText("检测进度\n 0 %");
                break;
            case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_SUCCESS:
                stopAnim();
                break;
            case MessageStates.UIMessage.CAR_TEST_PROGRESS_CONTENT://返回提示
                if (message.obj!=null){
                    // The payload must be a String for this cast.
                    car_test_ui_hint_01.setText((String)message.obj);
                }
                break;
            // Failures end the screen the same way as a successful save. AICHE_JIANCE_FAIL is also
            // sent by the close dialog's confirm branch.
            case MessageStates.OBDMessage.SAVE_EXAMINATIONINFO_FAIL:// 诊断结束消息
            case MessageStates.UIMessage.AICHE_JIANCE_FAIL://诊断结束消息
                stopAnim();
                break;
            // Queued by showWaveAnimation one offset after wave1 started, and TEST_ANIM_02 is
            // queued two offsets after.
            case MessageStates.UIMessage.TEST_ANIM_01://定时器
                wave2.startAnimation(aniSet2);
                break;
            case MessageStates.UIMessage.TEST_ANIM_02://定时器
                wave3.startAnimation(aniSet3);
                break;
            // Posted when animation_d ends. Swapping to animation_x here, and back to animation_d
            // on TEST_ANIM_04, keeps the center image cycling 0.8x → 1x → 0.8x.
            case MessageStates.UIMessage.TEST_ANIM_03://定义动态界面第二个效果
                car_test_dh_z.setAnimation(animation_x);
                animation_x.startNow();
                break;
            case MessageStates.UIMessage.TEST_ANIM_04://定义动态界面效果
                car_test_dh_z.setAnimation(animation_d);
                animation_d.startNow();
                break;

            default:
                break;
        }
    }

    private void stopAnim() {
        cancalWaveAnimation();
        finish();

    }

    /**
     * Stops the three waves and the center image so none is left running on the finishing
     * activity.
     */
    private void cancalWaveAnimation() {
        wave1.clearAnimation();
        wave2.clearAnimation();
        wave3.clearAnimation();
        car_test_dh_z.clearAnimation();

    }

    /**
     * Builds one pulse: it scales from 1x to 2.3x about the view's center while alpha fades from
     * 1.0 to 0.1, and both repeat. setDuration on the set pushes 800 ms down to its children,
     * including the alpha animation, which sets no duration of its own.
     */
    private AnimationSet getNewAnimationSet() {
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa = new ScaleAnimation(1f, 2.3f, 1f, 2.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(ANIMATIONEACHOFFSET);
        sa.setRepeatCount(Animation.INFINITE);
        AlphaAnimation aniAlp = new AlphaAnimation(1.0f, 0.1f);
        aniAlp.setRepeatCount(Animation.INFINITE);
        as.setDuration(ANIMATIONEACHOFFSET);
        as.addAnimation(sa);
        as.addAnimation(aniAlp);
        return as;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sets must exist before init, because showWaveAnimation starts aniSet at once and the
        // delayed messages later start aniSet2 and aniSet3.
        aniSet = getNewAnimationSet();
        aniSet2 = getNewAnimationSet();
        aniSet3 = getNewAnimationSet();
        init();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(this, R.layout.activity_anim_test, null);
        // Binding to the inflated view fills the @Bind fields that init and handleStateMessage
        // use.
        ButterKnife.bind(this,view);
        displayTop(View.GONE);
        return view;
    }


    private void init() {
        showWaveAnimation();
        shansuoDH();
        // Shows 0 % until the first CAR_TEST_PROGRESS message arrives.
        car_test_progress.setText("检测进度\n 0 %");
        car_test_ui_close.setOnClickListener(this);
    }

    /***
     * 诊断进行中 光纤动画
     */
    private void showWaveAnimation() {
        // Starts wave1 now and schedules the other two waves through the handler at one and two
        // offsets.
        wave1.startAnimation(aniSet);
        handler.sendEmptyMessageDelayed(MessageStates.UIMessage.TEST_ANIM_01, ANIMATIONEACHOFFSET);
        handler.sendEmptyMessageDelayed(MessageStates.UIMessage.TEST_ANIM_02, ANIMATIONEACHOFFSET * 2);
    }


    /**
     * Kept as fields so that handleStateMessage can reattach them on each swap. Both are created
     * in shansuoDH.
     */
    ScaleAnimation animation_d = null;
    ScaleAnimation animation_x = null;

    /***
     * 闪缩动画
     */
    private void shansuoDH() {

        animation_d =
                new ScaleAnimation(
                        0.8f, //X轴初始值：1表示正常大小
                        1f,//X轴伸缩后的大小
                        0.8f, //Y轴初始值：1表示正常大小
                        1f,//Y轴伸缩后的大小
                        Animation.RELATIVE_TO_SELF, 0.5f,//X轴周围轴点为自身宽度的一半(中心)
                        Animation.RELATIVE_TO_SELF, 0.5f//Y轴周围轴点为自身高度的一半(中心)
                );
        animation_d.setDuration(800);
        animation_d.setFillAfter(true);// true:图片停在动画结束位置
        // Starting animation_d here begins the chain; its end listener triggers animation_x, whose
        // end listener triggers animation_d again.
        car_test_dh_z.setAnimation(animation_d);
        animation_d.startNow();

         animation_x =
                new ScaleAnimation(
                        1f, //X轴初始值：1表示正常大小
                        0.8f,//X轴伸缩后的大小
                        1f, //Y轴初始值：1表示正常大小
                        0.8f,//Y轴伸缩后的大小
                        Animation.RELATIVE_TO_SELF, 0.5f,//X轴周围轴点为自身宽度的一半(中心)
                        Animation.RELATIVE_TO_SELF, 0.5f//Y轴周围轴点为自身高度的一半(中心)
                );
        animation_x.setDuration(800);
        animation_x.setFillAfter(true);// true:图片停在动画结束位置

        //设置动画侦听器
        animation_d.setAnimationListener( new Animation. AnimationListener  () {
             @Override
               public void onAnimationStart ( Animation animation) {}
              @Override
             public void onAnimationRepeat( Animation animation) {}
             @Override
              public void onAnimationEnd ( Animation animation) {
                 // Only posts TEST_ANIM_03 instead of starting animation_x directly, so the swap
                 // happens in handleStateMessage.
                 MessageCenter.getInstance( ).sendEmptyMessage( MessageStates.UIMessage.TEST_ANIM_03);
              }
         });
        //设置动画侦听器
        animation_x.setAnimationListener( new Animation. AnimationListener  () {
            @Override
            public void onAnimationStart ( Animation animation) {}
            @Override
            public void onAnimationRepeat( Animation animation) {}
            @Override
            public void onAnimationEnd ( Animation animation) {
                MessageCenter.getInstance( ).sendEmptyMessage( MessageStates.UIMessage.TEST_ANIM_04);
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 屏蔽返回键
        // Returning true consumes the back press, so the test cannot be left with back. Other keys
        // get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.car_test_ui_close:
                showStop();
                break;
            default:
                break;
        }
    }

    /***
     * 提示用户中断
     */
    private void showStop() {
        // onLeft broadcasts AICHE_JIANCE_FAIL, then cancels the diagnosis and finishes. onRight
        // does nothing, so the test keeps running.
        showTwoBtn( getString (R.string.prompt),  getString (R.string.stop_test_hint_conetnt),
                getString (R.string.sure),  getString (R.string.cancel), new TMBJDialog.Callback() {
                    @Override
                    public void onLeft() {
                        MessageCenter.getInstance().sendEmptyMessage(MessageStates.UIMessage.AICHE_JIANCE_FAIL);
                        cancelTestAndFinish();
                    }

                    @Override
                    public void onRight() {
                    }
                }, false);
    }


    /***
     * 结束界面
     */
    private void cancelTestAndFinish() {
        // 发送中断
        InspectionManager.getInstance().diagCancel();
        finish();
    }
}
