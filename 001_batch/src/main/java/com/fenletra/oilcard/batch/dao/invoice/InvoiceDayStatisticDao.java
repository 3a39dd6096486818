/*
 * MyBatis mapper for daily invoice statistics: generic CRUD plus a batch upsert, a paged search
 * and an amount total, the last two taking their filters from a parameter map.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 开票天汇总
 *

 */
public interface InvoiceDayStatisticDao extends Mapper<InvoiceDayStatistic> {

    /**
     * Binds the list under the name list and returns the affected row count.
     */
    int batchInsertOrUpdate(@Param("list") List<InvoiceDayStatistic> invoiceDayStatisticList);


    /**
     * 开票金额分页
     * @param params
     * @return
     */
    List<InvoiceDayStatistic> search(Map<String, Object> params);

    /**
     * 开票金额统计
     * @param params
     * @return
     */
    InvoiceAmountStatisticResp getAmount(Map<String, Object> params);
}
