/*
 * Parses a reference end time once and compares other timestamp strings against it, using the
 * pattern "yyyy-MM-dd HH:mm:ss". An unparsable string on either side is logged and turned into
 * null. Then the duration falls back to exactly one day and the same-day check gives false.
 * isEndingWithinDay combines the other two checks.
 */
package de.draveria.android;

import de.draveria.android.logger.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helper class for comparing dates against an end date.
 */

public class EndDateCalculator {
  private final static String TAG = "EndDateCalculator";
  
  /**
   * Each instance owns its own formatter, and both the constructor and every query parse through
   * it.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
  private Date endDate;
  
  public EndDateCalculator(String endDate) {
    this.endDate = parseDate(endDate);
    
  }
  
  /**
   * Any parse failure, including a null input, is caught, logged under TAG and turned into null.
   */
  private Date parseDate(String date) {
    try {
      return dateFormat.parse(date);
    } catch (Exception e) {
      Log.error(TAG, e.getLocalizedMessage());
      return null;
    }
  }
  
  /**
   * Gives date minus end time, which is negative when date comes first; e.g. end 10:00:00 and date
   * 12:00:00 on one day gives 7,200,000.
   */
  public long getDurationMillis(String date) {
    final Date endingDate = parseDate(date);

    if (endDate != null && endingDate != null) {
      return endingDate.getTime() - endDate.getTime();
    } else {
      // The fallback equals the limit in isEndingWithinDay, so unparsable input never counts as
      // within a day.
      return TimeUnit.DAYS.toMillis(1);
    }
  }

  public boolean isEndingWithinDay(String date) {
    return isSameDay(date) && getDurationMillis(date) < TimeUnit.DAYS.toMillis(1);
  }

  public boolean isSameDay(String date) {
    final Date endingDate = parseDate(date);

    if (endDate != null && endingDate != null) {
      final Calendar endDateCalendar = Calendar.getInstance();
      final Calendar endingDateCalendar = Calendar.getInstance();

      endDateCalendar.setTime(endDate);
      endingDateCalendar.setTime(endingDate);

      // Year and day of year are read in the default time zone, so two timestamps match only when
      // they fall on the same local calendar day.
      return endDateCalendar.get(Calendar.YEAR) == endingDateCalendar.get(Calendar.YEAR) &&
             endDateCalendar.get(Calendar.DAY_OF_YEAR) == endingDateCalendar.get(Calendar.DAY_OF_YEAR);
    }

    return false;
  }
}
