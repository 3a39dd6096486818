/*
 * Lists monthly invoice statistics for paged queries. callInner fills a parameter map from the
 * request's month range and invoice nature, today's date and the SUCCESS status name, then returns
 * InvoiceMonthStatisticDao.search.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceMonthStatistic;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceMonthStatisticDao;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class InvoiceMonthStatisticHandler extends BaseQueryPageTemplate<InvoiceMonthStatisticReq, InvoiceMonthStatistic> {

    @Resource
    private InvoiceMonthStatisticDao invoiceMonthStatisticDao;
    @Resource
    private InvoiceEventHandler invoiceEventHandler;
    @Override
    protected List<InvoiceMonthStatistic> callInner(CommonQueryPageRequest<InvoiceMonthStatisticReq> commonQueryPageRequest) throws Exception {
        InvoiceMonthStatisticReq req=commonQueryPageRequest.getRequest();
        Map<String, Object> params = new HashMap<>();
        // These five keys match those built in InvoiceMonthAmountStatisticHandler, so a list and
        // its total are filtered by the same values.
        MapUtils.putNotNull(params, "startMonth",  req.getStartMonth());
        MapUtils.putNotNull(params, "endMonth",  req.getEndMonth());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        // currentDate and result are set on every call whatever the request holds; only the three
        // request values depend on the caller.
        MapUtils.putNotNull(params, "currentDate", LocalDate.now());
        MapUtils.putNotNull(params, "result", MqCustomerStatus.SUCCESS.name());
        return invoiceMonthStatisticDao.search(params);
    }
}
