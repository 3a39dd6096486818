/*
 * Job exit codes and the name fragment that triggers status-table initialisation.
 */
package com.fenletra.oilcard.batch.base.constant;

public class BatchContant {
    //job结束状态
    public static final String FAILED_CODE = "FAILED";

    public static final String COMPLETED_CODE = "COMPLETED";

    public static final String INCLUDE_INIT_STET_JOB_NAME = "init";

}
