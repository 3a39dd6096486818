/*
 * Names the operations on an invoice, each with a label. The label for CONFIRM is its own name
 * rather than Chinese text.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 开票操作类型枚举
 */
public enum InvoiceOperateEnum {
    /**
     * 作废
     */
    INVALID("作废"),
    /**
     * 确认到账
     */
    ARRIVE_CONFIRM("确认到账"),
    CONFIRM("CONFIRM");

    private String label;

    InvoiceOperateEnum(String label) {
        this.label = label;
    }

}
