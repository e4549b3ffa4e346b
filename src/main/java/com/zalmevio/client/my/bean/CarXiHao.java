/*
 * Car type list response; model.CarXiHao.of walks the public data list and copies each item's id
 * and typeName.
 */
package com.zalmevio.client.my.bean;

import com.zalmevio.client.bean.Base;
import java.util.List;

/**
 * Car type list response.
 */
public class CarXiHao extends Base {
    public List<CarXiHaoItem> data;

    public static class CarXiHaoItem {
        private String id;
        private String typeName;
        /**
         * Read only through getRanyou; model.CarXiHao.of does not copy it.
         */
        private String ranyou;

        public String getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRanyou() {
            return ranyou;
        }
    }
}
