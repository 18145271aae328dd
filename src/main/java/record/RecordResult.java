package record;

/** A finished recording: its file and its length in ms. */
public final class RecordResult {
    public final String path;
    public final long durationMs;

    public RecordResult(String path, long durationMs) {
        this.path = path;
        this.durationMs = durationMs;
    }
}
