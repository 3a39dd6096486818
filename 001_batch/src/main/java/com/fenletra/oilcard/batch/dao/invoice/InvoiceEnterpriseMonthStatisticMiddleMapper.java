/*
 * MyBatis mapper for the intermediate monthly invoice statistics table, with separate batch
 * upserts for estimated and real rows and a page query and amount total that take their filters
 * from a parameter map.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatisticMiddle;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.MonthInvoiceStatisticResp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceEnterpriseMonthStatisticMiddleMapper extends Mapper<InvoiceEnterpriseMonthStatisticMiddle> {
    /**
     * 批量插入预估统计表
     * @param invoiceEnterpriseMonthStatisticMiddleList
     * @return
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseMonthStatisticMiddle> invoiceEnterpriseMonthStatisticMiddleList);

    /**
     * 批量插入真实统计表
     * @param invoiceEnterpriseMonthStatisticMiddleList
     * @return
     */
    int batchRealSaveOrUpdate(@Param("list") List<InvoiceEnterpriseMonthStatisticMiddle> invoiceEnterpriseMonthStatisticMiddleList);

    /**
     * 开票月统计分页
     * @param parames
     * @return
     */
    List<MonthInvoiceStatisticResp> pageInvoiceMonthStatistic(Map<String,Object> parames);

    /**
     * 统计开票金额
     * @param parames
     * @return
     */
    BaseInvoiceStatisticResp amountInvoiceMonthStatistic(Map<String,Object> parames);
}
