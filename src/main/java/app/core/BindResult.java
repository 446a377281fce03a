/*
 * The constructor passes null data to Result, so only the code is filled in.
 */
package app.core;

/**
 * Answer of a bind or package-auth call; only its code is read.
 */
public class BindResult extends Result<Object> {
    public BindResult(int code) {
        super(code, null);
    }
}
