package com.zalmevio.client.views.googlecard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Decorator that slides each row up from the bottom of the list the first time it is shown.
 */
public class SwingBottomInAnimationAdapter extends BaseAdapterDecorator {

    private int lastAnimated = -1;

    public SwingBottomInAnimationAdapter(BaseAdapter decorated) {
        super(decorated);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position > lastAnimated) {
            lastAnimated = position;
            view.setTranslationY(parent.getHeight());
            view.animate().translationY(0).setDuration(300).start();
        }
        return view;
    }
}
