/*
 * Holds the text of an INI file as one unparsed String.
 */
package com.zalmevio.client.golo.bean;

public class InitContent {
    private String iniFileContent;

    public String getIniFileContent() {
        return iniFileContent;
    }

    public void setIniFileContent(String iniFileContent) {
        this.iniFileContent = iniFileContent;
    }
}
