/*
 * One voice option shown by the voice settings screen: id, title, description, picture, code, a
 * state int and an open flag, each with plain accessors.
 */
package com.zalmevio.client.my.user.bean;

public class VoiceInfo {
    private int voiceId;
    private String voiceTitle;
    private String voiceDesc;
    private String voicePicture;
    /**
     * After an update succeeds, the settings screen sets 1 on the chosen voice and 0 on every
     * other entry.
     */
    private int voiceState;
    /**
     * Passed to the voice player, and saved under "push_speaker" when this voice is chosen.
     */
    private String voiceCode;
    /**
     * Set true on the entry being previewed and false on the others. It is reset to false on every
     * entry when playback completes.
     */
    private boolean isOpen;

    public String getVoicePicture() {
        return voicePicture;
    }

    public void setVoicePicture(String voicePicture) {
        this.voicePicture = voicePicture;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceTitle() {
        return voiceTitle;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceTitle = voiceTitle;
    }

    public String getVoiceDesc() {
        return voiceDesc;
    }

    public void setVoiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
    }

    public int getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(int voiceState) {
        this.voiceState = voiceState;
    }

    public String getVoiceCode() {
        return voiceCode;
    }

    public void setVoiceCode(String voiceCode) {
        this.voiceCode = voiceCode;
    }
}
