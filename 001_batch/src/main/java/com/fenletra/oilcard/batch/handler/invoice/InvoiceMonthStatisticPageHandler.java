/*
 * Serves paged monthly invoice statistics by date range. callInner converts the request's date
 * strings to integers and passes them with the invoice nature to pageInvoiceMonthStatistic,
 * returning its list.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.MonthInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseMonthStatisticMiddleMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class InvoiceMonthStatisticPageHandler extends BaseQueryPageTemplate<InvoiceStatisticReq, MonthInvoiceStatisticResp> {

	@Resource
	private InvoiceEnterpriseMonthStatisticMiddleMapper mapper;

	@Override
	protected List<MonthInvoiceStatisticResp> callInner(
			CommonQueryPageRequest<InvoiceStatisticReq> commonQueryPageRequest) throws Exception {
		InvoiceStatisticReq req = commonQueryPageRequest.getRequest();
		Map<String, Object> params = new HashMap<>(8);
		// A non-blank date like "YYYY-MM-DD" becomes the integer YYYYMMDD, and integers of this
		// form order the same way as the dates. Blank dates add no key, and leftover non-digits
		// throw NumberFormatException.
		if (StringUtils.isNotBlank(req.getStartDate())) {
			params.put("startDate", Integer.valueOf(req.getStartDate().replace("-","")));
		}
		if (StringUtils.isNotBlank(req.getEndDate())) {
			params.put("endDate", Integer.valueOf(req.getEndDate().replace("-","")));
		}
		// The parameter building matches InvoiceMonthStatisticAmountHandler, so a page and its
		// summed amount use the same filters.
		MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
		return mapper.pageInvoiceMonthStatistic(params);
	}
}
