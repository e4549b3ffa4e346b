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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet with three wheels: province, city and county. Changing a wheel refills the ones
 * after it. Confirm reports the three; the county is null when the city has none.
 */
public class AddressPicker extends Dialog {

    private final Map<String, Map<String, List<String>>> data;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private List<String> counties = Collections.emptyList();
    private OnAddressPickListener onAddressPickListener;

    /** data: province to (city to counties), in display order. */
    public AddressPicker(Activity activity, Map<String, Map<String, List<String>>> data) {
        super(activity, R.style.BottomDialog);
        this.data = data;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        layout.addView(bar);
        LinearLayout wheels = new LinearLayout(activity);
        provinceWheel = new WheelView(activity);
        cityWheel = new WheelView(activity);
        countyWheel = new WheelView(activity);
        for (WheelView wheel : new WheelView[]{provinceWheel, cityWheel, countyWheel}) {
            wheel.setOffset(2);
            wheel.setTextSize(14);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(wheels);
        setContentView(layout);

        provinceWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                cityWheel.setItems(new ArrayList<>(AddressPicker.this.data.get(item).keySet()), 0);
            }
        });
        cityWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                counties = AddressPicker.this.data.get(provinceWheel.getSelectedItem()).get(item);
                countyWheel.setItems(counties, 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onAddressPickListener != null) {
                    onAddressPickListener.onAddressPicked(provinceWheel.getSelectedItem(), cityWheel.getSelectedItem(),
                            counties.isEmpty() ? null : countyWheel.getSelectedItem());
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** Starts at the given names; a name not in the data leaves the first entry of its wheel. */
    public void setSelectedItem(String province, String city, String county) {
        provinceWheel.setItems(new ArrayList<>(data.keySet()), 0);
        provinceWheel.setSelectedItem(province);
        cityWheel.setSelectedItem(city);
        countyWheel.setSelectedItem(county);
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        int padding = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#0288ce"));
        view.setText(text);
        return view;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }
}
