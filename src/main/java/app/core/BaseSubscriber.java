/*
 * Reactive Streams subscriber base that keeps the upstream subscription once SubscriptionChecker
 * accepts it, then calls onStart, which by default requests an unbounded amount. Subclasses may
 * override onStart to request less.
 */
package app.core;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public abstract class BaseSubscriber<T> implements Subscriber<T> {
    public Subscription subscription;

    public final void cancel() {
        Subscription s = this.subscription;
        // The cancelled marker is stored before cancelling, so later request calls go to it rather
        // than to the old subscription.
        this.subscription = SubscriptionHelper.CANCELLED;
        s.cancel();
    }

    public void onStart() {
        this.request(Long.MAX_VALUE);
    }

    /**
     * A request made before onSubscribe has stored a subscription is dropped, not buffered.
     */
    public final void request(long n) {
        Subscription s = this.subscription;
        if(s != null) {
            s.request(n);
        }
    }


    @Override
    public final void onSubscribe(Subscription s) {
        if(SubscriptionChecker.validate(this.subscription, s, this.getClass())) {
            this.subscription = s;
            this.onStart();
        }
    }
}
