package com.zalmevio.client.model.txsz;

/**
 * One alert setting of a group; the same setting the user logic sends, state "Y" or "N".
 */
public class TwoResultBean extends com.zalmevio.client.my.bean.TwoResultBean {
}
