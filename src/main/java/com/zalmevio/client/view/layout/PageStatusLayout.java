package com.zalmevio.client.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content (the children given in the layout) and shows one of four states over it:
 * loading, empty, error (tap to retry) or the content itself.
 */
public class PageStatusLayout extends FrameLayout {

    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int EMPTY = 2;
    private static final int ERROR = 3;

    private final LinearLayout statusView;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private int status = CONTENT;

    public PageStatusLayout(Context context) {
        this(context, null);
    }

    public PageStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        statusView.setBackground(a.getDrawable(0));
        a.recycle();
        // Touches on the status page do not reach the content below it.
        statusView.setClickable(true);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        statusView.addView(progressBar);
        statusView.addView(imageView);
        statusView.addView(textView);
        statusView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the layout's children so it covers them.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public void showContent() {
        status = CONTENT;
        statusView.setVisibility(GONE);
    }

    public void showLoading() {
        show(LOADING, "加载中...", 0, null);
    }

    public void showEmpty(String message) {
        show(EMPTY, message, 0, null);
    }

    public void showEmpty(String message, int imageRes) {
        show(EMPTY, message, imageRes, null);
    }

    /** The listener runs when the empty page is tapped. */
    public void showEmpty(String message, OnClickListener listener) {
        show(EMPTY, message, 0, listener);
    }

    /** The listener runs when the no-record page is tapped. */
    public void showNoRecord(OnClickListener listener) {
        show(EMPTY, "暂无记录，点击去使用", 0, listener);
    }

    /** The listener runs when the error page is tapped, usually to load again. */
    public void showError(OnClickListener retryListener) {
        show(ERROR, "加载失败，点击重试", 0, retryListener);
    }

    private void show(int status, String message, int imageRes, OnClickListener listener) {
        if (statusView.getParent() == null) {
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        this.status = status;
        progressBar.setVisibility(status == LOADING ? VISIBLE : GONE);
        imageView.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
        }
        textView.setText(message);
        statusView.setOnClickListener(listener);
        // setOnClickListener(null) leaves the view clickable, so touches stay on the status page.
        statusView.setClickable(true);
        statusView.setVisibility(VISIBLE);
        statusView.bringToFront();
    }
}
