// Stand-in for the Xiaomi push SDK's message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Set once, with four fields; the SDK's message has more fields and setters.
 */
public class MiPushMessage implements Serializable {
    private final String content, alias, topic;
    private final HashMap<String, String> extra = new HashMap<>();

    public MiPushMessage(String content, String alias, String topic, Map<String, String> extra) {
        this.content = content;
        this.alias = alias;
        this.topic = topic;
        if (extra != null) this.extra.putAll(extra);
    }

    public String getContent() {
        return content;
    }

    public String getAlias() {
        return alias;
    }

    public String getTopic() {
        return topic;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
