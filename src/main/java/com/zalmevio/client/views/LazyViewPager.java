package com.zalmevio.client.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * ViewPager that builds a page only when it becomes the current one: neighbours get an empty frame
 * and the given adapter fills the frame the first time its page is shown. Without an adapter it
 * takes no room.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getAdapter() == null) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new LazyAdapter(adapter));
    }

    private static class LazyAdapter extends PagerAdapter {
        private final PagerAdapter real;
        private final SparseArray<Object> pages = new SparseArray<>();

        LazyAdapter(PagerAdapter real) {
            this.real = real;
            // The pager hears of changes to the wrapped adapter's data.
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return real.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // A built page stays unless the wrapped adapter moves or drops it; an empty frame is
            // made again, so a changed page count is taken up.
            FrameLayout frame = (FrameLayout) object;
            for (int i = 0; i < pages.size(); i++) {
                if (frame.getChildCount() > 0 && real.isViewFromObject(frame.getChildAt(0), pages.valueAt(i))) {
                    int moved = real.getItemPosition(pages.valueAt(i));
                    return moved == POSITION_UNCHANGED || moved == pages.keyAt(i) ? POSITION_UNCHANGED : POSITION_NONE;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout frame = new FrameLayout(container.getContext());
            // Fragment adapters add their page into the frame by its id.
            frame.setId(ViewCompat.generateViewId());
            container.addView(frame);
            return frame;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            FrameLayout frame = (FrameLayout) object;
            if (frame.getChildCount() == 0) {
                pages.put(position, real.instantiateItem(frame, position));
            }
            real.setPrimaryItem(container, position, pages.get(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FrameLayout frame = (FrameLayout) object;
            if (frame.getChildCount() > 0) {
                real.destroyItem(frame, position, pages.get(position));
                pages.remove(position);
            }
            container.removeView(frame);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return real.getPageTitle(position);
        }
    }
}
