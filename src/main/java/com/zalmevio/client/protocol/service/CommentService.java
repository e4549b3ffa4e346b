package com.zalmevio.client.protocol.service;

import com.zalmevio.client.bean.AccessListResponse;
import com.zalmevio.client.bean.Base;

import g.c.e_2;
import g.c.o;

import h.c_2;

/**
 * Order comments and shop comment lists.
 */
public interface CommentService {
    /**
     * Scores, the anonymous flag and images all go out as single strings, so callers format them.
     */
    @e_2
    @o(a = "comment/commentOrder")
    c_2<Base> commentOrder(@g.c.c_2(a = "orderNo") String orderNo, @g.c.c_2(a = "qualityScore") String qualityScore, @g.c.c_2(a = "prescriptionScore") String prescriptionScore, @g.c.c_2(a = "attitudeScore") String attitudeScore, @g.c.c_2(a = "commentContent") String commentContent, @g.c.c_2(a = "isAnonymous") String isAnonymous, @g.c.c_2(a = "images") String images);

    /**
     * Paged by int pageNum and pageSize.
     */
    @e_2
    @o(a = "comment/getShopCommentList")
    c_2<AccessListResponse> getShopCommentList(@g.c.c_2(a = "shopInfoId") String shopInfoId, @g.c.c_2(a = "serviceInfoId") String serviceInfoId, @g.c.c_2(a = "type") String type, @g.c.c_2(a = "pageNum") int pageNum, @g.c.c_2(a = "pageSize") int pageSize);
}
