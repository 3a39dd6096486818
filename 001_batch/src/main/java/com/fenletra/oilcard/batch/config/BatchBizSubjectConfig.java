/*
 * Spring bean bound from the biz.batch.subject properties into two business subject codes, gzcode
 * and bjcode, with Lombok generating the accessors and toString.
 */
package com.fenletra.oilcard.batch.config;

import lombok.Data;
import lombok.Getter;
import lombok.ToString;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@ConfigurationProperties(prefix = "biz.batch.subject")
@Component
@Data
@ToString
public class BatchBizSubjectConfig {

    // 业务主体编码
    @Getter
    private String gzcode;

    @Getter
    private String bjcode;
}
