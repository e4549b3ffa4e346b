/*
 * Holds one image reference, and is used as the element type of
 * ServiceDetailResponse.Comment.imgList.
 */
package com.zalmevio.client.bean;

public class Img {
    public String img;
}
