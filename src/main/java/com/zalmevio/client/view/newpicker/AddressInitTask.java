/*
 * Builds a province-to-city-to-county map from a bundled JSON asset on a background thread. Then,
 * on the main thread, it opens an AddressPicker preselected with the names given to execute.
 * doInBackground keeps those names in selected for onPostExecute and reads the whole asset into
 * memory. It copies each level into LinkedHashMaps and ArrayLists, so the picker's wheels keep the
 * order in which keys() yields them. If reading or parsing fails, the error is printed and the
 * provinces built so far are kept; an empty result shows a toast instead of the picker. The
 * listener is read in onPostExecute, so it must be set before that runs.
 */
package com.zalmevio.client.view.newpicker;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the address data off the main thread, then opens an AddressPicker at the province, city
 * and county passed to execute. The data is the asset pca.json: an object of provinces, each an
 * object of its cities, each an array of its counties, e.g.
 * {"广东省": {"深圳市": ["宝安区", ...], ...}, ...}.
 */
public class AddressInitTask extends AsyncTask<String, Void, Map<String, Map<String, List<String>>>> {

    private final Activity activity;
    private String[] selected;
    private AddressPicker.OnAddressPickListener onAddressPickListener;

    public AddressInitTask(Activity activity) {
        this.activity = activity;
    }

    public void setOnAddressPickListener(AddressPicker.OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected Map<String, Map<String, List<String>>> doInBackground(String... params) {
        // Stored for onPostExecute, which runs afterwards on the main thread. Calling execute with
        // no arguments gives an empty array, so all three names become null.
        selected = params;
        Map<String, Map<String, List<String>>> data = new LinkedHashMap<>();
        try {
            InputStream in = activity.getAssets().open("pca.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream, which ends the loop. The chunks are
            // collected in out so the whole text is decoded as UTF-8 at once, and multi-byte
            // characters split across buffer reads stay intact.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            JSONObject provinces = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> p = provinces.keys(); p.hasNext(); ) {
                String province = p.next();
                JSONObject cityObject = provinces.getJSONObject(province);
                Map<String, List<String>> cities = new LinkedHashMap<>();
                for (Iterator<String> c = cityObject.keys(); c.hasNext(); ) {
                    String city = c.next();
                    JSONArray countyArray = cityObject.getJSONArray(city);
                    List<String> counties = new ArrayList<>();
                    for (int i = 0; i < countyArray.length(); i++) {
                        counties.add(countyArray.getString(i));
                    }
                    cities.put(city, counties);
                }
                data.put(province, cities);
            }
        } catch (Exception e) {
            // Provinces fully parsed before the exception stay in data, so the picker may open
            // with only part of the list. A province whose parsing failed part-way is never put.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(Map<String, Map<String, List<String>>> data) {
        // Empty means nothing was loaded: either the exception came before the first province
        // finished, or the JSON object had no keys.
        if (data.isEmpty()) {
            Toast.makeText(activity, "地址数据加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, data);
        // Missing trailing names become null, and the wheel ignores a null or unknown name. For
        // example, execute with only a province name selects that province and leaves the first
        // city and county.
        picker.setSelectedItem(selected.length > 0 ? selected[0] : null, selected.length > 1 ? selected[1] : null,
                selected.length > 2 ? selected[2] : null);
        picker.setOnAddressPickListener(onAddressPickListener);
        picker.show();
    }
}
