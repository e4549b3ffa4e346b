/*
 * Draws three rings side by side, joined by two horizontal lines, and steps through them one at a
 * time. A dot spins around the active ring; then that ring gets an animated check mark or a "!",
 * and the spinner moves to the next ring. Layout attributes set the radius, stroke width, line
 * length and a 0–100 progress per ring, and onDraw turns each progress into an arc sweep on every
 * frame. Callers start with doFirstPointAnimation, advance with stopFirst/Second/ThirdPointAnim or
 * the StepFailed methods, and clear everything with reset. A single shared ValueAnimator spins
 * whichever ring is active.
 */
package com.zalmevio.client.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zalmevio.client.R;

public class TripleCircleView extends View {

    //默认画笔
    private Paint defaultPaint;
    //前景画笔
    private Paint forgroundPaint;
    /**
     * pointPaint fills the spinning dot; textPaint draws the centred "!" shown for a failed step.
     */
    private Paint pointPaint;
    private Paint textPaint;
    /**
     * Bounds of the three rings, each inset by half the stroke width so the stroke is not clipped
     * at the view edge.
     */
    private RectF rectF;
    private RectF rectF2;
    private RectF rectF3;
    private float strokeWidth;//画笔的宽度
    private float radius;//半径大小
    private int sweepAngle = 90;

    private float lineLength;
    /**
     * Sweep angles in degrees, recomputed from the matching progress values in initProgress on
     * every draw.
     */
    private float first_angle;
    private float second_angle;
    private float third_angle;
    /**
     * Expected range is 0..100; values outside it leave the previous sweep angle in place.
     */
    private int first_progress;
    private int second_progress;
    private int third_progress;
    /**
     * Half the stroke width, used as the margin around every ring and in the desired size.
     */
    private float addition;
    private Path firstPath;
    private Path secondPath;
    private Path thirdPath;


    /**
     * Shared by all three rings, so starting one ring's spinner ends any spinner still running.
     */
    private ValueAnimator pointAnim;
    /**
     * Rotation of each ring's dot in degrees; 0 puts the dot at the top of its ring.
     */
    private float firstDegrees = 0;
    private int secondDegrees =0;
    private int thirdDegrees =0;

    /**
     * Horizontal distance between the left edges of neighbouring rings (2r + lineLength); with the
     * defaults that is 200 px.
     */
    private float spaceCenter;
    private Bitmap bitmap;
    private int btmWidth;
    private int btmHeight;
    /**
     * Set when a check mark finishes its second stroke; only the first two are read, and each one
     * thickens a connector line.
     */
    private boolean firstStepComplete;
    private boolean secondStepComplete;
    private boolean thirdStepComplete;
    /**
     * xComplete means a result is shown for that ring; xSuccess then picks the check mark (true)
     * or the "!" (false).
     */
    private boolean firstComplete=false;
    private boolean secondComplete;
    private boolean thirdComplete;
    private boolean firstSuccess;
    private boolean secondSuccess;
    private boolean thirdSuccess;
    /**
     * Counter start for each check stroke; 20 means each stroke grows over 19 redraws.
     */
    private int checkPart = 20;
    private int firstPart1 = checkPart;
    private int firstPart2 = checkPart;
    private int secondPart1 = checkPart;
    private int secondPart2 = checkPart;
    private int thirdPart1 = checkPart;
    private int thirdPart2 = checkPart;
    /**
     * Once set, the ring's arc is drawn with the thick foreground paint instead of the thin
     * default one.
     */
    private boolean firstPointStop;
    private boolean secondPointStop=false;
    private boolean thirdPointStop=false;
    private int firstStartAngle;
    private int secondStartAngle;
    private int thridStartAngle;

    public TripleCircleView(Context context) {
        this(context, null);
    }

    public TripleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //在资源中的定义的相应的属性名
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TripleCircleView);
        //将布局中的配置赋值给相应

        radius = t.getDimension(R.styleable.TripleCircleView_tcRadius, 50);
        // The getDimension defaults are raw pixels, not dp.
        strokeWidth = t.getDimension(R.styleable.TripleCircleView_tcStrokeWidth, 10);
        lineLength = t.getDimension(R.styleable.TripleCircleView_tcLineLength, 100);
        // A default of 100 means a full 360° ring.
        first_progress = t.getInt(R.styleable.TripleCircleView_tcFirstProgress, 100);
        second_progress = t.getInt(R.styleable.TripleCircleView_tcSecondProgress, 100);
        third_progress = t.getInt(R.styleable.TripleCircleView_tcThirdProgress, 100);
        // Defaults to the launcher icon; the resource is decoded in init.
        int img = t.getResourceId(R.styleable.TripleCircleView_tcImg, R.mipmap.ic_launcher);

        t.recycle();

        // Must follow the attribute reads, because it depends on both radius and lineLength.
        spaceCenter = radius * 2 + lineLength;
        init(img);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //我们在布局中有可能使用match_parent/wrap_content
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps the desired size at it, and UNSPECIFIED uses the
     * desired size.
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // 当模式为MeasureSpec.EXACTLY，知道size就是控件的长，像
        // 我们在布局中使用100dp,或者填充了所在可填充的屏幕边距
        if (mode != MeasureSpec.EXACTLY) {
            int desired = getDesiredHeight();
            // 当模式为MeasureSpec.AT_MOST，知道size是父控件给我们已经分配了长度，我们不能超过这个长度，然后我们从我们希望的长度和size的值取最小值
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(desired, size);
            } else {//如果什么都没有指定，那我们就取我们最希望的值

                size = desired;
            }
        }
        return size;
    }

    private int getDesiredHeight() {
        // One ring diameter plus a stroke margin; with the defaults (r 50, stroke 10) that is 110
        // px.
        return (int) (2 * addition + 2 * radius);
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int desired = getDesiredWidth();
            if (mode == MeasureSpec.AT_MOST) {
                size = Math.min(desired, size);
            } else {
                size = desired;
            }

        }
        return size;
    }

    private int getDesiredWidth() {
        return (int) (6 * radius + 2 * lineLength + 2 * addition);
    }

    private void init(int src) {
        defaultPaint = new Paint();
        // Both ring paints are white, so the only difference between idle and finished parts is
        // line thickness: 3 px here versus strokeWidth.
        defaultPaint.setColor(Color.parseColor("#ffffff"));
        //设置抗锯齿
        defaultPaint.setAntiAlias(true);
        defaultPaint.setStrokeWidth(3);
        //设置画笔为空心
        defaultPaint.setStyle(Paint.Style.STROKE);

        forgroundPaint = new Paint();
        forgroundPaint.setColor(Color.parseColor("#ffffff"));
        //设置抗锯齿
        forgroundPaint.setAntiAlias(true);
        forgroundPaint.setStrokeWidth(strokeWidth);
        //设置画笔为空心
        forgroundPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();

        pointPaint.setColor(Color.parseColor("#ffffff"));
        //设置抗锯齿
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTextSize(80);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setFakeBoldText(true);

        // In this class only the bitmap's width and height are read.
        bitmap = BitmapFactory.decodeResource(getResources(), src);

        //半个画笔宽度，作为圆弧外框的偏移
        addition = strokeWidth / 2;

        // With the defaults the rings are (5,5,105,105), (205,5,305,105) and (405,5,505,105).
        rectF = new RectF(addition, addition, addition + 2 * radius, addition + 2 * radius);
        rectF2 = new RectF(addition + 2 * radius + lineLength, addition, addition + 4 * radius + lineLength, addition + 2 * radius);
        rectF3 = new RectF(addition + 4 * radius + lineLength + lineLength, addition, addition + 6 * radius + 2 * lineLength, addition + 2 * radius);

        btmWidth = bitmap.getWidth();
        btmHeight = bitmap.getHeight();

        Log.e("jdoe", "width:" + btmWidth + ",height:" + btmHeight);


        firstPath = new Path();
        secondPath = new Path();
        thirdPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputing here means a progress setter takes effect on the next invalidate.
        initProgress();

        //画出连接空间线
        drawSpaceLine(canvas);
        //画默认圆
        drawDefaultCircle(canvas);

        //画活动点
        drawActivePoint(canvas);

        //画对错
        drawCheck(canvas);
    }

    //画出对错
    private void drawCheck(Canvas canvas) {
        // Check geometry relative to the ring's left edge, with no addition offset: for r 50 the
        // first stroke runs from (16.7,50) to (41.7,83.3) and the second goes on to (87.5,25). The
        // second and third rings shift this by spaceCenter and 2*spaceCenter.
        if (firstComplete) {
            if (firstSuccess) {

                // Each frame decrements the counter and adds a segment from the start to start +
                // len/part: part 19 covers 1/19 of the stroke and part 1 covers all of it. The
                // segments overlap, so the stroke appears to grow.
                if (firstPart1 >= 2) {
                    firstPart1--;
                    float lenPart1x = radius * 5 / 6 - radius / 3;
                    float lenPart1y = radius * 5 / 3 - radius;
                    firstPath.moveTo(radius / 3, radius);
                    firstPath.lineTo(radius / 3 + lenPart1x / firstPart1, radius + lenPart1y / firstPart1);
                }

                // This also runs in the same frame in which part1 reaches 1, and lineTo continues
                // from the first stroke's end point.
                if (firstPart1 == 1 && firstPart2 >= 2) {
                    firstPart2--;
                    float lenPart2x = radius * 7 / 4 - radius * 5 / 6;
                    float lenPart2y = radius / 2 - radius * 5 / 3;
                    firstPath.lineTo(radius * 5 / 6 + lenPart2x / firstPart2, radius * 5 / 3 + lenPart2y / firstPart2);
                    if (firstPart2 == 1) {
                        // Lets drawSpaceLine thicken the first connector line.
                        firstStepComplete = true;
                    }
                }

                canvas.drawPath(firstPath, forgroundPaint);
                // Schedules the next frame 10 ms later; this keeps repeating for as long as a
                // successful check is shown.
                postInvalidateDelayed(10);

            } else {
                // The "!" is centred at x = r + 3·addition/4, with its baseline at y = r +
                // 7·addition; with the defaults that is (53.75, 85).
                canvas.drawText("!", 3 * addition / 4 + radius, 7 * addition + radius, textPaint);
            }
        }

        if (secondComplete) {
            if (secondSuccess) {
                if (secondPart1 >= 2) {
                    secondPart1--;
                    float lenPart1x = radius * 5 / 6 - radius / 3;
                    float lenPart1y = radius * 5 / 3 - radius;

                    secondPath.moveTo(spaceCenter + radius / 3, radius);
                    secondPath.lineTo(spaceCenter + radius / 3 + lenPart1x / secondPart1, radius + lenPart1y / secondPart1);
                }

                if (secondPart1 == 1 && secondPart2 >= 2) {
                    secondPart2--;
                    float lenPart2x = radius * 7 / 4 - radius * 5 / 6;
                    float lenPart2y = radius / 2 - radius * 5 / 3;
                    secondPath.lineTo(spaceCenter + radius * 5 / 6 + lenPart2x / secondPart2, radius * 5 / 3 + lenPart2y / secondPart2);

                    if (secondPart2 == 1) {
                        secondStepComplete = true;
                    }
                }
                canvas.drawPath(secondPath, forgroundPaint);
                postInvalidateDelayed(10);
            } else {
                // Same position as the first "!", shifted right by 2r + lineLength.
                canvas.drawText("!", 3 * addition / 4 + 3 * radius + lineLength, 7 * addition + radius, textPaint);
            }
        }

        if (thirdComplete) {
            if (thirdSuccess) {
                if (thirdPart1 >= 2) {
                    thirdPart1--;
                    float lenPart1x = radius * 5 / 6 - radius / 3;
                    float lenPart1y = radius * 5 / 3 - radius;

                    thirdPath.moveTo(2 * spaceCenter + radius / 3, radius);
                    thirdPath.lineTo(2 * spaceCenter + radius / 3 + lenPart1x / thirdPart1, radius + lenPart1y / thirdPart1);
                }

                if (thirdPart1 == 1 && thirdPart2 >= 2) {
                    thirdPart2--;
                    float lenPart2x = radius * 7 / 4 - radius * 5 / 6;
                    float lenPart2y = radius / 2 - radius * 5 / 3;
                    thirdPath.lineTo(2 * spaceCenter + radius * 5 / 6 + lenPart2x / thirdPart2, radius * 5 / 3 + lenPart2y / thirdPart2);
                }
                canvas.drawPath(thirdPath, forgroundPaint);
                postInvalidateDelayed(10);
            } else {

                canvas.drawText("!", 3 * addition / 4 + 5 * radius + 2 * lineLength, 7 * addition + radius, textPaint);
            }
        }
    }

    //画圆点
    private void drawActivePoint(Canvas canvas) {
        // Rotates around the ring centre and draws the dot at the top of the stroke's midline (y =
        // addition); at 90° it sits at the right side. The inverse rotation restores the canvas
        // for the next ring.
        canvas.rotate(firstDegrees, addition + radius, addition + radius);
        canvas.drawCircle(addition + radius, addition, strokeWidth / 2, pointPaint);
        canvas.rotate(-firstDegrees, addition + radius, addition + radius);

        canvas.rotate(secondDegrees, spaceCenter + addition + radius, addition + radius);
        canvas.drawCircle(spaceCenter + addition + radius, addition, strokeWidth / 2, pointPaint);
        canvas.rotate(-secondDegrees, spaceCenter + addition + radius, addition + radius);

        canvas.rotate(thirdDegrees, 2 * spaceCenter + addition + radius, addition + radius);
        canvas.drawCircle(2 * spaceCenter + addition + radius, addition, strokeWidth / 2, pointPaint);
        canvas.rotate(-thirdDegrees, 2 * spaceCenter + addition + radius, addition + radius);

    }

    //画默认的circle
    private void drawDefaultCircle(Canvas canvas) {

       // Arcs start at 0° (three o'clock) and sweep clockwise by the progress angle; a stopped
       // ring is drawn thick.
       if(firstPointStop){
           canvas.drawArc(rectF, 0, first_angle, false, forgroundPaint);
       }else{
           canvas.drawArc(rectF, 0, first_angle, false, defaultPaint);
       }

        if(secondPointStop){
            canvas.drawArc(rectF2, 0, second_angle, false, forgroundPaint);
        }else{
            canvas.drawArc(rectF2, 0, second_angle, false, defaultPaint);
        }
        if(thirdPointStop){
            canvas.drawArc(rectF3, 0, third_angle, false, forgroundPaint);
        }else{
            canvas.drawArc(rectF3, 0, third_angle, false, defaultPaint);
        }




    }

    private void drawSpaceLine(Canvas canvas) {

        // Runs from the right edge of ring one to the left edge of ring two, at the rings'
        // vertical centre.
        if (firstStepComplete) {
            canvas.drawLine(addition + 2 * radius, addition + radius, addition + 2 * radius + lineLength, addition + radius, forgroundPaint);
        } else {
            canvas.drawLine(addition + 2 * radius, addition + radius, addition + 2 * radius + lineLength, addition + radius, defaultPaint);
        }

        if (secondStepComplete) {
            canvas.drawLine(addition + 4 * radius + lineLength, addition + radius, addition + 4 * radius + 2 * lineLength, addition + radius, forgroundPaint);
        } else {
            canvas.drawLine(addition + 4 * radius + lineLength, addition + radius, addition + 4 * radius + 2 * lineLength, addition + radius, defaultPaint);
        }


    }

    private void initProgress() {

        // For example, progress 25 gives 90°. An angle that was never valid stays at 0, so no arc
        // is drawn.
        if (first_progress <= 100 && first_progress >= 0) {
            first_angle = first_progress / 100.0f * 360;
        }

        if (second_progress <= 100 && second_progress >= 0) {
            second_angle = second_progress / 100.0f * 360;
        }

        if (third_progress <= 100 && third_progress >= 0) {
            third_angle = third_progress / 100.0f * 360;
        }

    }


    /**
     * Stores the raw value; it is converted to degrees in onDraw.
     */
    public void setFirstProgress(int progress) {
        this.first_progress = progress;
        invalidate();
    }

    public void setSecondProgress(int progress) {
        this.second_progress = progress;
        invalidate();
    }

    public void setThridProgress(int progress) {
        this.third_progress = progress;
        invalidate();
    }



    /**
     * The int value is stored in a float field; each call redraws the view.
     */
    public void setFirstPointDegrees(int degress){
        this.firstDegrees = degress;
        invalidate();
    }


    /**
     * Clears the first ring's result and check counters, then spins its dot. Any running animator
     * is ended first so only one dot moves.
     */
    public void doFirstPointAnimation() {
        firstComplete=false;
        firstSuccess=false;
        firstStepComplete=false;
        firstPointStop=false;
        firstPart1 = checkPart;
        firstPart2 = checkPart;

        if(pointAnim!= null && pointAnim.isRunning()){
            pointAnim.end();
        }

        // Goes from 0 to 360 once per second, linearly and endlessly; each update redraws the
        // view.
        pointAnim = ValueAnimator.ofInt(0, 360);
        pointAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();

                setFirstPointDegrees(value);

            }
        });
        pointAnim.setDuration(1000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        pointAnim.setInterpolator(linearInterpolator);
        pointAnim.setRepeatCount(ValueAnimator.INFINITE);
        pointAnim.start();
    }

    public void doSecondPointAnimation() {

        this.secondComplete=false;
        this.secondSuccess=false;
        this.secondStepComplete=false;
        this.secondPointStop=false;

        this.secondPart1 = checkPart;
        this.secondPart2 = checkPart;

        if(this.pointAnim!= null && this.pointAnim.isRunning()){
            pointAnim.end();
        }

        pointAnim = ValueAnimator.ofInt(0, 360);
        pointAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                secondDegrees = value;
                invalidate();
            }
        });
        pointAnim.setDuration(1000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        pointAnim.setInterpolator(linearInterpolator);
        pointAnim.setRepeatCount(ValueAnimator.INFINITE);

        // A freshly created animator is not running, so this start always happens.
        if(!pointAnim.isRunning()){
            pointAnim.start();
        }
    }

    public void doThirdPointAnimation() {

        this.thirdComplete=false;
        this.thirdSuccess=false;
        this.thirdStepComplete=false;
        this.thirdPointStop=false;
        this.thirdPart1 = checkPart;
        this.thirdPart2 = checkPart;

        if(this.pointAnim!= null && this.pointAnim.isRunning()){
            pointAnim.end();
        }

        pointAnim = ValueAnimator.ofInt(0, 360);
        pointAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                thirdDegrees = value;
                invalidate();
            }
        });
        pointAnim.setDuration(1000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        pointAnim.setInterpolator(linearInterpolator);
        pointAnim.setRepeatCount(ValueAnimator.INFINITE);
        pointAnim.start();
    }

    /**
     * pointAnim must already exist, so doFirstPointAnimation has to come first. This sets flags so
     * the first check starts on the next frame, and the second ring's spinner supplies the
     * redraws.
     */
    public void stopFirstPointAnim() {
        pointAnim.end();
        firstPointStop = true;
        doFirstCheckAnimation();
        doSecondPointAnimation();
    }

    public void stopSecondPointAnim() {
        pointAnim.end();
        secondPointStop = true;
        doSecondCheckAnimation();
        doThirdPointAnimation();
    }

    /**
     * The null check lets this be called even if no spinner was ever started.
     */
    public void stopThirdPointAnim() {
        if(pointAnim!= null){
            pointAnim.end();
        }
        thirdPointStop = true;
        doThirdCheckAnimation();
    }

    /**
     * Only sets flags; the drawing starts on the next redraw, which some other call or animator
     * must trigger.
     */
    public void doFirstCheckAnimation() {
        firstPointStop = true;
        firstComplete = true;
        firstSuccess = true;
    }

    /**
     * Shows "!" instead of a check. firstStepComplete stays false, so the connector line stays
     * thin, and no next spinner is started.
     */
    public void firstStepFailed(){
        firstComplete = true;
        firstSuccess = false;
        firstPointStop = true;
        invalidate();
    }

    public void secondStepFailed(){
        secondComplete = true;
        secondSuccess = false;
        secondPointStop = true;
        invalidate();
    }

    public void ThirdStepFailed(){
        thirdComplete = true;
        thirdSuccess = false;
        thirdPointStop  = true;
        invalidate();
    }

    public void doSecondCheckAnimation() {
        secondPointStop = true;
        secondComplete = true;
        secondSuccess = true;
    }

    public void doThirdCheckAnimation() {
        thirdPointStop = true;
        thirdComplete = true;
        thirdSuccess = true;
    }

    /**
     * New, empty paths discard the check strokes already drawn, and the counters return to
     * checkPart. Dot angles keep their last values, and nothing is invalidated here, so the change
     * appears on the next draw.
     */
    public void reset(){
        if(pointAnim!= null && pointAnim.isRunning()){
            pointAnim.end();
        }

        firstPath = new Path();
        secondPath = new Path();
        thirdPath = new Path();

        firstComplete=false;
        firstSuccess=false;
        firstStepComplete=false;
        firstPointStop=false;
        firstPart1 = checkPart;
        firstPart2 = checkPart;

        this.secondComplete=false;
        this.secondSuccess=false;
        this.secondStepComplete=false;
        this.secondPointStop=false;

        this.secondPart1 = checkPart;
        this.secondPart2 = checkPart;

        this.thirdComplete=false;
        this.thirdSuccess=false;
        this.thirdStepComplete=false;
        this.thirdPointStop=false;
        this.thirdPart1 = checkPart;
        this.thirdPart2 = checkPart;
    }

}
