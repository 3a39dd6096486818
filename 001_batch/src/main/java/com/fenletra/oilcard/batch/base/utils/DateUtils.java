/*
 * Date helpers: finds which Monday-to-Sunday week of its month a date falls in, and formats a
 * date-time with a pattern. The String overload parses the date and passes it to the LocalDate
 * overload, which maps each week number to the last day of the month in that week, then looks the
 * day up in that map.
 */
package com.fenletra.oilcard.batch.base.utils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DateUtils {
    /**
     * 获取当前日期所属的是本月中的第几周
     *
     * @param date
     * @return
     */
    public static int getWeekCntByDate(String date){
        // Throws DateTimeParseException unless the text is an ISO yyyy-MM-dd date.
        return getWeekCntByDate(LocalDate.parse(date));
    }

    /**
     * 获取当前日期所属的是本月中的第几周
     *
     * @param localDate
     * @return
     */
    public static int getWeekCntByDate(LocalDate localDate){
        // The yyyy-MM prefix of this string is reused below to build the first and last dates of
        // the month.
        String dateStr = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));

        //当前日期是本月中的第几天
        int currentDay = localDate.getDayOfMonth();

            //根据月查看天数
            int days = localDate.withMonth(localDate.getMonth().getValue()).lengthOfMonth();

            //当月第一天
            String firstDate = dateStr.substring(0,7) + "-01";
            //字符串转LocalDate
            LocalDate firstLocalDate = LocalDate.parse(firstDate);
            //根据日期查看星期
            int firstDayWeek = firstLocalDate.getDayOfWeek().getValue();

            String endDate = dateStr.substring(0,7) + "-" + days;
            //字符串转LocalDate
            LocalDate endLocalDate = LocalDate.parse(endDate);
            //根据日期查看星期
            int endDayWeek = endLocalDate.getDayOfWeek().getValue();

            //共几周
            int weekCnt = (days - (7 - firstDayWeek + 1) - endDayWeek)/7 + 2;
            //某周第几天为止
            Map<Integer,Integer> weekDayMap = new HashMap<>();
            //第一周第几天为止
            weekDayMap.put(1,7 - firstDayWeek + 1);
            //其他几周第几天为止
            for(int i=2;i<weekCnt;i++){
                // Week i ends on the first Sunday plus 7*(i-1) days.
                weekDayMap.put(i,7 - firstDayWeek + 1 + (i-1)*7);
            }
            //最后一周第几天为止
            weekDayMap.put(weekCnt,days);

            Iterator<Integer> iterator = weekDayMap.keySet().iterator();
            while(iterator.hasNext()){
                Integer week = iterator.next();

                int weekDayRange = weekDayMap.get(week);

                if(currentDay <= weekDayRange){
                   return week;
                }
            }
            return -1;
    }

    /**
     * 时间格式转换
     * @param time
     * @param pattern
     * @return
     */
    public static String getTimeStr(LocalDateTime time, String pattern){
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        return time.format(formatter);
    }
}
