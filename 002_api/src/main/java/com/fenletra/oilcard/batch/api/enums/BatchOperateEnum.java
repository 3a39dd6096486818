/*
 * Names the two batch run modes: a data rerun and end-of-day statistics for the previous day.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 批处理操作类型
 */
public enum BatchOperateEnum {
    RESET("数据重跑"),
    T_1("日终统计前一天");
    private String label;

    BatchOperateEnum(String label) {
        this.label = label;
    }
}
