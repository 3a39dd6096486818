package com.jalderix.common.template;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.jalderix.common.api.request.CommonQueryPageRequest;
import com.jalderix.common.api.response.CommonQueryPageResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): validates the request
 * object, starts a PageHelper page for the page wanted, runs callInner and returns the page's rows
 * and total.
 */
public abstract class BaseQueryPageTemplate<Req, Resp> {

    protected abstract List<Resp> callInner(CommonQueryPageRequest<Req> request) throws Exception;

    public CommonQueryPageResponse<Resp> call(CommonQueryPageRequest<Req> request) {
        CommonQueryPageResponse<Resp> response = new CommonQueryPageResponse<>();
        String invalid = TemplateSupport.validate(request == null ? null : request.getRequest());
        if (invalid != null) {
            response.setMessage(invalid);
            return response;
        }
        response.setPageNum(request.getPageNum());
        response.setPageSize(request.getPageSize());
        PageHelper.startPage(request.getPageNum(), request.getPageSize());
        try {
            List<Resp> rows = callInner(request);
            response.setRows(new ArrayList<>(rows));
            response.setTotal(rows instanceof Page ? ((Page<Resp>) rows).getTotal() : rows.size());
            response.setSuccess(true);
        } catch (Exception e) {
            response.setMessage(TemplateSupport.failureMessage(e));
        } finally {
            PageHelper.clearPage();
        }
        return response;
    }
}
