/*
 * One alarm setting: an id, a name and a state code.
 */
package com.zalmevio.client.bean;

public class OneSettingItem{
        public String warnId;
        public String warnName;
        public String state; //1&2分别代表开关   -1为固定报警
}
