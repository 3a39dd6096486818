/*
 * MyBatis mapper for InvoiceEnterpriseWeekStatisticMiddle rows. Generic single-table CRUD comes
 * from the tk.mybatis Mapper base, and the four declared methods bind to mapper XML statements by
 * method name.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatisticMiddle;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.api.response.common.WeekInvoiceStatisticResp;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceEnterpriseWeekStatisticMiddleMapper extends Mapper<InvoiceEnterpriseWeekStatisticMiddle> {
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseWeekStatisticMiddle> list);

    int batchRealSaveOrUpdate(@Param("list") List<InvoiceEnterpriseWeekStatisticMiddle> list);

    List<WeekInvoiceStatisticResp> pageInvoiceWeekStatistic(Map<String, Object> param);

    BaseInvoiceStatisticResp amountInvoiceWeekStatistic(Map<String, Object> param);
}
