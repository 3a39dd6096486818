/*
 * tk.mybatis mapper for InvoiceTranstionStatistic with an XML-bound batch insert and a
 * parameterless query returning entity rows.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceTranstionStatistic;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import tk.mybatis.mapper.common.Mapper;

public interface InvoiceTranstionStatisticDao extends Mapper<InvoiceTranstionStatistic> { 
    int batchInsert(@Param("list")List<InvoiceTranstionStatistic> list);

    List<InvoiceTranstionStatistic> statisticTranstionInvoice()  ;
}
