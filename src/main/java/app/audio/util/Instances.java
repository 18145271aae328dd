package app.audio.util;

import com.google.gson.Gson;

public final class Instances {
    /**
     * One Gson, created when this class loads and shared through this static field.
     */
    public static final Gson helper = new Gson();
}
