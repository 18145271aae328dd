/*
 * Routes button clicks for many editor screens through one listener class. The integer type picks
 * a branch, and target is the object that branch casts and acts on, so each pairing of type and
 * target must match or the cast fails. Most save branches follow one sequence: pause or stop
 * playback, derive a default output path, show an EditNameDialog whose result listener handles
 * what follows, then send a "save" analytics event carrying a moduleName to every registered
 * analytics listener. The default branch does not use a dialog; it starts a background
 * split-and-export of two PCM tracks directly.
 */
package app.editor;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.obvivio.bravevel.databinding.ActivityAudioFormatBinding;
import com.obvivio.bravevel.databinding.ActivityAudioNoiseReductionBinding;
import com.obvivio.bravevel.databinding.ActivityTestBinding;
import com.obvivio.bravevel.databinding.DialogVideoAdjustAlignmentBinding;
import com.obvivio.bravevel.model.Item;
import com.obvivio.bravevel.model.TypeMedia;
import com.garrenia.picker.ui.PickerVideoPlayerActivity;

import app.analytics.Analytics;
import app.analytics.AnalyticsListener;
import app.audio.callback.ActivityCallbacks;
import app.audio.callback.MediaProcessCallback;
import app.audio.callback.SplitAndExportTask;
import app.audio.list.AudioClipAdapter;
import app.audio.list.TrackAdapter;
import app.audio.pcm.PcmRecorder;
import app.audio.player.CutMode;
import app.audio.player.PcmPlayer;
import app.audio.util.StorageUtils;
import app.audio.util.ToastHelper;
import app.audio3.AudioCutActivity;
import app.audio3.AudioFormatActivity;
import app.audio3.AudioSplicerActivity;
import app.audio3.AudioDividerActivity;
import app.audio3.AudioMixActivity;
import app.audio3.AudioVideoEditorActivity;
import app.audio3.FadeInOutActivity;
import app.audio3.NoiseReductionActivity;
import app.audio3.ReverseActivity;
import app.audio3.TestActivity;
import app.bravevel.listener.BraveVelListener;
import app.uri.UriUtils;
import app.input.DispatchingCallback;
import app.locale2.LocaleManager;
import app.picker.MediaHelper;
import app.picker2.MediaPicker;
import app.player.MediaPlayerController;
import app.ui.ViewRefresher;
import com.garrenia.audio.pcm.AudioTrack2;
import kotlin.jvm.internal.Intrinsics;
import threads.TaskThread;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.obvivio.bravevel.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values without their own case, including 8 through 14, fall
     * to the default branch, which casts target to AudioDividerActivity.
     */
    public final int type;
    /**
     * The object the chosen branch casts and acts on. Its runtime class has to match what that
     * branch expects, otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Dispatches on type. Each branch first casts target and null-checks it with Kotlin's
     * Intrinsics, which throws if the value is null.
     */
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { // EditNameDialog cancel
                EditNameDialog dialog = (EditNameDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismisses before notifying, so the dialog is already closed when the listener's
                // cancel runs; a null listener just skips the callback.
                dialog.dismiss();
                AudioTask.ResultListener listener = dialog.resultListener;
                if (listener != null) {
                    listener.cancel();
                }
                break;
            }
            case 1: { // always throws
                MediaHelper.checkNull(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 2: { // ConfirmDialog dismiss
                ConfirmDialog dialog = (ConfirmDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 3: { // Item selection toggle
                Item item = (Item) target;
                Intrinsics.checkNotNullParameter(item, "$item");
                // Flips the model flag first and then copies the new value onto the clicked view,
                // so after the click the view matches the item.
                item.setSelected(!item.isSelected());
                view.setSelected(item.isSelected());
                break;
            }
            case 4: { // always throws
                MediaHelper.checkNull(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 5: { // UpdateDialog confirm
                UpdateDialog dialog = (UpdateDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Confirms with a null input; this branch does not dismiss the dialog itself.
                AudioTask.ResultListener listener = dialog.resultListener;
                if (listener != null) {
                    listener.onInputConfirmed(null);
                }
                break;
            }
            case 6: { // alignment delay +10
                DialogVideoAdjustAlignmentBinding binding = (DialogVideoAdjustAlignmentBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Steps the delay up by 10 and clamps it at the seek bar's maximum. For example,
                // progress 95 with max 100 gives 105, which is clamped to 100.
                int delay = binding.seekBarDelay.getProgress() + 10;
                if (delay > binding.seekBarDelay.getMax()) {
                    delay = binding.seekBarDelay.getMax();
                }
                binding.seekBarDelay.setProgress(delay);
                break;
            }
            case 7: { // dismiss sheet
                // The target is cast to ActionSheetFragment, but only the dismiss it inherits from
                // DialogFragment is used.
                DialogFragment dialogFragment = (ActionSheetFragment) target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                break;
            }
            case 15: { // PickerVideoPlayerActivity finish
                PickerVideoPlayerActivity activity = (PickerVideoPlayerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 16: { // AudioFormatActivity save
                AudioFormatActivity activity = (AudioFormatActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Pauses the preview player and resets the audition button to its play icon before
                // the save dialog opens. This runs even when there is no source uri.
                MediaPlayerController player = activity.getPlayer();
                if (player != null) {
                    player.pause();
                }
                ((ActivityAudioFormatBinding) activity.getBinding()).ivAuditionPlay.setImageResource(R.drawable.ic_play_circle_outline);
                // Without a source uri the branch stops here, so no dialog and no analytics event
                // follow.
                Uri uri = activity.getSourceUri();
                if (uri != null) {
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNull(path);
                    // Keeps everything up to and including the last dot, so appending the chosen
                    // format replaces the extension: /music/a.wav with format MP3 becomes
                    // /music/a.mp3. A path with no dot gives -1 + 1 = 0, and the save path is then
                    // the format alone.
                    String dir = path.substring(0, path.lastIndexOf(".") + 1);
                    Intrinsics.checkNotNullExpressionValue(dir, "substring(...)");
                    // Locale.ROOT keeps the lowercase conversion independent of the device
                    // language.
                    String format = activity.getMimeType().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(format, "toLowerCase(...)");
                    String savePath = dir + format;
                    EditNameDialog dialog = new EditNameDialog(savePath, activity.getString(R.string.audio_format), false, false);
                    // What happens after the user confirms a name is left to this result listener;
                    // the branch itself writes no file.
                    dialog.resultListener = new DispatchingCallback(12, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    // Builds the event payload, tags it with this module's name, and sends the
                    // same JSON object to each registered analytics listener. A null listener
                    // collection skips reporting, and a JSONException is only printed.
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "格式转换"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            case 17: { // AudioCutActivity save
                AudioCutActivity activity = (AudioCutActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Playback is paused before validation, so it stops even when a toast rejects the
                // save.
                activity.pausePlayback();
                // Validation looks only at the first clip. With no clips, both checks are skipped
                // and the branch goes straight to the dialog.
                if (activity.clips.size() > 0) {
                    // Rejects an empty or inverted selection. For example, start 5000 and end 5000
                    // gives a range of 0, which shows the start-time tip and returns.
                    long cutRange = activity.clips.get(0).endTimeMs - activity.clips.get(0).startTimeMs;
                    if (cutRange <= 0) {
                        ToastHelper.show(activity.getString(R.string.set_start_time_tips));
                        return;
                    }
                    // In UNSELECTED mode, a range equal to the clip's whole duration is refused.
                    // For example, start 0, end 30000 and duration 30000 is blocked, while start
                    // 1000 with the same end passes.
                    if (activity.cutMode == CutMode.UNSELECTED &&
                        activity.clips.get(0).endTimeMs - activity.clips.get(0).startTimeMs == activity.clips.get(0).durationMs) {
                        ToastHelper.show(activity.getString(R.string.delete_duration_tips));
                        return;
                    }
                }
                // The default name comes from the input file's own path. With no input uri, no
                // dialog or event follows.
                if (activity.getInputUri() != null) {
                    String path = UriUtils.getPathFromUri(activity, activity.getInputUri());
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    EditNameDialog dialog = new EditNameDialog(path, activity.getString(R.string.audio_cut), true, false);
                    dialog.resultListener = new EventRouter(7, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "音频裁剪"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            case 18: { // FadeInOutActivity save
                FadeInOutActivity activity = (FadeInOutActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The null check comes before stopping playback, so with no input uri the click
                // does nothing at all.
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    activity.stopPlayback();
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    EditNameDialog dialog = new EditNameDialog(path, activity.getString(R.string.audio_fade_in_out), true, false);
                    dialog.resultListener = new BraveVelListener(11, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "淡入淡出"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            case 19: { // AudioVideoEditorActivity save
                AudioVideoEditorActivity activity = (AudioVideoEditorActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Unlike the other save branches, this one needs no input uri. The default name is
                // the screen's title string plus .mp4 in the movies directory, and null is passed
                // where other branches pass a string resource.
                activity.pausePlayback();
                String path = StorageUtils.getMoviesDirectory() + File.separator +
                    activity.getString(R.string.audio_video_editor) + ".mp4";
                EditNameDialog dialog = new EditNameDialog(path, null, true, false);
                dialog.resultListener = new DispatchingCallback(16, activity);
                dialog.show(activity.getSupportFragmentManager());
                JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try { json.put("moduleName", "音视频编辑"); } catch (JSONException e) { e.printStackTrace(); }
                Iterable listeners = Analytics.listeners;
                if (listeners != null) {
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                }
                break;
            }
            case 20: { // NoiseReductionActivity save
                NoiseReductionActivity activity = (NoiseReductionActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each of the two players is paused only if it exists and is playing, and only
                // then is its play icon reset; an idle player's button is left as it is.
                MediaPlayerController originalPlayer = activity.originPlayer;
                boolean originalActive = originalPlayer != null ? originalPlayer.isPlaying() : false;
                if (originalActive) {
                    MediaPlayerController originalPlayer2 = activity.originPlayer;
                    if (originalPlayer2 != null) {
                        originalPlayer2.pause();
                    }
                    ((ActivityAudioNoiseReductionBinding) activity.getBinding()).ivOriginPlay
                            .setImageResource(R.drawable.ic_play_circle_outline);
                }
                MediaPlayerController processedPlayer = activity.processedPlayer;
                boolean processedActive = processedPlayer != null ? processedPlayer.isPlaying() : false;
                if (processedActive) {
                    MediaPlayerController processedPlayer2 = activity.processedPlayer;
                    if (processedPlayer2 != null) {
                        processedPlayer2.pause();
                    }
                    ((ActivityAudioNoiseReductionBinding) activity.getBinding()).ivProcessedPlay
                            .setImageResource(R.drawable.ic_play_circle_outline);
                }
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    EditNameDialog dialog = new EditNameDialog(path, activity.getString(R.string.audio_noise_reduction), true, false);
                    dialog.resultListener = new BraveVelListener(14, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "音频降噪"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            case 21: { // ReverseActivity save
                ReverseActivity activity = (ReverseActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    // Playback is paused only when there is an input to save.
                    activity.pausePlayback();
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    EditNameDialog dialog = new EditNameDialog(path, activity.getString(R.string.audio_reverse), false, false);
                    dialog.resultListener = new DispatchingCallback(19, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "倒放效果"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            case 22: { // TestActivity - switch to English
                TestActivity activity = (TestActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Sets the app locale to English, then asks ViewRefresher to refresh everything
                // under the binding root so the visible views pick up the change, and finally logs
                // the locale.
                Locale newLocale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(newLocale, "ENGLISH");
                LocaleManager.INSTANCE.setLocale(newLocale);
                LinearLayout root = ((ActivityTestBinding) activity.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                ViewRefresher.INSTANCE.refresh(root);
                TestActivity.Companion.logLocale();
                break;
            }
            case 23: { // AudioMixActivity add audio
                AudioMixActivity activity = (AudioMixActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The adapter is a late-initialised property. If it is still null, this throws
                // Kotlin's uninitialized-property exception instead of continuing.
                TrackAdapter adapter = activity.recyclerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                    throw null;
                }
                // Both the list preview and the audition are stopped before the picker opens.
                // Picked audio comes back through the activity's result launcher and the mix list
                // callback.
                adapter.stopPlaying();
                activity.stopAudition();
                MediaPicker.start(activity, TypeMedia.AUDIO, 10, activity.resultLauncher,
                        new AudioMixActivity.MixListCallback(activity));
                break;
            }
            case 24: { // AudioSplicerActivity save
                AudioSplicerActivity activity = (AudioSplicerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TrackAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                    throw null;
                }
                // As in the mix branch, both the list preview and the audition are stopped before
                // anything else.
                adapter.stopPlaying();
                activity.stopAudition();
                // With an empty item list, playback is still stopped but no dialog or event
                // follows. Otherwise the default name is the screen title plus .mp3 in the music
                // directory.
                if (activity.items.size() > 0) {
                    String path = StorageUtils.getMusicDirectory() + File.separator +
                        activity.getString(R.string.audio_splicer) + ".mp3";
                    EditNameDialog dialog = new EditNameDialog(path, null, true, false);
                    dialog.resultListener = new MediaProcessCallback(activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "音频拼接"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it = listeners.iterator();
                        while (it.hasNext()) ((AnalyticsListener) it.next()).onEvent("save", json);
                    }
                }
                break;
            }
            default: { // AudioDividerActivity save
                AudioDividerActivity activity = (AudioDividerActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The clip list's playback is stopped here and again after validation, just before
                // the export is set up.
                AudioClipAdapter adapter = activity.clipAdapter;
                if (adapter != null) {
                    adapter.stopPlayback(null);
                }
                activity.pausePlayback();
                // Export needs at least one source and at least two divided tracks. Only the first
                // two tracks are checked, and both ranges must be positive; for example, 0–12000
                // and 12000–12000 give 12000 and 0, which shows the tip and returns.
                if (activity.sources.size() > 0 && activity.dividedTracks.size() > 1) {
                    long range0 = activity.dividedTracks.get(0).endTimeMs - activity.dividedTracks.get(0).startTimeMs;
                    long range1 = activity.dividedTracks.get(1).endTimeMs - activity.dividedTracks.get(1).startTimeMs;
                    if (range0 <= 0 || range1 <= 0) {
                        ToastHelper.show(activity.getString(R.string.within_the_duration_tips));
                        return;
                    }
                    AudioClipAdapter adapter2 = activity.clipAdapter;
                    if (adapter2 != null) {
                        adapter2.stopPlayback(null);
                    }
                    PcmPlayer audioPlayer = activity.pcmPlayer;
                    if (audioPlayer != null) {
                        // Detaches the PCM player's listener and resets the displayed playback
                        // time to 0 before the loading state appears.
                        audioPlayer.setListener(null);
                    }
                    activity.updatePlaybackTime(0L);
                    if (activity.sources.size() != 0 && activity.dividedTracks.size() != 0) {
                        // Shows the loading state and clears isDirty before the work starts. The
                        // two output paths, indices 1 and 2, are each paired with their own
                        // PcmRecorder in the same order.
                        activity.showLoading(true, new ActivityCallbacks(activity));
                        activity.isDirty = false;
                        ArrayList outputPaths = new ArrayList();
                        outputPaths.add(StorageUtils.createRecordingPath(activity, 1));
                        outputPaths.add(StorageUtils.createRecordingPath(activity, 2));
                        ArrayList tracks = new ArrayList(outputPaths.size());
                        Iterator it = outputPaths.iterator();
                        while (it.hasNext()) {
                            String outPath = (String) it.next();
                            PcmRecorder track = new PcmRecorder();
                            File outFile = new File(outPath);
                            // Creates missing parent directories and deletes any previous file, so
                            // each recorder opens a fresh file read-write.
                            File parentDir = outFile.getParentFile();
                            if (parentDir != null && !parentDir.exists()) {
                                parentDir.mkdirs();
                            }
                            if (outFile.exists()) {
                                outFile.delete();
                            }
                            outFile.getPath();
                            // If opening the file fails, the exception is only printed and the
                            // recorder is still added without a file, so both lists keep the same
                            // length and order.
                            try {
                                track.setFile(new RandomAccessFile(outFile, "rw"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tracks.add(track);
                        }
                        // The split and export runs on a separate TaskThread with the recorders
                        // and their paths, and onClick returns right after starting it.
                        SplitAndExportTask task = new SplitAndExportTask(activity, tracks, outputPaths);
                        TaskThread audioEncoder = new TaskThread(task);
                        audioEncoder.start();
                    }
                    // The save event is sent as soon as the export has been started, not when it
                    // finishes.
                    JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try { json.put("moduleName", "音频分割"); } catch (JSONException e) { e.printStackTrace(); }
                    Iterable listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator it2 = listeners.iterator();
                        while (it2.hasNext()) ((AnalyticsListener) it2.next()).onEvent("save", json);
                    }
                }
                break;
            }
        }
    }
}
