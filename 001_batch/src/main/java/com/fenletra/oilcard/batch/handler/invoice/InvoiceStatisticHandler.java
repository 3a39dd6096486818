/*
 * Keeps one running invoice statistics row per invoice nature up to date from pushed invoice
 * events. callTransactional loads the row for the request's invoiceNature, or builds a zeroed one
 * if none exists. It then adds the event's amounts and a count to the counters chosen by the
 * operation and writes the row back with saveOrUpdate. getErrorMsg is a separate helper that turns
 * an exception into bounded text.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.template.BaseTransactionalTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceStatistic;
import com.fenletra.oilcard.batch.api.enums.InvoiceOperateEnum;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceStatisticDao;
import com.fenletra.oilcard.batch.dto.InvoiceStatisticsMqPushReq;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.assertj.core.util.Throwables;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class InvoiceStatisticHandler extends BaseTransactionalTemplate<InvoiceStatisticsMqPushReq, Boolean> {
    @Resource
    private InvoiceStatisticDao invoiceStatisticDao;

    @Override
    public Boolean callTransactional(CommonRequest<InvoiceStatisticsMqPushReq> commonRequest) throws Exception {
        InvoiceStatisticsMqPushReq reqData = commonRequest.getRequest();

        // A null result means no row exists yet for this invoice nature, so one is created below.
        InvoiceStatistic invoiceStatistic = invoiceStatisticDao.getByInvoiceNature(reqData.getInvoiceNature());
        int count = 0;
        // Every amount and count is zeroed so the additions below never meet null on a new row;
        // createTime and invoiceNature are set only here, so an existing row keeps its own.
        if (invoiceStatistic == null) {
            invoiceStatistic = new InvoiceStatistic();
            invoiceStatistic.setCreateTime(LocalDateTime.now());
            invoiceStatistic.setTotalAmount(BigDecimal.ZERO);
            invoiceStatistic.setTotalTaxAmount(BigDecimal.ZERO);
            invoiceStatistic.setInvalidTaxAmount(BigDecimal.ZERO);
            invoiceStatistic.setArrivalTaxAmount(BigDecimal.ZERO);
            invoiceStatistic.setTotalCnt(0);
            invoiceStatistic.setInvalidCnt(0);
            invoiceStatistic.setArrivalCnt(0);
            invoiceStatistic.setInvoiceNature(reqData.getInvoiceNature());
        }
        invoiceStatistic.setUpdateTime(LocalDateTime.now());
        // CONFIRM adds both invoiceAccount and taxAccount to the totals, e.g. totalAmount 100 plus
        // invoiceAccount 20 becomes 120 and totalCnt goes up by one.
        if (InvoiceOperateEnum.CONFIRM == reqData.getOperation()) {
            invoiceStatistic.setTotalAmount(reqData.getInvoiceAccount().add(invoiceStatistic.getTotalAmount()));
            invoiceStatistic.setTotalTaxAmount(reqData.getTaxAccount().add(invoiceStatistic.getTotalTaxAmount()));
            invoiceStatistic.setTotalCnt(invoiceStatistic.getTotalCnt() + 1);
        } else if (InvoiceOperateEnum.INVALID == reqData.getOperation()) {
            invoiceStatistic.setInvalidCnt(invoiceStatistic.getInvalidCnt() + 1);
            invoiceStatistic.setInvalidTaxAmount(invoiceStatistic.getInvalidTaxAmount().add(reqData.getTaxAccount()));
        } else if (InvoiceOperateEnum.ARRIVE_CONFIRM == reqData.getOperation()) {
            invoiceStatistic.setArrivalTaxAmount(invoiceStatistic.getArrivalTaxAmount().add(reqData.getTaxAccount()));
            invoiceStatistic.setArrivalCnt(invoiceStatistic.getArrivalCnt() + 1);
        }
        count = invoiceStatisticDao.saveOrUpdate(invoiceStatistic);
        // Assert.isTrue throws IllegalArgumentException carrying this message when saveOrUpdate
        // reports zero affected rows.
        Assert.isTrue(count > 0, "更新统计数据失败");
        return true;
    }

    /**
     * Returns the full stack trace text cut to its first 2048 characters, e.g. a 5000-character
     * trace keeps characters 0 to 2047; shorter traces come back whole.
     */
    public String getErrorMsg(Throwable e) {
        String errMsg = Throwables.getStackTrace(e);
        if (errMsg.length() > 2048) {
            errMsg = errMsg.substring(0, 2048);
        }
        return errMsg;
    }
}
