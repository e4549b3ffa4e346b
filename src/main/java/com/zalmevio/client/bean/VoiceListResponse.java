/*
 * Response that extends Base; its data is a list of VoiceInfo entries.
 */
package com.zalmevio.client.bean;

import java.util.List;

public class VoiceListResponse extends Base{
    public List<VoiceInfo> data;
}
