/*
 * Returns one summary of weekly enterprise invoice statistics for a year and month. callInner
 * parses endDate into integer year and month, adds week and invoiceNature to the same parameter
 * map, and passes the map to the mapper's amountInvoiceWeekStatistic, whose result is returned
 * unchanged.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMiddleMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class InvoiceWeekStatisticAmountHandler extends BaseSingleTemplate<InvoiceStatisticReq
        , BaseInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseWeekStatisticMiddleMapper mapper;

    @Override
    protected BaseInvoiceStatisticResp callInner(CommonRequest<InvoiceStatisticReq> request) throws Exception {
        InvoiceStatisticReq req = request.getRequest();
        Assert.notNull(req.getEndDate(), "年月不能为空");
        // endDate must hold year and month separated by exactly one dash; a value with a day part
        // splits into three pieces and fails the next assertion, and a non-numeric piece makes
        // Integer.valueOf throw NumberFormatException.
        String[] yearMonthArray = req.getEndDate().split("-");
        Assert.isTrue(yearMonthArray.length == 2, "年月格式不正确");
        // year and month are always put; these keys are the parameter names the mapper query
        // receives.
        Map<String, Object> params = new HashMap<>(8);
        params.put("year", Integer.valueOf(yearMonthArray[0]));
        params.put("month", Integer.valueOf(yearMonthArray[1]));

        // week and invoiceNature go into the map through MapUtils.putNotNull, after the required
        // year and month.
        MapUtils.putNotNull(params, "week", req.getWeek());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());

        return mapper.amountInvoiceWeekStatistic(params);
    }
}
