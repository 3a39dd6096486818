/*
 * MyBatis mapper for the intermediate daily invoice statistics table. It has separate batch
 * upserts for estimated and real rows, a single-row upsert, a date-range query, and paged and
 * summed queries filtered by a parameter map.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseDayStatisticMiddle;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * description 开票天统计中间表
 *

 */
public interface InvoiceEnterpriseDayStatisticMiddleMapper extends Mapper<InvoiceEnterpriseDayStatisticMiddle> {
    /**
     * 开票天统计中间表预估数据
     *
     * @param invoiceEnterpriseDayStatisticMiddleList
     * @return
     */
    int batchSaveOrUpdate(
            @Param("list") List<InvoiceEnterpriseDayStatisticMiddle> invoiceEnterpriseDayStatisticMiddleList);

    /**
     * 开票天统计中间表真实数据
     *
     * @param invoiceEnterpriseDayStatisticMiddleList
     * @return
     */
    int batchRealSaveOrUpdate(
            @Param("list") List<InvoiceEnterpriseDayStatisticMiddle> invoiceEnterpriseDayStatisticMiddleList);



    /**
     * 预估数据融合到真实数据表中
     * @param statistic
     * @return
     */
    int saveOrUpdate(InvoiceEnterpriseDayStatisticMiddle statistic);

    /**
     * 统计开票天统计信息
     * @param startDate
     * @param endDate
     * @return
     */
    List<InvoiceEnterpriseDayStatisticMiddle> selectDayMiddleStatistic(
            @Param("startDate") LocalDate startDate, @Param("endDate") LocalDate endDate);


    List<BaseInvoiceStatisticResp> pageInvoiceDayStatistic(Map<String,Object> parames);

    /**
     * 统计开票金额
     * @param parames
     * @return
     */
    BaseInvoiceStatisticResp amountInvoiceDayStatistic(Map<String,Object> parames);

}
