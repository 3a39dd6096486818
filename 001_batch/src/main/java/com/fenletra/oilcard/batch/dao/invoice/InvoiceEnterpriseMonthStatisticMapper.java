/*
 * MyBatis mapper for monthly invoice statistics: generic CRUD plus a batch upsert and a range
 * query by start and end month codes.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseMonthStatistic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

/**
 * Both month codes are Integer parameters, bound by name for the range query.
 */
public interface InvoiceEnterpriseMonthStatisticMapper extends Mapper<InvoiceEnterpriseMonthStatistic> {


    /**
     * 批量插入或修改开票月统计表
     * @param invoiceEnterpriseMonthStatisticList
     * @return
     */
    int batchSaveOrUpdate(@Param("list") List<InvoiceEnterpriseMonthStatistic> invoiceEnterpriseMonthStatisticList);

    /**
     * 根据月获取月统计信息
     * @param monthStartCode
     * @param monthEndCode
     * @return
     */
    List<InvoiceEnterpriseMonthStatistic> getMonthByMonthCode(
            @Param("monthStartCode") Integer monthStartCode,
            @Param("monthEndCode") Integer monthEndCode);


}
