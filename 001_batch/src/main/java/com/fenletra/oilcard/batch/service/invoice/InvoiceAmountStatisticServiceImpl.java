/*
 * Exposes the invoice amount statistics lookup as a Dubbo service. Its one method passes the
 * request to InvoiceAmountStatisticHandler and returns that handler's response unchanged.
 */
package com.fenletra.oilcard.batch.service.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceAmountStatisticReq;
import com.fenletra.oilcard.batch.api.service.invoice.InvoiceAmountStatisticService;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceAmountStatisticHandler;

import org.apache.dubbo.config.annotation.Service;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dubbo exports this bean under InvoiceAmountStatisticService with a 6,000 ms call timeout.
 */
@Service(timeout = 6 * 1000)
public class InvoiceAmountStatisticServiceImpl implements InvoiceAmountStatisticService {

    @Autowired
    private InvoiceAmountStatisticHandler invoiceAmountStatisticHandler;

    /**
     * 查询发票金额统计数据
     *
     * @param request 请求参数
     */
    @Override
    public CommonResponse<InvoiceStatistic> search(CommonRequest<InvoiceAmountStatisticReq> request) {
        // The response is exactly what the handler builds. Nothing is checked or mapped here.
        return invoiceAmountStatisticHandler.call(request);
    }

}
