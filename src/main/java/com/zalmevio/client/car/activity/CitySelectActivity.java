/*
 * Lets the user pick a province, city and district. It loads the address tree with AddressInitTask
 * and shows AddressPicker preselected from the incoming text. The activity finishes on a pick, on
 * dismiss, or when the tree is empty.
 */
package com.zalmevio.client.car.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zalmevio.client.car.bean.City;
import com.zalmevio.client.view.newpicker.AddressInitTask;
import com.zalmevio.client.view.newpicker.AddressPicker;

import java.util.List;
import java.util.Map;

/**
 * Picks province, city and district with the address picker. Extra "city" is the current text
 * (the three names joined); a pick finishes with result code 8 and the City in extra "city",
 * cancel finishes without a result.
 */
public class CitySelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String current = getIntent().getStringExtra("city");
        new AddressInitTask(this) {
            @Override
            protected void onPostExecute(Map<String, Map<String, List<String>>> data) {
                // No data: the task's own post-execute handling runs, then the activity closes
                // without showing the picker.
                if (data.isEmpty()) {
                    super.onPostExecute(data);
                    finish();
                    return;
                }
                AddressPicker picker = new AddressPicker(CitySelectActivity.this, data);
                // Each level is matched from the start of the joined text; an unmatched level
                // passes null.
                picker.setSelectedItem(split(data, current, 0), split(data, current, 1), split(data, current, 2));
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        // Result code 8 marks a pick.
                        setResult(8, new Intent().putExtra("city", new City(province, city, county)));
                        finish();
                    }
                });
                picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing without a pick finishes without setResult, so the caller gets
                        // the cancelled result.
                        finish();
                    }
                });
                picker.show();
            }
        }.execute();
    }

    /** The part-th name (0 province, 1 city, 2 district) that the joined text starts with, or null. */
    private static String split(Map<String, Map<String, List<String>>> data, String text, int part) {
        if (text == null) {
            return null;
        }
        for (Map.Entry<String, Map<String, List<String>>> p : data.entrySet()) {
            // The first province that the text starts with is used.
            if (!text.startsWith(p.getKey())) {
                continue;
            }
            if (part == 0) {
                return p.getKey();
            }
            // Example: text "HebeiHandanCongtai" with province "Hebei" and city "Handan" gives
            // "Hebei", "Handan" and "Congtai" for parts 0, 1 and 2.
            String rest = text.substring(p.getKey().length());
            for (String city : p.getValue().keySet()) {
                if (rest.startsWith(city)) {
                    // The district is whatever follows the city, not checked against the district
                    // list.
                    return part == 1 ? city : rest.substring(city.length());
                }
            }
        }
        // Also returns null when the province matches but no city does.
        return null;
    }
}
