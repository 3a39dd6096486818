package com.jalderix.common.exception;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): a business failure whose
 * message is shown to the caller, with an optional detail.
 */
public class BizException extends RuntimeException {
    private final String detail;

    public BizException(String message) {
        this(message, null);
    }

    public BizException(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
