/*
 * Confirmation callback that stops the running audio processing. Both types do the same thing:
 * check that a processor was supplied, then call the static companion cancel instead of a method
 * on that instance.
 */
package app.audio.callback;

import app.audio3.AudioChorusActivity;
import app.audio3.AudioEchoActivity;
import app.audio4.AudioProcessor;
import app.editor.AudioTask;

import kotlin.jvm.internal.Intrinsics;

public final class TranscoderStopCallback implements  AudioTask.ActionCallback {

    public final int type;
    public final AudioProcessor transcoder;

    public TranscoderStopCallback(AudioProcessor audioProcessor, int i) {
        this.type = i;
        this.transcoder = audioProcessor;
    }

    @Override
    public final void onConfirmed() {
        switch (this.type) {
            case 0:
                AudioProcessor audioProcessor = this.transcoder;
                int defaultValue = AudioEchoActivity.DEFAULT_VALUE4;
                Intrinsics.checkNotNullParameter(audioProcessor, "$mediaTranscoder");
                // The stored processor is only null-checked; the cancel call does not go through
                // it, so a non-null processor is required but not otherwise used.
                AudioProcessor.Companion.cancel();
                return;
            default:
                AudioProcessor audioProcessor2 = this.transcoder;
                int defaultValue2 = AudioChorusActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(audioProcessor2, "$mediaTranscoder");
                AudioProcessor.Companion.cancel();
                return;
        }
    }
}
