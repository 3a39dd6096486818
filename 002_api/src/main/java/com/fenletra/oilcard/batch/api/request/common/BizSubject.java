/*
 * Serializable holder of a business subject's name and code, with Lombok accessors.
 */
package com.fenletra.oilcard.batch.api.request.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizSubject  implements Serializable {
    private String bizSubjectName;

    private String bizSubjectCode;
}
