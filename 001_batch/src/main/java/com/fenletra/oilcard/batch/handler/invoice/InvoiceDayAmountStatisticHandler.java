/*
 * Computes one amount summary of daily invoice statistics. It builds a parameter map from the
 * request's date range and invoice nature, plus today's date and the SUCCESS status name, and
 * hands the map to the DAO's getAmount query.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceDayStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceDayStatisticDao;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 按日统计金额
 */
@Component
public class InvoiceDayAmountStatisticHandler
        extends BaseSingleTemplate<InvoiceDayStatisticReq, InvoiceAmountStatisticResp> {

    @Resource
    private InvoiceDayStatisticDao invoiceDayStatisticDao;

    @Override
    protected InvoiceAmountStatisticResp callInner(CommonRequest<InvoiceDayStatisticReq> commonRequest) throws Exception {
        InvoiceDayStatisticReq req = commonRequest.getRequest();
        Map<String, Object> params = new HashMap<>();
        // putNotNull only adds a key when its value is non-null, so an unset bound is missing from
        // the map rather than mapped to null.
        MapUtils.putNotNull(params, "startDay", req.getStartDate());
        MapUtils.putNotNull(params, "endDay", req.getEndDate());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        // The current date is always present because LocalDate.now() never returns null.
        MapUtils.putNotNull(params, "currentDate", LocalDate.now());
        // The filter uses the enum constant's name string, SUCCESS, not the enum itself.
        MapUtils.putNotNull(params, "result", MqCustomerStatus.SUCCESS.name());

        return invoiceDayStatisticDao.getAmount(params);
    }

}
