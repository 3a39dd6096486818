/*
 * MyBatis mapper for weekly invoice statistics: generic CRUD plus a batch upsert and a range query
 * by Integer start and end week codes.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseWeekStatistic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceEnterpriseWeekStatisticMapper extends Mapper<InvoiceEnterpriseWeekStatistic> {
    /**
     * Binds the list under the name list and returns the affected row count.
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseWeekStatistic> invoiceEnterpriseWeekStatisticList);

    /**
     * 根据周获取周统计信息
     * @param weekStartCode
     * @param weekEndCode
     * @return
     */
    List<InvoiceEnterpriseWeekStatistic> getWeekByWeekCode(@Param("weekStartCode") Integer weekStartCode, @Param("weekEndCode") Integer weekEndCode);


}
