package com.fenletra.oilcard.batch.base.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service基类
 */
public abstract class BaseService<T> implements IBaseService<T> {
    /**
     * 日志对象
     */
    protected Logger logger = LoggerFactory.getLogger(getClass());
}
