package com.zalmevio.client.view.newpicker;

import android.app.Activity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet with three wheels: province, city and county. Changing a wheel refills the ones
 * after it. Confirm reports the three; the county is null when the city has none.
 */
public class AddressPicker extends WheelSheet {

    private final Map<String, Map<String, List<String>>> data;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;
    private List<String> counties = Collections.emptyList();
    private OnAddressPickListener onAddressPickListener;

    /** data: province to (city to counties), in display order. */
    public AddressPicker(Activity activity, Map<String, Map<String, List<String>>> data) {
        super(activity, 3, 3);
        this.data = data;
        provinceWheel = wheels[0];
        cityWheel = wheels[1];
        countyWheel = wheels[2];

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
    }

    /** Starts at the given names; a name not in the data leaves the first entry of its wheel. */
    public void setSelectedItem(String province, String city, String county) {
        provinceWheel.setItems(new ArrayList<>(data.keySet()), 0);
        provinceWheel.setSelectedItem(province);
        cityWheel.setSelectedItem(city);
        countyWheel.setSelectedItem(county);
    }

    @Override
    protected void onConfirm() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(provinceWheel.getSelectedItem(), cityWheel.getSelectedItem(),
                    counties.isEmpty() ? null : countyWheel.getSelectedItem());
        }
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }
}
