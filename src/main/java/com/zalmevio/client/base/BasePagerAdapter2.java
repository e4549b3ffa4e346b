/*
 * Pager adapter over a list, where a subclass builds each page in instantiatePager. That method
 * must add the page to the container and return the same View, because isViewFromObject compares
 * by identity and destroyItem casts and removes it. getItemPosition always returns POSITION_NONE,
 * so notifyDataSetChanged rebuilds every page. A null list counts as empty.
 */
package com.zalmevio.client.base;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter2<T> extends PagerAdapter {

    protected List<T> mDatas;

    public BasePagerAdapter2(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiatePager(container, position);
    }

    public abstract Object instantiatePager(ViewGroup container, int position);
}
