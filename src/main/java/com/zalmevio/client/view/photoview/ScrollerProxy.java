/*
 * Wraps Android's two fling scrollers behind one abstract API, so callers can start a fling, poll
 * its position and stop it without knowing which platform class does the work. getScroller picks
 * the implementation once, from the running SDK level. After calling fling, the caller repeatedly
 * calls computeScrollOffset and reads getCurrX and getCurrY while it returns true, and may call
 * forceFinished to stop early. Each subclass owns one scroller and forwards every call to it; only
 * the OverScroller version passes the overscroll distances on.
 */
package com.zalmevio.client.view.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * 类描述：滚动代理类
 * 备注：OverScroller是SDK 9开始出现的，而Scroller从API 1开始存在。那么，如果我们想使用OverScroller则不得不做版本的判断
 * 这个类的作用就是做兼容
 * PS：判断我们应该使用哪个
 */

public abstract class ScrollerProxy {

    /**
     * 返回一个代理类，首先判断sdk版本，版本不小于9返回OverScrollerProxy，反之返回LegacyScrollerProxy
     */
    public static ScrollerProxy getScroller(Context context) {
        // OverScroller only exists from API 9 (GINGERBREAD), so older devices get the
        // Scroller-based proxy. For example, on API 8 this test is true and LegacyScrollerProxy is
        // returned, while on API 9 or later OverScrollerProxy is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new LegacyScrollerProxy(context);
        } else {
            return new OverScrollerProxy(context);
        }
    }

    /**
     * 基于Scroller的代理类
     * 准确来说我们应该叫它兼容类，只是它在这里实现父类abstract的方法，并没有做其他的兼容
     */
    private static class LegacyScrollerProxy extends ScrollerProxy {
        /**
         * Created once in the constructor; it holds the fling state that computeScrollOffset
         * advances and getCurrX and getCurrY read.
         */
        private Scroller mScroller;

        public LegacyScrollerProxy(Context context) {
            mScroller = new Scroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return mScroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // Scroller.fling takes no overscroll arguments, so overX and overY are dropped here
            // and the final position stays inside the min/max range.
            mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public void forceFinished(boolean finished) {
            mScroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return mScroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return mScroller.getCurrY();
        }
    }

    /**
     * 基于OverScroller的代理类
     */
    @TargetApi(9)
    private static class OverScrollerProxy extends ScrollerProxy {

        /**
         * Same role as the legacy field: the single OverScroller that every method of this proxy
         * forwards to.
         */
        private OverScroller mScroller;

        public OverScrollerProxy(Context context) {
            mScroller = new OverScroller(context);
        }

        @Override
        public boolean computeScrollOffset() {
            return mScroller.computeScrollOffset();
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
            // overX and overY let the fling run up to that many pixels past the min/max bounds
            // before OverScroller brings it back.
            mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
        }

        @Override
        public void forceFinished(boolean finished) {
            mScroller.forceFinished(finished);
        }

        @Override
        public int getCurrX() {
            return mScroller.getCurrX();
        }

        @Override
        public int getCurrY() {
            return mScroller.getCurrY();
        }
    }

    /**
     * Advances the fling to the current time and returns true while it is still moving, so callers
     * poll until it returns false.
     */
    public abstract boolean computeScrollOffset();

    /**
     * Start position in pixels, velocity in pixels per second, the allowed range on each axis,
     * then how far the fling may overshoot that range.
     */
    public abstract void fling(int startX, int startY, int velocityX, int velocityY,
                               int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();
}
