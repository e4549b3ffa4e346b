/*
 * Binds five views to MessageHolder fields: one image view and four text views. Each one is found
 * in source by its id and cast to the field's type, and unbind nulls the same five fields so the
 * holder drops its view references.
 */
package com.zalmevio.client.mvp.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalmevio.client.R;

public class MessageHolder$$ViewBinder<T extends MessageHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what findRequiredView reports when the id is missing, so it
        // names the field rather than the id.
        view = finder.findRequiredView(source, R.id.iv_message_type_icon, "field 'iv_message_type_icon'");
        target.iv_message_type_icon = finder.castView(view, R.id.iv_message_type_icon, "field 'iv_message_type_icon'");
        view = finder.findRequiredView(source, R.id.tv_no_read_message, "field 'tv_no_read_message'");
        target.tv_no_read_message = finder.castView(view, R.id.tv_no_read_message, "field 'tv_no_read_message'");
        view = finder.findRequiredView(source, R.id.tv_message_type_name, "field 'tv_message_type_name'");
        target.tv_message_type_name = finder.castView(view, R.id.tv_message_type_name, "field 'tv_message_type_name'");
        view = finder.findRequiredView(source, R.id.tv_message_type_content, "field 'tv_message_type_content'");
        target.tv_message_type_content = finder.castView(view, R.id.tv_message_type_content, "field 'tv_message_type_content'");
        view = finder.findRequiredView(source, R.id.tv_message_type_time, "field 'tv_message_type_time'");
        target.tv_message_type_time = finder.castView(view, R.id.tv_message_type_time, "field 'tv_message_type_time'");
    }

    /**
     * This list must match the fields set in bind; a field left out here would keep a reference to
     * a detached view.
     */
    @Override public void unbind(T target) {
        target.iv_message_type_icon = null;
        target.tv_no_read_message = null;
        target.tv_message_type_name = null;
        target.tv_message_type_content = null;
        target.tv_message_type_time = null;
    }
}
