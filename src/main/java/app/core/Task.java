/*
 * Completion state lives under one lock and is written once by finish(): the first trySet call
 * wins and later ones return false. continueWith either queues a starter while the task is
 * incomplete or runs it at once, and finish() runs the queued starters after leaving the lock.
 * Each starter hands the continuation to its executor, and the continuation's return value or
 * exception completes the next task, which allows chains such as callAsync(...).continueWith(...,
 * UI_EXECUTOR).
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A result that completes once (value, error or cancel), with continuations run on a chosen
 * executor after it completes. callAsync runs its callable at once on the caller's thread.
 */
public class Task<TResult> {
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    public static final Executor UI_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Every command is posted to the main looper's queue, even when called on the main
            // thread, so it runs later and never inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private final Object lock = new Object();
    private boolean complete;
    private boolean cancelled;
    private TResult result;
    private Exception error;
    /**
     * Starters waiting for completion; finish() sets it to null, after which continueWith never
     * touches it because complete is true.
     */
    private List<Runnable> continuations = new ArrayList<>();

    Task() {
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        try {
            task.trySetResult(callable.call());
        } catch (Exception e) {
            task.trySetException(e);
        }
        return task;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation, final Executor executor) {
        final Task<TContinuationResult> next = new Task<>();
        Runnable start = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs even when this task failed or was cancelled, since it receives
                            // this task; a throw here fails only next.
                            next.trySetResult(continuation.continueWith(Task.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            next.trySetException(e);
                        }
                    }
                });
            }
        };
        boolean done;
        // Checking and queueing under the same lock as finish() means each starter runs exactly
        // once: either finish() collects it or this thread sees complete and runs it.
        synchronized (lock) {
            done = complete;
            if (!done) {
                continuations.add(start);
            }
        }
        if (done) {
            start.run();
        }
        return next;
    }

    public <TContinuationResult> Task<TContinuationResult> continueWithNext(
            Continuation<TResult, TContinuationResult> continuation, Executor executor) {
        return continueWith(continuation, executor);
    }

    boolean trySetResult(TResult result) {
        return finish(result, null, false);
    }

    boolean trySetException(Exception error) {
        return finish(null, error, false);
    }

    boolean trySetCancelled() {
        return finish(null, null, true);
    }

    private boolean finish(TResult result, Exception error, boolean cancelled) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.error = error;
            this.cancelled = cancelled;
            // The list is taken and the field cleared under the lock, then run outside it, so no
            // executor's execute call happens while the lock is held.
            toRun = continuations;
            continuations = null;
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }
}
