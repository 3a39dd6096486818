/*
 * Returns a page of cumulative invoice statistics per enterprise. It accepts up to three optional
 * enterprise-code lists, a keyword and an invoice nature as filters. An optional sort is checked
 * and converted to an underscore column name before it reaches the mapper.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.google.common.base.CaseFormat;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.template.BaseQueryPageTemplate;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.EnterpriseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.base.utils.MapUtils;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMiddleMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class InvoiceEnterpriseAccumulateStatisticPageHandler
        extends BaseQueryPageTemplate<InvoiceStatisticReq, EnterpriseInvoiceStatisticResp> {

    @Resource
    private InvoiceEnterpriseAccumulateStatisticMiddleMapper mapper;

    protected List<EnterpriseInvoiceStatisticResp> callInner(CommonQueryPageRequest<InvoiceStatisticReq> request) throws Exception {

        InvoiceStatisticReq req = request.getRequest();
        //按业务点映射统计
        Map<String, Object> params = new HashMap<>(8);
        // Each code list is added only when it is non-null and non-empty, so an empty list leaves
        // out the filter instead of sending an empty collection.
        if (req.getEnterpriseCodesOne() != null && req.getEnterpriseCodesOne().size() > 0){
            params.put("enterpriseCodesOne",req.getEnterpriseCodesOne());
        }
        if (req.getEnterpriseCodesTwo() != null && req.getEnterpriseCodesTwo().size() > 0){
            params.put("enterpriseCodesTwo",req.getEnterpriseCodesTwo());
        }
        if (req.getEnterpriseCodesThree() != null && req.getEnterpriseCodesThree().size() > 0){
            params.put("enterpriseCodesThree",req.getEnterpriseCodesThree());
        }
        // The map key is keyWord, with a capital W, while the request getter is getKeyword.
        MapUtils.putNotNull(params, "keyWord", req.getKeyword());

        MapUtils.putNotNull(params, "invoiceNature", req.getInvoiceNature());
        // Both sort values must be non-blank and pass the direction and identifier checks; if
        // either fails, neither key is added and the query keeps its default order.
        if (StringUtils.isNotBlank(req.getSorts()) && StringUtils.isNotBlank(req.getField())
                && isSortDirection(req.getSorts()) && isColumnName(req.getField())){
            params.put("sorts",req.getSorts());

            //排序字段由驼峰转为下划线列名
            params.put("field",CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE,req.getField()));
        }
        return mapper.pageEnterpriseAccumulateStatistic(params);
    }

    private static boolean isSortDirection(String sorts) {
        return "asc".equalsIgnoreCase(sorts) || "desc".equalsIgnoreCase(sorts);
    }

    /**
     * Underscores are accepted too, so a name already in underscore form passes the check before
     * the camel conversion.
     */
    private static boolean isColumnName(String field) {
        return field != null && field.matches("[A-Za-z][A-Za-z0-9_]*");
    }

}
