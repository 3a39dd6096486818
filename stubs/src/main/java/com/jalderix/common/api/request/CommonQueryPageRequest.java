package com.jalderix.common.api.request;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): a request envelope with
 * the page wanted, page numbers starting at 1.
 */
public class CommonQueryPageRequest<T> extends CommonRequest<T> {
    private int pageNum = 1;
    private int pageSize = 10;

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
