/*
 * Returns a total-amount figure over monthly invoice statistics. callInner copies the request's
 * month range and invoice nature, today's date and the SUCCESS status into a parameter map, and
 * returns the result of InvoiceMonthStatisticDao.getAmount unchanged.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceMonthStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.InvoiceAmountStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceMonthStatisticDao;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class InvoiceMonthAmountStatisticHandler extends BaseSingleTemplate<InvoiceMonthStatisticReq, InvoiceAmountStatisticResp> {

    @Resource
    private InvoiceMonthStatisticDao invoiceMonthStatisticDao;
    @Resource
    private InvoiceEventHandler invoiceEventHandler;

    @Override
    protected InvoiceAmountStatisticResp callInner(CommonRequest<InvoiceMonthStatisticReq> commonRequest) throws Exception {
        InvoiceMonthStatisticReq req = commonRequest.getRequest();
        Map<String, Object> params = new HashMap<>();
        MapUtils.putNotNull(params, "startMonth", req.getStartMonth());
        MapUtils.putNotNull(params, "endMonth", req.getEndMonth());
        // currentDate comes from the server clock on each call, so the same request passes a
        // different value on another day.
        MapUtils.putNotNull(params, "currentDate", LocalDate.now());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        // name() stores the constant's name as a String, not the enum itself. The five keys match
        // those built in InvoiceMonthStatisticHandler, so the list query and this amount receive
        // the same filter values.
        MapUtils.putNotNull(params, "result", MqCustomerStatus.SUCCESS.name());
        return invoiceMonthStatisticDao.getAmount(params);
    }
}
