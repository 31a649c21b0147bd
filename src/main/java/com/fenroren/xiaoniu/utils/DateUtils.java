package com.fenroren.xiaoniu.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts: the day and month flags sent to the income lists, and millisecond times shown in
 * rows.
 */
public class DateUtils {

	/**
	 * Yesterday, for example 2020-03-04.
	 */
	public static String getYes() {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		// Uses the device clock, time zone and default locale. A new SimpleDateFormat is made each
		// call because the class is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/**
	 * This month, for example 2020-03.
	 */
	public static String getMonth() {
		return new SimpleDateFormat("yyyy-MM").format(new Date());
	}

	/**
	 * Formats a time given as milliseconds in text; text that is not a number is returned as it is.
	 */
	public static String getDate(String ms, String pattern) {
		try {
			// A null, blank or decimal text fails parseLong and comes back unchanged. A bad
			// pattern still throws.
			return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(ms)));
		} catch (NumberFormatException e) {
			return ms;
		}
	}
}
