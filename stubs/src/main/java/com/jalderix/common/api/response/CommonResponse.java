package com.jalderix.common.api.response;

import java.io.Serializable;

/**
 * Stand-in for the com.jalderix.common framework (no registry serves it): the answer of a service
 * call, its success flag, code, message and data.
 */
public class CommonResponse<T> implements Serializable {
    public static final String SUCCESS_CODE = "0";
    public static final String FAIL_CODE = "1";

    private boolean success;
    private String code;
    private String message;
    private T data;

    public static <T> CommonResponse<T> success(T data) {
        CommonResponse<T> response = new CommonResponse<>();
        response.setSuccess(true);
        response.setCode(SUCCESS_CODE);
        response.setData(data);
        return response;
    }

    public static <T> CommonResponse<T> fail(String message) {
        CommonResponse<T> response = new CommonResponse<>();
        response.setCode(FAIL_CODE);
        response.setMessage(message);
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
