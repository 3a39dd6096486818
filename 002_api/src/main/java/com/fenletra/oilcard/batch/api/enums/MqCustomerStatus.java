package com.fenletra.oilcard.batch.api.enums;

/**
 * mq 消息处理情况.
 */

public enum MqCustomerStatus  {

    /** 初始化. */
    INIT("初始化"),

    /** 成功. */
    SUCCESS("成功"),

    /** 失败. */
    FAIL("失败");

    /**
     * @param label 描述
     */
    private MqCustomerStatus(String label) {
        // The field is declared after this constructor, which Java allows; it is assigned once per
        // constant.
        this.label = label;
    }

    private String label;

    public String getLabel(){
        return label;
    }

}
