/*
 * MyBatis DAO for InvoiceEvent records with no tk.mybatis base, so every operation here, insert
 * and update included, binds by method name to a statement in mapper XML.
 */
package com.fenletra.oilcard.batch.dao.invoice;

import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface InvoiceEventDao {

    int insert(InvoiceEvent invoiceEvent);

    int update(InvoiceEvent invoiceEvent);

    InvoiceEvent search(Map<String, Object> param);

    Map<String, Object> selectConfirmInvoiceDate(@Param("startDateTime") String startDate, @Param("endDateTime") String endDate);

    List<InvoiceEvent> realTimeDateStatistic(Map<String, Object> param);

    Map<String, Object> getStartEndDate(@Param("startTime") String startTime, @Param("endTime") String endTime);

    int updateByStatus(InvoiceEvent confirmInvoiceEvent, @Param("result") MqCustomerStatus mqCustomerStatus);

    List<InvoiceEvent> selectByFail(@Param("currentTime") LocalDateTime currentTime);
}
