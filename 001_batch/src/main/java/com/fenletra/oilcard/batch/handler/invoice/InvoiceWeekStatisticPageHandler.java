/*
 * Lists weekly enterprise invoice statistics for a year and month, using the same parameter
 * building as the summary handler. callInner reads only the request body, parses endDate into
 * integer year and month, adds week and invoiceNature, and returns the mapper's
 * pageInvoiceWeekStatistic list.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.WeekInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseWeekStatisticMiddleMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 开票周报统计分页查询接口
 */
@Service
public class InvoiceWeekStatisticPageHandler extends BaseQueryPageTemplate<InvoiceStatisticReq
        , WeekInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseWeekStatisticMiddleMapper mapper;

    protected List<WeekInvoiceStatisticResp> callInner(CommonQueryPageRequest<InvoiceStatisticReq> request)
            throws Exception {
        InvoiceStatisticReq req = request.getRequest();
        Assert.notNull(req.getEndDate(), "年月不能为空");
        // A year-month value splits into two numeric pieces; any other count of dash-separated
        // pieces fails the next assertion, and a non-numeric piece makes Integer.valueOf throw
        // NumberFormatException.
        String[] yearMonthArray = req.getEndDate().split("-");
        Assert.isTrue(yearMonthArray.length == 2, "年月格式不正确");
        Map<String, Object> params = new HashMap<>(8);
        params.put("year", Integer.valueOf(yearMonthArray[0]));
        params.put("month", Integer.valueOf(yearMonthArray[1]));

        // week and invoiceNature are passed through MapUtils.putNotNull, while year and month are
        // always put.
        MapUtils.putNotNull(params, "week", req.getWeek());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());

        return mapper.pageInvoiceWeekStatistic(params);
    }
}
