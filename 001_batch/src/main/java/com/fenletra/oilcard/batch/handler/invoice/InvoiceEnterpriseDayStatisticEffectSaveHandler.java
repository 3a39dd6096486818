/*
 * Builds one invoice operation detail record from an invoice event and inserts it. The record
 * copies subject, enterprise, invoice and user fields from the event. Its day is chosen by
 * operation type, and the day then drives the month code, week code and year. The insert count is
 * checked, and the saved record is returned.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.exception.BizException;
import com.jalderix.common.template.BaseSingleTemplate;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseOperateDetailMapper;

import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 *
 * 保存基础数据
 *
 */
@Component
public class InvoiceEnterpriseDayStatisticEffectSaveHandler extends BaseSingleTemplate<InvoiceEvent, InvoiceEnterpriseOperateDetail> {

    @Autowired
    private InvoiceEnterpriseOperateDetailMapper operateDetailMapper;

    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleHandler dayStatisticMiddleHandler;

    @Override
    protected InvoiceEnterpriseOperateDetail callInner(CommonRequest<InvoiceEvent> request) throws Exception {
        InvoiceEvent invoiceEvent = request.getRequest();

        InvoiceEnterpriseOperateDetail operateDetail = new InvoiceEnterpriseOperateDetail();

        operateDetail.setBizSubjectCode(invoiceEvent.getBizSubjectCode());
        operateDetail.setBizSubjectName(invoiceEvent.getBizSubjectSimpleName());
        // Every branch of the switch below that does not throw replaces this day, yet updateTime
        // is still read here, so it must be non-null.
        operateDetail.setDay(invoiceEvent.getUpdateTime().toLocalDate());
        operateDetail.setEnterpriseCode(invoiceEvent.getBasePointCode());
        operateDetail.setEnterpriseName(invoiceEvent.getBasePointSimpleName());
        operateDetail.setInvoiceAmount(invoiceEvent.getTaxAccount());
        operateDetail.setInvoiceCode(invoiceEvent.getInvoiceCode());
        operateDetail.setInvoiceNo(invoiceEvent.getInvoiceNo());
        // A null operation makes the enum switch throw NullPointerException before any branch
        // runs.
        switch (invoiceEvent.getOperation()) {
            // Arrival confirmations are dated by arrival date, voids by void date, and
            // confirmations by billing date.
            case ARRIVE_CONFIRM:
                operateDetail.setDay(invoiceEvent.getArriveDate());
                break;
            case INVALID:
                operateDetail.setDay(invoiceEvent.getInvalidDate());
                break;
            case CONFIRM:
                operateDetail.setDay(invoiceEvent.getBillingDate());
                break;
            default:
                // Any other operation value stops the save with a business error, so no row is
                // written.
                throw new BizException("发票操作类型异常");
        }
        // Month and week codes are worked out from the chosen operation day, not from the update
        // time.
        operateDetail.setMonthCode(dayStatisticMiddleHandler.getMonthCode(operateDetail.getDay()));
        operateDetail.setWeekCode(dayStatisticMiddleHandler.getWeekCode(operateDetail.getDay()));
        operateDetail.setOperateTime(LocalDateTime.now());
        operateDetail.setOperateUser(invoiceEvent.getUpdateUser());
        operateDetail.setOperateName(invoiceEvent.getUpdateUserName());
        // regDate comes from the event's creation time, which is separate from the operation day
        // above.
        operateDetail.setRegDate(invoiceEvent.getCreateTime().toLocalDate());
        // The year also follows the operation day.
        operateDetail.setYear(operateDetail.getDay().getYear());
        operateDetail.setOperation(invoiceEvent.getOperation());
        operateDetail.setInvoiceNature(invoiceEvent.getInvoiceNature());
        int cnt = operateDetailMapper.insert(operateDetail);
        // A zero insert count raises IllegalArgumentException with the message, instead of
        // returning a record that was never stored.
        Assert.isTrue(cnt > 0, "操作明细保存失败");
        return operateDetail;
    }

}
