/*
 * Fills HeaderViewPager's pager, back button and counter fields by id from a view tree, and clears
 * them on unbind.
 */
package com.zalmevio.client.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class HeaderViewPager$$ViewBinder<T extends HeaderViewPager> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails with an error naming the field, so the bound layout must
        // contain all three ids.
        target.vp_header = (ViewPager) finder.castView(
                (View) finder.findRequiredView(source, R.id.vp_header, "field 'vp_header'"),
                R.id.vp_header, "field 'vp_header'");
        target.iv_header_back = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_header_back, "field 'iv_header_back'"),
                R.id.iv_header_back, "field 'iv_header_back'");
        target.tv_img_count = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_img_count, "field 'tv_img_count'"),
                R.id.tv_img_count, "field 'tv_img_count'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references held by the target.
        target.vp_header = null;
        target.iv_header_back = null;
        target.tv_img_count = null;
    }
}
