/*
 * Checks whether a requested month range or day range covers the current month or day, and trims a
 * LocalDate to its year-month text. Each check truncates the current time to its pattern's
 * precision by formatting and reparsing it, so finer fields are ignored. A null bound leaves that
 * side of the range open.
 */
package com.fenletra.oilcard.batch.utils;

import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

public class StatisticUtils {

    /**
     * @return 是否包含当前月份（是返回true）， 不是包含则返回false
     */
    public static Boolean checkIsContainCurrentMonth(InvoiceMonthStatisticReq month) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String endMonth = month.getEndMonth();
        String startMonth = month.getStartMonth();
        // Starting true means a request with both bounds null counts as containing the current
        // month.
        Boolean isContain = true;
        if (endMonth != null) {
            Date endDate = sdf.parse(endMonth);
            // A bound equal to the current month is not before it, so both ends of the range are
            // inclusive.
            if (endDate.before(sdf.parse(sdf.format(new Date())))) {
                isContain = false;
            }
        }
        if (startMonth != null) {
            Date startDate = sdf.parse(startMonth);
            if (startDate.after(sdf.parse(sdf.format(new Date())))) {
                isContain = false;
            }
        }
        return isContain;
    }

    /**
     * @return 是否包含当前日期（是为true 否为false）
     */
    public static Boolean checkIsContainCurrentDate(InvoiceDayStatisticReq date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String end = date.getEndDate();
        String start = date.getStartDate();
        Boolean isContain = true;
        if (end != null) {
            Date endDate = sdf.parse(end);
            if (endDate.before(sdf.parse(sdf.format(new Date())))) {
                isContain = false;
            }
        }
        if (start != null) {
            Date startDate = sdf.parse(start);
            if (startDate.after(sdf.parse(sdf.format(new Date())))) {
                isContain = false;
            }
        }
        return isContain;
    }

    public static String getMonthYear(LocalDate localDate){
        String localDateStr=localDate.toString();
        // LocalDate.toString yields yyyy-MM-dd, so cutting at the last hyphen leaves yyyy-MM.
        int index=localDateStr.lastIndexOf("-");
        return localDateStr.substring(0,index);
    }

}
