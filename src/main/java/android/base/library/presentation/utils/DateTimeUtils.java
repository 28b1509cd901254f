/*
 * Converts date strings between the shared SQL-style and display formats, and falls back instead
 * of throwing when parsing fails.
 */
package android.base.library.presentation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utils for parsing and formatting dates
 */
public class DateTimeUtils {

	public static final SimpleDateFormat DATE_SQL_FORMAT = new SimpleDateFormat("yyyy-MM-dd"),
			DATE_TIME_SQL_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
			DATE_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy. HH:mm"),
			DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy.");

	private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

	/**
	 * Reparses a string from one format into another. For example, it can turn a
	 * DATE_TIME_SQL_FORMAT value into a DATE_TIME_FORMAT value.
	 */
	public static String formatDate(String date, SimpleDateFormat dateFormatInput,
									SimpleDateFormat dateFormatOutput) {
		try {
			Date parseDate = dateFormatInput.parse(date);
			date = dateFormatOutput.format(parseDate);
		} catch (ParseException ignore) {
		}
		// On a ParseException, the original string is returned unchanged.
		return date;
	}

	public static Date formatStringToDate(String string, SimpleDateFormat format) {
		Date date;
		try {
			date = format.parse(string);
		} catch (ParseException e) {
			// An unparseable string yields the current time instead of null.
			date = new Date();
		}

		return date;
	}
}
