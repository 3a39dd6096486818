/*
 * Reconciles enterprise invoice statistics against their middle-table counterparts at day, week
 * and month level. The select methods load statistic rows for an inclusive range of days, week
 * codes or month codes. A caller pairs each row with its middle row and passes both to the
 * matching verify method. Each verify method compares six metrics, records both sides and their
 * difference in a verify entity, overwrites any mismatched middle value with the statistic value,
 * and marks the result Y or N. The week and month methods persist the verify row and the corrected
 * middle row themselves, while the day method only returns the verify row and leaves the changed
 * middle object for the caller to store.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticVerify;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticVerify;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatistic;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticVerify;
import com.fenletra.oilcard.batch.base.enums.IsEnum;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticVerifyMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticVerifyMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticVerifyMapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

/**
 * Invoice企业统计对账Handler
 *
 */
@Component
public class InvoiceEnterpriseDayStatisticHandler {

    /**
     * The three statistic mappers back the select methods at the bottom of the class, each reading
     * day, week or month rows with an Example range query.
     */
    @Autowired
    private InvoiceEnterpriseDayStatisticMapper dayStatisticMapper;
    @Autowired
    private InvoiceEnterpriseWeekStatisticMapper weekStatisticMapper;
    @Autowired
    private InvoiceEnterpriseMonthStatisticMapper monthStatisticMapper;

    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleMapper dayStatisticMiddleMapper;
    /**
     * Receives the week middle row at the end of weekStatisticVerify, after statistic values have
     * been copied into any mismatched field.
     */
    @Autowired
    private InvoiceEnterpriseWeekStatisticMiddleMapper weekStatisticMiddleMapper;
    /**
     * Receives the month middle row at the end of monthStatisticVerify, after statistic values
     * have been copied into any mismatched field.
     */
    @Autowired
    private InvoiceEnterpriseMonthStatisticMiddleMapper monthStatisticMiddleMapper;

    @Autowired
    private InvoiceEnterpriseDayStatisticVerifyMapper dayStatisticVerifyMapper;
    /**
     * weekStatisticVerify issues one insert per call through this mapper, never an update, so
     * verifying the same week again adds another row.
     */
    @Autowired
    private InvoiceEnterpriseWeekStatisticVerifyMapper weekStatisticVerifyMapper;
    /**
     * monthStatisticVerify issues one insert per call through this mapper, never an update, so
     * verifying the same month again adds another row.
     */
    @Autowired
    private InvoiceEnterpriseMonthStatisticVerifyMapper monthStatisticVerifyMapper;

    /**
     * Loads day statistic rows whose day lies from startDate to endDate; the between criterion
     * includes both bounds, so passing the same date twice selects that single day.
     */
    public List<InvoiceEnterpriseDayStatistic> selectEnterDayList(LocalDate startDate, LocalDate endDate) {
        Example example = new Example(InvoiceEnterpriseDayStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("day", startDate, endDate);
        return this.dayStatisticMapper.selectByExample(example);
    }

    /**
     * 对账
     *
     * @param dayStatistic       日统计信息
     * @param dayStatisticMiddle 日中间表
     */
    public InvoiceEnterpriseDayStatisticVerify dayStatisticVerify(InvoiceEnterpriseDayStatistic dayStatistic,
                                                                  InvoiceEnterpriseDayStatisticMiddle dayStatisticMiddle) {
        // Builds the verify record only and writes nothing, so the caller must persist it and also
        // save dayStatisticMiddle, which this method may change.
        InvoiceEnterpriseDayStatisticVerify dayStatisticVerify = new InvoiceEnterpriseDayStatisticVerify();
        // Set by any of the six comparisons that finds a mismatch; it alone decides the Y/N
        // result.
        boolean offset = false;
        // Offsets start at zero, so a metric that matches still stores 0 rather than leaving the
        // field unset.
        dayStatisticVerify.setTotalAmountOffset(BigDecimal.ZERO);
        dayStatisticVerify.setTotalCntOffset(0l);
        dayStatisticVerify.setInvalidAmountOffset(BigDecimal.ZERO);
        dayStatisticVerify.setInvalidCntOffset(0l);
        dayStatisticVerify.setArrivalAmountOffset(BigDecimal.ZERO);
        dayStatisticVerify.setArrivalCntOffset(0l);

        // Both sides are recorded before the comparison, so the Middle field keeps the original
        // middle value even when the middle object is overwritten just below.
        dayStatisticVerify.setEndTotalAmount(dayStatistic.getTotalAmount());
        dayStatisticVerify.setMiddleTotalAmount(dayStatisticMiddle.getTotalAmount());
        // compareTo ignores scale, so 10.0 and 10.00 count as equal here where equals would not; a
        // null amount on either side throws a NullPointerException.
        if (dayStatistic.getTotalAmount().compareTo(dayStatisticMiddle.getTotalAmount()) != 0) {
            // The offset is statistic minus middle: 100.00 against 95.50 gives 4.50, and a middle
            // above the statistic gives a negative offset. The middle then takes the statistic
            // value, so once saved both sides agree.
            dayStatisticVerify.setTotalAmountOffset(dayStatistic.getTotalAmount().subtract(dayStatisticMiddle.getTotalAmount()));
            dayStatisticMiddle.setTotalAmount(dayStatistic.getTotalAmount());
            offset = true;
        }
        dayStatisticVerify.setEndTotalCnt(dayStatistic.getTotalCnt());
        dayStatisticVerify.setMiddleTotalCnt(dayStatisticMiddle.getTotalCnt());
        // Counts are boxed Longs compared with equals, because == would compare references for
        // values outside the small cached range; the subtraction unboxes, so statistic 12 against
        // middle 15 gives -3.
        if (!dayStatistic.getTotalCnt().equals(dayStatisticMiddle.getTotalCnt())) {
            dayStatisticVerify.setTotalCntOffset(dayStatistic.getTotalCnt() - dayStatisticMiddle.getTotalCnt());
            dayStatisticMiddle.setTotalCnt(dayStatistic.getTotalCnt());
            offset = true;
        }

        // Invalid and arrival metrics repeat the pattern: record both sides, compare, store the
        // difference and copy the statistic value into the middle object.
        dayStatisticVerify.setEndInvalidAmount(dayStatistic.getInvalidAmount());
        dayStatisticVerify.setMiddleInvalidAmount(dayStatisticMiddle.getInvalidAmount());
        if (dayStatistic.getInvalidAmount().compareTo(dayStatisticMiddle.getInvalidAmount()) != 0) {
            dayStatisticVerify.setInvalidAmountOffset(dayStatistic.getInvalidAmount().subtract(dayStatisticMiddle.getInvalidAmount()));
            dayStatisticMiddle.setInvalidAmount(dayStatistic.getInvalidAmount());
            offset = true;
        }
        dayStatisticVerify.setEndInvalidCnt(dayStatistic.getInvalidCnt());
        dayStatisticVerify.setMiddleInvalidCnt(dayStatisticMiddle.getInvalidCnt());
        if (!dayStatistic.getInvalidCnt().equals(dayStatisticMiddle.getInvalidCnt())) {
            dayStatisticVerify.setInvalidCntOffset(dayStatistic.getInvalidCnt() - dayStatisticMiddle.getInvalidCnt());
            dayStatisticMiddle.setInvalidCnt(dayStatistic.getInvalidCnt());
            offset = true;
        }

        dayStatisticVerify.setEndArrivalAmount(dayStatistic.getArrivalAmount());
        dayStatisticVerify.setMiddleArrivalAmount(dayStatisticMiddle.getArrivalAmount());
        if (dayStatistic.getArrivalAmount().compareTo(dayStatisticMiddle.getArrivalAmount()) != 0) {
            dayStatisticVerify.setArrivalAmountOffset(dayStatistic.getArrivalAmount().subtract(dayStatisticMiddle.getArrivalAmount()));
            dayStatisticMiddle.setArrivalAmount(dayStatistic.getArrivalAmount());
            offset = true;
        }
        dayStatisticVerify.setEndArrivalCnt(dayStatistic.getArrivalCnt());
        dayStatisticVerify.setMiddleArrivalCnt(dayStatisticMiddle.getArrivalCnt());
        if (!dayStatistic.getArrivalCnt().equals(dayStatisticMiddle.getArrivalCnt())) {
            dayStatisticVerify.setArrivalCntOffset(dayStatistic.getArrivalCnt() - dayStatisticMiddle.getArrivalCnt());
            dayStatisticMiddle.setArrivalCnt(dayStatistic.getArrivalCnt());
            offset = true;
        }

        // Key fields come only from the statistic side, so the verify row carries the statistic's
        // period, enterprise, biz subject and invoice nature even if the middle row disagrees.
        dayStatisticVerify.setYear(dayStatistic.getYear());
        dayStatisticVerify.setMonth(dayStatistic.getMonth());
        dayStatisticVerify.setDay(dayStatistic.getDay());
        dayStatisticVerify.setEnterpriseCode(dayStatistic.getEnterpriseCode());
        dayStatisticVerify.setEnterpriseName(dayStatistic.getEnterpriseName());
        dayStatisticVerify.setBizSubjectCode(dayStatistic.getBizSubjectCode());
        dayStatisticVerify.setBizSubjectName(dayStatistic.getBizSubjectName());
        dayStatisticVerify.setInvoiceNature(dayStatistic.getInvoiceNature());

        // Verification day and time are each read from the system clock here, not taken from the
        // statistic period.
        dayStatisticVerify.setVerifyDay(LocalDate.now());
        dayStatisticVerify.setVerifyTime(LocalDateTime.now());
        // Y only when all six metrics matched; a single mismatch gives N.
        if (!offset) {
            dayStatisticVerify.setResult(IsEnum.Y.name());
        } else {
            dayStatisticVerify.setResult(IsEnum.N.name());
        }
        return dayStatisticVerify;
    }

    /**
     * 对账
     *
     * @param weekStatistic       周统计信息
     * @param weekStatisticMiddle 周中间表
     */
    public void weekStatisticVerify(InvoiceEnterpriseWeekStatistic weekStatistic,
                                    InvoiceEnterpriseWeekStatisticMiddle weekStatisticMiddle) {
        // Same comparison as dayStatisticVerify, but this method also writes both results itself
        // and so returns nothing.
        InvoiceEnterpriseWeekStatisticVerify weekStatisticVerify = new InvoiceEnterpriseWeekStatisticVerify();
        boolean offset = false;
        weekStatisticVerify.setTotalAmountOffset(BigDecimal.ZERO);
        weekStatisticVerify.setTotalCntOffset(0l);
        weekStatisticVerify.setInvalidAmountOffset(BigDecimal.ZERO);
        weekStatisticVerify.setInvalidCntOffset(0l);
        weekStatisticVerify.setArrivalAmountOffset(BigDecimal.ZERO);
        weekStatisticVerify.setArrivalCntOffset(0l);

        // Week start, week end and endDate are copied from the statistic row alone before the
        // metrics are compared.
        weekStatisticVerify.setWeekStartDate(weekStatistic.getWeekStartDate());
        weekStatisticVerify.setWeekEndDate(weekStatistic.getWeekEndDate());
        weekStatisticVerify.setEndDate(weekStatistic.getEndDate());
        weekStatisticVerify.setEndTotalAmount(weekStatistic.getTotalAmount());
        weekStatisticVerify.setMiddleTotalAmount(weekStatisticMiddle.getTotalAmount());
        // Amounts compare with compareTo, so a difference in scale alone is not a mismatch; the
        // offset is statistic minus middle.
        if (weekStatistic.getTotalAmount().compareTo(weekStatisticMiddle.getTotalAmount()) != 0) {
            weekStatisticVerify.setTotalAmountOffset(weekStatistic.getTotalAmount().subtract(weekStatisticMiddle.getTotalAmount()));
            weekStatisticMiddle.setTotalAmount(weekStatistic.getTotalAmount());
            offset = true;
        }
        weekStatisticVerify.setEndTotalCnt(weekStatistic.getTotalCnt());
        weekStatisticVerify.setMiddleTotalCnt(weekStatisticMiddle.getTotalCnt());
        // Example: middle total count 40 against statistic 42 stores offset 2 and sets the middle
        // count to 42.
        if (!weekStatistic.getTotalCnt().equals(weekStatisticMiddle.getTotalCnt())) {
            weekStatisticVerify.setTotalCntOffset(weekStatistic.getTotalCnt() - weekStatisticMiddle.getTotalCnt());
            weekStatisticMiddle.setTotalCnt(weekStatistic.getTotalCnt());
            offset = true;
        }

        // Invalid and arrival metrics follow the same record, compare, offset and overwrite steps
        // as the totals.
        weekStatisticVerify.setEndInvalidAmount(weekStatistic.getInvalidAmount());
        weekStatisticVerify.setMiddleInvalidAmount(weekStatisticMiddle.getInvalidAmount());
        if (weekStatistic.getInvalidAmount().compareTo(weekStatisticMiddle.getInvalidAmount()) != 0) {
            weekStatisticVerify.setInvalidAmountOffset(weekStatistic.getInvalidAmount().subtract(weekStatisticMiddle.getInvalidAmount()));
            weekStatisticMiddle.setInvalidAmount(weekStatistic.getInvalidAmount());
            offset = true;
        }
        weekStatisticVerify.setEndInvalidCnt(weekStatistic.getInvalidCnt());
        weekStatisticVerify.setMiddleInvalidCnt(weekStatisticMiddle.getInvalidCnt());
        if (!weekStatistic.getInvalidCnt().equals(weekStatisticMiddle.getInvalidCnt())) {
            weekStatisticVerify.setInvalidCntOffset(weekStatistic.getInvalidCnt() - weekStatisticMiddle.getInvalidCnt());
            weekStatisticMiddle.setInvalidCnt(weekStatistic.getInvalidCnt());
            offset = true;
        }

        weekStatisticVerify.setEndArrivalAmount(weekStatistic.getArrivalAmount());
        weekStatisticVerify.setMiddleArrivalAmount(weekStatisticMiddle.getArrivalAmount());
        if (weekStatistic.getArrivalAmount().compareTo(weekStatisticMiddle.getArrivalAmount()) != 0) {
            weekStatisticVerify.setArrivalAmountOffset(weekStatistic.getArrivalAmount().subtract(weekStatisticMiddle.getArrivalAmount()));
            weekStatisticMiddle.setArrivalAmount(weekStatistic.getArrivalAmount());
            offset = true;
        }
        weekStatisticVerify.setEndArrivalCnt(weekStatistic.getArrivalCnt());
        weekStatisticVerify.setMiddleArrivalCnt(weekStatisticMiddle.getArrivalCnt());
        if (!weekStatistic.getArrivalCnt().equals(weekStatisticMiddle.getArrivalCnt())) {
            weekStatisticVerify.setArrivalCntOffset(weekStatistic.getArrivalCnt() - weekStatisticMiddle.getArrivalCnt());
            weekStatisticMiddle.setArrivalCnt(weekStatistic.getArrivalCnt());
            offset = true;
        }

        weekStatisticVerify.setYear(weekStatistic.getYear());
        weekStatisticVerify.setMonth(weekStatistic.getMonth());
        weekStatisticVerify.setWeek(weekStatistic.getWeek());
        // weekCode is the same property selectEnterWeekList filters on, so verify rows can be
        // matched back to the queried range.
        weekStatisticVerify.setWeekCode(weekStatistic.getWeekCode());
        weekStatisticVerify.setEnterpriseCode(weekStatistic.getEnterpriseCode());
        weekStatisticVerify.setEnterpriseName(weekStatistic.getEnterpriseName());
        weekStatisticVerify.setBizSubjectCode(weekStatistic.getBizSubjectCode());
        weekStatisticVerify.setBizSubjectName(weekStatistic.getBizSubjectName());
        weekStatisticVerify.setInvoiceNature(weekStatistic.getInvoiceNature());

        weekStatisticVerify.setVerifyDay(LocalDate.now());
        weekStatisticVerify.setVerifyTime(LocalDateTime.now());
        // Y only when all six metrics matched; any mismatch gives N.
        if (!offset) {
            weekStatisticVerify.setResult(IsEnum.Y.name());
        } else {
            weekStatisticVerify.setResult(IsEnum.N.name());
        }

        // The verify row is inserted before the middle row is saved; no transaction is declared in
        // this class, so the two writes are atomic only if a caller wraps them in one.
        this.weekStatisticVerifyMapper.insert(weekStatisticVerify);
        // The middle object is wrapped in a one-element list to use the batch save-or-update call,
        // and it is saved whether or not any field was changed.
        this.weekStatisticMiddleMapper.batchSaveOrUpdate(Arrays.asList(weekStatisticMiddle));
    }

    /**
     * 对账
     *
     * @param monthStatistic       月统计信息
     * @param monthStatisticMiddle 月中间表
     */
    public void monthStatisticVerify(InvoiceEnterpriseMonthStatistic monthStatistic,
                                     InvoiceEnterpriseMonthStatisticMiddle monthStatisticMiddle) {
        // Month counterpart of weekStatisticVerify, with month start, month end and endDate in
        // place of the week dates.
        InvoiceEnterpriseMonthStatisticVerify monthStatisticVerify = new InvoiceEnterpriseMonthStatisticVerify();
        boolean offset = false;
        monthStatisticVerify.setTotalAmountOffset(BigDecimal.ZERO);
        monthStatisticVerify.setTotalCntOffset(0l);
        monthStatisticVerify.setInvalidAmountOffset(BigDecimal.ZERO);
        monthStatisticVerify.setInvalidCntOffset(0l);
        monthStatisticVerify.setArrivalAmountOffset(BigDecimal.ZERO);
        monthStatisticVerify.setArrivalCntOffset(0l);

        monthStatisticVerify.setMonthStartDate(monthStatistic.getMonthStartDate());
        monthStatisticVerify.setMonthEndDate(monthStatistic.getMonthEndDate());
        monthStatisticVerify.setEndDate(monthStatistic.getEndDate());
        monthStatisticVerify.setEndTotalAmount(monthStatistic.getTotalAmount());
        monthStatisticVerify.setMiddleTotalAmount(monthStatisticMiddle.getTotalAmount());
        // Same amount rule as the other levels: scale is ignored and the offset is statistic minus
        // middle.
        if (monthStatistic.getTotalAmount().compareTo(monthStatisticMiddle.getTotalAmount()) != 0) {
            monthStatisticVerify.setTotalAmountOffset(monthStatistic.getTotalAmount().subtract(monthStatisticMiddle.getTotalAmount()));
            monthStatisticMiddle.setTotalAmount(monthStatistic.getTotalAmount());
            offset = true;
        }
        monthStatisticVerify.setEndTotalCnt(monthStatistic.getTotalCnt());
        monthStatisticVerify.setMiddleTotalCnt(monthStatisticMiddle.getTotalCnt());
        // Example: statistic 0 against middle 3 stores offset -3 and sets the middle count to 0.
        if (!monthStatistic.getTotalCnt().equals(monthStatisticMiddle.getTotalCnt())) {
            monthStatisticVerify.setTotalCntOffset(monthStatistic.getTotalCnt() - monthStatisticMiddle.getTotalCnt());
            monthStatisticMiddle.setTotalCnt(monthStatistic.getTotalCnt());
            offset = true;
        }

        monthStatisticVerify.setEndInvalidAmount(monthStatistic.getInvalidAmount());
        monthStatisticVerify.setMiddleInvalidAmount(monthStatisticMiddle.getInvalidAmount());
        // Invalid and arrival metrics repeat the same record, compare, offset and overwrite steps.
        if (monthStatistic.getInvalidAmount().compareTo(monthStatisticMiddle.getInvalidAmount()) != 0) {
            monthStatisticVerify.setInvalidAmountOffset(monthStatistic.getInvalidAmount().subtract(monthStatisticMiddle.getInvalidAmount()));
            monthStatisticMiddle.setInvalidAmount(monthStatistic.getInvalidAmount());
            offset = true;
        }
        monthStatisticVerify.setEndInvalidCnt(monthStatistic.getInvalidCnt());
        monthStatisticVerify.setMiddleInvalidCnt(monthStatisticMiddle.getInvalidCnt());
        if (!monthStatistic.getInvalidCnt().equals(monthStatisticMiddle.getInvalidCnt())) {
            monthStatisticVerify.setInvalidCntOffset(monthStatistic.getInvalidCnt() - monthStatisticMiddle.getInvalidCnt());
            monthStatisticMiddle.setInvalidCnt(monthStatistic.getInvalidCnt());
            offset = true;
        }

        monthStatisticVerify.setEndArrivalAmount(monthStatistic.getArrivalAmount());
        monthStatisticVerify.setMiddleArrivalAmount(monthStatisticMiddle.getArrivalAmount());
        if (monthStatistic.getArrivalAmount().compareTo(monthStatisticMiddle.getArrivalAmount()) != 0) {
            monthStatisticVerify.setArrivalAmountOffset(monthStatistic.getArrivalAmount().subtract(monthStatisticMiddle.getArrivalAmount()));
            monthStatisticMiddle.setArrivalAmount(monthStatistic.getArrivalAmount());
            offset = true;
        }
        monthStatisticVerify.setEndArrivalCnt(monthStatistic.getArrivalCnt());
        monthStatisticVerify.setMiddleArrivalCnt(monthStatisticMiddle.getArrivalCnt());
        if (!monthStatistic.getArrivalCnt().equals(monthStatisticMiddle.getArrivalCnt())) {
            monthStatisticVerify.setArrivalCntOffset(monthStatistic.getArrivalCnt() - monthStatisticMiddle.getArrivalCnt());
            monthStatisticMiddle.setArrivalCnt(monthStatistic.getArrivalCnt());
            offset = true;
        }

        // Only year and month identify the period here; no week fields and no month code are
        // copied.
        monthStatisticVerify.setYear(monthStatistic.getYear());
        monthStatisticVerify.setMonth(monthStatistic.getMonth());
        monthStatisticVerify.setEnterpriseCode(monthStatistic.getEnterpriseCode());
        monthStatisticVerify.setEnterpriseName(monthStatistic.getEnterpriseName());
        monthStatisticVerify.setBizSubjectCode(monthStatistic.getBizSubjectCode());
        monthStatisticVerify.setBizSubjectName(monthStatistic.getBizSubjectName());
        monthStatisticVerify.setInvoiceNature(monthStatistic.getInvoiceNature());

        monthStatisticVerify.setVerifyDay(LocalDate.now());
        monthStatisticVerify.setVerifyTime(LocalDateTime.now());
        // Y only when all six metrics matched; any mismatch gives N.
        if (!offset) {
            monthStatisticVerify.setResult(IsEnum.Y.name());
        } else {
            monthStatisticVerify.setResult(IsEnum.N.name());
        }

        // Inserted before the middle row is saved, in the same order as the week method.
        this.monthStatisticVerifyMapper.insert(monthStatisticVerify);
        // Saved through the batch call even when every metric matched and the middle object is
        // unchanged.
        this.monthStatisticMiddleMapper.batchSaveOrUpdate(Arrays.asList(monthStatisticMiddle));
    }

    /**
     * Week codes are compared as integers with an inclusive between, so the range follows the
     * numeric order of the codes and equal bounds select one week code.
     */
    public List<InvoiceEnterpriseWeekStatistic> selectEnterWeekList(Integer startWeekCode, Integer endWeekCode) {
        Example example = new Example(InvoiceEnterpriseWeekStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("weekCode", startWeekCode, endWeekCode);
        return this.weekStatisticMapper.selectByExample(example);
    }

    /**
     * Same as the week query, filtering the monthCode property inclusively at both ends.
     */
    public List<InvoiceEnterpriseMonthStatistic> selectEnterMonthList(Integer startMonthCode, Integer endMonthCode) {
        Example example = new Example(InvoiceEnterpriseMonthStatistic.class);
        Example.Criteria criteria = example.createCriteria();
        criteria.andBetween("monthCode", startMonthCode, endMonthCode);
        return this.monthStatisticMapper.selectByExample(example);
    }

}
