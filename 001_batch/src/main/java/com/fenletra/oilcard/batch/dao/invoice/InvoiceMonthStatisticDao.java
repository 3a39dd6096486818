/*
 * Combines tk.mybatis generic CRUD on InvoiceMonthStatistic with XML-bound queries that take
 * either a filter map or date-string bounds.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceMonthStatisticDao extends Mapper<InvoiceMonthStatistic> {
    List<InvoiceMonthStatistic> search(Map<String, Object> param);

    InvoiceAmountStatisticResp getAmount(Map<String, Object> param);

    /**
     * Dates arrive as plain strings named startDate and endDate, so their format must match what
     * the XML statement compares against.
     */
    List<InvoiceMonthStatistic> statisticMonthByDay(@Param("startDate") String startDate, @Param("endDate") String endDate);

    int batchInsert(@Param("list") List<InvoiceMonthStatistic> list);
}
