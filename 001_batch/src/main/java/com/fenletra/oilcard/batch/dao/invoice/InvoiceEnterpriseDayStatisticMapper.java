package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatistic;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description  开票天统计
 *
 */

public interface InvoiceEnterpriseDayStatisticMapper extends Mapper<InvoiceEnterpriseDayStatistic> {

    /**
     * 批量插入或修改开票天统计表
     *
     * @param invoiceEnterpriseDayStatisticList
     * @return
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseDayStatistic> invoiceEnterpriseDayStatisticList);

    /**
     * 查询开票天统计情况
     *
     * @param startDate
     * @param endDate
     * @return
     */
    List<InvoiceEnterpriseDayStatistic> selectDayStatistic(
            @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);

}
