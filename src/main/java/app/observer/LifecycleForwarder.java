/*
 * Observes lifecycle events for one Releasable owner and, on ON_START or ON_STOP, only
 * dereferences it; every other event is ignored.
 */
package app.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleForwarder implements LifecycleEventObserver {
    public final Releasable owner;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Releasable target = this.owner;
        // Start and stop only touch the owner; nothing else happens here.
        if (event == Lifecycle.Event.ON_START) {
            // getClass() throws NullPointerException when owner is null and otherwise has no
            // effect.
            target.getClass();
        } else if (event == Lifecycle.Event.ON_STOP) {
            target.getClass();
        }
    }

    public LifecycleForwarder(Releasable owner) {
        this.owner = owner;
    }
}
