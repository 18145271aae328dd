/*
 * Keeps a given PreferenceStore, a one-hour token expiration buffer in seconds (3600), and a
 * pattern matching an entire string of A plus 38 word or hyphen characters.
 */
package app.auth;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.storage.PreferenceStore;

public final class ApiKeyHolder {
    public static final long AUTH_TOKEN_EXPIRATION_BUFFER_IN_SECS = TimeUnit.HOURS.toSeconds(1);
    public static ApiKeyHolder instance;

    public final PreferenceStore storage;
    public static final Pattern API_KEY_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public ApiKeyHolder(PreferenceStore storage) {
        this.storage = storage;
    }
}
