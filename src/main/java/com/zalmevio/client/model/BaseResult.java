package com.zalmevio.client.model;

import com.zalmevio.client.bean.Base;

/**
 * Envelope of the older model responses: the code and massage of Base.
 */
public class BaseResult extends Base {
}
