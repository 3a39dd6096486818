/*
 * Runs two timed invoice-statistics tasks. At 00:05 each day invoiceStatistic finds the earliest
 * and latest confirm-invoice dates recorded during the previous day and starts
 * InvoiceJobStatisticStartHandler with that range. Every 30 minutes invoiceFailHandleStatistic
 * takes a Redis lock, loads events from InvoiceEventDao.selectByFail and passes each to
 * InvoiceStatisticConsumerHandler.invoiceActualStatistic. Both tasks read through the same DAO,
 * but only the second uses the lock.
 */
package com.fenletra.oilcard.batch.schedule;

import com.jalderix.common.api.request.CommonRequest;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.api.request.invoice.InvoiceJobReq;
import com.fenletra.oilcard.batch.base.lock.DistributedLock;
import com.fenletra.oilcard.batch.base.lock.RedisDistributedLock;
import com.fenletra.oilcard.batch.dao.invoice.InvoiceEventDao;
import com.fenletra.oilcard.batch.dto.InvoiceStatisticsMqPushReq;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceJobStatisticStartHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceStatisticConsumerHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class InvoiceJobSchedule {
    private static final Logger log = LoggerFactory.getLogger(InvoiceJobSchedule.class);
    @Autowired
    private InvoiceJobStatisticStartHandler invoiceJobStatisticStartHandler;

    @Autowired
    private InvoiceEventDao invoiceEventDao;

    @Autowired
    private InvoiceStatisticConsumerHandler invoiceStatisticConsumerHandler;
    /**
     * The lock is keyed by a fixed name, and the replay body runs only when lock(...) returns
     * true.
     */
    @Autowired
    private RedisDistributedLock redisDistributedLock;

    /**
     * 按前一天确认开票的日期范围启动发票统计任务
     *
     */
    @Scheduled(cron = "0 5 0 * * ?")
    public void invoiceStatistic() {
        log.info("invoiceStatistic 定时任务执行开始=====");
        CommonRequest<InvoiceJobReq> request = new CommonRequest<>();
        InvoiceJobReq invoiceJobReq = new InvoiceJobReq();
        // Yesterday's date as yyyy-MM-dd text. It bounds the query window and is also the fallback
        // range.
        String currentDay = LocalDate.now().plusDays(-1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        // The window runs from 00:00:00 to 23:59:59 of yesterday. The result is read by the keys
        // max_confirm_invoice_date and min_confirm_invoice_date.
        Map<String, Object> map = invoiceEventDao.selectConfirmInvoiceDate(currentDay + " 00:00:00", currentDay + " 23:59:59");
        String maxConfirmInvoiceDate = null;
        String minConfirmInvoiceDate = null;
        if (map != null && map.size() > 0) {
            maxConfirmInvoiceDate = map.get("max_confirm_invoice_date").toString();
            minConfirmInvoiceDate = map.get("min_confirm_invoice_date").toString();
        } else {
            // When there is no row, start and end both become yesterday, so the handler gets a
            // one-day range.
            maxConfirmInvoiceDate = currentDay;
            minConfirmInvoiceDate = currentDay;
        }
        // Both values must be exactly yyyy-MM-dd text. Otherwise LocalDate.parse throws and the
        // handler is never called.
        invoiceJobReq.setStartDate(LocalDate.parse(minConfirmInvoiceDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        invoiceJobReq.setEndDate(LocalDate.parse(maxConfirmInvoiceDate, DateTimeFormatter.ofPattern("yyyy-MM-dd")));
        request.setRequest(invoiceJobReq);
        // The handler's response is not inspected.
        invoiceJobStatisticStartHandler.call(request);
        log.info("invoiceStatistic 定时任务执行结束=====");
    }

    /**
     * 业务主体发票失败处理
     */
    @Scheduled(cron = "0 0/30 * * * ?")
    public void invoiceFailHandleStatistic() {
        String lockKey = "invoiceFailHandleStatistic";
        try {
            // 1800 * 1000L is 1,800,000 ms, or thirty minutes, which equals the cron period. The
            // retry count and sleep come from DistributedLock constants.
            boolean flag = redisDistributedLock.lock(lockKey, 1800 * 1000L, DistributedLock.RETRY_TIMES, DistributedLock.SLEEP_MILLIS);
            if (flag) {
                log.info("invoiceFailHandleStatistic 定时任务执行开始=====");
                List<InvoiceEvent> invoiceEvents = invoiceEventDao.selectByFail(LocalDateTime.now());
                // An exception from any event ends the loop, so the remaining events are not
                // handled in this run.
                for (InvoiceEvent invoiceEvent : invoiceEvents) {
                    if (invoiceEvent.getOperation() != null) {
                        InvoiceStatisticsMqPushReq pushReq = new InvoiceStatisticsMqPushReq();
                        // Spring BeanUtils copies same-named properties from the event into the
                        // push request. The handler then receives both the event and the prefilled
                        // request.
                        BeanUtils.copyProperties(invoiceEvent, pushReq);
                        invoiceStatisticConsumerHandler.invoiceActualStatistic(invoiceEvent, pushReq);
                    }
                }
                log.info("invoiceFailHandleStatistic 定时任务执行结束=====");
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so the scheduler keeps firing this task.
            log.error("业务主体发票失败处理异常:{}", e);
        } finally {
            redisDistributedLock.releaseLock(lockKey);
        }

    }


}
