/*
 * A generic reply envelope from the pay server. Callers such as AliPayChannel read ret and result
 * through the getters and act only when ret is 200 and result is non-null.
 */
package com.global.pay.response;

/**
 * The pay server's answer: ret is its status code (200 = done), result what it gives.
 */
public class ResponseResult<T> {
    private int ret;
    private T result;

    public ResponseResult() {
    }

    public ResponseResult(int ret, T result) {
        this.ret = ret;
        this.result = result;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
