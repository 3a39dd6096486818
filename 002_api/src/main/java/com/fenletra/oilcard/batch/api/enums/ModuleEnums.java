/*
 * Identifies the statistics modules: products issued per enterprise, and enterprise business
 * toward business customers and toward consumer customers.
 */
package com.fenletra.oilcard.batch.api.enums;

/**
 * 统计模块.
 */
public enum ModuleEnums {

    /** 机构发放产品类型统计. */
    ORDER_ENTERPRISE_PRODUCT_TYPE("机构发放产品类型统计"),
    /** 机构对B业务类型统计. */
    ENTERPRISE_TO_BUSINESS_TYPE("机构对B业务类型统计"),
    /** 机构对C业务类型统计. */
    ENTERPRISE_TO_CONSUMER_TYPE("机构对C业务类型统计");


    private String label;

    ModuleEnums(String label) {
        this.label = label;
    }

}
