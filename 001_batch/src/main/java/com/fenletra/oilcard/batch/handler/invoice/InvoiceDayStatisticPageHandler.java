/*
 * Returns a page of daily per-enterprise invoice statistics, filtered by an optional date range
 * and invoice nature. A caller-chosen sort direction and field are passed to the mapper only after
 * being checked against fixed patterns.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseDayStatisticMiddleMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 按日统计
 */
@Service
public class InvoiceDayStatisticPageHandler
        extends BaseQueryPageTemplate<InvoiceStatisticReq, BaseInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseDayStatisticMiddleMapper mapper;

    protected List<BaseInvoiceStatisticResp> callInner(CommonQueryPageRequest<InvoiceStatisticReq> request) throws Exception {

        InvoiceStatisticReq req = request.getRequest();
        //按业务点映射统计
        Map<String, Object> params = new HashMap<>(8);
        // Only asc or desc, in any letter case, get through; for example "DESC" passes, while null
        // or "desc;" leave sorts out of the map.
        if (isSortDirection(req.getSorts())) {
            params.put("sorts", req.getSorts());
        }
        // The field must start with a letter and contain only letters, digits and underscores, so
        // "invoice_amount" passes and "1a" or "a b" are dropped.
        if (isColumnName(req.getField())) {
            // The field is passed as given, without the camel-to-underscore conversion the
            // enterprise accumulate handler applies.
            params.put("field", req.getField());
        }
        MapUtils.putNotNull(params, "startDate", req.getStartDate());
        MapUtils.putNotNull(params, "endDate", req.getEndDate());
        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        return mapper.pageInvoiceDayStatistic(params);
    }

    /**
     * Uses equalsIgnoreCase on the literals, so a null argument simply yields false.
     */
    private static boolean isSortDirection(String sorts) {
        return "asc".equalsIgnoreCase(sorts) || "desc".equalsIgnoreCase(sorts);
    }

    private static boolean isColumnName(String field) {
        return field != null && field.matches("[A-Za-z][A-Za-z0-9_]*");
    }
}
