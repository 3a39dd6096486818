package com.fenletra.oilcard.batch.base.service;

import com.fenletra.oilcard.batch.base.page.PageTable;
import com.fenletra.oilcard.batch.base.page.Pagination;

import java.util.List;
import java.util.Map;

/**
 * Service基类
 */
public interface IBaseService<T> {

    /**
     * 根据ID获取数据
     *
     * @param id
     * @return
     */
    T getById(Long id);

    /**
     * 新增信息
     *
     * @param t
     */
    int insert(T t);

    /**
     * 修改信息
     *
     * @param t
     * @return
     */
    int update(T t);

    /**
     * 删除信息
     *
     * @param id
     */
    int deleteById(Long id);

    /**
     * 查询单表所有信息
     *
     * @return
     */
    List<T> findAll();

    /**
     * 获取分页信息
     *
     * @param params
     * @return
     */
    PageTable<T> searchScrollPage(Map<String, Object> params, Pagination pagination);
}
