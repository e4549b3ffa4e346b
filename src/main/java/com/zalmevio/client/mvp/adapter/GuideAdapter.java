/*
 * Builds guide pages for a pager, one full-size ImageView per drawable id in the list. Each page
 * shows its id as a background and, on the last page only, a tap calls the listener set through
 * setOnLastClickListener.
 */
package com.zalmevio.client.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmevio.client.base.BasePagerAdapter2;

import java.util.List;

public class GuideAdapter extends BasePagerAdapter2<Integer> {

    private final Context mContext;
    private GuideAdapter.OnLastClickListener onLastClickListener;

    public GuideAdapter(List<Integer> list, Context context) {
        super(list);
        this.mContext = context;
    }

    @Override
    public Object instantiatePager(ViewGroup container, final int position) {

        // MATCH_PARENT on both sides makes each image fill the whole page.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Integer data = mDatas.get(position);

        ImageView imageView = new ImageView(mContext);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last page reacts, and the listener is called without a null check, so
                // it must be set before the last page can be tapped. Example: with 4 images only
                // position 3 triggers onLastClick.
                if (position == mDatas.size() - 1)
                    onLastClickListener.onLastClick();
            }
        });
        // The list holds drawable resource ids, used directly as the page background.
        imageView.setBackgroundResource(data);

        container.addView(imageView, params);

        // The returned view is the object the pager uses as this page's key.
        return imageView;
    }

    public void setOnLastClickListener(GuideAdapter.OnLastClickListener onLastClickListener) {
        this.onLastClickListener = onLastClickListener;
    }

    public interface OnLastClickListener {
        void onLastClick();
    }
}
