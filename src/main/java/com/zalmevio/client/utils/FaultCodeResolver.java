/*
 * Maps a fault code to a system label chosen by its first letter and then its prefix, and returns
 * that label joined to the code by a hyphen. Labels start with a digit: 1 for most P codes, 2 for
 * C codes, 3 for most U codes and 4 for B codes, unmatched P and U codes and other letters.
 */
package com.zalmevio.client.utils;

public class FaultCodeResolver {

    /**
     * An empty code throws StringIndexOutOfBoundsException at charAt(0), and a null one throws
     * NullPointerException; matching is case-sensitive, so a lowercase letter falls to the default
     * label.
     */
    public static String getSystemName(String faultCode) {
        String systemInfo = "";

        switch (faultCode.charAt(0)) {
            case 'P':
                // "P0301" matches P03 and returns the start-system label followed by "-P0301";
                // prefixes such as P07 or P09 fall to the other-systems label.
                if (faultCode.startsWith("P00")) {
                    systemInfo += "1尾气监控系统";
                } else if (faultCode.startsWith("P01") || faultCode.startsWith("P02")) {
                    systemInfo += "1冷却系统";
                } else if (faultCode.startsWith("P03")) {
                    systemInfo += "1启动系统";
                } else if (faultCode.startsWith("P04")) {
                    systemInfo += "1排气系统";
                } else if (faultCode.startsWith("P05")) {
                    systemInfo += "1发动机系统";
                } else if (faultCode.startsWith("P06")) {
                    systemInfo += "1仪表指示系统";
                } else if (faultCode.startsWith("P08")) {
                    systemInfo += "1车速系统";
                } else if (faultCode.startsWith("P0A") || faultCode.startsWith("P0B")) {
                    systemInfo += "1电子控制系统";
                } else {
                    systemInfo += "4其它系统";
                }
                break;
            case 'U':
                if (faultCode.startsWith("U00")) {
                    systemInfo += "3电源系统";
                } else if (faultCode.contains("U01") || faultCode.contains("U02") || faultCode.contains("U03")) {
                    systemInfo += "3电子控制系统";
                } else if (faultCode.contains("U04") || faultCode.contains("U05")) {
                    systemInfo += "3仪表指示系统";
                }  else {
                    systemInfo += "4其它系统";
                }
                break;
            case 'C':
                // C0077 and C0083 codes are excluded here even though they start with C007 and
                // C008, so the later tire-pressure branch receives them.
                if ((faultCode.startsWith("C004") || faultCode.startsWith("C007") || faultCode.startsWith("C008"))
                        && !faultCode.startsWith("C0077") && !faultCode.startsWith("C0083")) {
                    systemInfo += "2制动系统";
                } else if (faultCode.startsWith("C005")) {
                    systemInfo += "2转向系统";
                } else if (faultCode.startsWith("C0077") || faultCode.startsWith("C0083")){
                    systemInfo += "2胎压系统";
                } else {
                    systemInfo += "2其它系统";
                }
                break;
            case 'B':
                // Only the second character is checked, so "B4123" gets the other-systems label.
                if (faultCode.startsWith("B0") || faultCode.startsWith("B1") || faultCode.startsWith("B2") || faultCode.startsWith("B3")) {
                    systemInfo += "4车身系统";
                } else {
                    systemInfo += "4其它系统";
                }
                break;
            default:
                systemInfo += "4其他系统";
                break;
        }
        systemInfo += "-" + faultCode;
        return systemInfo;
    }
}
