/*
 * A generic server answer with a code and typed data; the SerializedName tags let Gson fill both
 * fields from the JSON keys code and data.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/**
 * Purchase-server answer: a code (200 = ok) and its data.
 */
public class Result<T> {
    @SerializedName("code")
    private final int code;
    @SerializedName("data")
    private final T data;

    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
