/*
 * Record of a message taken from an exchange and queue, mapped to the message_consumer table,
 * holding the raw message text, its messageMd5 string, the owning module, the handling status with
 * any error text, and creation and business dates; Lombok generates accessors, both constructors
 * and a builder.
 */
package com.fenletra.oilcard.batch.api.entity.message;

import com.fenletra.oilcard.batch.api.enums.MessageHandleStatus;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Table(name = "message_consumer")
public class MessageConsumer implements Serializable {

    @Id
    @Column(name = "id")
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    private String exchange;

    private String queque;

    private String messageMd5;

    private String module;

    @Column(name = "handle_status")
    private MessageHandleStatus handleStatus;

    private String errorMsg;

    private LocalDateTime createTime;

    private LocalDate createDate;

    private LocalDate bizDate;

    private String message;
}
