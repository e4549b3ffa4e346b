// Stand-in for the iFlytek speech SDK's error (the stand-in synthesizer never fails).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
