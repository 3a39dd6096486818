package com.fenletra.oilcard.batch.base.dao;

/**
 * DAO支持类实现
 */
public interface BaseDao {

}
