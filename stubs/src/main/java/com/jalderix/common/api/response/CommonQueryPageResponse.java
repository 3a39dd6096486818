package com.jalderix.common.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): one page of rows with
 * the total count, the page number and size, and the success flag and message.
 */
public class CommonQueryPageResponse<T> implements Serializable {
    private boolean success;
    private String message;
    private List<T> rows;
    private long total;
    private int pageNum;
    private int pageSize;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
