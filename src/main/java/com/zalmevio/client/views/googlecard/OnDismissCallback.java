/*
 * Callback handed an AbsListView and an int array of dismissed item positions.
 */
package com.zalmevio.client.views.googlecard;

import android.widget.AbsListView;

public interface OnDismissCallback {

    void onDismiss(AbsListView listView, final int[] reverseSortedPositions);

}
