package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.Base;
import com.zalmevio.client.bean.InsureImgResponse;
import com.zalmevio.client.bean.InsureInfoResponse;

import g.c.e_2;
import g.c.o;

import h.c_2;

/**
 * Insurance data and document images.
 */
public interface InsureService {
    @e_2
    @o(a = "inSure/getCarInsure")
    c_2<InsureInfoResponse> getCarInsure(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "carId") String carId);

    @e_2
    @o(a = "inSure/insureOrderImg")
    c_2<InsureImgResponse> insureOrderImg(@g.c.c_2(a = "orderNo") String orderNo);

    /**
     * The four images are separate string keys; a swapped argument would go unnoticed because all
     * of them are Strings.
     */
    @e_2
    @o(a = "inSure/saveOrderImg")
    c_2<Base> saveOrderImg(@g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "idcardFrontImg") String idcardFrontImg, @g.c.c_2(a = "idcardBackImg") String idcardBackImg, @g.c.c_2(a = "driveCardOriginalImg") String driveCardOriginalImg, @g.c.c_2(a = "driveCardDuplicateImg") String driveCardDuplicateImg);

    /**
     * The end time comes before the start time in the argument order. The key reads fristRoadTime.
     * Mileages are strings.
     */
    @e_2
    @o(a = "inSure/updateInsureEndTime")
    c_2<Base> updateInsureEndTime(@g.c.c_2(a = "userId") String userId, @g.c.c_2(a = "carId") String carId, @g.c.c_2(a = "insureEndTime") String insureEndTime, @g.c.c_2(a = "insureStartTime") String insureStartTime, @g.c.c_2(a = "nowMileage") String nowMileage, @g.c.c_2(a = "fristRoadTime") String fristRoadTime, @g.c.c_2(a = "lastKeepTime") String lastKeepTime, @g.c.c_2(a = "lastKeepMileage") String lastKeepMileage);
}
