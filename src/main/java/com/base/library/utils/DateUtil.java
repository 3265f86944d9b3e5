/*
 * Converts between date strings, Date objects and millisecond timestamps using a new
 * SimpleDateFormat per call in the default locale and time zone, and answers day-level questions
 * such as today, yesterday, same day and weekday. Most of these checks turn both sides into text
 * and compare strings, so they hold only for input in the same zero-padded pattern.
 */
package com.base.library.utils;

import com.socks.library.KLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * desc  : 时间格式转换(使用SimpleDateFormat)
 */
public class DateUtil {
  @Retention(RetentionPolicy.SOURCE)
  public @interface DateType {
    String YEAR_MONTH = "yyyy-MM";
    String YEAR_MONTH_DAY = "yyyy-MM-dd";
    String YEAR_MONTH_DAY_2 = "yyyy.MM.dd";
    String YEAR_MONTH_DAY_HOUR_mm = "yyyy-MM-dd HH:mm";
    String YEAR_MONTH_DAY_HOUR_mm_ss = "yyyy-MM-dd HH:mm:ss";
    String YEAR_MONTH_DAY_HOUR_mm2 = "yyyy.MM.dd HH:mm";
    String YEAR_MONTH_DAY_HOUR_mm_ss2 = "yyyy.MM.dd HH:mm:ss";
    String MONTH_DAY = "MM-dd";
    String M_D_HOUR_mm = "MM/dd HH:mm";
    String MONTH_DAY_HH_mm = "MM-dd HH:mm";
    String HOUR_mm = "HH:mm";
    String HOUR_mm_ss = "HH:mm:ss";
    String Y_M_D = "yyyy/MM/dd";
    String Y_M_D_HOUR_mm = "yyyy/MM/dd HH:mm";
    String Y_M_D_HOUR_mm_ss = "yyyy/MM/dd HH:mm:ss";
  }

  /**
   * 日期字符串转换成时间戳
   *
   * @param dateFormat 字符串日期格式
   * @param dateStr    字符串日期
   * @return 时间戳
   */

  public static long timeStringToLong(@DateType String dateFormat, String dateStr) {
    // Default parsing is lenient and stops once the pattern is satisfied, so with yyyy-MM-dd a
    // trailing time is ignored and month 13 rolls into the next year; failures are rethrown
    // unchecked.
    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
    try {
      Date d = sdf.parse(dateStr);
      return d.getTime();
    } catch (ParseException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * 日期转换成字符串
   *
   * @param timeFormat 日期格式
   * @param timeMillis 时间戳
   * @return 日期字符串
   */
  public static String timeLongToString(@DateType String timeFormat, long timeMillis) {
    Date d = new Date(timeMillis);
    SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
    return sdf.format(d);
  }

  /**
   * 日期转换成字符串
   *
   * @param timeFormat 日期格式
   * @param date       date
   * @return 日期字符串
   */
  public static String timeLongToString(@DateType String timeFormat, Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());
    return sdf.format(date);
  }

  /**
   * 比较两个日期
   *
   * @return 负数,0,正数 代表 dt1在dt2前， 相等，dt1在dt2后
   */
  public static int timeCompare(String dt1, String dt2, DateFormat format) {
    try {
      Date date1 = format.parse(dt1);
      Date date2 = format.parse(dt2);
      // Compares epoch milliseconds and returns only -1, 0 or 1; parse failures are rethrown
      // unchecked.
      if (date1.getTime() < date2.getTime()) {
        KLog.i("dt1 在dt2前");
        return -1;
      } else if (date1.getTime() > date2.getTime()) {
        KLog.i("dt1在dt2后");
        return 1;
      } else {
        KLog.i("时间相等");
        return 0;
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }




  /**
   * 是否是今天
   *
   * @param time 时间戳
   * @return 结果
   */
  public static boolean isToDay(long time) {
    // Both sides are formatted to yyyy-MM-dd in the default time zone, so any two instants on the
    // same local day match.
    String targetTime = timeLongToString(DateType.YEAR_MONTH_DAY, time);
    String todayTime = timeLongToString(DateType.YEAR_MONTH_DAY, new Date());
    return targetTime.equals(todayTime);
  }

  /**
   * 获取时间
   * <p>
   * 如果是当天消息，则返回时间格式如：16:21
   * 否则返回04-08 20:31
   * </p>
   *
   * @param time 时间戳
   * @return 短时间描述
   */
  public static String getShortTimeStr(long time) {
    if (isToDay(time)) {
      return timeLongToString(DateType.HOUR_mm, time);
    } else {
      return timeLongToString(DateType.MONTH_DAY_HH_mm, time);
    }
  }

  /**
   * 是否昨天
   * @param time 时间戳
   * @return 结果
   */
  public static boolean isYesterday(long time) {
    String targetTime = timeLongToString(DateType.YEAR_MONTH_DAY, time);
    Calendar calendar = Calendar.getInstance();
    // Adding -1 to DAY_OF_MONTH rolls back across month and year ends, so on the first of a month
    // this gives the previous month's last day.
    calendar.add(Calendar.DAY_OF_MONTH, -1);
    String yesterday = timeLongToString(DateType.YEAR_MONTH_DAY, calendar.getTime());
    return targetTime.equals(yesterday);
  }

  /**
   * 获取当期时间 年 月 对应的最大日期
   *
   * @param year  年份
   * @param month 月份 1 2 3 4 5 ... 12
   * @return 最大日
   */
  public static int getMaxDayOfMonth(int year, int month) {
    // February and any value outside 1 to 12 fall to the default branch and get 28 or 29.
    switch (month) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
        return 31;
      case 4:
      case 6:
      case 9:
      case 11:
        return 30;
      default:
        // Year 8 gives 29, year 300 gives 28 and year 400 gives 29.
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
          // Year div by 400 is leap
          return 29;
        else
          return 28;
    }
  }

  /**
   * 获取两个日期之间的全部日期
   *
   * @param startDate 开始日期
   * @param endDate   结束日期
   * @return 日期列表
   */
  public static List<String> getRangeDates(String startDate, String endDate) {
    long dateLong = timeStringToLong(DateType.YEAR_MONTH_DAY, startDate);

    Calendar tempStart = Calendar.getInstance();
    tempStart.setTimeInMillis(dateLong);

    String temp = startDate;

    List<String> list = new ArrayList<>();
    // String comparison follows date order only for zero-padded yyyy-MM-dd; both ends are
    // included, and a start after the end gives an empty list. A start ending -01-30 and an end
    // ending -02-01 in the same year yield -01-30, -01-31 and -02-01.
    while (temp.compareTo(endDate) <= 0) {
      list.add(temp);
      tempStart.add(Calendar.DAY_OF_MONTH, 1);
      temp = timeLongToString(DateType.YEAR_MONTH_DAY, tempStart.getTime());
    }

    return list;
  }


  /**
   * 判断是否是同一天
   *
   * @return 结果
   */
  public static boolean isSameDay(String s1, String s2) {
    // Text from the first space on is dropped before an exact match, so both strings need the same
    // date pattern; a string starting with a space is compared whole.
    int l1 = s1.indexOf(" ");
    int l2 = s2.indexOf(" ");

    if (l1 > 0) {
      s1 = s1.substring(0, l1);
    }
    if (l2 > 0) {
      s2 = s2.substring(0, l2);
    }
    return s1.equals(s2);
  }


  /**
   * 是否超出今天
   *
   * @return 结果
   */
  public static boolean isBeyondToday(String date) {
    String today = DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_2, System.currentTimeMillis());
    // date must use the dotted yyyy.MM.dd pattern for string order to follow date order; today
    // itself gives false.
    return date.compareTo(today) > 0;
  }


  /**
   * 判断是否超出昨天
   *
   * @return 结果
   */
  public static boolean isBeyondYesterday(String date) {
    // Subtracts a fixed 24 hours rather than a calendar day; the strict comparison makes today and
    // later dates true.
    String yesterday = DateUtil.timeLongToString(DateType.YEAR_MONTH_DAY_2, System.currentTimeMillis() - 1000L * 60 * 60 * 24);
    return date.compareTo(yesterday) > 0;
  }

  /**
   * 某个日期是星期几（星期日为0），解析失败返回0
   *
   * @param time yyyy-MM-dd 格式日期
   * @return 星期索引
   */
  public static int indexOfWeekDay(String time) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    try {
      Date dateTmp = sdf.parse(time);
      Calendar c = Calendar.getInstance();
      c.setTime(dateTmp);
      // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so results are 0 to 6, and a parse
      // failure also gives 0.
      return c.get(Calendar.DAY_OF_WEEK) - 1;
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return 0;
  }
}
