/*
 * Returns a page of cumulative invoice statistics for an invoice nature, optionally bounded by
 * start and end dates. It first looks up the latest statistic end date, falling back to yesterday
 * when none exists. It then passes that date with the filters to the paged mapper query.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.github.pagehelper.PageHelper;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMiddleMapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 累计统计
 */
@Service
public class InvoiceAccumulateStatisticPageHandler
        extends BaseQueryPageTemplate<InvoiceStatisticReq, BaseInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseAccumulateStatisticMiddleMapper mapper;

    protected List<BaseInvoiceStatisticResp> callInner(CommonQueryPageRequest<InvoiceStatisticReq> request) throws Exception {

        InvoiceStatisticReq req = request.getRequest();
        Map<String, Object> params = new HashMap<>(8);

        //没有统计截止日期时默认取昨天
        // The page started for this call belongs to pageAccumulateStatistic, not to this lookup.
        PageHelper.clearPage();
        // This runs with no page active, so it returns the plain maximum rather than a paged
        // result.
        String maxEndDate = this.mapper.selectMaxEndDate();
        // The page is started again only after the lookup, so that PageHelper applies it to the
        // next query, pageAccumulateStatistic.
        PageHelper.startPage(request.getPageNum(), request.getPageSize());
        if (maxEndDate == null) {
            // Yesterday is taken from the server clock and formatted with the same yyyy-MM-dd
            // pattern as stored end dates.
            params.put("maxEndDate", LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        } else {
            params.put("maxEndDate", maxEndDate);
        }

        params.put("invoiceNature", req.getInvoiceNature());
        MapUtils.putNotNull(params, "startDate", req.getStartDate());
        MapUtils.putNotNull(params, "endDate", req.getEndDate());

        return mapper.pageAccumulateStatistic(params);
    }
}
