/*
 * Response extending Base describing one insurance order. It holds the order ids, prices, status
 * texts and times, a CarInfo with vehicle, owner and shop details, and a list of InsureInfo lines.
 */
package com.zalmevio.client.home.bean;

import com.zalmevio.client.bean.Base;

import java.util.List;

public class InsureDetailResponse extends Base {
    public InsureDetail data;

    public class InsureDetail {
        public String orderId;
        public String orderNo;
        public String orderName;
        /**
         * Prices are doubles, while most other fields are strings, so amounts arrive as numbers
         * and not as text.
         */
        public double orderPrice;
        public double orderRealPrice;
        public String customTelphone;
        public String orderStatus;
        public String orderStatusText;// 状态文本
        public String orderTime;// 预约时间
        public String insureNo;// 保险单号
        public String orderText;// 订单状态文字
        public CarInfo carInfo;
        /**
         * Has no initializer, so the list is null until it is assigned.
         */
        public List<InsureInfo> insureList;

        public class CarInfo {
            public String insureCarId;
            public String shopId;
            public double carPrice;
            public String plateNumber;// 车牌号码
            public String vinCode;// 车架号
            public String fdjNo;// 发动机号
            public String modelName;// 车型
            public String dangwei;// 挡位
            public String pailiang;// 排量
            public String yearNumber;
            public String idCardNo;
            public String userName;
            public String sex;
            public String xszRegDate;
            public String shopName;//商户名称
            public String ShopAddrDetail;//商户地址
            public String shopCity;//商户城市
            public String shopContacts;//商户联系人
            public String shopMobile;//商户联系电话
        }

        /**
         * This nested InsureInfo is a different type from the top-level InsureInfo in the same
         * package. Inside InsureDetail the simple name resolves to this inner class.
         */
        public class InsureInfo {
            public String orderInsureId;
            public String insureId;
            public String insureValue;//保险条件 1不计免赔 0非不计免赔
            public String isBjmp;
            public String insureName;
            public double insurePrice;
            public String insureValueText;
            public String parentId;
        }
    }
}
