/*
 * Single-constant type, OTHER, exposing its Chinese display label through getLabel.
 */
package com.fenletra.oilcard.batch.base.enums;

public enum SeriaNoTypeEnum {

    OTHER("其它");

    private String label;

    SeriaNoTypeEnum(String label) {

        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
