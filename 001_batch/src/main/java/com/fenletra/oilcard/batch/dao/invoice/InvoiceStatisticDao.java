/*
 * MyBatis DAO for InvoiceStatistic whose statements all live in mapper XML; two update methods
 * take an InvoiceStatisticsDTO and rows can be fetched by invoice nature.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.dto.InvoiceStatisticsDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface InvoiceStatisticDao {
    int addTotalAmount(InvoiceStatisticsDTO invoiceStatisticsDTO);

    int addInvalidAmount(InvoiceStatisticsDTO invoiceStatisticsDTO);

    List<InvoiceStatistic> search(Map<String, Object> params);

    int insert(InvoiceStatistic invoiceStatistic);

    /**
     * The enum is bound as invoiceNature, and its column value depends on the configured MyBatis
     * type handler.
     */
    InvoiceStatistic getByInvoiceNature(@Param("invoiceNature") InvoiceNatureEnum invoiceNatureEnum);

    int saveOrUpdate(InvoiceStatistic invoiceStatistic);
}
