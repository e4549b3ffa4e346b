/*
 * Response that extends Base; its data carries a single url string in the inner UploadBean.
 */
package com.zalmevio.client.bean;

public class UploadResponse extends Base {

    public UploadBean data;

    public class UploadBean {

        public String url;
    }
}
