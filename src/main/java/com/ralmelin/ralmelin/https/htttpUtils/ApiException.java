/*
 * Carries a business error from an API reply: the server's message becomes the exception message,
 * and the numeric status is kept beside it; getStatus and getCode read them back.
 */
package com.ralmelin.ralmelin.https.htttpUtils;

/**
 * 接口返回的业务错误：status 不为0（或 handleResult 时 data 为空）
 */
public class ApiException extends RuntimeException {

    private int status;

    public ApiException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 服务器返回的提示信息（BaseResult.message），直接显示给用户
     */
    public String getCode() {
        return getMessage();
    }
}
