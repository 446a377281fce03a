/*
 * A checked exception with only a message; throwing methods must declare it.
 */
package com.pritenia.lib.exception;

/**
 * Thrown when a bitmap cannot be written because the storage is full.
 */
public class SDCardFullException extends Exception {
    public SDCardFullException(String message) {
        super(message);
    }
}
