/*
 * Receives a Task and maps it to a continuation result; the mapping may throw any checked
 * Exception.
 */
package app.core;

public interface Continuation<TTaskResult, TContinuationResult> {

    TContinuationResult continueWith(Task<TTaskResult> task) throws Exception;

}
