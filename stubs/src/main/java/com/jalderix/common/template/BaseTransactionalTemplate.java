package com.jalderix.common.template;

import com.jalderix.common.api.request.CommonRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): the single template
 * whose work, callTransactional, runs in one transaction that any exception rolls back.
 */
public abstract class BaseTransactionalTemplate<Req, Resp> extends BaseSingleTemplate<Req, Resp> {
    private TransactionTemplate transactionTemplate;

    @Autowired
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionTemplate = new TransactionTemplate(transactionManager);
    }

    public abstract Resp callTransactional(CommonRequest<Req> request) throws Exception;

    @Override
    protected Resp callInner(CommonRequest<Req> request) throws Exception {
        try {
            return transactionTemplate.execute(status -> {
                try {
                    return callTransactional(request);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new CheckedFailure(e);
                }
            });
        } catch (CheckedFailure e) {
            throw (Exception) e.getCause();
        }
    }

    private static final class CheckedFailure extends RuntimeException {
        CheckedFailure(Exception cause) {
            super(cause);
        }
    }
}
