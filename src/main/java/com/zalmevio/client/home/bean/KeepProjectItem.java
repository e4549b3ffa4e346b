/*
 * One maintenance project with an id, a name, an icon and a URL, all strings. It is the row type
 * of KeepProjectAdapter and the element type of the project list in KeepPalnItem. There are only
 * accessors, with no validation.
 */
package com.zalmevio.client.home.bean;

public class KeepProjectItem {
    /**
     * All four fields stay null until their setters run.
     */
    private String keepProjectId;
    private String keepProjectName;
    private String keepProjectIcon;
    private String keepProjectUrl;

    public String getKeepProjectUrl() {
        return keepProjectUrl;
    }

    public void setKeepProjectUrl(String keepProjectUrl) {
        this.keepProjectUrl = keepProjectUrl;
    }

    public String getKeepProjectIcon() {
        return keepProjectIcon;
    }

    public void setKeepProjectIcon(String keepProjectIcon) {
        this.keepProjectIcon = keepProjectIcon;
    }

    public String getKeepProjectName() {
        return keepProjectName;
    }

    public void setKeepProjectName(String keepProjectName) {
        this.keepProjectName = keepProjectName;
    }

    public String getKeepProjectId() {
        return keepProjectId;
    }

    public void setKeepProjectId(String keepProjectId) {
        this.keepProjectId = keepProjectId;
    }
}
