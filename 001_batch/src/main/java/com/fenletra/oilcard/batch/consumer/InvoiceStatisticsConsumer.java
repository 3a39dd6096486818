/*
 * Consumes invoice statistics messages from RabbitMQ. Each UTF-8 JSON body is parsed into an
 * InvoiceStatisticsMqPushReq and copied into a new InvoiceEvent, which is marked INIT and given
 * fresh timestamps and a confirm-invoice date. The event then goes to
 * InvoiceStatisticConsumerHandler, and the delivery is acknowledged on the channel only after that
 * handler returns.
 */
package com.fenletra.oilcard.batch.consumer;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Charsets;
import com.rabbitmq.client.Channel;
import com.fenletra.oilcard.batch.api.entity.invoice.InvoiceEvent;
import com.fenletra.oilcard.batch.api.enums.MqCustomerStatus;
import com.fenletra.oilcard.batch.dto.InvoiceStatisticsMqPushReq;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceEventHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceStatisticConsumerHandler;
import com.fenletra.oilcard.batch.handler.invoice.InvoiceStatisticHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class InvoiceStatisticsConsumer {

    private static final Logger log = LoggerFactory.getLogger(InvoiceStatisticsConsumer.class);

    @Autowired
    private InvoiceEventHandler invoiceEventHandler;
    @Autowired
    private InvoiceStatisticHandler invoiceStatisticHandler;
    @Autowired
    private InvoiceStatisticConsumerHandler statisticConsumerHandler;

    /**
     * Takes the raw Channel so the delivery can be acknowledged by its tag here.
     */
    @RabbitListener(queues = "invoice_statistics_queue")
    public void onMessage(Channel channel,Message message) throws Exception {
        long deliveryTag = message.getMessageProperties().getDeliveryTag();
        String messageBody =(new String(message.getBody(), Charsets.UTF_8));
        InvoiceStatisticsMqPushReq invoiceStatisticsMqPushReq = JSON.parseObject(messageBody,InvoiceStatisticsMqPushReq.class);
        InvoiceEvent invoiceEvent = new InvoiceEvent();
        // Copies properties whose names and types match from the request into the event; the
        // setters that follow override or add to the copied values.
        BeanUtils.copyProperties(invoiceStatisticsMqPushReq,invoiceEvent);
        invoiceEvent.setResult(MqCustomerStatus.INIT);
        invoiceEvent.setCreateTime(LocalDateTime.now());
        invoiceEvent.setUpdateTime(LocalDateTime.now());
        invoiceEvent.setInvoiceNature(invoiceStatisticsMqPushReq.getInvoiceNature());

        //判断开票确认时间是否为空
        if(invoiceEvent.getConfirmInvoiceTime() != null){
            // Keeps only the date part of the confirmation time; a message without one is dated
            // today.
            invoiceEvent.setConfirmInvoiceDate(invoiceEvent.getConfirmInvoiceTime().toLocalDate());
        }else{
            invoiceEvent.setConfirmInvoiceDate(LocalDate.now());
        }

        log.info("开票统计MQ消费开始,发票申请单号:{},msgid:{}",invoiceStatisticsMqPushReq.getApplyCode(),invoiceStatisticsMqPushReq.getMsgId());
        statisticConsumerHandler.invoiceConsumer(invoiceEvent,invoiceStatisticsMqPushReq);

        // Acknowledges only this delivery (multiple = false). An exception in parsing or in the
        // handler skips this line and leaves the message unacknowledged.
        channel.basicAck(deliveryTag,false);
    }
}
