/*
 * Upload response whose data holds a nested bean with the returned url.
 */
package com.zalmevio.client.my.user.bean;

import com.zalmevio.client.bean.Base;

public class UploadResponse extends Base {
	public UploadBean data;

	public class UploadBean{
		public String url;
	}
	
}
