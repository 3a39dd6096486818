/*
 * The kinds of product an order can carry: service voucher, cash voucher, oil-card voucher and
 * direct top-up.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 订单产品类型
 */

public enum OrderProductTypeEnum {
    /**
     * 服务券
     */
    SERVICE("服务券"),
    /**
     * 代金券
     */
    OIL_CASH("代金券"),
    /**
     * 油卡专用券
     */
    OIL_CARD("油卡专用券"),
    /**
     * 直充
     */
    DIRECT("直充");

    private String label;

    OrderProductTypeEnum(String label) {
        this.label = label;
    }

    /**
     * Returns the Chinese label given when the constant was built.
     */
    public String getLabel() {
        return label;
    }
}
