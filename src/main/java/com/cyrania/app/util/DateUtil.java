/*
 * Converts between Unix timestamps, formatted date strings and Date objects, and measures spans in
 * days or hours. Timestamps arrive as strings; most methods treat one longer than 10 characters as
 * milliseconds and cut its last 3 digits to get seconds. Formatters are created per call with the
 * device's default time zone and locale, and no state is shared between methods.
 */
package com.cyrania.app.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 计算两个日期相差的天数
     */
    public static int daysBetween(Date date1, Date date2) throws ParseException {
        // Formatting and reparsing as yyyy-MM-dd drops the time of day, so 23:59 and 00:01 the
        // next day are 1 day apart; rounding absorbs a 23- or 25-hour daylight-saving day.
        // Negative when date2 is earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date1 = sdf.parse(sdf.format(date1));
        date2 = sdf.parse(sdf.format(date2));
        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);
        long time1 = cal.getTimeInMillis();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 计算两个日期相差的天数
     */
    public static int daysBetween(String date1,String date2) throws ParseException {
        // The strings are parsed directly; parse stops after the yyyy-MM-dd part, so trailing time
        // text is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(date1));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(date2));
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));

        return Integer.parseInt(String.valueOf(between_days));
    }


    //计算两个时间戳之间跨越的天数（含首尾两天）
    public static long getBetweenDay(String time1, String time2)
    {

        try {
            if (time1.length()>10){
                time1 = time1.substring(0,time1.length()-3);
            }
            if (time2.length()>10){
                time2 = time2.substring(0,time2.length()-3);
            }
            long long_time1 = Long.parseLong(time1);
            long long_time2 = Long.parseLong(time2);
            // Equal timestamps give 0 rather than 1; unparsable input also gives 0 through the
            // catch.
            if (long_time1==long_time2) return 0;
            long min = Math.min(long_time1,long_time2);
            long max = Math.max(long_time1,long_time2);
            // num_sum is the count of whole 24-hour spans; the loop tests offsets num_sum and
            // num_sum+1 from min and returns offset+1 at the one whose calendar date equals the
            // end date, counting both end days. Example: 23:00 to 01:00 next day gives num_sum 0,
            // offset 0 lands on the first day, offset 1 on the second, so 2 is returned.
            long num_sum = (max-min)/(24*3600);
            long num_index = num_sum;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time_start = simpleDateFormat.format(new Date(min*1000L)).substring(0,10);
            String time_end = simpleDateFormat.format(new Date(max*1000L)).substring(0,10);

            while (num_index < num_sum+2){
                long time = min+num_index*24*3600;
                String time_index = simpleDateFormat.format(new Date(time*1000L)).substring(0,10);

                if (time_end.equals(time_index)){
                    return num_index+1;
                }
                num_index++;
            }

        }catch (Exception e){
            return 0;
        }
        return 0;

    }
    /**
     * Elapsed whole days plus one: 30 hours apart gives 2, while 23:00 to 01:00 next day gives 1,
     * unlike getBetweenDay; time2 earlier than time1 gives 0 or less.
     */
    public static long getBetweenDay_del(String time1, String time2)
    {

        try {
            if (time1.length()>10){
                time1 = time1.substring(0,time1.length()-3);
            }
            if (time2.length()>10){
                time2 = time2.substring(0,time2.length()-3);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long long_time1 = Long.parseLong(time1);
            long long_time2 = Long.parseLong(time2);
            time1 = simpleDateFormat.format(long_time1*1000L);
            time2 = simpleDateFormat.format(long_time2*1000L);

            Date date = simpleDateFormat.parse(time1);
            long time_date1 = date.getTime();
            date = simpleDateFormat.parse(time2);
            long time_date2 = date.getTime();

            return (time_date2-time_date1)/(1000*60*60*24)+1;

        }catch (Exception e){
            return 0;
        }

    }

    /**
     * Whole hours from time1 to time2, truncated toward zero: 90 minutes gives 1, minus 90 gives
     * -1. Only ParseException is caught, so a non-numeric string throws NumberFormatException to
     * the caller.
     */
    public static long getBetweenHour(String time1, String time2)
    {

        try {
            if (time1.length()>10){
                time1 = time1.substring(0,time1.length()-3);
            }
            if (time2.length()>10){
                time2 = time2.substring(0,time2.length()-3);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long long_time1 = Long.parseLong(time1);
            long long_time2 = Long.parseLong(time2);
            time1 = simpleDateFormat.format(long_time1*1000L);
            time2 = simpleDateFormat.format(long_time2*1000L);

            Date date = simpleDateFormat.parse(time1);
            long time_date1 = date.getTime();
            date = simpleDateFormat.parse(time2);
            long time_date2 = date.getTime();

            return (time_date2-time_date1)/(1000*60*60);

        } catch (ParseException e) {
            return 0;
        }


    }



    /**转换时间
        @param dateStr  时间戳
     */
    public static String getDateStr(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (dateStr.length()>10){
            dateStr = dateStr.substring(0,dateStr.length()-3);
        }
        long timestamp = Long.parseLong(dateStr);
        // Length is checked again after trimming, so a 13-digit millisecond value is cut to 10
        // digits and multiplied back, losing its milliseconds; only inputs over 13 digits skip the
        // multiply.
        if (dateStr.length()<=10){
            timestamp *= 1000L;
        }
        return dateFormat.format(timestamp);
    }

    /**转换时间
     @param dateStr  yyyy-MM-dd HH:mm:ss 格式时间
     Text in another form gives -1, as getDateLong gives "-1".
     */
    public static long getTimeStamp(String dateStr) {
        // Returns milliseconds, whereas getDateLong returns seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
        return date.getTime();
    }



    /**转换时间
     @param dateStr  时间戳
     */
    public static String getDateStrToPackage(String dateStr) {
        // Always multiplies by 1000, so 10-digit seconds and 13-digit milliseconds give the same
        // MM/dd/yyyy output.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        if (dateStr.length()>10){
            dateStr = dateStr.substring(0,dateStr.length()-3);
        }
        long timestamp = Long.parseLong(dateStr);
        timestamp *= 1000L;
        return dateFormat.format(timestamp);
    }

    /**
     *
     * @param dateStr yyyy年MM月dd日 日期格式字符
     * @return 返回 yyyy-MM-dd HH:mm:ss 格式时间字符
     */
    public static String getDateForTimestamp(String dateStr){
        // With a ParsePosition, parse returns null instead of throwing on text that does not
        // match, and getTime then throws NullPointerException; a match yields local midnight, so
        // the output ends in 00:00:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = dateFormat.parse(dateStr, new ParsePosition(0));
        long time = date.getTime();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(time);
    }

    /**
     * Expects whole seconds; no trimming of longer values is done here.
     */
    public static String parseTimestampToDate(String timStr){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        long timestamp = Long.parseLong(timStr);
        return dateFormat.format(new Date(timestamp*1000L));
    }

    /**
     * Same with a caller-supplied pattern; getWeek and getWeekStr use it to reduce a seconds
     * timestamp to yyyy-MM-dd.
     */
    public static String parseTimestampToDate(String timStr,String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        long timestamp = Long.parseLong(timStr);
        return dateFormat.format(new Date(timestamp*1000L));
    }

    //时间戳转字符串
    public static String parseTimestampToNetStr(String dateStr) {
        // Same seconds and milliseconds handling as getDateStr, output as yyyy.MM.dd HH:mm.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        if (dateStr.length()>10){
            dateStr = dateStr.substring(0,dateStr.length()-3);
        }
        long timestamp = Long.parseLong(dateStr);
        if (dateStr.length()<=10){
            timestamp *= 1000L;
        }
        return dateFormat.format(timestamp);
    }

    //获取时间戳
    public static String getDateLong(String dateStr){
        // Returns seconds of local midnight as a string, or "-1" when the text is not in
        // yyyy年MM月dd日 form.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = dateFormat.parse(dateStr);
            long time = date.getTime();
            return time/1000+"";
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    //获取时间戳
    public static String getDateLong(String dateStr, String format){
        // An invalid pattern string makes the constructor throw IllegalArgumentException, which
        // this method does not catch.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        try {
            Date date = dateFormat.parse(dateStr);
            long time = date.getTime();
            return time/1000+"";
        } catch (ParseException e) {
            e.printStackTrace();
            return "-1";
        }
    }


    public static String getDateLongForDate(String dateStr){
        // Returns milliseconds, not seconds as getDateLong does; unmatched text makes parse return
        // null and getTime throw.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = dateFormat.parse(dateStr, new ParsePosition(0));
        long time = date.getTime();
        return time+"";
    }


    public static  int compare_date(String DATE1, String DATE2) {

        // Gives 1 when DATE1 is later, -1 when earlier, and 0 when equal or when either string
        // fails to parse, so a parse failure looks like equality.
        SimpleDateFormat df =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }


    /**
     * date2比date1多的天数
     */
    public static int daysOfTwo(Date date1, Date date2) {
        // Counts calendar days from day-of-year numbers, ignoring time of day. Each loop adds the
        // length of the earlier side's year to the later side and steps that year until both
        // match: the last day of a 365-day year (365) to the first of the next (1) gives 1+365-365
        // = 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
// 获取这一年的第几天
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        while (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) {
            day2 += cal1.getActualMaximum(Calendar.DAY_OF_YEAR);
            cal1.add(Calendar.YEAR, 1);
        }
        while (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) {
            day1 += cal2.getActualMaximum(Calendar.DAY_OF_YEAR);
            cal2.add(Calendar.YEAR, 1);
        }
        return day2 - day1;
    }

    /**
     * 判断是否同一天
     */
    public static boolean isSameDate(Date date1, Date date2) {
        // Compares year, month and day in the default time zone, so two instants minutes apart
        // across midnight are different dates.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameDate = isSameMonth
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2
                .get(Calendar.DAY_OF_MONTH);

        return isSameDate;
    }

    /**转换时间
     @param dateStr  时间戳
     @param format   时间格式
     */
    public static String parseTimestampToStr(String dateStr,String format) {
        // Same seconds and milliseconds rule as getDateStr with a caller-supplied format.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        if (dateStr.length()>10){
            dateStr = dateStr.substring(0,dateStr.length()-3);
        }
        long timestamp = Long.parseLong(dateStr);
        if (dateStr.length()<=10){
            timestamp *= 1000L;
        }
        return dateFormat.format(timestamp);
    }

    /**
     * @param date yyyy-MM-dd 格式
     * @return date
     */

    public static Date getDate(String date) {
        // Returns null, after printing the stack trace, when the text does not begin with a
        // yyyy-MM-dd date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 获取当天本周几
     *
     * @param date 时间戳
     */
    public static String getWeek(String date) {
        // Takes a seconds timestamp, reduces it to local midnight of that date, and maps
        // DAY_OF_WEEK to a 周 label; week stays empty only if parsing fails.
        date = parseTimestampToDate(date,"yyyy-MM-dd");
        Date d = null;
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            d = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int week_index = c.get(Calendar.WEEK_OF_MONTH);
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    week = "周日";
                    break;
                case Calendar.MONDAY:
                    week = "周一";
                    break;
                case Calendar.TUESDAY:
                    week = "周二";
                    break;
                case Calendar.WEDNESDAY:
                    week = "周三";
                    break;
                case Calendar.THURSDAY:
                    week = "周四";
                    break;
                case Calendar.FRIDAY:
                    week = "周五";
                    break;
                case Calendar.SATURDAY:
                    week = "周六";
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return week;
    }

    public static String getWeekStr(String date) {
        // Same as getWeek but returns the single weekday character without the 周 prefix.
        date = parseTimestampToDate(date,"yyyy-MM-dd");
        Date d = null;
        String week = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {

            d = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            int week_index = c.get(Calendar.WEEK_OF_MONTH);
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    week = "日";
                    break;
                case Calendar.MONDAY:
                    week = "一";
                    break;
                case Calendar.TUESDAY:
                    week = "二";
                    break;
                case Calendar.WEDNESDAY:
                    week = "三";
                    break;
                case Calendar.THURSDAY:
                    week = "四";
                    break;
                case Calendar.FRIDAY:
                    week = "五";
                    break;
                case Calendar.SATURDAY:
                    week = "六";
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return week;
    }

    /**
     * Milliseconds of today's 00:00:00.000 in the default time zone.
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
