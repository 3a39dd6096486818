/*
 * Events in an order's life: issuance by an enterprise, platform invalidation, arrival of funds,
 * and platform revocation.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 订单事件
 */

public enum OrderEventEnum {
    /*机构发放*/
    RECHARGE("机构发放"),
    /*平台作废*/
    INVALID("平台作废"),
    /*到账*/
    RECHARGED("到账"),
    /*平台撤回*/
    REVOKE("平台撤回");

    private String label;

    OrderEventEnum(String label) {
        this.label = label;
    }

}
