package com.fenletra.oilcard.batch.base.dao;

import java.util.List;
import java.util.Map;

/**
 * DAO支持类实现
 *
 */
public interface CrudDao<T> extends BaseDao {

    /**
     * 获取单条数据
     */
    T getById(Long id);

    /**
     * 插入数据
     */
    int insert(T t);

    /**
     * 更新数据
     */
    int update(T t);

    /**
     * 删除数据
     */
    int deleteById(Long id);

    /**
     * 获取全部数据列表
     */
    List<T> findAll();


    /**
     * 根据条件获取对象列表
     *
     * @param params
     * @return
     */
    List<T> search(Map<String, Object> params);


    /**
     * 根据条件获取对象列表的总数,非分页查询参数
     *
     * @param params
     * @return
     */
    Long searchTotal(Map<String, Object> params);
}
