/*
 * Rounds a float to a given number of decimal places using BigDecimal half-up rounding.
 */
package com.zalmevio.client.tools;

import java.math.BigDecimal;

public class MathUtils {

	public static float formatDecimal(float doubleData, int dotCount){  
	   
	    // Widening to double keeps the float's binary error, so 2.675f becomes about 2.67499995
	    // and rounds to 2.67 at two places, not 2.68.
	    BigDecimal bigDecimal = new BigDecimal((double) doubleData);
	   
	    try {  
	        return bigDecimal.setScale(dotCount, BigDecimal.ROUND_HALF_UP)
	                .floatValue();  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	    return doubleData;  
	}  
	
}
