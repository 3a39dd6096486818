package com.jalderix.common.template;

import com.jalderix.common.api.request.CommonRequest;
import com.jalderix.common.api.response.CommonResponse;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): validates the request
 * object, runs callInner and wraps its result or failure in a response.
 */
public abstract class BaseSingleTemplate<Req, Resp> {

    protected abstract Resp callInner(CommonRequest<Req> request) throws Exception;

    public CommonResponse<Resp> call(CommonRequest<Req> request) {
        String invalid = TemplateSupport.validate(request == null ? null : request.getRequest());
        if (invalid != null) {
            return CommonResponse.fail(invalid);
        }
        try {
            return CommonResponse.success(callInner(request));
        } catch (Exception e) {
            return CommonResponse.fail(TemplateSupport.failureMessage(e));
        }
    }

    /**
     * Runs callInner with req as the request, for callers inside the program; failures are thrown.
     */
    public Resp callService(CommonRequest<Req> request, Req req) throws Exception {
        request.setRequest(req);
        return callInner(request);
    }
}
