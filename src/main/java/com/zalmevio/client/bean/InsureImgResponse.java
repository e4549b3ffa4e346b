/*
 * Carries a base image URL and four image fields for the identity card (front and back) and the
 * driving card (original and duplicate).
 */
package com.zalmevio.client.bean;

public class InsureImgResponse extends Base {

    public InsureImg data;

    public class InsureImg {
        public String baseImgUrl;
        public ImgUrl data;

        public class ImgUrl {
            public String driveCardDuplicateImg;
            public String driveCardOriginalImg;
            public String idcardBackImg;
            public String idcardFrontImg;
        }
    }
}
