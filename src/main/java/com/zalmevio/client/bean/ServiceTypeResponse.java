package com.zalmevio.client.bean;

import java.util.List;

/**
 * Filter options for searching services: categories with selectable attributes, sort orders and
 * list types. The sample has six categories, from clean to other, four sort orders and two list
 * types. The flags isSelected, selected and isCheck hold selection state alongside the payload
 * values.
 */
public class ServiceTypeResponse extends Base {

    /**
     * classList : [{"classCode":"clean","classId":"1","className":"清洗类型","attrList":[{"attrCode":"cleanName","attrName":"清洗名称","attrId":1},{"attrCode":"cleanProjections","attrName":"清洗用品","attrId":2},{"attrCode":"cleanTypeQX","attrName":"清洗区域","attrId":3}],"isSelected":false},{"classCode":"beauty","classId":"2","className":"美容类型","attrList":[{"attrCode":"beautyMY","attrName":"美容名称","attrId":4},{"attrCode":"beautyTypeQX","attrName":"美容区域","attrId":5}],"isSelected":false},{"classCode":"maintainKeep","classId":"3","className":"保养类型","attrList":[{"attrCode":"maintainPP","attrName":"保养品牌","attrId":6},{"attrCode":"maintainLY","attrName":"保养里程","attrId":7},{"attrCode":"maintainUse","attrName":"保养用途","attrId":8},{"attrCode":"maintainMonth","attrName":"保养月份","attrId":9},{"attrCode":"maintainTypeQX","attrName":"保养区域","attrId":10}],"isSelected":false},{"classCode":"exam","classId":"4","className":"年&免项目","attrList":[{"attrCode":"examGNX","attrName":"关内项（年检）","attrId":11},{"attrCode":"examJay","attrName":"机务项（年检）","attrId":12},{"attrCode":"examYJ","attrName":"预检（免年检）","attrId":13},{"attrCode":"examBYZLX","attrName":"保养周期项","attrId":14},{"attrCode":"examTypeQX","attrName":"年&免项目区域","attrId":15}],"isSelected":false},{"classCode":"insure","classId":"5","className":"车险类型","attrList":[{"attrCode":"insureCompany","attrName":"保险公司","attrId":16},{"attrCode":"insureType","attrName":"保险品牌","attrId":17},{"attrCode":"insureTypeQX","attrName":"车险区域","attrId":18}],"isSelected":false},{"classCode":"other","classId":"6","className":"其他类型","attrList":[{"attrCode":"other","attrName":"其他类型","attrId":19}],"isSelected":false}]
     * orderByList : [{"name":"附近从近到远","code":"distanceSort","isCheck":true},{"name":"好评优先","code":"scoreSort","isCheck":false},{"name":"人气优先","code":"commentSort","isCheck":false},{"name":"默认排序","code":"defaultSort","isCheck":false}]
     * typeList : [{"name":"服务类型列表","code":"shopSort"},{"name":"产品类型列表","code":"goodsSort"}]
     */

    public ServiceTypeBean data;
    public class ServiceTypeBean {
        /**
         * Each category carries its own attrList; in the sample, attribute ids run from 1 to 19
         * across the six categories.
         */
        public List<ServiceType> classList;
        /**
         * In the sample only distanceSort is checked, and the other three sort orders arrive
         * unchecked.
         */
        public List<OrderBy> orderByList;
        /**
         * typeList reuses OrderBy; its sample entries have only a name and a code, so isCheck
         * stays false.
         */
        public List<OrderBy> typeList;

        public class ServiceType {
            public String classCode;
            /**
             * classId is a String, for example "1" for the clean category.
             */
            public String classId;
            public String className;

            /**
             * isSelected arrives as false for every category in the sample.
             */
            public boolean isSelected;
            /**
             * attrCode : cleanName
             * attrName : 清洗名称
             * attrId : 1
             */

            public List<Attr> attrList;

            public class Attr {
                public String attrCode;
                public String attrId;
                public String attrName;

                /**
                 * selected does not appear in the sample payload, so it starts as false.
                 */
                public boolean selected;
            }
        }

        public class OrderBy {
            public String name;
            public String code;
            public boolean isCheck;
        }
    }
}
