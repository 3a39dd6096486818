package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticEffect;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 真实天统计接口
 *

 */
public interface InvoiceEnterpriseDayStatisticEffectMapper
        extends Mapper<InvoiceEnterpriseDayStatisticEffect> {

    /**
     *
     * 统计预估数据结果汇入真实数据表中
     *
     * @param invoiceEnterpriseDayStatistics
     * @return
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseDayStatisticEffect> invoiceEnterpriseDayStatistics);

    /**
     * 汇总天统计
     * @param startDate
     * @param endDate
     * @return
     */
    List<InvoiceEnterpriseDayStatisticEffect> statisticDay(@Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

    /**
     * 汇总集团所属维度 周统计
     * @param startWeekCode
     * @param endWeekCode
     * @return
     */
    List<InvoiceEnterpriseDayStatisticEffect> statisticWeek(@Param("startWeekCode") Integer startWeekCode, @Param("endWeekCode") Integer endWeekCode);

    /**
     * 汇总集团所属维度 月统计
     * @param startMonthCode
     * @param endMonthCode
     * @return
     */
    List<InvoiceEnterpriseDayStatisticEffect> statisticMonth(@Param("startMonthCode") Integer startMonthCode, @Param("endMonthCode") Integer endMonthCode);


}
