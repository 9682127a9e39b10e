/*
 * String helpers: a null-or-empty check, an email format check, two-decimal display and joining
 * lines into one.
 */
package com.blueware.rpm.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringUtil {

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * True for null or "".
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean checkEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/**
	 * 保留两位小数用于显示，例如 0.456 显示为 "0.46"
	 */
	public static String subDouble(double d) {
		// DecimalFormat rounds half-even by default, so 0.125 gives "0.12"; the decimal separator
		// follows the default locale.
		return new DecimalFormat("0.00").format(d);
	}

	/**
	 * 把换行替换为空格，使参数值在一行内显示
	 */
	public static String replaceN(String s) {
		// Each run of CR and LF characters becomes a single space: "a\r\n\nb" becomes "a b".
		return s.replaceAll("[\\r\\n]+", " ");
	}
}
