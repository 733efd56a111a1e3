/*
 * Serializes the onNext, onError and onComplete calls of one upstream, which may come from several
 * threads, into one ordered sequence for the downstream subscriber. A thread that finds nobody
 * emitting sets d under the lock, delivers its own signal outside the lock and then drains e,
 * where other threads queue their signals in the meantime. f records termination, so later signals
 * are dropped or sent to RxJavaPlugins. request and cancel pass straight to the upstream, so
 * onSubscribe must have stored c first.
 */
package a.a.k;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class a_2<T> implements FlowableSubscriber<T>, Subscription {

    // downstream subscriber that receives the serialized signals
    final Subscriber<? super T> a_5;

    // when true, a late error is queued behind pending items instead of replacing them
    final boolean b;

    // upstream subscription
    Subscription c;

    // signals buffered while another thread is emitting
    AppendOnlyLinkedArrayList<Object> e;

    // set once a terminal signal was received
    volatile boolean f;
    // set while a thread is emitting to the downstream
    boolean d;

    public a_2(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public a_2(Subscriber<? super T> downstream, boolean delayError) {
        super();
        this.a_5 = downstream;
        this.b = delayError;
    }

    @Override
    public void cancel() {
        c.cancel();
    }

    @Override
    public void request(long n) {
        c.request(n);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second upstream while c is already set, so the downstream gets
        // onSubscribe at most once.
        if (SubscriptionHelper.validate(this.c, s)) {
            this.c = s;

            // Passing this rather than s routes the downstream's request and cancel calls through
            // this wrapper.
            a_5.onSubscribe(this);
        }
    }

    // Delivers buffered signals until the buffer is empty or a terminal signal was delivered.
    void b() {
        // Each pass takes the whole buffer under the lock and replays it outside the lock, so
        // signals added meanwhile land in a fresh buffer for the next pass. d is cleared only
        // while holding the lock and seeing no buffer, so no queued signal is left without a
        // thread to drain it.
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = e;
                if (q == null) {
                    d = false;
                    return;
                }
                e = null;
            }

            // accept returns true once it has delivered a terminal signal; d then stays set, so
            // nothing is delivered after it.
            if (q.accept(a_5)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (!f) {
            synchronized (this) {
                if (f) {
                    return;
                }
                // Another thread is emitting, so the completion is queued behind its pending items
                // and delivered by that thread's drain.
                if (d) {
                    AppendOnlyLinkedArrayList<Object> q = e;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        e = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }

                // Setting d as well makes concurrent callers queue into e, which is not drained
                // again after termination.
                f = true;
                d = true;
            }

            a_5.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        // After termination, errors can no longer reach the downstream, so they go to the global
        // RxJavaPlugins handler.
        if (f) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (f) {
                reportError = true;
            } else {
                if (d) {
                    f = true;
                    AppendOnlyLinkedArrayList<Object> q = e;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        e = q;
                    }
                    Object obj = NotificationLite.error(t);
                    // Example: with e holding next(1), next(2), add gives next(1), next(2), error,
                    // while setFirst gives error, next(2). The drain stops at the error, so in the
                    // second case neither item is delivered.
                    if (b) {
                        q.add(obj);
                    } else {
                        q.setFirst(obj);
                    }
                    return;
                }
                f = true;
                d = true;
                reportError = false;
            }
        }
        // True only when another thread terminated between the unlocked check and taking the lock.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        a_5.onError(t);
    }

    @Override
    public void onNext(T t) {
        if (f) {
            return;
        }
        // A null item cancels the upstream and is turned into an error through onError, so the
        // downstream sees an ordinary error termination.
        if (t == null) {
            c.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (f) {
                return;
            }
            // The signal is queued for the thread that is currently emitting, which delivers it in
            // b() after its own onNext returns.
            if (d) {
                AppendOnlyLinkedArrayList<Object> q = e;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    e = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            d = true;
        }

        // Called outside the lock so other threads can queue while the downstream runs; b() then
        // delivers whatever they queued.
        a_5.onNext(t);

        b();
    }
}
