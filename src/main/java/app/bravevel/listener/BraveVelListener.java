/*
 * Routes dialog confirmations and one activity result from many audio screens to per-screen work.
 * The integer kind, fixed at construction, chooses which cast is applied to target and which
 * branch runs. Name confirmations either start a background export, build and run an FFmpeg
 * command through FfmpegRunner using callbacks taken from an AudioProcessor, or start a PCM mix
 * recording whose listener holds the output path and the chosen name. Other kinds just finish the
 * target activity or cancel the running processor. The activity-result path refreshes a file list
 * after a successful result, and quoteArgument prepares user text for the FFmpeg command strings.
 */
package app.bravevel.listener;

import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.obvivio.bravevel.databinding.ActivityAudioFadeInOutBinding;
import com.obvivio.bravevel.databinding.ActivityAudioLabelBinding;
import com.obvivio.bravevel.databinding.ActivityAudioLoudnessNormalizationBinding;
import com.obvivio.bravevel.databinding.ActivityAudioNoiseReductionBinding;
import com.obvivio.bravevel.databinding.ActivityAudioVolumeBinding;

import app.audio3.AudioGetActivity;
import app.audio3.AudioCutActivity;
import app.audio3.AudioEmptyActivity;
import app.audio3.AudioEqualizerActivity;
import app.audio3.AudioLabelActivity;
import app.audio3.AudioRecordActivity;
import app.audio3.AudioVideoEditorActivity;
import app.audio3.AudioVolumeActivity;
import app.audio3.FadeInOutActivity;
import app.audio3.LoudnessNormalizationActivity;
import app.audio3.NoiseReductionActivity;
import app.audio3.SpeedPitchActivity;
import app.audio.callback.ApplyTrackAction;
import app.audio.callback.ConvertStartAction;
import app.audio.callback.BlankAudioSaveHandler;
import app.audio.callback.ExtractAudioTask;
import callback.FadeCompletionCallback;
import app.audio.callback.FadeStateListener;
import app.audio.callback.LoudnessNormalizeListener;
import app.audio.callback.MixerSaveFailCallback;
import app.audio.callback.NoiseReduceFailCallback;
import app.audio.callback.NormalizeProgressListener;
import app.audio.callback.ProgressMapper;
import app.audio.callback.ProgressScaleCallback;
import app.audio.callback.ProgressScaleListener;
import callback.TagNameCallback;
import callback.TagSaveCallback;
import app.audio.callback.TagSaveFailureReporter;
import app.audio.callback.VolumeAdjustListener;
import app.picker.LocalMediaAdapter;
import app.picker.ViewStateHelper;
import app.uri.UriUtils;
import app.editor.AudioTask;
import app.editor.EventRouter;
import app.picker.ui.FileManagerFragment;
import app.player.MediaPlayerController;
import app.player.PlayState;
import app.audio.player.PcmPlayer;
import threads.TaskThread;
import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;
import app.audio4.AudioProcessor;
import app.audio4.PercentProgressM;
import app.audio4.FfmpegRunner;
import app.audio4.PercentProgressN;
import app.audio.util.FileUtils;
import app.audio.util.StorageUtils;
import app.audio.util.TimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

// One callback object shared by many screens; kind selects the target type and the action run on it.
public final class BraveVelListener implements ActivityResultCallback, AudioTask.ResultListener,
        AudioTask.ActionCallback {
    /**
     * Screen or processor that the callbacks act on; its runtime type must match what kind
     * selects, or the cast in the handler throws ClassCastException.
     */
    public final Object target;
    /**
     * In onInputConfirmed, kinds 8, 9, 11, 12 and 14 to 19 pick specific screens and any other
     * value is treated as the volume screen; in onConfirmed, kind 10 finishes the cut screen and
     * any other value cancels processing.
     */
    public final int kind;


    /**
     * Stores the pair without checking it, so a mismatch between kind and target only shows up
     * when a callback fires.
     */
    public BraveVelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;

    }

    /**
     * Receives the name the user confirmed and dispatches on kind. Every branch returns directly,
     * so at most one action runs per call; name is never null-checked, and toString on a String
     * yields the same text.
     */
    @Override
    public final void onInputConfirmed(String name) {
        // Stays null and stands in for the state when the noise screen has no processed player,
        // which makes the STOPPED comparison below true in that case.
        PlayState playState = null;
        switch (this.kind) {
            case 8:
                AudioEmptyActivity audioEmptyActivity = (AudioEmptyActivity) this.target;
                int emptyDefault = AudioEmptyActivity.defaultValue;
                // Throws NullPointerException if the target is null, before any dialog is shown.
                Intrinsics.checkNotNullParameter(audioEmptyActivity, "this$0");
                String emptyName = name.toString();
                // Shows a progress dialog with no cancel handler before the export thread starts.
                audioEmptyActivity.showIndeterminateDialog(true, null);
                BlankAudioSaveHandler exportEmptyAudioTask = new BlankAudioSaveHandler(audioEmptyActivity, emptyName);
                // The export runs on its own thread rather than the calling thread; the handler
                // holds the activity and the chosen name.
                new TaskThread(exportEmptyAudioTask).start();
                return;
            case 9:
                AudioGetActivity audioConverterActivity = (AudioGetActivity) this.target;
                Intrinsics.checkNotNullParameter(audioConverterActivity, "this$0");
                String convertName = name.toString();
                audioConverterActivity.showIndeterminateDialog(true, null);
                // Same pattern as kind 8, with the extraction task holding the activity and the
                // chosen name.
                ExtractAudioTask extractAudioTask = new ExtractAudioTask(audioConverterActivity, convertName);
                new TaskThread(extractAudioTask).start();
                return;
            case 11:
                FadeInOutActivity fadeInOutActivity = (FadeInOutActivity) this.target;
                Intrinsics.checkNotNullParameter(fadeInOutActivity, "this$0");
                String fadeName = name.toString();
                PcmPlayer fadePlayer = fadeInOutActivity.player;
                // Stops any preview playback, then resets the play animation and the time label to
                // the formatted value of 0 before rendering starts.
                if (fadePlayer != null) {
                    fadePlayer.stop(null);
                }
                ((ActivityAudioFadeInOutBinding) fadeInOutActivity.getBinding()).layoutPlay.stopAnimation();
                TextView fadeTime = ((ActivityAudioFadeInOutBinding) fadeInOutActivity.getBinding()).tvPlayTime;
                fadeTime.setText(TimeFormatter.format(0L));
                fadeInOutActivity.showIndeterminateDialog(true, null);
                // Builds the mixer lazily: only when no player exists is a new PcmPlayer created
                // and fed every clip in list order; an existing player keeps the tracks it already
                // holds.
                if (fadeInOutActivity.player == null) {
                    fadeInOutActivity.player = new PcmPlayer();
                    ArrayList<AudioTrack2> clips = fadeInOutActivity.clips;
                    Iterator<AudioTrack2> clipIterator = clips.iterator();
                    while (clipIterator.hasNext()) {
                        AudioTrack2 clip = clipIterator.next();
                        PcmPlayer fadeTrackPlayer = fadeInOutActivity.player;
                        if (fadeTrackPlayer != null) {
                            fadeTrackPlayer.addTrack(clip);
                        }
                    }
                }
                // The output path is created before the listener so that the listener can be built
                // with it; a null path makes the checkNotNull below throw.
                String fadeOutput = StorageUtils.createRecordingPath(fadeInOutActivity, 0);
                PcmPlayer fadeMixPlayer = fadeInOutActivity.player;
                // The listener and the completion callback are attached before startRecording, so
                // both are in place when recording begins. The three null checks read the same
                // local, so when a player exists all three steps run.
                if (fadeMixPlayer != null) {
                    fadeMixPlayer.setListener(new FadeStateListener(fadeInOutActivity, fadeOutput, fadeName));
                }
                if (fadeMixPlayer != null) {
                    fadeMixPlayer.setCurrentTrack(new FadeCompletionCallback(fadeInOutActivity));
                }
                if (fadeMixPlayer != null) {
                    Intrinsics.checkNotNull(fadeOutput);
                    // Records the mix into the new file in CONTINUED mode; the listener was built
                    // with this same path and the chosen name.
                    fadeMixPlayer.startRecording(fadeOutput, MixMode.CONTINUED);
                    return;
                }
                return;
            case 12:
                AudioVideoEditorActivity audioVideoEditorActivity = (AudioVideoEditorActivity) this.target;
                Intrinsics.checkNotNullParameter(audioVideoEditorActivity, "this$0");
                // Kind 12 ignores the name and only closes the editor screen; kinds 18 and 19 do
                // the same for their screens.
                audioVideoEditorActivity.finish();
                return;
            case 14:
                NoiseReductionActivity noiseReductionActivity = (NoiseReductionActivity) this.target;
                NoiseReductionActivity.Companion companion = NoiseReductionActivity.Companion;
                Intrinsics.checkNotNullParameter(noiseReductionActivity, "this$0");
                String noiseName = name.toString();
                noiseReductionActivity.showIndeterminateDialog(true, null);
                MediaPlayerController mediaPlayerController = noiseReductionActivity.processedPlayer;
                // Reuses an earlier result: when the processed player is missing or not STOPPED
                // and the file at outputPath exists, that file is saved under the new name and no
                // denoising runs. If the player is STOPPED or the file is absent, processing
                // starts again from the input URI.
                if ((mediaPlayerController != null ? mediaPlayerController.getState() : playState) != PlayState.STOPPED) {
                    String existingPath = noiseReductionActivity.outputPath;
                    if (new File(existingPath).exists()) {
                        noiseReductionActivity.saveProcessedAudio(noiseReductionActivity.outputPath, noiseName, true);
                        return;
                    }
                }
                Uri inputUri = noiseReductionActivity.getInputUri();
                // Throws if the screen has no input URI yet.
                Intrinsics.checkNotNull(inputUri);
                String outputPath = noiseReductionActivity.outputPath;
                ProgressScaleCallback progressScaleCallback = new ProgressScaleCallback(noiseReductionActivity);
                ApplyTrackAction applyTrackAction = new ApplyTrackAction(noiseReductionActivity, noiseName);
                NoiseReduceFailCallback noiseReduceFailCallback = new NoiseReduceFailCallback(noiseReductionActivity);
                // Progress, success and failure callbacks are all bound to this screen, and the
                // success action also carries the chosen name.
                AudioProcessor denoiser = new AudioProcessor(noiseReductionActivity, inputUri, outputPath, progressScaleCallback, applyTrackAction, noiseReduceFailCallback);
                // Maps the slider position onto the strength range of the selected mode.
                float progress;
                // Example: with progress 50 of max 100, mode 0 gives 50 * 97 / 100 = 48.5, and any
                // other mode gives 50 * 10000 / 100 = 5000. The multiplication is done in int
                // before the result is widened to float.
                if (noiseReductionActivity.typeMode == 0) {
                    float weakProgress = ((ActivityAudioNoiseReductionBinding) noiseReductionActivity.getBinding()).seekBarNoiseReduction.getProgress() * 97;
                    int max = ((ActivityAudioNoiseReductionBinding) noiseReductionActivity.getBinding()).seekBarNoiseReduction.getMax();
                    progress = weakProgress / ((float) max);
                } else {
                    float strongProgress = ((ActivityAudioNoiseReductionBinding) noiseReductionActivity.getBinding()).seekBarNoiseReduction.getProgress() * 10000;
                    int maxStrong = ((ActivityAudioNoiseReductionBinding) noiseReductionActivity.getBinding()).seekBarNoiseReduction.getMax();
                    progress = strongProgress / ((float) maxStrong);
                }
                // The cast truncates toward zero, so 48.5 becomes 48.
                denoiser.denoise(noiseReductionActivity.typeMode, (int) progress);
                return;
            case 15:
                AudioLabelActivity audioLabelActivity = (AudioLabelActivity) this.target;
                Intrinsics.checkNotNullParameter(audioLabelActivity, "this$0");
                String labelName = name.toString();
                Uri labelUri = audioLabelActivity.getAudioUri();
                // Throws if no audio URI has been chosen on the tag screen.
                Intrinsics.checkNotNull(labelUri);
                TagSaveCallback tagSaveCallback = new TagSaveCallback(audioLabelActivity);
                TagNameCallback tagNameCallback = new TagNameCallback(audioLabelActivity, labelName);
                TagSaveFailureReporter tagSaveFailureReporter = new TagSaveFailureReporter(audioLabelActivity, labelName);
                // The processor is kept in the screen's player field, and the FFmpeg run below
                // takes its completion and error listeners from it.
                audioLabelActivity.player = new AudioProcessor(audioLabelActivity, labelUri, labelName, tagSaveCallback, tagNameCallback, tagSaveFailureReporter);
                // Unlike the other branches, this dialog receives an EventRouter built from kind
                // 13 and this screen instead of null.
                audioLabelActivity.showIndeterminateDialog(true, new EventRouter(13, audioLabelActivity));
                // All seven tag fields are read before the command is built; an empty field is
                // still written as an empty quoted value.
                String title = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etTitle.getText().toString();
                String artist = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etArtist.getText().toString();
                String composer = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etComposer.getText().toString();
                String album = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etAlbum.getText().toString();
                String year = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etYear.getText().toString();
                String genre = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etGenre.getText().toString();
                String trackTag = ((ActivityAudioLabelBinding) audioLabelActivity.getBinding()).etTrack.getText().toString();
                AudioProcessor tagger = audioLabelActivity.player;
                if (tagger != null) {
                    String coverPath = audioLabelActivity.coverPath;
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(artist, "artist");
                    Intrinsics.checkNotNullParameter(composer, "composer");
                    Intrinsics.checkNotNullParameter(album, "album");
                    Intrinsics.checkNotNullParameter(year, "year");
                    Intrinsics.checkNotNullParameter(genre, "genre");
                    Intrinsics.checkNotNullParameter(trackTag, "track");
                    // Arguments go in this order: input, optional cover input, the metadata pairs,
                    // then -y and the quoted output path. Example with no cover: -i <input>
                    // -metadata title="Song" … -metadata track="3" -y "<out>".
                    StringBuilder sb = new StringBuilder("-i ");
                    sb.append(FFmpegKitConfig.c(tagger.getContext(), tagger.getUri()));
                    // With a cover, a second input is added; -c copy keeps streams without
                    // re-encoding, and the two maps take the first stream of the audio input and
                    // of the image input.
                    if (coverPath != null) {
                        sb.append(" -i ");
                        sb.append(quoteArgument(coverPath));
                        sb.append("  -c copy -map 0:0 -map 1:0");
                    }
                    // Each call appends two label and value pairs in the order given, with each
                    // value passed through quoteArgument.
                    ViewStateHelper.appendFour(sb, " -metadata title=", quoteArgument(title), " -metadata artist=", quoteArgument(artist));
                    ViewStateHelper.appendFour(sb, " -metadata composer=", quoteArgument(composer), " -metadata album=", quoteArgument(album));
                    ViewStateHelper.appendFour(sb, " -metadata year=", quoteArgument(year), " -metadata genre=", quoteArgument(genre));
                    // -y lets FFmpeg overwrite an existing file at the output path instead of
                    // stopping to ask.
                    StringBuilder fullCommand = sb.append(" -metadata track=").append(quoteArgument(trackTag)).append(" -y ").append(quoteArgument(String.valueOf(tagger.getOutPath())));
                    String labelCommand = fullCommand.toString();
                    Intrinsics.checkNotNullExpressionValue(labelCommand, "toString(...)");
                    PercentProgressN metadataProgress = new PercentProgressN(tagger);
                    Function1<Boolean, Unit> labelFinish = tagger.getCompletionListener();
                    Function1<String, Unit> labelFailure = tagger.getErrorListener();
                    // Runs the command with a percent tracker bound to the processor and with the
                    // processor's own completion and error listeners.
                    FfmpegRunner.INSTANCE.executeFfmpeg(labelCommand, metadataProgress, labelFinish, labelFailure);
                    return;
                }
                return;
            case 16:
                AudioEqualizerActivity audioEqualizerActivity = (AudioEqualizerActivity) this.target;
                Intrinsics.checkNotNullParameter(audioEqualizerActivity, "this$0");
                String equalizerName = name.toString();
                audioEqualizerActivity.showIndeterminateDialog(true, null);
                // The suffix is taken from the resolved source path, so the cache file keeps the
                // source extension and FFmpeg picks the matching output format from it.
                String path = UriUtils.getPath(audioEqualizerActivity, audioEqualizerActivity.getAudioUri());
                String fileSuffix = FileUtils.getFileExtension(path);
                Intrinsics.checkNotNullExpressionValue(fileSuffix, "getFileSuffix(...)");
                String cacheFilePath = StorageUtils.getCacheFilePath(audioEqualizerActivity, 0, fileSuffix);
                Uri equalizerUri = audioEqualizerActivity.getAudioUri();
                Intrinsics.checkNotNull(equalizerUri);
                ProgressMapper progressMapper = new ProgressMapper(audioEqualizerActivity);
                ConvertStartAction convertStartAction = new ConvertStartAction(audioEqualizerActivity, cacheFilePath, equalizerName);
                // The failure callback also gets the cache path, and the success action gets the
                // cache path together with the chosen name.
                MixerSaveFailCallback mixerSaveFailCallback = new MixerSaveFailCallback(audioEqualizerActivity, cacheFilePath);
                AudioProcessor equalizer = new AudioProcessor(audioEqualizerActivity, equalizerUri, cacheFilePath, progressMapper, convertStartAction, mixerSaveFailCallback);
                // Expects at least five levels; indices 0 to 4 set the gains of peaking bands at
                // 60, 230, 910, 3600 and 14000 Hz, each with Q width 1. Example: levels {3, 0, 0,
                // 0, -2} give g=3 on the 60 Hz band and g=-2 on the 14000 Hz band, chained with
                // commas into one -af filter.
                int[] levels = audioEqualizerActivity.bandLevels;
                String filter = "equalizer=f=60:t=q:w=1:g=" + levels[0] + ",equalizer=f=230:t=q:w=1:g=" + levels[1] + ",equalizer=f=910:t=q:w=1:g=" + levels[2] + ",equalizer=f=3600:t=q:w=1:g=" + levels[3] + ",equalizer=f=14000:t=q:w=1:g=" + levels[4];
                String input = FFmpegKitConfig.c(equalizer.getContext(), equalizer.getUri());
                String output = equalizer.getOutPath();
                // Produces -i <input> -af <filter> -y <cache path>, which overwrites any earlier
                // file at the cache path.
                String command = ("-i " + input + " -af " + filter + " -y " + output).toString();
                Intrinsics.checkNotNullExpressionValue(command, "toString(...)");
                // This branch wraps the processor in PercentProgressM, while the tag branch uses
                // PercentProgressN.
                PercentProgressM equalizerProgress = new PercentProgressM(equalizer);
                Function1<Boolean, Unit> equalizerFinish = equalizer.getCompletionListener();
                Function1<String, Unit> equalizerFailure = equalizer.getErrorListener();
                FfmpegRunner.INSTANCE.executeFfmpeg(command, equalizerProgress, equalizerFinish, equalizerFailure);
                return;
            case 17:
                LoudnessNormalizationActivity loudnessNormalizationActivity = (LoudnessNormalizationActivity) this.target;
                int normalizationDefault = LoudnessNormalizationActivity.DEFAULT_VALUE3;
                Intrinsics.checkNotNullParameter(loudnessNormalizationActivity, "this$0");
                String normalizeName = name.toString();
                // Follows the same sequence as the fade branch (stop, reset the UI, build the
                // player lazily, attach callbacks, record), using this screen's tasks list and
                // normalization callbacks.
                PcmPlayer normalizePlayer = loudnessNormalizationActivity.player;
                if (normalizePlayer != null) {
                    normalizePlayer.stop(null);
                }
                ((ActivityAudioLoudnessNormalizationBinding) loudnessNormalizationActivity.getBinding()).layoutPlay.stopAnimation();
                TextView normalizeTime = ((ActivityAudioLoudnessNormalizationBinding) loudnessNormalizationActivity.getBinding()).tvPlayTime;
                normalizeTime.setText(TimeFormatter.format(0L));
                loudnessNormalizationActivity.showIndeterminateDialog(true, null);
                if (loudnessNormalizationActivity.player == null) {
                    loudnessNormalizationActivity.player = new PcmPlayer();
                    ArrayList<AudioTrack2> tasks = loudnessNormalizationActivity.tasks;
                    Iterator<AudioTrack2> taskIterator = tasks.iterator();
                    while (taskIterator.hasNext()) {
                        AudioTrack2 task = taskIterator.next();
                        PcmPlayer normalizeTrackPlayer = loudnessNormalizationActivity.player;
                        if (normalizeTrackPlayer != null) {
                            normalizeTrackPlayer.addTrack(task);
                        }
                    }
                }
                // Same rule as in the fade branch: a null path makes the checkNotNull before
                // startRecording throw.
                String normalizeOutput = StorageUtils.createRecordingPath(loudnessNormalizationActivity, 0);
                PcmPlayer normalizeMixPlayer = loudnessNormalizationActivity.player;
                if (normalizeMixPlayer != null) {
                    normalizeMixPlayer.setListener(new LoudnessNormalizeListener(loudnessNormalizationActivity, normalizeOutput, normalizeName));
                }
                if (normalizeMixPlayer != null) {
                    normalizeMixPlayer.setCurrentTrack(new NormalizeProgressListener(loudnessNormalizationActivity));
                }
                if (normalizeMixPlayer != null) {
                    Intrinsics.checkNotNull(normalizeOutput);
                    normalizeMixPlayer.startRecording(normalizeOutput, MixMode.CONTINUED);
                    return;
                }
                return;
            case 18:
                AudioRecordActivity audioRecordActivity = (AudioRecordActivity) this.target;
                Intrinsics.checkNotNullParameter(audioRecordActivity, "this$0");
                audioRecordActivity.finish();
                return;
            case 19:
                SpeedPitchActivity speedPitchActivity = (SpeedPitchActivity) this.target;
                Intrinsics.checkNotNullParameter(speedPitchActivity, "this$0");
                speedPitchActivity.finish();
                return;
            default:
                // Any kind without its own case lands here and is treated as the volume screen, so
                // a target of another type throws ClassCastException.
                AudioVolumeActivity audioVolumeActivity = (AudioVolumeActivity) this.target;
                Intrinsics.checkNotNullParameter(audioVolumeActivity, "this$0");
                String volumeName = name.toString();
                PcmPlayer volumePlayer = audioVolumeActivity.player;
                if (volumePlayer != null) {
                    volumePlayer.stop(null);
                }
                ((ActivityAudioVolumeBinding) audioVolumeActivity.getBinding()).layoutPlay.stopAnimation();
                TextView volumeTime = ((ActivityAudioVolumeBinding) audioVolumeActivity.getBinding()).tvPlayTime;
                volumeTime.setText(TimeFormatter.format(0L));
                audioVolumeActivity.showIndeterminateDialog(true, null);
                // As in the fade branch, tracks are added only when the player is created here.
                if (audioVolumeActivity.player == null) {
                    audioVolumeActivity.player = new PcmPlayer();
                    ArrayList<AudioTrack2> tracks = audioVolumeActivity.tracks;
                    Iterator<AudioTrack2> trackIterator = tracks.iterator();
                    while (trackIterator.hasNext()) {
                        AudioTrack2 volumeTrack = trackIterator.next();
                        PcmPlayer volumeTrackPlayer = audioVolumeActivity.player;
                        if (volumeTrackPlayer != null) {
                            volumeTrackPlayer.addTrack(volumeTrack);
                        }
                    }
                }
                String volumeOutput = StorageUtils.createRecordingPath(audioVolumeActivity, 0);
                PcmPlayer volumeMixPlayer = audioVolumeActivity.player;
                if (volumeMixPlayer != null) {
                    // The volume listener holds the output path and the chosen name, and
                    // ProgressScaleListener is set as the current-track callback before recording
                    // starts.
                    volumeMixPlayer.setListener(new VolumeAdjustListener(audioVolumeActivity, volumeOutput, volumeName));
                }
                if (volumeMixPlayer != null) {
                    volumeMixPlayer.setCurrentTrack(new ProgressScaleListener(audioVolumeActivity));
                }
                if (volumeMixPlayer != null) {
                    Intrinsics.checkNotNull(volumeOutput);
                    volumeMixPlayer.startRecording(volumeOutput, MixMode.CONTINUED);
                    return;
                }
                return;
        }
    }

    // Wraps a value in quotes so that the FFmpeg command parser keeps it as a single argument.
    private static String quoteArgument(String value) {
        // Trailing backslashes are removed first, so the value never ends with a backslash just
        // before the closing quote. Example: the text dir\ becomes dir.
        String text = value;
        while (text.endsWith("\\")) {
            text = text.substring(0, text.length() - 1);
        }
        // Picks a quote style the text does not contain. Text with no double quote is wrapped in
        // double quotes; text with a double quote but no single quote is wrapped in single quotes,
        // so say "hi" becomes 'say "hi"'.
        if (text.indexOf('"') < 0) {
            return "\"" + text + "\"";
        }
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        // When both quote kinds are present, double quotes become single ones inside double
        // quotes, so He said "it's" becomes "He said 'it's'", which changes the stored text.
        return "\"" + text.replace('"', '\'') + "\"";
    }

    /**
     * Handles a plain confirmation. Kind 10 closes the cut screen; every other kind casts target
     * to AudioProcessor and cancels through the companion, so the instance is only checked for
     * type and null.
     */
    @Override
    public final void onConfirmed() {
        switch (this.kind) {
            case 10:
                AudioCutActivity audioCutActivity = (AudioCutActivity) this.target;
                int i = AudioCutActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(audioCutActivity, "this$0");
                audioCutActivity.finish();
                return;
            default:
                AudioProcessor audioProcessor = (AudioProcessor) this.target;
                NoiseReductionActivity.Companion companion = NoiseReductionActivity.Companion;
                Intrinsics.checkNotNullParameter(audioProcessor, "$mediaTranscoder");
                AudioProcessor.Companion.cancel();
                return;
        }
    }

    /**
     * Cancelling the dialog triggers no action for any kind.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Handles the result of an activity launched from the file manager list. It ignores kind, so
     * target must be a FileManagerFragment whenever this callback is registered.
     */
    @Override
    public final void onActivityResult(Object output) {
        FileManagerFragment fileManagerFragment = (FileManagerFragment) this.target;
        ActivityResult result = (ActivityResult) output;
        FileManagerFragment.Companion companion = FileManagerFragment.Companion;
        Intrinsics.checkNotNullParameter(fileManagerFragment, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, leaves the list unchanged.
        if (result.getResultCode() == -1) {
            LocalMediaAdapter localMediaAdapter = fileManagerFragment.adapter;
            // If the adapter has not been set yet, this throws the uninitialized-property
            // exception for mAdapter instead of refreshing.
            if (localMediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // Runs only after a successful result and tells the adapter to update the list.
            localMediaAdapter.removeDeleted();
        }
    }
}
