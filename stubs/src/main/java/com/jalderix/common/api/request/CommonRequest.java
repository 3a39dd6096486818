package com.jalderix.common.api.request;

import java.io.Serializable;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): the envelope of a
 * service call, holding the request object.
 */
public class CommonRequest<T> implements Serializable {
    private T request;

    public T getRequest() {
        return request;
    }

    public void setRequest(T request) {
        this.request = request;
    }
}
