/*
 * Parses numeric strings, treating null or empty input as zero.
 */
package com.soldeza.shianjianguan.util;

import android.text.TextUtils;

public class DecimalUtils {
	
	public static double parseDouble(String cont){
		// Only emptiness is checked here; text such as "abc" still reaches the parser and throws
		// NumberFormatException.
		if(TextUtils.isEmpty(cont)){
			return 0.0d;
		}else {
			return Double.parseDouble(cont);
		}
	}
	public static float parseFloat(String cont){
		if(TextUtils.isEmpty(cont)){
			return 0f;
		}else {
			return Float.parseFloat(cont);
		}
	}
	public static int parseInt(String cont){
		if(TextUtils.isEmpty(cont)){
			return 0;
		}else {
			return Integer.parseInt(cont);
		}
	}
}
