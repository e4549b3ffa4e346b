/*
 * Declares View2, which extends TextCallback and adds one callback for a list of OneSettingItem.
 */
package com.zalmevio.client.mvp.contract;

import com.zalmevio.client.base.TextCallback;
import com.zalmevio.client.bean.OneSettingItem;

import java.util.List;

public interface SettingListContract {
    interface View2 extends TextCallback {
        void showSettings(List<OneSettingItem> beans);
    }
}
