/*
 * Brand list response whose data list is a public field; each CarStyleItem is read-only.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;
import java.util.List;

/**
 * Car brand list response.
 */
public class CarStyle extends Base {
    /**
     * Public, so callers read it and can replace it directly; no getter stands in front of it.
     */
    public List<CarStyleItem> data;

    /**
     * Static nested, so items exist without a CarStyle instance.
     */
    public static class CarStyleItem {
        private String firstLetter;
        private String makeName;
        private String icon;

        public String getFirstLetter() {
            return firstLetter;
        }

        public String getMakeName() {
            return makeName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
