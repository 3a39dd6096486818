/*
 * Builds the cumulative invoice totals for one invoice nature. It reads the single statistic row
 * for that nature and copies its success, arrival and void amounts and counts into the response.
 * When no row exists, it returns a zero-filled response instead.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceStatisticReq;
import com.fenletra.oilcard.batch.api.response.common.BaseInvoiceStatisticResp;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceStatisticDao;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 累计统计
 */
@Service
public class InvoiceAccumulateStatisticAmountHandler
        extends BaseSingleTemplate<InvoiceStatisticReq, BaseInvoiceStatisticResp> {

    @Resource
    private InvoiceStatisticDao mapper;

    @Override
    protected BaseInvoiceStatisticResp callInner(CommonRequest<InvoiceStatisticReq> request) throws Exception {

        InvoiceStatisticReq req = request.getRequest();

        // A single aggregate row is looked up by nature; the start and end dates in the request
        // are not used here.
        InvoiceStatistic statistic = this.mapper.getByInvoiceNature(req.getInvoiceNature());

        BaseInvoiceStatisticResp resp = new BaseInvoiceStatisticResp();
        // With no row yet, every field is set to zero rather than left null, so callers can add or
        // display the values without null checks.
        if (statistic == null) {
            resp.setTotalAmount(BigDecimal.ZERO);
            resp.setTotalCnt(0);
            resp.setInvalidCnt(0);
            resp.setInvalidAmount(BigDecimal.ZERO);
            resp.setArrivalCnt(0);
            resp.setArrivalAmount(BigDecimal.ZERO);
        } else {
            //总开票成功金额（含红冲后）
            resp.setTotalAmount(statistic.getTotalTaxAmount());
            //总开票成功数量（含红充后）
            resp.setTotalCnt(statistic.getTotalCnt());
            //累计达账金额
            resp.setArrivalAmount(statistic.getArrivalTaxAmount());
            //累计达账数量
            resp.setArrivalCnt(statistic.getArrivalCnt());
            //累计作废金额
            resp.setInvalidAmount(statistic.getInvalidTaxAmount());
            //累计作废数量
            resp.setInvalidCnt(statistic.getInvalidCnt());
        }

        return resp;

    }

}
