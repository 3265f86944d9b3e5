/*
 * Unit checks for ArrayUtils, DateUtil, PriceUtils and GsonManage, run under Robolectric but using
 * only plain Java values. Date tests that depend on today build their inputs from the current
 * Calendar, so they hold on any day they run; the rest use fixed dates and expected strings.
 */
package com.base.library.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void arrayUtilsCompareAndFind() {
        // A new String instance lets assertSame prove getFromList returns the array's own element,
        // matched by equals, not the query.
        String wanted = new String("b");
        String[] letters = {"a", wanted};
        assertSame(wanted, ArrayUtils.getFromList(letters, "b"));
        assertNull(ArrayUtils.getFromList(letters, "c"));
        assertFalse(ArrayUtils.contains((List<String>) null, "a"));
        // A null list equals an empty one; order matters for arrays, and a comparator can relax
        // how elements match.
        assertTrue(ArrayUtils.equals((List<String>) null, new ArrayList<String>()));
        assertFalse(ArrayUtils.equals(Arrays.asList("a"), Arrays.asList("a", "b")));
        assertFalse(ArrayUtils.equals(new String[]{"a", "b"}, new String[]{"b", "a"}));
        assertTrue(ArrayUtils.equals(new String[]{"a"}, new String[]{"A"}, String.CASE_INSENSITIVE_ORDER));
    }

    @Test
    public void arrayUtilsCopyRangesConverting() {
        Integer[] numbers = {1, 2, 3, 4, 5};
        // Copies indexes 1 up to but not including 4, converting each: 2, 3, 4 become "2", "3",
        // "4".
        String[] copy = ArrayUtils.copyOfRange(numbers, 1, 4, String[].class, String::valueOf);
        assertArrayEquals(new String[]{"2", "3", "4"}, copy);
        String[] into = new String[4];
        // Writes converted elements 0 and 1 into the target array from index 2, leaving indexes 0
        // and 1 null.
        ArrayUtils.copyOfRange(numbers, 0, 2, into, 2, String::valueOf);
        assertArrayEquals(new String[]{null, null, "1", "2"}, into);
        List<String> old = new ArrayList<>(Arrays.asList("x", "y"));
        // For a list target the copies are inserted at index 1, pushing "y" right rather than
        // overwriting it.
        ArrayUtils.copyOfRange(Arrays.asList(numbers), 0, 2, old, 1, String::valueOf);
        assertEquals(Arrays.asList("x", "1", "2", "y"), old);
        assertEquals(Arrays.asList("4", "5"), ArrayUtils.copyOfRange(Arrays.asList(numbers), 3, 5, String::valueOf));
        // A null source gives an empty list even with from after to.
        assertEquals(Collections.emptyList(), ArrayUtils.copyOfRange((List<Integer>) null, 3, 1, String::valueOf));
        try {
            // With a real source, from 3 after to 1 throws IllegalArgumentException.
            ArrayUtils.copyOfRange(Arrays.asList(numbers), 3, 1, Object[].class, n -> n);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void dateUtilFormatsParsesAndCompares() {
        // Parses with one pattern and formats with another; the value round-trips to the minute,
        // with dots in place of dashes.
        long time = DateUtil.timeStringToLong(DateUtil.DateType.YEAR_MONTH_DAY_HOUR_mm, "2024-02-28 09:05");
        assertEquals("2024.02.28 09:05", DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_HOUR_mm2, time));
        try {
            // Text that does not match the pattern throws a RuntimeException rather than returning
            // a sentinel.
            DateUtil.timeStringToLong(DateUtil.DateType.YEAR_MONTH_DAY, "28/02/2024");
            fail();
        } catch (RuntimeException expected) {
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // timeCompare returns -1, 0 or 1 by the order of the parsed dates.
        assertEquals(-1, DateUtil.timeCompare("2024-01-01", "2024-01-02", format));
        assertEquals(0, DateUtil.timeCompare("2024-01-01", "2024-01-01", format));
        assertEquals(1, DateUtil.timeCompare("2024-01-03", "2024-01-02", format));
        // The range is inclusive at both ends and walks through the leap day into March; a start
        // after the end gives an empty list.
        assertEquals(Arrays.asList("2024-02-28", "2024-02-29", "2024-03-01"), DateUtil.getRangeDates("2024-02-28", "2024-03-01"));
        assertEquals(Collections.emptyList(), DateUtil.getRangeDates("2024-03-02", "2024-03-01"));
        // isSameDay compares only the date part, so a date-time matches a plain date.
        assertTrue(DateUtil.isSameDay("2024-03-01 10:00", "2024-03-01"));
        // indexOfWeekDay counts Sunday as 0 and Saturday as 6; text that does not parse as a date
        // gives 0.
        assertEquals(0, DateUtil.indexOfWeekDay("2024-06-02"));
        assertEquals(6, DateUtil.indexOfWeekDay("2024-06-08"));
        assertEquals(0, DateUtil.indexOfWeekDay("June"));
    }

    @Test
    public void dateUtilDaysRelativeToToday() {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long yesterday = calendar.getTimeInMillis();
        assertTrue(DateUtil.isToDay(now));
        assertFalse(DateUtil.isToDay(yesterday));
        assertTrue(DateUtil.isYesterday(yesterday));
        // getShortTimeStr shows only hours and minutes for today, but month, day and time for
        // yesterday.
        assertEquals(DateUtil.timeLongToString(DateUtil.DateType.HOUR_mm, now), DateUtil.getShortTimeStr(now));
        assertEquals(DateUtil.timeLongToString(DateUtil.DateType.MONTH_DAY_HH_mm, yesterday), DateUtil.getShortTimeStr(yesterday));
        String today = DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_2, now);
        assertFalse(DateUtil.isBeyondToday(today));
        // A far-future date is beyond today; today itself is not, yet it is beyond yesterday.
        assertTrue(DateUtil.isBeyondToday("9999.01.01"));
        assertTrue(DateUtil.isBeyondYesterday(today));
        assertFalse(DateUtil.isBeyondYesterday(DateUtil.timeLongToString(DateUtil.DateType.YEAR_MONTH_DAY_2, yesterday)));
    }

    @Test
    public void maxDayOfMonthFollowsTheGregorianRule() {
        // December has 31 days and April 30; February has 29 in 2024 and 2000 but 28 in 1900, as
        // century years must also divide by 400.
        assertEquals(31, DateUtil.getMaxDayOfMonth(2023, 12));
        assertEquals(30, DateUtil.getMaxDayOfMonth(2023, 4));
        assertEquals(29, DateUtil.getMaxDayOfMonth(2024, 2));
        assertEquals(28, DateUtil.getMaxDayOfMonth(1900, 2));
        assertEquals(29, DateUtil.getMaxDayOfMonth(2000, 2));
    }

    @Test
    public void priceUtilsRoundAndFormat() {
        // With true, 1234.561 moves up to 1,234.57; with false it stays 1,234.56; both group
        // thousands with commas.
        assertEquals("1,234.57", PriceUtils.formatPrice(1234.561, true));
        assertEquals("1,234.56", PriceUtils.formatPrice(1234.561, false));
        // savedTwoDecimal drops trailing zeros, so "3.10" becomes "3.1"; with true "5.00" becomes
        // "5"; text that is not a number gives an empty string.
        assertEquals("3.1", PriceUtils.savedTwoDecimal("3.10", false));
        assertEquals("5", PriceUtils.savedTwoDecimal("5.00", true));
        assertEquals("", PriceUtils.savedTwoDecimal("abc", true));
        // keepTwoDecimal pads to two decimals and passes an empty string through.
        assertEquals("3.10", PriceUtils.keepTwoDecimal("3.1"));
        assertEquals("", PriceUtils.keepTwoDecimal(""));
        // valueOf(12.001) gives "12.01", so rounding goes upward at the second decimal, as
        // roundOne moves 1.21 to 1.3 and round moves -1.239 to -1.23.
        assertEquals("12.01", PriceUtils.valueOf(12.001));
        assertEquals("12", PriceUtils.formatPrice(12.0));
        assertEquals("12.5", PriceUtils.valueOf(new java.math.BigDecimal("12.5")));
        // scienceToString prints a double without an exponent and with two decimals.
        assertEquals("314000.00", PriceUtils.scienceToString(3.14E5));
        assertEquals(1.3, PriceUtils.roundOne(1.21), 0);
        assertEquals(-1.23, PriceUtils.round(-1.239), 0);
        // getFormatDivide3Price shows two decimals even for 0 and groups thousands.
        assertEquals("0.00", PriceUtils.getFormatDivide3Price(0));
        assertEquals("1,234.50", PriceUtils.getFormatDivide3Price(1234.5));
    }

    /**
     * The leading underscore on _package matters: the JSON key is "package", a Java keyword, and
     * GsonManage maps it in both directions.
     */
    static class Apk {
        String _package;
        int size;
    }

    @Test
    public void gsonManageMapsPackageAndSwallowsBadJson() {
        GsonManage gson = GsonManage.instance();
        Apk apk = gson.fromJson("{\"package\":\"com.m\",\"size\":3}", Apk.class);
        assertEquals("com.m", apk._package);
        assertEquals("{\"package\":\"com.m\",\"size\":3}", gson.toJson(apk));
        // Malformed JSON gives null instead of an exception.
        assertNull(gson.fromJson("{oops", Apk.class));
        List<Apk> list = gson.fromJsonArray("[{\"size\":1},{\"size\":2}]", Apk.class);
        assertEquals(2, list.get(1).size);
        try {
            // fromJsonArray does not swallow errors the same way: an object where an array is
            // expected throws IllegalStateException.
            gson.fromJsonArray("{}", Apk.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
