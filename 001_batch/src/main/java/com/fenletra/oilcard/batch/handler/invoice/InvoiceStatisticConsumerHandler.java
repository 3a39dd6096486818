/*
 * Consumes invoice statistic events. invoiceConsumer calls invoiceActualStatistic through the
 * Spring proxy so that it runs in its own new transaction. That method updates the invoice
 * statistics; for the two base-point natures it also records the effective operation, the day
 * statistics and a running accumulate row, then marks the event SUCCESS. If it throws, all of its
 * work, including the SUCCESS mark, rolls back. invoiceConsumer then either just logs a duplicate
 * or stores the event as FAIL with an error message in the outer transaction.
 */
package com.fenletra.oilcard.batch.handler.invoice;

import com.jalderix.common.api.request.CommonRequest;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseAccumulateStatisticMiddle;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEnterpriseOperateDetail;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.api.enums.InvoiceNatureEnum;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.base.utils.PingYinUtil;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEnterpriseAccumulateStatisticMiddleMapper;
import com.fenletra.oilcard.batch.dto.InvoiceStatisticsMqPushReq;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.AopContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * 开票统计事件监听
 */
@Component
public class InvoiceStatisticConsumerHandler {
    private static final Logger log = LoggerFactory.getLogger(InvoiceStatisticConsumerHandler.class);

    @Autowired
    private InvoiceEnterpriseDayStatisticMiddleHandler dayStatisticMiddleHandler;
    @Autowired
    private InvoiceEnterpriseDayStatisticEffectSaveHandler effectSaveHandler;
    @Autowired
    private InvoiceStatisticHandler invoiceStatisticHandler;
    @Autowired
    private InvoiceEnterpriseAccumulateStatisticMiddleMapper accumulateStatisticMiddleMapper;
    @Autowired
    private InvoiceEventHandler invoiceEventHandler;

    /**
     * 实际开票统计，新建事务统计消息,实时统计金额统计
     *
     * @param invoiceEvent
     * @param invoiceStatisticsMqPushReq
     */
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
    public void invoiceActualStatistic(InvoiceEvent invoiceEvent, InvoiceStatisticsMqPushReq invoiceStatisticsMqPushReq) throws Exception {
        //开票
        invoiceStatisticHandler.callService(new CommonRequest<>(), invoiceStatisticsMqPushReq);
        //金融平台
        if (invoiceEvent.getInvoiceNature() == InvoiceNatureEnum.BJROCO_BASE_POINT || invoiceEvent.getInvoiceNature() == InvoiceNatureEnum.GZROCO_BASE_POINT) {
            // Only the two base-point natures reach this block; for any other nature only the
            // invoice statistic runs before the event result is saved below.
            CommonRequest<InvoiceEvent> commonRequest = new CommonRequest<>();
            //保存本次统计生效的数据
            InvoiceEnterpriseOperateDetail operateDetail = effectSaveHandler.callService(commonRequest, invoiceEvent);
            //保存发票统计数据
            dayStatisticMiddleHandler.middleStatistic(Arrays.asList(operateDetail));
            // Holds only this operation's counts. When no row exists for the registration date,
            // the previous day's values are added to the six counters if that day has a row;
            // otherwise the one-operation counts are saved as built.
            InvoiceEnterpriseAccumulateStatisticMiddle accumulateStatisticMiddleTmp = getAccumulateStatisticMiddle(operateDetail);
            // Looks up the accumulate row of the registration date for the same enterprise and
            // business subject.
            InvoiceEnterpriseAccumulateStatisticMiddle accumulateStatisticMiddle = accumulateStatisticMiddleMapper.selectByEndDate
                    (operateDetail.getRegDate(), operateDetail.getEnterpriseCode(), operateDetail.getBizSubjectCode());
            //不存在则拉取前一天
            if (null == accumulateStatisticMiddle) {
                // plusDays(-1) gives the calendar day before, across month and year ends. Worked
                // case: a CONFIRM of 100 with a prior-day row of totalCnt 5 and totalAmount 500 is
                // saved with totalCnt 6 and totalAmount 600, while the arrival and invalid pairs
                // carry the prior values.
                InvoiceEnterpriseAccumulateStatisticMiddle beforeAccumulateStatisticMiddle = accumulateStatisticMiddleMapper.selectByEndDate
                        (operateDetail.getRegDate().plusDays(-1), operateDetail.getEnterpriseCode(), operateDetail.getBizSubjectCode());
                if (null != beforeAccumulateStatisticMiddle) {
                    accumulateStatisticMiddleTmp.setTotalCnt(accumulateStatisticMiddleTmp.getTotalCnt() + beforeAccumulateStatisticMiddle.getTotalCnt());
                    accumulateStatisticMiddleTmp.setTotalAmount(accumulateStatisticMiddleTmp.getTotalAmount().add(beforeAccumulateStatisticMiddle.getTotalAmount()));
                    accumulateStatisticMiddleTmp.setInvalidCnt(accumulateStatisticMiddleTmp.getInvalidCnt() + beforeAccumulateStatisticMiddle.getInvalidCnt());
                    accumulateStatisticMiddleTmp.setInvalidAmount(accumulateStatisticMiddleTmp.getInvalidAmount().add(beforeAccumulateStatisticMiddle.getInvalidAmount()));
                    accumulateStatisticMiddleTmp.setArrivalCnt(accumulateStatisticMiddleTmp.getArrivalCnt() + beforeAccumulateStatisticMiddle.getArrivalCnt());
                    accumulateStatisticMiddleTmp.setArrivalAmount(accumulateStatisticMiddleTmp.getArrivalAmount().add(beforeAccumulateStatisticMiddle.getArrivalAmount()));
                }
            }
            // Runs in all three lookup outcomes; the saved object always carries this call's
            // statisticDay and statisticTime.
            accumulateStatisticMiddleMapper.saveOrUpdate(accumulateStatisticMiddleTmp);
        }
        // SUCCESS is written for every nature inside the REQUIRES_NEW transaction, so it rolls back
        // together with the statistics if any earlier step throws.
        invoiceEvent.setUpdateTime(LocalDateTime.now());
        // The path above has no catch, so reaching this point means every earlier step returned
        // normally.
        invoiceEvent.setResult(MqCustomerStatus.SUCCESS);
        invoiceEventHandler.callService(new CommonRequest<>(),invoiceEvent);
    }

    /**
     * Builds an accumulate row for one operation: the matching count and amount pair gets 1 and
     * the invoice amount, and the other two pairs get zero. For example, INVALID with amount 30
     * gives invalidCnt 1, invalidAmount 30, and zero totals and arrivals.
     */
    public InvoiceEnterpriseAccumulateStatisticMiddle getAccumulateStatisticMiddle(InvoiceEnterpriseOperateDetail operateDetail) {
        InvoiceEnterpriseAccumulateStatisticMiddle accumulateStatisticMiddle = new InvoiceEnterpriseAccumulateStatisticMiddle();
        // A null operation throws NullPointerException at this switch, before any field is set.
        switch (operateDetail.getOperation()) {
            case ARRIVE_CONFIRM:
                accumulateStatisticMiddle.setArrivalAmount(operateDetail.getInvoiceAmount());
                accumulateStatisticMiddle.setArrivalCnt(1L);
                accumulateStatisticMiddle.setInvalidAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setInvalidCnt(0L);
                accumulateStatisticMiddle.setTotalAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setTotalCnt(0L);
                break;
            case INVALID:
                accumulateStatisticMiddle.setInvalidAmount(operateDetail.getInvoiceAmount());
                accumulateStatisticMiddle.setInvalidCnt(1L);
                accumulateStatisticMiddle.setTotalAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setTotalCnt(0L);
                accumulateStatisticMiddle.setArrivalAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setArrivalCnt(0L);
                break;
            case CONFIRM:
                accumulateStatisticMiddle.setTotalAmount(operateDetail.getInvoiceAmount());
                accumulateStatisticMiddle.setTotalCnt(1L);
                accumulateStatisticMiddle.setArrivalAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setArrivalCnt(0L);
                accumulateStatisticMiddle.setInvalidAmount(BigDecimal.ZERO);
                accumulateStatisticMiddle.setInvalidCnt(0L);
                break;
            // An operation outside the three cases reaches this point with no counter or amount
            // set, so the row carries only the fields copied below.
            default:// 其余忽略
                break;
        }
        accumulateStatisticMiddle.setBizSubjectCode(operateDetail.getBizSubjectCode());
        accumulateStatisticMiddle.setBizSubjectName(operateDetail.getBizSubjectName());
        accumulateStatisticMiddle.setEnterpriseCode(operateDetail.getEnterpriseCode());
        accumulateStatisticMiddle.setEnterpriseName(operateDetail.getEnterpriseName());
        accumulateStatisticMiddle.setEnterpriseNamePinyin(PingYinUtil.getPingYin(operateDetail.getEnterpriseName()));
        accumulateStatisticMiddle.setInvoiceNature(operateDetail.getInvoiceNature());
        // endDate takes the registration date, the same date passed to selectByEndDate above;
        // statisticDay and statisticTime record when this call ran.
        accumulateStatisticMiddle.setEndDate(operateDetail.getRegDate());
        accumulateStatisticMiddle.setStatisticDay(LocalDate.now());
        accumulateStatisticMiddle.setStatisticTime(LocalDateTime.now());
        return accumulateStatisticMiddle;
    }

    /**
     * 消费统计事件
     *
     * @param invoiceEvent
     * @param invoiceStatisticsMqPushReq
     */
    @Transactional(rollbackFor = Exception.class)
    public void invoiceConsumer(InvoiceEvent invoiceEvent, InvoiceStatisticsMqPushReq invoiceStatisticsMqPushReq) throws Exception {
        // Every exception is caught, so this outer transaction commits and the caller sees no
        // failure unless saving the FAIL event itself throws.
        try {
            //事件正常统计
            InvoiceStatisticConsumerHandler invoiceStatisticConsumerHandler = (InvoiceStatisticConsumerHandler) AopContext.currentProxy();
            invoiceStatisticConsumerHandler.invoiceActualStatistic(invoiceEvent, invoiceStatisticsMqPushReq);
            log.info("开票统计MQ消费完成,发票申请单号:{}", invoiceStatisticsMqPushReq.getApplyCode());
        } catch (Exception e) {
            // Matched by a case-sensitive substring of the message. For such an exception nothing
            // is written here, and the rolled-back inner transaction has already undone its
            // SUCCESS mark.
            if (e.getMessage() != null && e.getMessage().contains("Duplicate")) {
                log.info("重复的开票消息msgId:{}", invoiceStatisticsMqPushReq.getMsgId());
            } else {
                log.error("消费MQ对公订单异常", e);
                // The inner transaction already rolled back, so this FAIL mark and its message are
                // saved in the outer one instead.
                invoiceEvent.setResult(MqCustomerStatus.FAIL);
                invoiceEvent.setResultMsg(invoiceStatisticHandler.getErrorMsg(e));
                invoiceEvent.setUpdateTime(LocalDateTime.now());
                invoiceEventHandler.callService(new CommonRequest<>(), invoiceEvent);
            }
        }
    }
}
