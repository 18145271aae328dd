/*
 * Each callback from a list, a radio group, a text-input dialog or a confirm dialog is turned into
 * one concrete action on a screen or dialog. An instance is built with a kind number and a target
 * object. Each interface method switches on that number and casts the target to the class that
 * branch expects, so a kind paired with the wrong target throws ClassCastException when the
 * callback fires. Most branches only finish the screen. The longer ones render clips to a file,
 * compress audio, open an external link or undo the last recording.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio3.AudioChorusActivity;
import app.audio3.AudioCompressorActivity;
import app.audio3.AudioCutActivity;
import app.audio3.AudioEchoActivity;
import app.audio3.AudioEqualizerActivity;
import app.audio3.AudioLabelActivity;
import app.audio3.AudioMixActivity;
import app.audio3.AudioMoreActivity;
import app.audio3.AudioPlayActivity;
import app.audio3.AudioRecordActivity;
import app.audio3.AudioVideoEditorActivity;
import app.audio3.FadeInOutActivity;
import app.audio3.LoudnessNormalizationActivity;
import app.audio3.NoiseReductionActivity;
import app.audio3.ReverseActivity;
import app.audio3.SpeedPitchActivity;
import app.audio3.VoiceChangerActivity;
import app.audio3.VolumeNormalizationActivity;
import app.picker.BaseRecyclerAdapter;
import app.analytics.Analytics;
import app.analytics.AnalyticsListener;
import app.audio.callback.CompressSaveFailReporter;
import app.audio.callback.CompressSaveHandler;
import app.audio.callback.ConversionProgressForwarder;
import app.audio.callback.DurationProgressListener;
import app.audio.callback.MixCompletionListener;
import app.audio.callback.PlayCompletionListener2;
import app.picker.MediaHelper;
import app.audio.player.CutMode;
import app.audio.player.PcmPlayer;
import app.audio4.AudioProcessor;
import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;
import app.audio.util.AudioConverter;
import app.audio.util.SettingPrefs;
import app.audio.util.FileUtils;
import app.audio.util.StorageUtils;
import app.audio.util.TimeFormatter;

import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioCompressorBinding;
import com.obvivio.bravevel.databinding.ActivityAudioNoiseReductionBinding;
import com.obvivio.bravevel.databinding.ActivityAudioRecordBinding;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects which target and action a callback is routed to.
 */
public final class EventRouter
    implements BaseRecyclerAdapter.OnItemClickListener,
               RadioGroup.OnCheckedChangeListener,
               AudioTask.ResultListener,
               AudioTask.ActionCallback {

    /**
     * Read by onItemClick (0, else), onInputConfirmed (7, 8, 9, 12, 14, 15, 18, 19, 20, 21, 23,
     * else) and onConfirmed (10, 13, 16, 17, else). A value a method does not list falls into that
     * method's default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on; its class must match what the branch for kind
     * expects.
     */
    public final Object target;

    public EventRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1, the noise reduction type: the first button is afftdn (0), the second anlmdn (1). A playing result of
     * the other type stops, so that the next play or save denoises again.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kind is not checked here, so any instance registered as a radio listener must hold a
        // NoiseReductionActivity.
        NoiseReductionActivity activity = (NoiseReductionActivity) this.target;
        activity.typeMode = checkedId == R.id.rbTypeMode1 ? 0 : 1;
        // A player that was never created, or is already stopped, is left alone and its icon stays
        // as it is.
        if (activity.processedPlayer != null && activity.processedPlayer.getState() != app.player.PlayState.STOPPED) {
            activity.processedPlayer.stop();
            ((ActivityAudioNoiseReductionBinding) activity.getBinding()).ivProcessedPlay.setImageResource(R.drawable.icon_start);
        }
    }

    /**
     * The first argument is the clicked item's index, passed on unchanged to the dialog callback
     * or stored as the selected voice.
     */
    @Override
    public final void onItemClick(int progress, Object item) {
        switch (this.kind) {
            case 0:
                // The dialog is dismissed before the callback runs, so it closes even when no
                // onSelected callback is set.
                SingleSelectDialog fragment = (SingleSelectDialog) this.target;
                fragment.dismiss();
                Function1 onSelected = fragment.onSelected;
                if (onSelected != null) {
                    onSelected.invoke(progress);
                    break;
                } else {
                    break;
                }
            default:
                // Every kind other than 0 is treated as a voice change list click.
                VoiceChangerActivity activity = (VoiceChangerActivity) this.target;
                // Reselecting the current index does nothing, which skips a full adapter refresh
                // and startVoiceChange.
                if (activity.selectedIndex != progress) {
                    activity.selectedIndex = progress;
                    RecyclerView.Adapter adapter = activity.mAdapter;
                    // The whole list is refreshed so that both the old and the new selected rows
                    // redraw.
                    adapter.notifyDataSetChanged();
                    activity.startVoiceChange(activity.selectedIndex);
                    break;
                } else {
                    break;
                }
        }
    }

    /**
     * Nothing happens here for any kind.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Treats the dialog text as a file name or path, depending on the branch.
     */
    @Override
    public final void onInputConfirmed(String inputText) {
        switch (this.kind) {
            case 7:
                // Kind 7 renders all clips to a new file through the player: stop playback, show
                // progress, attach a completion listener, rewind the clips, then start recording.
                AudioCutActivity activity = (AudioCutActivity) this.target;
                String outputName = inputText.toString();
                activity.stopThen(null);
                activity.showIndeterminateDialog(true, null);
                // The player is built and filled with clips only once; a player that already
                // exists keeps the tracks it has.
                if (activity.player == null) {
                    activity.player = new PcmPlayer();
                    Iterator iterator = activity.clips.iterator();
                    while (iterator.hasNext()) {
                        AudioTrack2 clip = (AudioTrack2) iterator.next();
                        PcmPlayer playerRef = activity.player;
                        if (playerRef != null) {
                            playerRef.addTrack(clip);
                        }
                    }
                }
                // A fresh path for the rendered audio; the completion listener receives both this
                // path and the typed name.
                String inputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer playerRef = activity.player;
                if (playerRef != null) {
                    playerRef.setListener(new PlayCompletionListener2(activity, inputPath, outputName));
                }
                if (playerRef != null) {
                    playerRef.setCurrentTrack(null);
                }
                // Each clip is rewound and switched to the screen's current cut mode before
                // recording starts, so the render begins at the start of every clip, wherever the
                // preview stopped.
                Iterator iterator2 = activity.clips.iterator();
                while (iterator2.hasNext()) {
                    AudioTrack2 track = (AudioTrack2) iterator2.next();
                    track.seekPlayback(0L);
                    track.setReadMode(activity.cutMode);
                }
                // Recording starts only after the listener, current track and read modes are set;
                // CONTINUED is passed here, while the mix branch passes the screen's own mode.
                PcmPlayer recorder = activity.player;
                if (recorder != null) {
                    recorder.startRecording(inputPath, MixMode.CONTINUED);
                    break;
                } else {
                    break;
                }
            // Kinds 8, 9, 12, 15, 18, 19 and 20 only close their screen.
            case 8:
                AudioPlayActivity activity1 = (AudioPlayActivity) this.target;
                activity1.finish();
                break;
            case 9:
                FadeInOutActivity activity2 = (FadeInOutActivity) this.target;
                activity2.finish();
                break;
            case 12:
                NoiseReductionActivity activity3 = (NoiseReductionActivity) this.target;
                activity3.finish();
                break;
            case 14:
                // Kind 14 uses the typed text directly as the output path.
                AudioCompressorActivity activity4 = (AudioCompressorActivity) this.target;
                String destPath = inputText.toString();
                activity4.showIndeterminateDialog(true, null);
                int bitrate;
                // High quality maps to 192 and low to 64; any other checked id, including -1 when
                // nothing is checked, falls back to 128.
                switch (((ActivityAudioCompressorBinding) activity4.getBinding()).rgQuality.getCheckedRadioButtonId()) {
                    case R.id.rb_quality_high:
                        bitrate = 192;
                        break;
                    case R.id.rb_quality_low:
                        bitrate = 64;
                        break;
                    default:
                        bitrate = 128;
                }
                Uri audioUri = activity4.getAudioUri();
                // Output is 44100 Hz stereo. The progress, success and failure handlers all get
                // the activity, and the last two also get the output path.
                AudioConverter.INSTANCE.convertAudio(activity4, audioUri, destPath, 44100, 2, bitrate, new ConversionProgressForwarder(activity4), new CompressSaveHandler(activity4, destPath), new CompressSaveFailReporter(activity4, destPath));
                break;
            case 15:
                AudioEqualizerActivity activity5 = (AudioEqualizerActivity) this.target;
                activity5.finish();
                break;
            case 18:
                ReverseActivity activity6 = (ReverseActivity) this.target;
                activity6.finish();
                break;
            case 19:
                AudioEchoActivity activity7 = (AudioEchoActivity) this.target;
                activity7.finish();
                break;
            case 20:
                AudioChorusActivity activity8 = (AudioChorusActivity) this.target;
                activity8.finish();
                break;
            case 21:
                // Kind 21 opens the link stored in the settings model with a VIEW intent, then
                // reports a go_to_video_editor event.
                Context context = (AudioMoreActivity) this.target;
                try {
                    Uri uri = Uri.parse(SettingPrefs.loadSettingModel().getVideoEditor());
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    JSONObject properties = new JSONObject();
                    try {
                        // A failure to add the property is only printed, and the event is still
                        // sent with an empty object.
                        properties.put("model_type", "下载");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The event goes to each registered listener in turn; with a null listener
                    // list, nothing is reported.
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            AnalyticsListener listener = (AnalyticsListener) listenerIterator.next();
                            listener.onEvent("go_to_video_editor", properties);
                        }
                    }
                } catch (Throwable ignored) {
                    // failures while opening the video editor are ignored
                }
                break;
            case 23:
                // Kind 23 removes the newest recorded take. With no takes it does nothing.
                AudioRecordActivity activity9 = (AudioRecordActivity) this.target;
                if (activity9.tracks.size() > 0) {
                    AudioTrack2 track2 = (AudioTrack2) activity9.tracks.remove(activity9.tracks.size() - 1);
                    // Example: takes of 3000 and 2000 ms give 5000; removing the last leaves 3000,
                    // which the time label then shows.
                    activity9.durationMs -= track2.durationMs;
                    TextView timeLabel = ((ActivityAudioRecordBinding) activity9.getBinding()).tvTime;
                    MediaHelper.setFormattedTime(TimeFormatter.INSTANCE, activity9.durationMs, timeLabel);
                    // Once the last take is removed, the recording state is reset before the
                    // removed track is released and its file deleted.
                    if (activity9.tracks.size() == 0) {
                        activity9.resetRecording();
                    }
                    track2.release();
                    FileUtils.deleteFile(track2.path);
                    break;
                } else {
                    break;
                }
            default:
                // Every other kind exports a mix of the selected tracks, following the same steps
                // as kind 7.
                AudioMixActivity activity10 = (AudioMixActivity) this.target;
                activity10.stopAudition();
                activity10.showIndeterminateDialog(true, null);
                // Unlike kind 7, an existing player is reused but cleared of tracks below, so only
                // the current selection is mixed.
                if (activity10.auditionPlayer == null) {
                    activity10.auditionPlayer = new PcmPlayer();
                }
                String inputPath2 = StorageUtils.createRecordingPath(activity10, 0);
                PcmPlayer playerRef2 = activity10.auditionPlayer;
                if (playerRef2 != null) {
                    playerRef2.setListener(new MixCompletionListener(activity10, inputPath2, inputText.toString()));
                }
                if (playerRef2 != null) {
                    playerRef2.clearTracks();
                }
                // A shared long holder is used so DurationProgressListener receives the total
                // summed in the loop, which is finished before the listener is attached.
                Ref.LongRef totalDuration = new Ref.LongRef();
                Iterator iterator3 = activity10.selectedItems.iterator();
                while (iterator3.hasNext()) {
                    AudioTrack2 selectedTrack = (AudioTrack2) iterator3.next();
                    selectedTrack.seekPlayback(0L);
                    // SELECTED mode makes each track play only its chosen range.
                    selectedTrack.setReadMode(CutMode.SELECTED);
                    PcmPlayer playerRef3 = activity10.auditionPlayer;
                    if (playerRef3 != null) {
                        playerRef3.addTrack(selectedTrack);
                    }
                    // Example: selections spanning 1000 to 4000 ms and 0 to 2000 ms add 3000 +
                    // 2000 = 5000 ms.
                    totalDuration.element += selectedTrack.endTimeMs - selectedTrack.startTimeMs;
                }
                PcmPlayer playerRef4 = activity10.auditionPlayer;
                if (playerRef4 != null) {
                    playerRef4.setCurrentTrack(new DurationProgressListener(totalDuration, activity10));
                }
                if (playerRef4 != null) {
                    // Recording uses the screen's chosen mix mode.
                    playerRef4.startRecording(inputPath2, activity10.mixMode);
                    break;
                } else {
                    break;
                }
        }
    }

    /**
     * Called when a confirm dialog is accepted; kinds 10, 16, 17 and the default close their
     * screen.
     */
    @Override
    public final void onConfirmed() {
        switch (this.kind) {
            case 10:
                AudioVideoEditorActivity activity = (AudioVideoEditorActivity) this.target;
                activity.finish();
                break;
            case 13:
                AudioLabelActivity activity2 = (AudioLabelActivity) this.target;
                // Kind 13 cancels the shared processor, and only when the screen has a player.
                if (activity2.player != null) {
                    AudioProcessor.Companion.cancel();
                    break;
                } else {
                    break;
                }
            case 16:
                VolumeNormalizationActivity activity3 = (VolumeNormalizationActivity) this.target;
                activity3.finish();
                break;
            case 17:
                LoudnessNormalizationActivity activity4 = (LoudnessNormalizationActivity) this.target;
                activity4.finish();
                break;
            // Reached by any kind other than 10, 13, 16 and 17.
            default:
                SpeedPitchActivity activity5 = (SpeedPitchActivity) this.target;
                activity5.finish();
                break;
        }
    }
}
