package com.fenletra.oilcard.batch.base.common;

/**
 * 常量类
 */
public class ConstantsClass {
    /**
     * JobExecution 执行成功状态
     */
    public static final String JOB_EXECUTION_COMPLETED = "COMPLETED";
}
