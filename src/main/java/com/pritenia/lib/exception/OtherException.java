/*
 * A checked exception carrying only a message, so methods that throw it must declare it.
 */
package com.pritenia.lib.exception;

/**
 * Thrown when a bitmap cannot be written for a reason other than I/O or storage space.
 */
public class OtherException extends Exception {
    public OtherException(String message) {
        super(message);
    }
}
