/*
 * Builds the sheet's rows in code each time showAlert runs, replacing any earlier content, then
 * makes the dialog window full-width and bottom-aligned and shows it. Every row is a padded,
 * centred TextView from row(). Only item rows and the cancel row get click handlers, so the title
 * row does nothing when tapped.
 */
package com.zalmevio.client.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;
import com.zalmevio.client.bean.ChooseItem;

import java.util.List;

/**
 * Choice sheet at the bottom of the screen: an optional title, one row per item and a cancel row.
 * A tapped item reports its index; cancel reports -1. Either closes the sheet.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    public void showAlert(String title, List<ChooseItem> items, final OnAlertSelectId listener) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            layout.addView(row(title, Color.GRAY));
        }
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so each anonymous listener keeps its own index.
            final int which = i;
            TextView itemView = row(items.get(i).title, items.get(i).color);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the sheet before calling back, so the listener runs with the sheet
                    // already dismissed.
                    dismiss();
                    listener.onClick(which);
                }
            });
            layout.addView(itemView);
        }
        TextView cancelView = row("取消", Color.GRAY);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(-1);
            }
        });
        layout.addView(cancelView);
        setContentView(layout);

        // Window attributes are set after setContentView and before show, so the sheet appears
        // already stretched to the screen width and pinned to the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // A tap outside closes the sheet without calling the listener, unlike the cancel row.
        setCanceledOnTouchOutside(true);
        show();
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(getContext());
        // Gives 14 dp of padding on every side, e.g. 42 px at density 3.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    public interface OnAlertSelectId {
        void onClick(int whichButton);
    }
}
