package app.permission;

import app.logging.Level;

public final class OneShotLatch {
    public boolean opened;
    public Level state;

    public OneShotLatch() {
        super();
        this.state = Level.DEFAULT;
    }

    // Opens the latch and wakes waiters; returns false if it was already open.
    public final synchronized boolean open() {
        if (opened) {
            return false;
        }
        opened = true;
        notifyAll();
        return true;
    }

    /**
     * Leaves state null; only the no-argument constructor sets it to Level.DEFAULT.
     */
    public OneShotLatch(boolean opened) {
        this.opened = opened;
    }

    public OneShotLatch(boolean opened, int extra) {
        this.opened = opened;
    }

}
