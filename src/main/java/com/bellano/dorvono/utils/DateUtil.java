/*
 * Formats and parses dates through shared SimpleDateFormat instances, and classifies dates against
 * the current time for email list labels. Most formatters use the device's default zone and
 * locale. formatEmailSentTime tries today, yesterday and this week in that order, then falls back
 * to a short date. The Gson adapter sets UTC on the shared public ISO formatter, so
 * parseDateIso8061 parses in UTC once any adapter has been built.
 */
package com.bellano.dorvono.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * Joins formatLongDate and formatShortTime with " at ".
	 */
	private static final String DATE_TIME_FORMAT_LONG = "%s at %s";
    public static final String TIME_ZONE_UTC = "UTC";

	private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy");
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT_SHORT = new SimpleDateFormat("MM/dd/yy");
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT_LONG = new SimpleDateFormat("MMMM dd, yyyy");
	private static final SimpleDateFormat SIMPLE_TIME_FORMAT = new SimpleDateFormat("h:mm a zzz");
	private static final SimpleDateFormat SIMPLE_TIME_FORMAT_SHORT = new SimpleDateFormat("h:mm a");
	private static final SimpleDateFormat ISO_8601_24H_FULL_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT_MONTH_YEAR = new SimpleDateFormat("MM/yyyy");
	public static final SimpleDateFormat ISO_8601_24H_FULL_FORMAT_DEFAULT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT_DAY_OF_WEEK = new SimpleDateFormat("EEEE");

	public static String formatDate(final Date date, final String dateFormat) {
		// Builds a fresh formatter on every call from the caller's pattern; a malformed pattern
		// makes the constructor throw.
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(date);
	}

	public static String formatDate(final Date d) {
		return SIMPLE_DATE_FORMAT.format(d);
	}

	public static String formatShortDate(final Date d) {
		return SIMPLE_DATE_FORMAT_SHORT.format(d);
	}

	public static String formatLongDate(Date d) {
		return SIMPLE_DATE_FORMAT_LONG.format(d);
	}

	public static String formatLongDateTime(Date d) {

		return String.format(DATE_TIME_FORMAT_LONG, formatLongDate(d), formatShortTime(d));
	}

	public static String getDayOfWeek(Date date) {
		return SIMPLE_DATE_FORMAT_DAY_OF_WEEK.format(date);
	}

	public static Date parseDate(final String dateString) throws ParseException {
		return SIMPLE_DATE_FORMAT.parse(dateString);
	}

	public static Date parseFullDate(final String dateString) throws ParseException {
		// clean turns the 'T'/'Z' form into the space-separated pattern, and the result is read in
		// the default zone.
		return ISO_8601_24H_FULL_FORMAT.parse(clean(dateString));
	}

	public static Date parseFullDateUtc(final String dateString) throws ParseException {
		// Works on a clone so that setting UTC does not change the shared formatter used by
		// parseFullDate.
		SimpleDateFormat utcDate = (SimpleDateFormat) ISO_8601_24H_FULL_FORMAT.clone();
		utcDate.setTimeZone(TimeZone.getTimeZone("UTC"));
		return utcDate.parse(clean(dateString));
	}

	public static Date parseDateIso8061(final String dateString) throws ParseException {
		// The input must contain the literal 'T' and 'Z'; the zone used is whatever the shared
		// formatter holds at the time.
		return ISO_8601_24H_FULL_FORMAT_DEFAULT.parse(dateString);
	}

	public static String formatMonthYear(final Date d) {
		return SIMPLE_DATE_FORMAT_MONTH_YEAR.format(d);
	}

	public static String formatTime(final Date d) {
		return SIMPLE_TIME_FORMAT.format(d);
	}

	public static String formatShortTime(final Date d) {
		return SIMPLE_TIME_FORMAT_SHORT.format(d);
	}

	public static boolean isSameDay(final Date date1, final Date date2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);
		return isSameDay(c1, c2);
	}

	public static boolean isSameDay(final Calendar date1, final Calendar date2) {
		// Two dates are the same day when both the year and the day-of-year match.
		return isSameYear(date1, date2) && date1.get(Calendar.DAY_OF_YEAR) == date2.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isToday(final Date date) {
		return isSameDay(date, Calendar.getInstance().getTime());
	}

	public static boolean isYesterday(final Date date) {
		// This is also true for today, because zero days back is in range, so callers must test
		// isToday first.
		return isWithin(date, 1);
	}

	public static boolean isWithinWeek(final Date date) {
		// Covers zero to six calendar days back, inclusive.
		return isWithin(date, 6);
	}

	public static boolean isWithin(final Date date, int numOfDays) {
		Calendar d = Calendar.getInstance();
		d.setTime(date);
		Calendar c2 = Calendar.getInstance();
		Calendar c1 = (Calendar) c2.clone();
		// c1 is the current time of day moved onto the given date's calendar day, so the
		// difference counts whole calendar days.
		c1.set(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
		// Rounding absorbs an hour's daylight-saving shift. For a date two days ago at any hour,
		// the result is 2; future dates give negative values and fail the check.
		long days = Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / 86400000.0);
		return days >= 0 && days <= numOfDays;
	}

	public static boolean isSameYear(final Calendar date1, final Calendar date2) {
		return date1.get(Calendar.YEAR) == date2.get(Calendar.YEAR);
	}

	public static boolean isExpired(final Date date) {
		return date.before(new Date());
	}

	public static String formatEmailSentTime(Date date) {
		// The order matters, because each later check also covers the earlier ranges.
		if (isToday(date)) {
			return formatShortTime(date);
		} else if (isYesterday(date)) {
			return "Yesterday";
		} else if (isWithinWeek(date)) {
			return getDayOfWeek(date);
		} else {
			return formatShortDate(date);
		}
	}

	public static String getExpirationTime(int days, int hours) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// Adds days and then hours to now; for example, days=1 and hours=2 gives 26 hours ahead,
		// and negative values move back in time.
		cal.add(Calendar.DATE, days);
		cal.add(Calendar.HOUR_OF_DAY, hours);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
		// The result is written in UTC with a zone suffix, whatever the device zone is.
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(cal.getTime());
	}

	public static String clean(String string) {
		// Replaces every 'T' and 'Z', not only the separator, and drops the zone marker.
		return string.replace("T", " ").replace("Z", "");
	}

	//GSON Serializer
	public static class GmtDateTypeAdapter
			implements JsonSerializer<Date>, JsonDeserializer<Date> {

		private final DateFormat dateFormat;

		public GmtDateTypeAdapter() {
			this.dateFormat = ISO_8601_24H_FULL_FORMAT_DEFAULT;
			// Sets the zone on the shared static formatter, so the change reaches every user of
			// that public field.
			this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		}

		@Override
		public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
			// Adapters share one formatter, so each call locks on the formatter as well as on the
			// adapter itself.
			synchronized (dateFormat) {
				String dateFormatAsString = dateFormat.format(date);
				return new JsonPrimitive(dateFormatAsString);
			}
		}

		@Override
		public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
			try {
				synchronized (dateFormat) {
					return dateFormat.parse(jsonElement.getAsString());
				}
			} catch (ParseException e) {
				// A parse failure becomes Gson's JsonSyntaxException, which carries the raw
				// string.
				throw new JsonSyntaxException(jsonElement.getAsString(), e);
			}
		}
	}
}
