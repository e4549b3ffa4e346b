/*
 * A base dialog for wheel pickers, built in code. A white vertical layout holds a button bar above
 * a horizontal row of WheelViews, with cancel on the left and confirm on the right, pushed apart
 * by a weighted spacer. The window is pinned to the bottom of the screen at full width. Subclasses
 * reach the wheels through the protected array, fill them, and implement onConfirm to read the
 * selections once confirm is tapped.
 */
package com.zalmevio.client.view.newpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmevio.client.R;

/**
 * Bottom sheet with a cancel and a confirm button over a row of wheels. Both buttons dismiss it;
 * confirm then calls onConfirm.
 */
public abstract class WheelSheet extends Dialog {

    /**
     * Holds all count wheels. Those at index shown or later are created and configured but never
     * added to the row.
     */
    protected final WheelView[] wheels;

    /** count wheels are made; the first shown of them are laid out side by side. */
    protected WheelSheet(Activity activity, int count, int shown) {
        super(activity, R.style.BottomDialog);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        bar.addView(cancel);
        // Zero width with weight 1 takes all the free space, pushing confirm to the right edge.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        layout.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        wheels = new WheelView[count];
        for (int i = 0; i < count; i++) {
            wheels[i] = new WheelView(activity);
            // Offset 2 shows two rows above and two below the selected one, so each wheel is five
            // rows high.
            wheels[i].setOffset(2);
            wheels[i].setTextSize(14);
            if (i < shown) {
                // Zero width with equal weights splits the row evenly; for example, three wheels
                // each get a third.
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        layout.addView(row);
        setContentView(layout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs after dismiss, and the wheels' selectedIndex fields are untouched
                // by it, so subclasses can still read the selections.
                dismiss();
                onConfirm();
            }
        });

        // MATCH_PARENT width with BOTTOM gravity lays the dialog out as a full-width sheet along
        // the bottom of the screen.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    protected abstract void onConfirm();

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        // 14 dp converted to pixels by the screen density, e.g. 42 px at density 3. The cast drops
        // any fractional pixel.
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#0288ce"));
        view.setText(text);
        return view;
    }
}
