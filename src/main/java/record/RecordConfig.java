package record;

/**
 * Settings of one AudioRecorder run: speedIndex picks the speed (MediaHelper.scaleForIndex: 3 is normal speed),
 * channelConfig is 16 (mono) or 12 (stereo), audioFormat 2 is 16-bit PCM, bitrate is for the AAC encoder, outputPath
 * gets the recording.
 */
public final class RecordConfig {
    public int speedIndex = 3;
    public int channelConfig = 12;
    public int audioFormat = 2;
    public int bitrate = 128000;
    public String outputPath;
}
