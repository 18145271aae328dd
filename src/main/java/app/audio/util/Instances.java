package app.audio.util;

import app.json.GsonHolder;

public final class Instances {
    /**
     * One GsonHolder, created when this class loads and shared through this static field.
     */
    public static final GsonHolder helper = new GsonHolder();
}
