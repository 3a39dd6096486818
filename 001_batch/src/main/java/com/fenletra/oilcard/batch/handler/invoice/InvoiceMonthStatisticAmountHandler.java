/*
 * Sums monthly invoice statistics for a date range. callInner turns the request's dash-separated
 * date strings into integers, adds the invoice nature, and returns the mapper's
 * amountInvoiceMonthStatistic result.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMiddleMapper;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class InvoiceMonthStatisticAmountHandler extends BaseSingleTemplate<InvoiceStatisticReq, BaseInvoiceStatisticResp> {

	@Resource
	private InvoiceEnterpriseMonthStatisticMiddleMapper mapper;
	@Override
	protected BaseInvoiceStatisticResp callInner(CommonRequest<InvoiceStatisticReq> commonRequest) throws Exception {
		InvoiceStatisticReq req = commonRequest.getRequest();
		Map<String, Object> params = new HashMap<>(8);
		// Null or blank dates are left out of the map. A value like "YYYY-MM-DD" loses its dashes
		// and becomes the integer YYYYMMDD; any text that is still not a number throws
		// NumberFormatException. No check is made that the start comes before the end.
		if (StringUtils.isNotBlank(req.getStartDate())) {
			params.put("startDate", Integer.valueOf(req.getStartDate().replace("-","")));
		}
		if (StringUtils.isNotBlank(req.getEndDate())) {
			params.put("endDate", Integer.valueOf(req.getEndDate().replace("-","")));
		}

		MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());

		return mapper.amountInvoiceMonthStatistic(params);
	}
}
