/*
 * Runs a car check screen: a button tap asks the presenter for the car's current trajectory, and
 * the trajectory decides whether a check may start. Starting animates a score bar from 0 toward 95
 * over 25 seconds while the presenter checks the car by device id. A result then animates the bar
 * to 100 over 5 seconds, and reaching 100 saves the score and opens TestDetailActivity. Failure
 * callbacks reset the screen to its resting state. The static testing flag and the retest field
 * decide which branch showTrajectory takes.
 */
package com.zalmevio.client.mvp.activity.car;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalmevio.client.R;
import com.zalmevio.client.base.BaseActivity;
import com.zalmevio.client.bean.CurrentTrajectory;
import com.zalmevio.client.bean.LastExam;
import com.zalmevio.client.bean.TestResponse;
import com.zalmevio.client.mvp.contract.TestContract;
import com.zalmevio.client.mvp.presenter.InspectionPresenter;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.DateUtils;
import com.zalmevio.client.utils.PreferenceUtils;
import com.zalmevio.client.view.TestStepView;

public class CarTestActivity extends BaseActivity<TestContract.View2, InspectionPresenter> implements View.OnClickListener,
        TestContract.View2 {

    /**
     * Static, so it is shared by every instance; initViewState sets it false and a button tap sets
     * it true.
     */
    public static boolean testing = true;
    @Bind(R.id.view_test_process)
    protected View view_test_process;
    @Bind(R.id.rl_test_btn)
    protected RelativeLayout rl_test_btn;
    @Bind(R.id.iv_test_center)
    protected ImageView iv_test_center;
    @Bind(R.id.tv_score)
    protected TextView tv_score;
    @Bind(R.id.tv_score_text)
    protected TextView tv_score_text;
    @Bind(R.id.tv_last_test)
    protected TextView tv_last_test;
    @Bind(R.id.iv_test_back)
    protected ImageView iv_test_back;
    @Bind(R.id.tv_test_title)
    protected TextView tv_test_title;
    @Bind(R.id.tv_switch_test)
    protected TextView tv_switch_test;
    @Bind(R.id.tsv)
    protected TestStepView tsv;
    private ValueAnimator scoreAnimator;
    /**
     * Boxed value that animateScore unboxes, so it must be assigned before the first animation;
     * startTesting sets it to 0 first.
     */
    private Integer currentScore;
    /**
     * Set by showTestResult and read by showReport once the bar reaches 100.
     */
    private TestResponse.TestResult testResult;
    private String carId;
    /**
     * When true, setTestingState shows step 1 instead of 2 and showTrajectory ignores trajectories
     * that arrive during a check.
     */
    private boolean retest;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_test_new);
    }

    @Override
    protected InspectionPresenter createPresenter() {
        // Delegates to the protected newPresenter so that a subclass can supply a different
        // presenter.
        return newPresenter();
    }

    protected InspectionPresenter newPresenter() {
        return new InspectionPresenter();
    }

    //动画
    private void animateScore(int duration, boolean isComplete) {
        // Starts from the current score, so the final run continues where the waiting run stopped,
        // for example 60 to 100. The waiting run stops at 95, so the bar only reaches 100 after a
        // result arrives.
        scoreAnimator = ValueAnimator.ofInt(currentScore, isComplete ? 100 : 95);
        scoreAnimator.setDuration(duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                currentScore = (Integer) valueAnimator.getAnimatedValue();
                updateScore(currentScore);
                // Only the completing run can reach 100, and it opens the report only when a
                // result has been stored.
                if (currentScore == 100 && testResult != null) {
                    showReport();
                }
            }
        });
        scoreAnimator.start();
    }

    //改变分数进度
    private void updateScore(Integer score) {
        // Maps the score to a horizontal offset: 0 shifts the bar a full screen width left, 100
        // leaves it in place. For a width of 1080, a score of 40 gives (40-100)/100 = -0.6, which
        // is -648.
        view_test_process.setTranslationX(AppUtils.getScreenWidth() * ((score - 100) / 100f));
        tv_score.setText("" + score);
    }

    //检测中每次点击的状态变化
    private void setTestingState(boolean isTesting) {
        if (isTesting) {
            tv_score_text.setText("%");
            tv_score.setText("0");
            tv_score_text.setVisibility(View.VISIBLE);
            tv_last_test.setText("正在检测");
        } else {
            // Resting state: hides the bar off screen and shows the saved last score, or "--" when
            // none is stored.
            tv_score_text.setText("分");
            tv_score_text.setVisibility(View.VISIBLE);
            tv_last_test.setText("上次检测");
            view_test_process.setTranslationX(-AppUtils.getScreenWidth());
            String score = PreferenceUtils.getString(CarTestActivity.this, "last_test_score");
            tv_score.setText(TextUtils.isEmpty(score) ? "--" : score);
            if (retest) {
                tsv.initStep(1);
            } else {
                tsv.initStep(2);
            }
        }
    }

    //初始化界面状态
    private void initViewState() {
        view_test_process.setTranslationX(-AppUtils.getScreenWidth());
        tv_test_title.setText(PreferenceUtils.getString(CarTestActivity.this, "default_car_plate_number"));
        String score = PreferenceUtils.getString(this, "last_test_score");
        tv_score.setText(TextUtils.isEmpty(score) ? "--" : score);
        tv_score_text.setVisibility(View.GONE);
        tsv.initStep(2);
        // Resets the shared flag, which an earlier instance may have left true.
        testing = false;
        // carId is read here, so initViewState must run before onCreate passes carId to
        // loadLastExamination.
        carId = PreferenceUtils.getString(this, "default_car_id");
    }

    private void setListeners() {
        rl_test_btn.setOnClickListener(this);
        iv_test_back.setOnClickListener(this);
        tv_switch_test.setOnClickListener(this);
    }

    private void requestTrajectory() {
        presenter.loadCurrentTrajectory(carId);
    }

    //开始检测
    private void startTesting() {
        setTestingState(true);
        // Assigned before animateScore, which unboxes it as the start value.
        currentScore = 0;
        animateScore(25000, false);
        presenter.checkUpCar(PreferenceUtils.getString(this, "device_id"));
    }

    //跳到详情
    private void showReport() {
        rl_test_btn.setEnabled(true);
        // The resting state briefly shows the stored score; the next two lines replace it with the
        // new result and save it for later visits.
        setTestingState(false);
        tv_score.setText(testResult.score);
        PreferenceUtils.saveString(this, "last_test_score", testResult.score);
        Intent intent = new Intent(CarTestActivity.this, TestDetailActivity.class);
        intent.putExtra("reportId", "" + testResult.carInspectionReportId);
        intent.putExtra("score", testResult.score);
        intent.putExtra("date", DateUtils.formatNow("yyyy-MM-dd HH:mm"));
        AppUtils.startActivityWithAnim(CarTestActivity.this, intent);
    }

    private void cancelAnimation() {
        if (scoreAnimator != null && scoreAnimator.isRunning()) {
            scoreAnimator.cancel();
        }
    }

    private void startRotation() {
        // One full turn about the image centre every 3 seconds at a constant rate, repeating until
        // clearAnimation is called.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        iv_test_center.startAnimation(rotateAnimation);
    }

    @Override
    public void showTrajectory(CurrentTrajectory.CurrentTrajectoryBean trajectory) {
        // Outside a check, the trajectory only relabels the switch button by whether deviceModel
        // contains the given model strings.
        if (!testing) {
            String deviceModel = trajectory.deviceModel;
            if (null != deviceModel) {
                if (deviceModel.contains("QTZ-Q1")) {
                    tv_switch_test.setText("全车体检");
                } else if (deviceModel.contains("QTZ-Q2")) {
                    tv_switch_test.setText("");
                }
            }
        } else {
            if (!retest) {
                if (trajectory.online) {
                    tsv.setStep(4);
                    // Strips the unit suffix before parsing, so "0km/h" gives 0 and "1200rpm"
                    // gives 1200; any other leftover text makes parseInt throw
                    // NumberFormatException.
                    int speed = Integer.parseInt(trajectory.speed.replace("km/h", ""));
                    int rpm = Integer.parseInt(trajectory.engineSpeed.replace("rpm", ""));
                    // The check starts only if the car is stopped with the engine running;
                    // otherwise the button comes back and the spinner stops at step 6.
                    if (speed <= 0 && rpm > 0) {
                        tsv.setStep(5);
                        if (testing) {
                            startTesting();
                        }
                    } else {
                        rl_test_btn.setEnabled(true);
                        iv_test_center.clearAnimation();
                        tsv.setStep(6);
                    }
                } else {
                    // An offline car shows step 3 and gives the button back.
                    tsv.setStep(3);
                    rl_test_btn.setEnabled(true);
                    iv_test_center.clearAnimation();
                }
            }
        }
    }

    @Override
    public void showLastExam(LastExam.Exam history) {
        // With no history, shows a placeholder and hides the unit label.
        if (history != null) {
            tv_score.setText(history.score + "");
            tv_last_test.setText(history.date);
            tv_score_text.setVisibility(View.VISIBLE);
        } else {
            tv_score.setText("--");
            tv_last_test.setText("暂未检测");
            tv_score_text.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTestResult(final TestResponse.TestResult testResult) {
        iv_test_center.clearAnimation();
        // Stored before the new animation starts so that the update listener finds it when the
        // value reaches 100.
        this.testResult = testResult;
        // Stops the 95 run so that two animators are not writing the score at the same time.
        cancelAnimation();
        animateScore(5000, true);
    }

    @Override
    public void onTestFailed() {
        // Same reset as onTestError, but without a toast and with step 3 shown.
        cancelAnimation();
        setTestingState(false);
        tsv.setStep(3);
        rl_test_btn.setEnabled(true);
        iv_test_center.clearAnimation();
    }

    @Override
    public void onTestError() {
        AppUtils.showShortToast("亲，体检失败了，请稍后再试！");
        cancelAnimation();
        setTestingState(false);
        rl_test_btn.setEnabled(true);
        iv_test_center.clearAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_test_back:
                onBackPressed();
                break;
            case R.id.rl_test_btn:
                // Must be true before the trajectory arrives so that showTrajectory takes the
                // check branch.
                testing = true;
                // Stays disabled until showReport, a failed trajectory check, onTestFailed or
                // onTestError enables it again.
                rl_test_btn.setEnabled(false);
                startRotation();
                tsv.setStep(13);
                requestTrajectory();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the presenter call, because it sets carId.
        initViewState();
        presenter.loadLastExamination(carId);
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // Stops the score animator so that its listener cannot update views or open the report
        // after the activity is destroyed.
        cancelAnimation();
        super.onDestroy();
    }

}
