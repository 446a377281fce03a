/*
 * Wraps another processor so that its onSubscribe, onNext, onError and onComplete calls never run
 * at the same time. A caller takes ownership by setting emitting under the object lock. Callers
 * arriving meanwhile append an entry to queue and return, and the owner drains the queue through
 * accept after its own call. Once done is set by a terminal event, later events are dropped,
 * disposed or sent to RxPlugins.onError, and subscriptions and state queries go straight to the
 * wrapped processor.
 */
package app.core;

import io.reactivex.rxjava3.internal.util.NotificationLite;

/**
 * Serializes calls to the wrapped subject, queueing events that arrive while another call is emitting.
 *
 * @param <T> the value type
 */
public final class ReplaySubscriber<T> extends FlowableProcessorBase<T> implements NodeList.Visitor<Object> {

    public final FlowableProcessorBase<T> actual;

    /**
     * Entries recorded while another caller emits; created on demand with capacity 4 and taken
     * whole by drainLoop, always under the lock on this.
     */
    public NodeList<Object> queue;

    /**
     * True while one caller owns delivery to actual; read and written only under the lock.
     */
    public boolean emitting;

    /**
     * Set once by the first onError or onComplete; volatile so the checks made outside the lock
     * see it.
     */
    public volatile boolean done;

    public ReplaySubscriber(FlowableProcessorBase<T> actual) {
        this.actual = actual;
    }

    /**
     * Visitor callback that forEachWhile in drainLoop invokes for each queued entry, handing it
     * together with actual to NotificationLite.c.
     */
    @Override
    public boolean accept(Object o) {
        return NotificationLite.c(o, actual);
    }

    @Override
    public void subscribeActual(EventObserver<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public void onSubscribe(StreamHandle handle) {
        boolean dispose;
        // After termination the handle is disposed rather than forwarded to actual.
        if (!done) {
            synchronized (this) {
                if (!done) {
                    if (emitting) {
                        NodeList<Object> q = queue;
                        if (q == null) {
                            q = new NodeList<>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.f(handle));
                        return;
                    }

                    emitting = true;
                    dispose = false;
                } else {
                    dispose = true;
                }
            }
        } else {
            dispose = true;
        }
        if (dispose) {
            handle.dispose();
        } else {
            // This caller now owns emission: it forwards the handle, then drains whatever was
            // queued meanwhile.
            actual.onSubscribe(handle);
            drainLoop();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            // Rechecked under the lock because another thread may have terminated after the
            // unlocked check.
            if (done) {
                return;
            }
            if (emitting) {
                NodeList<Object> q = queue;
                if (q == null) {
                    q = new NodeList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.r(t));
                return;
            }

            emitting = true;
        }
        actual.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        boolean reportError;
        // A second terminal event is routed to RxPlugins.onError instead of to actual.
        if (done) {
            reportError = true;
        } else {
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    done = true;
                    if (emitting) {
                        NodeList<Object> q = queue;
                        if (q == null) {
                            q = new NodeList<>(4);
                            queue = q;
                        }
                        // The error is stored with setFirst, while the other queued events use
                        // add.
                        q.setFirst(NotificationLite.error(t));
                        return;
                    }

                    emitting = true;
                    reportError = false;
                }
            }
        }
        if (reportError) {
            RxPlugins.onError(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                NodeList<Object> q = queue;
                if (q == null) {
                    q = new NodeList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.e());
                return;
            }

            emitting = true;
        }
        actual.onComplete();
    }

    @Override
    public boolean hasComplete() {
        return actual.hasComplete();
    }

    @Override
    public boolean hasObservers() {
        return actual.hasObservers();
    }

    @MaybeNull
    @Override
    public Throwable getThrowable() {
        return actual.getThrowable();
    }

    @Override
    public boolean hasThrowable() {
        return actual.hasThrowable();
    }

    /**
     * Takes the whole queue under the lock and visits it outside the lock, so entries added during
     * a visit go into a new queue that the next pass picks up; only finding no queue clears
     * emitting and ends ownership.
     */
    public void drainLoop() {
        for (; ; ) {
            NodeList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.forEachWhile(this);
        }
    }
}
