/*
 * Returns a page of daily invoice statistics. It uses the same parameter map as
 * InvoiceDayAmountStatisticHandler: the optional date range and invoice nature, today's date and
 * the SUCCESS status name. It passes that map to the DAO's search query.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceDayStatistic;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceDayStatisticDao;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 按日统计
 */
@Component
public class InvoiceDayStatisticHandler
        extends BaseQueryPageTemplate<InvoiceDayStatisticReq, InvoiceDayStatistic> {

    @Resource
    private InvoiceDayStatisticDao invoiceDayStatisticDao;
    @Resource
    private InvoiceEventHandler invoiceEventHandler;

    protected List<InvoiceDayStatistic> callInner(CommonQueryPageRequest<InvoiceDayStatisticReq> commonQueryPageRequest) throws Exception {
        InvoiceDayStatisticReq req = commonQueryPageRequest.getRequest();
        Map<String, Object> params = new HashMap<>();
        // The keys here are startDay and endDay, matching the DAO parameter names, not the
        // startDate and endDate of the request getters.
        MapUtils.putNotNull(params, "startDay", req.getStartDate());
        MapUtils.putNotNull(params, "endDay", req.getEndDate());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        // Today's date is always supplied, so every search carries a current-date parameter even
        // when the caller sets no range.
        MapUtils.putNotNull(params, "currentDate", LocalDate.now());
        MapUtils.putNotNull(params, "result", MqCustomerStatus.SUCCESS.name());

        // The list from search is what the paging template receives, so the rows it returns make
        // up the page.
        return invoiceDayStatisticDao.search(params);
    }

}
