/*
 * Classifies an invoice by who issues it to whom. Each constant carries a code from "0" to "3" and
 * a label, both exposed by Lombok getters.
 */
package com.fenletra.oilcard.batch.api.enums;

import lombok.Getter;

/**
 *发票性质
 */

@Getter
public enum InvoiceNatureEnum {
    BJROCO_BASE_POINT("0", "甲公司->业务基点"),
    GZROCO_BASE_POINT("1", "乙公司->业务基点"),
    SUPPLIER_BJROCO("2", "供应商->甲公司"),
    SUPPLIER_GZROCO("3", "供应商->乙公司");

    private String label;
    private  String code;
    InvoiceNatureEnum(String code,String label) {
        this.code=code;
        this.label = label;
    }
}
