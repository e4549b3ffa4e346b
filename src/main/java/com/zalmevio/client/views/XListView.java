/*
 * Adds pull-to-refresh and load-more to a ListView by resizing a header row under the finger and
 * watching the scroll state. onTouchEvent grows the header by half of each downward move while the
 * list sits at its first row. On release it either fires onRefresh and holds the header open at
 * the trigger height, or collapses the header. Reaching the last row when scrolling stops, or
 * tapping the footer, goes through startLoadMore. mRefreshing and mLoading block repeat requests
 * until stopRefresh or stopLoadMore clears them, and a load cannot start during a refresh.
 */
package com.zalmevio.client.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more at the end. Pulling the list down at its top past
 * the header height asks the listener to refresh; reaching the last row (or tapping the footer)
 * asks it to load more. stopRefresh / stopLoadMore end each request. The header row (counted in
 * item positions) and the footer are added by setPullRefreshEnable(true) / setPullLoadEnable(true),
 * so until then the list behaves as a plain ListView.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * Header height past which a release starts a refresh: five times the 12dp padding, e.g. 120
     * px at density 2.
     */
    private final int mTrigger;
    private IXListViewListener mListener;
    private boolean mPullRefresh;
    private boolean mPullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * Raw Y of the last touch point, or -1 between gestures; a move that finds -1 starts from its
     * own position, so its dy is 0.
     */
    private float mLastY = -1;
    private int mHeaderHeight;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTrigger = padding * 5;
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mHeader.setPadding(0, 0, 0, padding);
        // Height 0 hides the header until a pull gives it a height through setHeaderHeight.
        mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeader.setText("下拉刷新");
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setText("查看更多");
        mFooter.setVisibility(View.GONE);
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefresh = enable;
        // The header is added only once and stays as item position 0; disabling only collapses it.
        if (enable && getHeaderViewsCount() == 0) {
            addHeaderView(mHeader, null, false);
        } else if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoad = enable;
        if (enable && getFooterViewsCount() == 0) {
            addFooterView(mFooter, null, false);
        }
        // Switching either way drops any load in progress and restores the footer text.
        mLoading = false;
        mFooter.setText("查看更多");
        mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // dy > 0 starts a pull, and a header that is already open also takes upward moves
                // so the user can push it back before letting go. Returning true skips the list's
                // own scrolling meanwhile.
                if (mPullRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (dy > 0 || mHeaderHeight > 0)) {
                    // The header grows by half the finger travel: a 40 px move adds 20 px, and the
                    // height never goes below 0.
                    setHeaderHeight(Math.max(0, mHeaderHeight + (int) (dy / 2)));
                    mHeader.setText(mHeaderHeight > mTrigger ? "松开刷新数据" : "下拉刷新");
                    return true;
                }
                break;
            // Up, cancel and any other action end the pull.
            default:
                mLastY = -1;
                if (mPullRefresh && !mRefreshing && mHeaderHeight > mTrigger) {
                    mRefreshing = true;
                    mHeader.setText("正在加载...");
                    // The header stays at the trigger height while refreshing, until stopRefresh
                    // collapses it.
                    setHeaderHeight(mTrigger);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else if (!mRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = height;
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    private void startLoadMore() {
        if (mPullLoad && !mLoading && !mRefreshing) {
            mLoading = true;
            mFooter.setText("正在加载...");
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so once the footer is added this fires
        // when the footer comes into view.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** Receives the pull-down refresh and load-more requests. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
