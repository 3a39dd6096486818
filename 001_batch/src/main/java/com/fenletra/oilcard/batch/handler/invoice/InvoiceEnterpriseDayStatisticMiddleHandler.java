/*
 * Rolls invoice operation records up into per-day, per-week and per-month statistics and writes
 * each level to its own middle table through the three mappers. middleStatistic drives the flow:
 * getDayStatistic turns each confirm, invalidation or arrival-confirm record into a one-count row
 * and sums the rows that share registration date, day, enterprise, business subject and invoice
 * nature. getWeekStatistic and getMonthStatistic then regroup those day rows, so both need the day
 * pass to run first. Week grouping and week codes use Monday-based weeks of the month from
 * getWeek, and week bounds are clipped to the month. The three select methods read stored rows
 * back by inclusive day, week-code or month-code ranges.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticMiddle;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseDayStatisticDTO;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseMonthStatisticDTO;
import com.fenletra.oilcard.batch.dto.InvoiceEnterpriseWeekStatisticDTO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

/**
 * Spring component whose only state is the injected logger and mappers, so separate batches can
 * call its methods without any reset between them.
 */
@Component
public class InvoiceEnterpriseDayStatisticMiddleHandler {
    /**
     * Used only by getWeek, to record a date string that fails to parse.
     */
    private static final Logger log = LoggerFactory.getLogger(InvoiceEnterpriseDayStatisticMiddleHandler.class);
    /**
     * Target of the day rows written by middleStatistic and source for selectEnterDayMiddleList.
     */
    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleMapper dayStatisticMiddleMapper;
    /**
     * Target of the week rows written by middleStatistic and source for selectEnterWeekMiddleList.
     */
    @Autowired
    private InvoiceEnterpriseWeekStatisticMiddleMapper weekStatisticMiddleMapper;
    /**
     * Target of the month rows written by middleStatistic and source for
     * selectEnterMonthMiddleList.
     */
    @Autowired
    private InvoiceEnterpriseMonthStatisticMiddleMapper monthStatisticMiddleMapper;

    /**
     * Works in two passes: each record first becomes a single-event DTO, then DTOs with equal keys
     * are summed into one row per key. Output order follows the grouping map's iteration order,
     * not the input order, and an empty input gives an empty list.
     */
    public List<InvoiceEnterpriseDayStatisticDTO> getDayStatistic(List<? extends InvoiceEnterpriseOperateDetail> operateDetails) {
        List<InvoiceEnterpriseDayStatisticDTO> tmpStatisticDTOS=new ArrayList<>();
        for (InvoiceEnterpriseOperateDetail operateDetail : operateDetails) {
            // For a matched operation exactly one count is 1 and the other two are set to 0, so
            // every count is present for the sums below. Only the matching amount is set; the
            // other two stay null and are read as zero when summed.
            InvoiceEnterpriseDayStatisticDTO invoiceEnterpriseDayStatisticDTO=new InvoiceEnterpriseDayStatisticDTO();
            //到票确认
            if(InvoiceOperateEnum.ARRIVE_CONFIRM==operateDetail.getOperation()){
                invoiceEnterpriseDayStatisticDTO.setDay(operateDetail.getDay());
                invoiceEnterpriseDayStatisticDTO.setArrivalAmount(operateDetail.getInvoiceAmount());
                invoiceEnterpriseDayStatisticDTO.setArrivalCnt(1l);

                invoiceEnterpriseDayStatisticDTO.setInvalidCnt(0l);
                invoiceEnterpriseDayStatisticDTO.setTotalCnt(0l);

            }//作废
            else if(InvoiceOperateEnum.INVALID==operateDetail.getOperation()){
                invoiceEnterpriseDayStatisticDTO.setDay(operateDetail.getDay());
                invoiceEnterpriseDayStatisticDTO.setInvalidCnt(1l);

                invoiceEnterpriseDayStatisticDTO.setArrivalCnt(0l);
                invoiceEnterpriseDayStatisticDTO.setTotalCnt(0l);

                invoiceEnterpriseDayStatisticDTO.setInvalidAmount(operateDetail.getInvoiceAmount());
            }//确认
            else if(InvoiceOperateEnum.CONFIRM==operateDetail.getOperation()){
                invoiceEnterpriseDayStatisticDTO.setDay(operateDetail.getDay());
                invoiceEnterpriseDayStatisticDTO.setTotalCnt(1l);

                invoiceEnterpriseDayStatisticDTO.setInvalidCnt(0l);
                invoiceEnterpriseDayStatisticDTO.setArrivalCnt(0l);

                invoiceEnterpriseDayStatisticDTO.setTotalAmount(operateDetail.getInvoiceAmount());
            }
            //公共交易字段
            invoiceEnterpriseDayStatisticDTO.setEnterpriseCode(operateDetail.getEnterpriseCode());
            invoiceEnterpriseDayStatisticDTO.setEnterpriseName(operateDetail.getEnterpriseName());
            invoiceEnterpriseDayStatisticDTO.setBizSubjectCode(operateDetail.getBizSubjectCode());
            invoiceEnterpriseDayStatisticDTO.setBizSubjectName(operateDetail.getBizSubjectName());
            invoiceEnterpriseDayStatisticDTO.setInvoiceNature(operateDetail.getInvoiceNature());
            invoiceEnterpriseDayStatisticDTO.setRegDate(operateDetail.getRegDate());
            tmpStatisticDTOS.add(invoiceEnterpriseDayStatisticDTO);
        }
        //分业务分组统计

        Map<InvoiceEnterpriseDayStatisticDTO, List<InvoiceEnterpriseDayStatisticDTO>> tmpStatisticDTOListMap = tmpStatisticDTOS.stream().collect(Collectors.groupingBy(dto1 -> new InvoiceEnterpriseDayStatisticDTO(dto1.getRegDate(), dto1.getDay(), dto1.getEnterpriseCode(), dto1.getBizSubjectCode(), dto1.getInvoiceNature())));
        List<InvoiceEnterpriseDayStatisticDTO> statisticDTOS=new ArrayList<>();
        // Each group is keyed by a DTO built from registration date, day, enterprise code,
        // business subject code and invoice nature, so rows merge as far as that DTO's equality
        // compares these fields.
        for (List<InvoiceEnterpriseDayStatisticDTO> value : tmpStatisticDTOListMap.values()) {
            //统计数量
            Long normalCnt = value.stream().mapToLong(InvoiceEnterpriseDayStatisticDTO::getTotalCnt).sum();
            Long invalidCnt = value.stream().mapToLong(InvoiceEnterpriseDayStatisticDTO::getInvalidCnt).sum();
            Long arrivalCnt = value.stream().mapToLong(InvoiceEnterpriseDayStatisticDTO::getArrivalCnt).sum();
            //统计金额
            BigDecimal normalAmount=value.stream().map(o ->{
                // Null amounts become zero before adding, because rows of the other two operation
                // kinds leave this amount unset.
                if(null!=o.getTotalAmount()){
                    return o.getTotalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);

            BigDecimal invalidAmount=value.stream().map(o ->{
                if(null!=o.getInvalidAmount()){
                    return o.getInvalidAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);


            BigDecimal arrivalAmount=value.stream().map(o ->{
                if(null!=o.getArrivalAmount()){
                    return o.getArrivalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            // groupingBy never yields an empty list, so get(0) always has a row; it supplies the
            // key fields and the names.
            InvoiceEnterpriseDayStatisticDTO dto = value.get(0);
            // Example: two confirms of 100 and 50 plus one invalidation of 30 under one key give
            // counts 2, 1 and 0 and amounts 150, 30 and 0 for total, invalid and arrival.
            InvoiceEnterpriseDayStatisticDTO statisticInvoice=new InvoiceEnterpriseDayStatisticDTO(dto.getRegDate(), dto.getDay(), normalCnt, invalidCnt, arrivalCnt, dto.getEnterpriseCode(), dto.getEnterpriseName(), dto.getBizSubjectCode(), dto.getBizSubjectName(), dto.getInvoiceNature(), normalAmount, invalidAmount, arrivalAmount);
            statisticDTOS.add(statisticInvoice);
        }
        return statisticDTOS;
    }

    //按月统计 月份
    public List<InvoiceEnterpriseMonthStatisticDTO> getMonthStatistic(List<InvoiceEnterpriseDayStatisticDTO> dtos){
        // Each day row is first lifted into a month DTO carrying its year, month, counts, amounts
        // and the month code of its day. The day goes into the same slot that the final row fills
        // with maxDate, and the two nulls are the month bounds, which are set only after grouping.
        List<InvoiceEnterpriseMonthStatisticDTO> monthDtos=new ArrayList<>();
        for (InvoiceEnterpriseDayStatisticDTO dto : dtos) {
            LocalDate day = dto.getDay();
            int year = day.getYear();
            int month = day.getMonthValue();
            InvoiceEnterpriseMonthStatisticDTO monthDto=new InvoiceEnterpriseMonthStatisticDTO(year,month,dto.getTotalCnt(),dto.getInvalidCnt(),dto.getArrivalCnt(),dto.getEnterpriseCode(),dto.getEnterpriseName(),dto.getBizSubjectCode(),dto.getBizSubjectName(),dto.getInvoiceNature(),dto.getTotalAmount(),dto.getInvalidAmount(),dto.getArrivalAmount(),null,null,day,getMonthCode(day));
            monthDtos.add(monthDto);
        }
        List<InvoiceEnterpriseMonthStatisticDTO> monthStatisticDTOList=new ArrayList<>();
        //分业务分组统计
        Map<InvoiceEnterpriseMonthStatisticDTO, List<InvoiceEnterpriseMonthStatisticDTO>> invoiceEnterpriseMonthStatisticDTOListMap = monthDtos.stream().collect(Collectors.groupingBy(o -> new InvoiceEnterpriseMonthStatisticDTO(o.getYear(), o.getMonth(), o.getEnterpriseCode(), o.getBizSubjectCode(), o.getInvoiceNature())));

        // Key is year, month, enterprise code, business subject code and invoice nature.
        // Registration date and day are dropped, so all days of one calendar month for the same
        // enterprise, subject and nature collapse into one row.
        for (List<InvoiceEnterpriseMonthStatisticDTO> value : invoiceEnterpriseMonthStatisticDTOListMap.values()) {
            //统计数量
            Long normalCnt = value.stream().mapToLong(InvoiceEnterpriseMonthStatisticDTO::getTotalCnt).sum();
            Long invalidCnt = value.stream().mapToLong(InvoiceEnterpriseMonthStatisticDTO::getInvalidCnt).sum();
            Long arrivalCnt = value.stream().mapToLong(InvoiceEnterpriseMonthStatisticDTO::getArrivalCnt).sum();
            //统计金额
            BigDecimal normalAmount=value.stream().map(o ->{
                // As in the day pass, a missing amount counts as zero so BigDecimal.add never
                // receives null.
                if(null!=o.getTotalAmount()){
                    return o.getTotalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);

            BigDecimal invalidAmount=value.stream().map(o ->{
                if(null!=o.getInvalidAmount()){
                    return o.getInvalidAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);


            BigDecimal arrivalAmount=value.stream().map(o ->{
                if(null!=o.getArrivalAmount()){
                    return o.getArrivalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);

            InvoiceEnterpriseMonthStatisticDTO dto = value.get(0);
            // Latest non-null end date in the group. If no row has one, Optional.get throws
            // NoSuchElementException, and inside middleStatistic that rolls the transaction back.
            LocalDate maxDate = value.stream().filter(o->o.getEndDate()!=null).map(InvoiceEnterpriseMonthStatisticDTO::getEndDate).distinct().max((e1, e2) -> e1.compareTo(e2)).get();
            //获取maxDate那月的开始和结束时间
            LocalDate[] monthStartEndDate = getMonthStartEndDate(maxDate);
            // The month code is taken from maxDate, so it equals yyyyMM of the group's own year
            // and month.
            InvoiceEnterpriseMonthStatisticDTO monthDto = new InvoiceEnterpriseMonthStatisticDTO(dto.getYear(), dto.getMonth(), normalCnt, invalidCnt, arrivalCnt, dto.getEnterpriseCode(), dto.getEnterpriseName(), dto.getBizSubjectCode(), dto.getBizSubjectName(), dto.getInvoiceNature(), normalAmount, invalidAmount, arrivalAmount, monthStartEndDate[0], monthStartEndDate[1], maxDate,getMonthCode(maxDate));
            monthStatisticDTOList.add(monthDto);
        }
        return monthStatisticDTOList;
    }


    //按周统计 周数
    public List<InvoiceEnterpriseWeekStatisticDTO> getWeekStatistic(List<InvoiceEnterpriseDayStatisticDTO> list){
        //dto转成weekdto
        List<InvoiceEnterpriseWeekStatisticDTO> dtos=new ArrayList<>();
        // Each day row becomes a week DTO first. Week and week code come from the same getWeek
        // calculation, so rows that share a week number also share a week code within one month.
        for (InvoiceEnterpriseDayStatisticDTO dto : list) {
            LocalDate day = dto.getDay();
            int year = day.getYear();
            int month = day.getMonthValue();
            // The grouping week is the Monday-based week of the month that the week code and the
            // week's dates use too (the week holding the 1st is week 1).
            int week = getWeek(day.toString());
            int weekCode = getWeekCode(day);
            // The two nulls are the week start and end, which are filled only after grouping.
            InvoiceEnterpriseWeekStatisticDTO weekStatisticDTO=new InvoiceEnterpriseWeekStatisticDTO(year,month,week,
                    weekCode,dto.getTotalCnt(),
                    dto.getInvalidCnt(),
                    dto.getArrivalCnt(),
                    dto.getEnterpriseCode(),
                    dto.getEnterpriseName(),
                    dto.getBizSubjectCode(),
                    dto.getBizSubjectName(),
                    dto.getInvoiceNature(),
                    dto.getTotalAmount(),
                    dto.getInvalidAmount(),
                    dto.getArrivalAmount(),
                    null,
                    null,
                    day);
            dtos.add(weekStatisticDTO);
        }
        List<InvoiceEnterpriseWeekStatisticDTO> weekStatisticDTOS=new ArrayList<>();
        //分业务分组统计
        Map<InvoiceEnterpriseWeekStatisticDTO, List<InvoiceEnterpriseWeekStatisticDTO>> invoiceEnterpriseWeekStatisticDTOListMap = dtos.stream().collect(Collectors.groupingBy(o -> new InvoiceEnterpriseWeekStatisticDTO(o.getYear(), o.getMonth(), o.getWeek(), o.getEnterpriseCode(), o.getBizSubjectCode(), o.getInvoiceNature())));
        // Because year and month are part of the key, a Monday-to-Sunday span that crosses a month
        // end splits into two groups, one for each month.
        for (List<InvoiceEnterpriseWeekStatisticDTO> value : invoiceEnterpriseWeekStatisticDTOListMap.values()) {
            //统计数量
            Long normalCnt = value.stream().mapToLong(InvoiceEnterpriseWeekStatisticDTO::getTotalCnt).sum();
            Long invalidCnt = value.stream().mapToLong(InvoiceEnterpriseWeekStatisticDTO::getInvalidCnt).sum();
            Long arrivalCnt = value.stream().mapToLong(InvoiceEnterpriseWeekStatisticDTO::getArrivalCnt).sum();
            //统计金额
            BigDecimal normalAmount=value.stream().map(o ->{
                // Missing amounts count as zero, as in the day and month passes.
                if(null!=o.getTotalAmount()){
                    return o.getTotalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);

            BigDecimal invalidAmount=value.stream().map(o ->{
                if(null!=o.getInvalidAmount()){
                    return o.getInvalidAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal arrivalAmount=value.stream().map(o ->{
                if(null!=o.getArrivalAmount()){
                    return o.getArrivalAmount();
                }
                else{return BigDecimal.ZERO;}
            }).reduce(BigDecimal.ZERO, BigDecimal::add);

           // Latest day in the group, used only to find the week. Any day of the group gives the
           // same clipped week, since all rows share year, month and week of month. As in the
           // month pass, get throws if no row has an end date.
           LocalDate maxDate = value.stream().filter(o->o.getEndDate()!=null).map(InvoiceEnterpriseWeekStatisticDTO::getEndDate).distinct().max((e1, e2) -> e1.compareTo(e2)).get();
           //获取maxDate那周的开始和结束时间
            LocalDate[] startEndDate = getWeekStartEndDate(maxDate);
            InvoiceEnterpriseWeekStatisticDTO dto = value.get(0);
            // Week code, names, year and month come from the first row of the group. Only year,
            // month, week, enterprise code, business subject code and invoice nature form
            // the key.
            InvoiceEnterpriseWeekStatisticDTO weekStatisticDTO=new InvoiceEnterpriseWeekStatisticDTO(dto.getYear(),dto.getMonth(),dto.getWeek(),dto.getWeekCode(),normalCnt,invalidCnt,arrivalCnt,dto.getEnterpriseCode(),dto.getEnterpriseName(),dto.getBizSubjectCode(),dto.getBizSubjectName(),dto.getInvoiceNature(),normalAmount,invalidAmount,arrivalAmount,startEndDate[0],startEndDate[1],maxDate);
            weekStatisticDTOS.add(weekStatisticDTO);
        }
        return weekStatisticDTOS;
    }


    //某天所在周的开始和结束时间
    public LocalDate[] getWeekStartEndDate(LocalDate day){
        // 本周一
        LocalDate monday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        //本周日
        LocalDate sunday = day.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
        //每周的第一天和最后一天属于相邻的两个月份的话，就让他等于当前月的第一天和最后一天的日期
        String currentMonth = day.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        // The strings include the year, so a week running from December into January is also
        // caught as crossing months.
        String sunDayMonth = sunday.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        String mondayMonth = monday.format(DateTimeFormatter.ofPattern("yyyy-MM"));
        // The day's own month bounds are used as clip values when Monday or Sunday falls outside
        // that month.
        LocalDate firstDay = day.with(TemporalAdjusters.firstDayOfMonth());
        LocalDate endDay = day.with(TemporalAdjusters.lastDayOfMonth());
        LocalDate weekStartDate=null;
        LocalDate weekEndDate=null;
        // A Monday in the previous month is replaced by the 1st, so a week that starts the month
        // begins on the 1st.
        if(!mondayMonth.equals(currentMonth)){
            weekStartDate=firstDay;
        }
        else {
            weekStartDate=monday;
        }
        // A Sunday in the next month is replaced by the month's last day, so the month's last week
        // ends inside it.
        if(!sunDayMonth.equals(currentMonth)){
            weekEndDate=endDay;
        }
        else {
            weekEndDate=sunday;
        }
        // Always two elements, start then end, and both lie in the day's month.
        return new LocalDate[]{weekStartDate,weekEndDate};
    }
    //某天所在月的开始和结束时间
    public LocalDate[] getMonthStartEndDate(LocalDate day){
        // Any day of a 30-day month gives the 1st and the 30th; February and leap years are
        // handled by lastDayOfMonth.
        LocalDate startDate = day.with(TemporalAdjusters.firstDayOfMonth());
        LocalDate endDate = day.with(TemporalAdjusters.lastDayOfMonth());
        return new LocalDate[]{startDate,endDate};
    }


    /**
     * Any exception, checked or unchecked, rolls back all three saves of one call. This only
     * applies when the call comes through the Spring proxy rather than from another method in this
     * class.
     */
    @Transactional(rollbackFor = Exception.class)
    public void middleStatistic(List<InvoiceEnterpriseOperateDetail> operateDetails){
        /**=================日统计===========*/
        List<InvoiceEnterpriseDayStatisticDTO> dayStatisticDTOS = getDayStatistic(operateDetails);
        // Day rows are converted and saved first, because the week and month passes below reuse
        // dayStatisticDTOS.
        List<InvoiceEnterpriseDayStatisticMiddle> invoiceEnterpriseDayStatisticMiddles=new ArrayList<>();
        for (InvoiceEnterpriseDayStatisticDTO dayStatisticDTO : dayStatisticDTOS) {
            InvoiceEnterpriseDayStatisticMiddle dayStatisticMiddle=new InvoiceEnterpriseDayStatisticMiddle();
            // copyProperties fills same-named writable properties on the entity from readable DTO
            // properties. The stamps and derived fields are set after it, so they hold the values
            // given here.
            BeanUtils.copyProperties(dayStatisticDTO,dayStatisticMiddle);
            // now() is read per row, so rows of one batch can carry slightly different statistic
            // times.
            dayStatisticMiddle.setStatisticDay(LocalDate.now());
            dayStatisticMiddle.setStatisticTime(LocalDateTime.now());
            LocalDate day = dayStatisticDTO.getDay();
            // Week code, year and month come from the row's day, which is the same derivation
            // getWeekStatistic uses, so a day row can be matched to its week row by week code.
            int weekCode = getWeekCode(day);
            dayStatisticMiddle.setWeekCode(weekCode);
            dayStatisticMiddle.setYear(day.getYear());
            dayStatisticMiddle.setMonth(day.getMonthValue());
            invoiceEnterpriseDayStatisticMiddles.add(dayStatisticMiddle);
        }
        // Written before the week and month passes. Those passes work from the in-memory DTOs, not
        // from what this save stores.
        dayStatisticMiddleMapper.batchRealSaveOrUpdate(invoiceEnterpriseDayStatisticMiddles);


        /**=========周统计==========*/
        List<InvoiceEnterpriseWeekStatisticDTO> weekStatisticDTOS = getWeekStatistic(dayStatisticDTOS);
        List<InvoiceEnterpriseWeekStatisticMiddle> weekStatisticMiddles=new ArrayList<>();
        for (InvoiceEnterpriseWeekStatisticDTO weekStatisticDTO : weekStatisticDTOS) {
            InvoiceEnterpriseWeekStatisticMiddle weekStatisticMiddle=new InvoiceEnterpriseWeekStatisticMiddle();
            // Week bounds, week code and end date come across from the DTO; only the statistic
            // stamps are added here.
            BeanUtils.copyProperties(weekStatisticDTO,weekStatisticMiddle);
            weekStatisticMiddle.setStatisticDay(LocalDate.now());
            weekStatisticMiddle.setStatisticTime(LocalDateTime.now());
            weekStatisticMiddles.add(weekStatisticMiddle);
        }
        // A failure here or in the month save undoes the day save above as part of the same
        // transaction.
        weekStatisticMiddleMapper.batchRealSaveOrUpdate(weekStatisticMiddles);

        /*=========月统计=========*/
        List<InvoiceEnterpriseMonthStatisticDTO> monthStatisticDTOS = getMonthStatistic(dayStatisticDTOS);
        List<InvoiceEnterpriseMonthStatisticMiddle> monthStatisticMiddles=new ArrayList<>();
        for (InvoiceEnterpriseMonthStatisticDTO monthStatisticDTO : monthStatisticDTOS) {
            InvoiceEnterpriseMonthStatisticMiddle monthStatisticMiddle=new InvoiceEnterpriseMonthStatisticMiddle();
            // Month bounds, month code and end date come from the DTO built in getMonthStatistic.
            BeanUtils.copyProperties(monthStatisticDTO,monthStatisticMiddle);
            monthStatisticMiddle.setStatisticDay(LocalDate.now());
            monthStatisticMiddle.setStatisticTime(LocalDateTime.now());
            monthStatisticMiddles.add(monthStatisticMiddle);
        }
        monthStatisticMiddleMapper.batchRealSaveOrUpdate(monthStatisticMiddles);
    }

    //周代码
    public Integer getWeekCode(LocalDate day){
            // Built from the six digits of year and month, a literal 0, then the Monday-based week
            // of month, so week 3 appends "03" and the code stays eight digits. Codes therefore sort
            // in calendar order, which the range query on weekCode depends on.
            return Integer.valueOf(day.format(DateTimeFormatter.ofPattern("yyyyMM")) + "0" + getWeek(day.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))));
    }

    /**
     * 获取当前日期是属于这个月的第几周
     */
    public  int getWeek(String str) {
        // A valid date gives 1 to 6. For example, in a 31-day month starting on a Sunday, the 1st
        // alone is week 1 and the 30th and 31st are week 6, so getWeekCode's single appended digit
        // always fits.
        try {
            // A new formatter is created on every call, so no SimpleDateFormat instance is shared
            // between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(str);
            // Calendar.getInstance uses the default time zone, which is the same one parse used,
            // so the parsed day is not shifted.
            Calendar calendar = Calendar.getInstance();
            // Weeks start on Monday and week 1 holds the 1st, whatever the default locale, as in
            // getWeekStartEndDate.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setMinimalDaysInFirstWeek(1);
            calendar.setTime(date);
            // With the first day of the week set to Monday and a minimum of 1 day for the first
            // week, the count matches the Monday-to-Sunday spans that getWeekStartEndDate clips to
            // the month.
            return calendar.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            // On a parse failure the error is logged and 0 is returned. getWeekCode turns that
            // into a code ending in 00, and the week grouping treats it as a separate week.
            log.error("计量周计算异常:{}",e);
        }
        return 0;
    }

    //月份代码
    public Integer getMonthCode(LocalDate day){
        // Six digits, the year followed by a two-digit month, so month 3 ends in 03 and codes
        // compare in calendar order, which selectEnterMonthMiddleList relies on.
        return Integer.valueOf(day.format(DateTimeFormatter.ofPattern("yyyyMM")));
    }


    //=================================三张中间表的查询=========================
    public List<InvoiceEnterpriseDayStatisticMiddle> selectEnterDayMiddleList(LocalDate startDate, LocalDate endDate){
        // Matches rows whose day property lies between the two bounds, inclusive at both ends as
        // SQL BETWEEN is.
        Example example = new Example(InvoiceEnterpriseDayStatisticMiddle.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("day", startDate, endDate);
        return dayStatisticMiddleMapper.selectByExample(example);
    }

    public List<InvoiceEnterpriseWeekStatisticMiddle> selectEnterWeekMiddleList(Integer startWeekCode, Integer endWeekCode){
        Example example = new Example(InvoiceEnterpriseWeekStatisticMiddle.class);
        Example.Criteria criteria = example.createCriteria();
        // Bounds must be codes built by getWeekCode. Since those sort in calendar order, a range
        // from week 2 of one month to week 1 of the next returns every stored week in between.
        criteria.andBetween("weekCode", startWeekCode, endWeekCode);
        return weekStatisticMiddleMapper.selectByExample(example);
    }

    public List<InvoiceEnterpriseMonthStatisticMiddle> selectEnterMonthMiddleList(Integer startMonthCode, Integer endMonthCode){
        Example example = new Example(InvoiceEnterpriseMonthStatisticMiddle.class);
        Example.Criteria criteria = example.createCriteria();
        // Bounds are yyyyMM codes from getMonthCode, inclusive at both ends, so equal start and
        // end return a single month.
        criteria.andBetween("monthCode", startMonthCode, endMonthCode);
        return monthStatisticMiddleMapper.selectByExample(example);
    }

}
