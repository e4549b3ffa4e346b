/*
 * Builds a centred row holding a hidden spinner and a grey label for SpringView, then switches the
 * label between the three given texts as SpringView reports the pull. getView must run before the
 * other callbacks, because it creates the spinner and label they change; SpringView calls it from
 * setHeader or setFooter. The spinner is visible only between onStartAnim and onFinishAnim, after
 * which the label goes back to the pull text.
 */
package com.zalmevio.client.view.springview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of a SpringView that shows a small spinner and one of three texts: while
 * pulling, once past the limit, and while the action runs.
 */
class TextDragHandler implements SpringView.DragHandler {

    private final Context context;
    private final String pullText;
    private final String releaseText;
    private final String runningText;
    private ProgressBar progressBar;
    private TextView textView;

    TextDragHandler(Context context, String pullText, String releaseText, String runningText) {
        this.context = context;
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.runningText = runningText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // 20 dp in pixels, truncated; it serves as the spinner's side, the row's vertical padding
        // and, halved, the gap before the label. E.g. density 3 gives 60 px.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, size, 0, size);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(13);
        textView.setPadding(size / 2, 0, 0, 0);
        // Starts on the pull text, the same state that onFinishAnim returns to.
        textView.setText(pullText);
        layout.addView(textView);
        return layout;
    }

    @Override
    public void onLimitDes(boolean overLimit) {
        textView.setText(overLimit ? releaseText : pullText);
    }

    @Override
    public void onStartAnim() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(runningText);
    }

    @Override
    public void onFinishAnim() {
        progressBar.setVisibility(View.GONE);
        textView.setText(pullText);
    }
}
