package audio.stretch2;

/**
 * process may swap buffer.samples for another array, so callers should reread it.
 */
public interface AudioProcessor {
    /**
     * Processes an buffer of input and provides an output in the same buffer.
     *
     * @param buffer the buffer containing input to be processed and where the output is set.
     */
    void process(SampleBuffer buffer);

    void reset();
}
