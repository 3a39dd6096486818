/*
 * Serializable pair of an enterprise's code and name, for an issuing enterprise or base point.
 */
package com.fenletra.oilcard.batch.api.request.common;

import java.io.Serializable;

import lombok.Data;

/**
 * 发放机构、业务基点信息
 */
@Data
public class EnterpriseBasePoint implements Serializable{

    private String enterpriseCode;

    private String enterpriseName;

}
