/*
 * Lists the statuses of an invoice application. Each status pairs a short numeric code string with
 * a Chinese label, and Lombok @Getter exposes both.
 */
package com.fenletra.oilcard.batch.api.enums;

import lombok.Getter;

/**
 * 开票申请状态枚举
 */
@Getter
public enum InvoiceApplyStatusEnum {
    /**
     * EMPTY is declared first but has code "5", so ordinal order does not follow code order.
     */
    EMPTY("5","空"),
    /**
     * 草稿
     */
    DRAFT("0", "草稿"),
    /**
     *待确认
     */
    UNCONFIRMED("1", "待确认"),
    /**
     *已入库
     */
    CONFIRMED("2","已入库"),
    /**
     * 作废
     */
    INVALID("3", "已作废");

    private String label;
    private  String code;
    InvoiceApplyStatusEnum(String code,String label) {
        this.code=code;
        this.label = label;
    }

}
