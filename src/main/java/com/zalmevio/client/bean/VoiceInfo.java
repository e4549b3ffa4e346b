/*
 * Plain holder for one voice entry: display strings, an int id and state, and an isOpen flag.
 */
package com.zalmevio.client.bean;

public class VoiceInfo {
   public String voicePicture;
   public String voiceTitle;
   public int voiceId;
   public String voiceCode;
   public String voiceDesc;
   public int voiceState;
   public boolean isOpen;
}
