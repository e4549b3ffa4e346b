/*
 * System ads, each with content, icon, name, type, URL, URL type and an active date window.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class SystemADResponse extends Base {

    /**
     * adsContent :
     * adsIcon :
     * adsName :
     * adsType :
     * adsUrl :
     * adsUrlType :
     * effectTime : yyyy/MM/dd
     * exprireTime : yyyy/MM/dd
     */

    public List<SystemAd> data;

    public class SystemAd {
        public String adsContent;
        public String adsIcon;
        public String adsName;
        public int adsType;
        public String adsUrl;
        public int adsUrlType;
        /**
         * effectTime and exprireTime are kept as yyyy/MM/dd strings.
         */
        public String effectTime;
        public String exprireTime;
    }
}
