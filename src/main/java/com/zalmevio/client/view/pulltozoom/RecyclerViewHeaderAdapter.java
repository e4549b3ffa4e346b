/*
 * An adapter base for PullToZoomRecyclerViewEx. It reserves adapter position 0 for a header view
 * supplied by that class and shifts every content row down by one. Subclasses give the content
 * count, create content holders and bind content positions; the header row is never bound.
 */
package com.zalmevio.client.view.pulltozoom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose adapter position 0 is the header of a PullToZoomRecyclerViewEx. The
 * content rows come after it: content position = adapter position - 1.
 */
public abstract class RecyclerViewHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 keeps the header apart from content rows, which all report view type 0, so
     * onCreateContentView always receives 0.
     */
    public static final int TYPE_HEADER = -1;

    protected final Context context;
    private View headerView;

    public RecyclerViewHeaderAdapter(Context context) {
        this.context = context;
    }

    /** Number of content rows. */
    public abstract int getCount();

    public abstract RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType);

    /** position is the content position. */
    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    /**
     * Set by PullToZoomRecyclerViewEx.setAdapterAndLayoutManager, and needed before the list
     * creates its first row.
     */
    void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : 0;
    }

    @Override
    public int getItemCount() {
        // One row is added for the header, so a list with no content still shows the header.
        return getCount() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from any earlier parent
            // before a new holder wraps it.
            if (headerView.getParent() != null) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return onCreateContentView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, which needs no binding; e.g. adapter position 3 binds content
        // position 2.
        if (position > 0) {
            onBindView(holder, position - 1);
        }
    }
}
