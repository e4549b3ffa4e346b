/*
 * A grid divider decoration that reads the theme's listDivider drawable once and uses it both to
 * reserve space and to draw. getItemOffsets adds the divider's intrinsic width at each cell's
 * right and its intrinsic height at its bottom. onDraw paints into exactly those strips for every
 * attached child. A theme without the drawable leaves cells unspaced and undrawn.
 */
package com.zalmevio.client.view.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's listDivider to the right of and below every cell of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // recycle returns the TypedArray to the framework, so it must not be read after this line;
        // the drawable was fetched before it.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The bottom strip runs past the cell's right edge by the divider's width, so it also
            // fills the corner where the right strip and the bottom strip meet.
            divider.setBounds(left, bottom, right + divider.getIntrinsicWidth(), bottom + divider.getIntrinsicHeight());
            divider.draw(c);
            // The right strip spans only the cell's own height, because the bottom strip has
            // already drawn the corner.
            divider.setBounds(right, top, right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
        }
    }
}
