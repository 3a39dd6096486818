/*
 * Totals the daily per-enterprise invoice statistics into one response. It passes the optional
 * date range and invoice nature to the mapper's amount query.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class InvoiceDayStatisticAmountHandler
        extends BaseSingleTemplate<InvoiceStatisticReq, BaseInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseDayStatisticMiddleMapper mapper;

    @Override
    protected BaseInvoiceStatisticResp callInner(CommonRequest<InvoiceStatisticReq> request) throws Exception {

        InvoiceStatisticReq req = request.getRequest();

        //按业务点映射统计
        Map<String, Object> params = new HashMap<>(8);
        // Only non-null filters enter the map; this handler adds no current date or status filter,
        // unlike InvoiceDayAmountStatisticHandler.
        MapUtils.putNotNull(params, "startDate", req.getStartDate());
        MapUtils.putNotNull(params, "endDate", req.getEndDate());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());

        // The mapper result is returned directly, with no fallback when nothing matches.
        return mapper.amountInvoiceDayStatistic(params);
    }
}
