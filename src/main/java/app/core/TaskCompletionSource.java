/*
 * Owns one Task and lets its producer finish it with a result, an error or cancellation. The try
 * methods return whether the Task accepted the outcome. The set methods throw
 * IllegalStateException when it did not.
 */
package app.core;

public class TaskCompletionSource<TResult> {
    /**
     * Created with the source and never replaced, so getTask always returns the same Task.
     */
    private final Task<TResult> source = new Task<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return this.source;
    }

    public void setCancelled() {
        if (!this.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception e) {
        if (!this.trySetException(e)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!this.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public boolean trySetCancelled() {
        return this.source.trySetCancelled();
    }

    public boolean trySetException(Exception e) {
        return this.source.trySetException(e);
    }

    public boolean trySetResult(TResult result) {
        return this.source.trySetResult(result);
    }
}
