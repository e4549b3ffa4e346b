/*
 * Wraps the main alarm settings as a list of OneSettingItem.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class QueryMainAlarmResponse extends Base {

    public List<OneSettingItem> data;
}
