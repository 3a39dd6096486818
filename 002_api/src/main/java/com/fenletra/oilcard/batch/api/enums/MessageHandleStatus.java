/*
 * Four states for handling a message, from initial through in progress to failure or success, each
 * with a label.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 消息处理状态.
 */
public enum MessageHandleStatus {

    /** 初始化. */
    INIT("初始化"),
    /** 处理中. */
    PENDING("处理中"),
    /** 失败. */
    FAIL("失败"),
    /** 成功. */
    SUCCESS("成功");

    private String label;

    MessageHandleStatus(String label) {
        this.label = label;
    }

}
