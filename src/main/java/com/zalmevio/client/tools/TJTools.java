/*
 * Maps an OBD fault code to a system label by its first letter and then its prefix. It returns a
 * digit-prefixed category name, a hyphen and the original code.
 */
package com.zalmevio.client.tools;

public class TJTools {

	/** 根据故障码进行系统划分 */
	public static String selectCarSystemName(String fault) {
		String reslut = "";
		// charAt(0) needs a non-null, non-empty code, and the match is case sensitive, so a
		// lowercase 'p' falls to the default branch.
		switch (fault.charAt(0)) {
		case 'P':
			if (fault.startsWith("P00")) {
				reslut += "1尾气监控系统";
			} else if (fault.startsWith("P01")||fault.startsWith("P02")) {
				reslut += "1冷却系统";
			} else if (fault.startsWith("P03")) {
				reslut += "1启动系统";
			} else if (fault.startsWith("P04")) {
				reslut += "1排气系统";
			} else if (fault.startsWith("P05")) {
				reslut += "1发动机系统";
			} else if (fault.startsWith("P06")) {
				reslut += "1仪表指示系统";
			} else if (fault.startsWith("P08")) {
				reslut += "1车速系统";
			} else if (fault.startsWith("P0A")||fault.startsWith("P0B")) {
				// Prefixes with no branch of their own, such as P07 or P09, reach the fallback
				// label below.
				reslut += "1电子控制系统";
			} else {
				reslut += "4其它系统";
			}
			break;
		case 'B':
			if(fault.startsWith("B0")||fault.startsWith("B1")||fault.startsWith("B2")||fault.startsWith("B3")){
				reslut+="4车身系统";
			}else{
			reslut+="4其它系统";
			}
			break;
		case 'C':
			// C0077 and C0083 also start with C007 and C008, so they are excluded here so that the
			// tire-pressure branch below can take them.
			if ((fault.startsWith("C004") || fault.startsWith("C007") || fault.startsWith("C008"))
					&& !fault.startsWith("C0077") && !fault.startsWith("C0083")) {
				reslut += "2制动系统";
			} else if (fault.startsWith("C005")) {
				reslut += "2转向系统";
			} else if(fault.startsWith("C0077")||fault.startsWith("C0083")){
				reslut+="2胎压系统";
			}
			else {
				reslut += "2其它系统";
			}
			break;
		case 'U':
			if (fault.startsWith("U00")) {
				reslut += "3电源系统";
			} else if (fault.contains("U01") || fault.contains("U02")|| fault.contains("U03")) {
				reslut += "3电子控制系统";
			} else if(fault.contains("U04")||fault.contains("U05")) {
				reslut+="3仪表指示系统";
			}else{
					reslut+="4其它系统";
			}
			break;
		default:
			reslut+="4其他系统";
			break;
		}
		// The leading digit groups the labels: 1 for P and 2 for C codes. U codes get 3, while B
		// codes and the P, U and unknown-letter fallbacks get 4. For example, P0301 yields
		// "1启动系统-P0301" and C0077 yields "2胎压系统-C0077".
		reslut += "-" + fault;
		return reslut;
	}
}
