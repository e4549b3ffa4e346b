package com.zalmevio.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zalmevio.client.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceUtilsTest {

    @Test
    public void cityNameIsResolvedToTheCachedCityIdAndStored() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("TMBJ", context.getString(R.string.app_name));
        PreferenceUtils.saveString(context, "city_json",
                "{\"hotCitys\":[],\"allCitys\":[{\"city\":\"北京市\",\"cityId\":\"110100\"},"
                        + "{\"city\":\"上海市\",\"cityId\":\"310100\"}]}");

        assertEquals("310100", PreferenceUtils.saveCityIdByName("上海", context));
        assertEquals("310100", PreferenceUtils.getString(context, "user_city_id"));
        assertNull(PreferenceUtils.saveCityIdByName("广州", context));
    }
}
