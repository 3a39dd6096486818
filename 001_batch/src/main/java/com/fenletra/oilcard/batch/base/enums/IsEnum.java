/*
 * Yes/no flag, each constant carrying a Chinese display label.
 */
package com.fenletra.oilcard.batch.base.enums;

public enum IsEnum {
    Y("是"),
    N("否");


    IsEnum(String label) {
        this.label = label;
    }

    private String label;

    private String getLabel() {
        return label;
    }

}
