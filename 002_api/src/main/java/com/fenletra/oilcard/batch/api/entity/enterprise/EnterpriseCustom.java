/*
 * Maps one row of the enterprise_custom table to a mutable Java object through javax.persistence
 * annotations, with Lombok generating accessors, equals, hashCode, toString, a builder and
 * constructors. Fields that carry @Column bind to the snake_case column named there, and the
 * remaining fields keep their own names as column names.
 */
package com.fenletra.oilcard.batch.api.entity.enterprise;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Table(name = "enterprise_custom")
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnterpriseCustom{
    /**
     * The key comes from the generator named JDBC, so callers leave id null when inserting.
     * Because it is an Integer rather than an int, it can hold that null.
     */
    @Id
    @GeneratedValue(generator = "JDBC")
    private Integer id;

    private String name;

    @Column(name = "name_first_pinyin")
    private String nameFirstPinyin;

    @Column(name = "simple_name")
    private String simpleName;

    private String code;

    private Integer status;

    @Column(name = "is_cooperation")
    private Integer isCooperation;

    /**
     * This is a Boolean rather than a primitive, so a missing column value stays null instead of
     * defaulting to false.
     */
    private Boolean spread;

    @Column(name = "industry_code")
    private String industryCode;

    @Column(name = "industry_id")
    private Integer industryId;

    @Column(name = "enterprise_type_code")
    private String enterpriseTypeCode;

    @Column(name = "biz_nature")
    private String bizNature;

    private Integer seq;

    private Integer level;

    private Integer pid;

    @Column(name = "is_picc")
    private Integer isPicc;

    @Column(name = "picc_org_name")
    private String piccOrgName;

    @Column(name = "picc_org_code")
    private String piccOrgCode;

    @Column(name = "par_picc_org_name")
    private String parPiccOrgName;

    @Column(name = "par_picc_org_code")
    private String parPiccOrgCode;

    private String localtion;

    private String province;

    private String city;

    private String area;

    @Column(name = "province_name")
    private String provinceName;

    @Column(name = "city_name")
    private String cityName;

    @Column(name = "area_name")
    private String areaName;

    private String address;

    @Column(name = "subject_code")
    private String subjectCode;

    @Column(name = "subject_simple_name")
    private String subjectSimpleName;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * The seven level codes are separate nullable columns, one per level, rather than a single
     * delimited value.
     */
    @Column(name = "level_code1")
    private String levelCode1;

    @Column(name = "level_code2")
    private String levelCode2;

    @Column(name = "level_code3")
    private String levelCode3;

    @Column(name = "level_code4")
    private String levelCode4;

    @Column(name = "level_code5")
    private String levelCode5;

    @Column(name = "level_code6")
    private String levelCode6;

    @Column(name = "level_code7")
    private String levelCode7;

    @Column(name = "limit_add_cnt")
    private Integer limitAddCnt;

    @Column(name = "limit_add_period")
    private Integer limitAddPeriod;

    @Column(name = "first_add_time")
    private Date firstAddTime;

    @Column(name = "first_use_time")
    private Date firstUseTime;

    @Column(name = "last_add_time")
    private Date lastAddTime;

    @Column(name = "last_add_date")
    private Date lastAddDate;

    @Column(name = "first_use_date")
    private Date firstUseDate;

    @Column(name = "first_add_date")
    private Date firstAddDate;
}
