/*
 * Routes one shared click handler to many screens: each instance stores an integer type and a
 * target object, and onClick switches on the type, casts the target to the class that case expects
 * and acts on it. Types 0 to 4 dismiss a dialog, type 5 steps a seek bar back, and type 8 finishes
 * a screen. Types 9 to 18 stop playback where the screen offers it, turn the input into a file
 * path, and open an EditNameDialog with a result listener for that screen. They also send a "save"
 * event to every registered analytics listener. Every other type, including 6 and 7, falls to the
 * default branch, which opens the audio media picker for the splicer screen. The type and target
 * must be paired correctly when the dispatcher is built, because a mismatch only shows up as a
 * ClassCastException at click time.
 */
package app.editor;

import android.net.Uri;
import android.view.View;

import app.audio.list.TrackAdapter;
import app.analytics.Analytics;
import app.analytics.AnalyticsListener;
import app.base.BindingActivity;
import app.audio.callback.ResultCallback;
import app.picker.MediaHelper;
import app.audio3.AudioChorusActivity;
import app.audio3.AudioEchoActivity;
import app.audio3.AudioEditActivity;
import app.audio3.AudioEmptyActivity;
import app.audio3.AudioEqualizerActivity;
import app.audio3.AudioLabelActivity;
import app.audio3.AudioSplicerActivity;
import app.audio3.AudioVolumeActivity;
import app.audio3.LoudnessNormalizationActivity;
import app.audio3.SpeedPitchActivity;
import app.audio3.VolumeNormalizationActivity;
import app.input.DispatchingCallback;
import app.bravevel.listener.BraveVelListener;
import app.picker2.MediaPicker;
import app.audio.player.CutMode;
import com.garrenia.audio.pcm.AudioTrack2;
import app.uri.UriUtils;
import app.audio.util.StorageUtils;
import app.audio.util.ToastHelper;

import com.obvivio.bravevel.databinding.ActivityAudioEmptyBinding;
import com.obvivio.bravevel.databinding.DialogVideoAdjustAlignmentBinding;
import com.obvivio.bravevel.model.TypeMedia;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import com.obvivio.bravevel.R;

/* Shared click listener; the type chooses which screen's action runs on the target. */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; it is kept as Object and cast inside each case, so its
     * runtime class must match what the case for type expects.
     */
    public final Object target;

    /**
     * Stores both values without checking them; a wrong pairing is only detected when onClick
     * casts the target.
     */
    public ViewClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        // Only the seek-bar branch uses this; it starts at 0 so the clamped result is 0 whenever
        // the decrement would go negative.
        int newProgress = 0;
        switch (type) {
            // Each Intrinsics.checkNotNullParameter call here and below throws before any work is
            // done if the cast target is null, so a dispatcher built with a null target fails on
            // the first click rather than silently doing nothing.
            case 0: {
                MessageDialog messageDialog = (MessageDialog) this.target;
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                messageDialog.dismiss();
                break;
            }
            case 1: {
                MultiSelectDialog multiSelectDialog = (MultiSelectDialog) this.target;
                Intrinsics.checkNotNullParameter(multiSelectDialog, "this$0");
                multiSelectDialog.dismiss();
                break;
            }
            case 2: {
                // This path dismisses the dialog given as target.
                MediaHelper.checkNull(this.target);
                EmptyDialog emptyDialog = (EmptyDialog) this.target;
                Intrinsics.checkNotNullParameter(emptyDialog, "this$0");
                emptyDialog.dismiss();
                break;
            }
            case 3: {
                BusyDialog busyDialog = (BusyDialog) this.target;
                Intrinsics.checkNotNullParameter(busyDialog, "this$0");
                busyDialog.dismiss();
                break;
            }
            case 4: {
                AlignmentDialog next = (AlignmentDialog) this.target;
                Intrinsics.checkNotNullParameter(next, "this$0");
                next.dismiss();
                break;
            }
            case 5: {
                DialogVideoAdjustAlignmentBinding binding = (DialogVideoAdjustAlignmentBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Moves the delay seek bar back by ten steps; for example a progress of 25 becomes
                // 15, while a progress of 7 gives -3, fails the test below and leaves newProgress
                // at 0, so this button never sets the bar below zero.
                int progress = binding.seekBarDelayOrigin.getProgress() - 10;
                if (progress >= 0) {
                    newProgress = progress;
                }
                binding.seekBarDelayOrigin.setProgress(newProgress);
                break;
            }
            case 8: {
                BindingActivity activity = (BindingActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Type 8 accepts any BindingActivity, so the same type serves every screen built
                // on that base class.
                activity.finishScreen();
                break;
            }
            case 9: {
                AudioEmptyActivity activity = (AudioEmptyActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A selected duration of zero or less stops the save with a hint toast, so no file
                // name dialog appears until the time picker holds a positive value.
                if (((ActivityAudioEmptyBinding) activity.getBinding()).layoutSelectTime.getSelectedTimeMs() <= 0) {
                    ToastHelper.show(activity.getString(R.string.set_audio_duration_tips));
                } else {
                    // The suggested output path joins the music directory, a file separator, a
                    // string resource and an .mp3 suffix; nothing here checks whether a file with
                    // that name already exists.
                    String slashes = StorageUtils.getMusicDirectory() + File.separator + activity.getString(R.string.audio_empty) + ".mp3";
                    EditNameDialog editNameDialog = new EditNameDialog(slashes, null, true, false);
                    // The result listener is attached before show so it is in place whenever the
                    // dialog delivers its result.
                    editNameDialog.resultListener = new BraveVelListener(8, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                    // Analytics payload: a fresh JSON object tagged with this screen's module
                    // name; if put throws JSONException the stack trace is printed and the event
                    // is still sent with the object as it stands.
                    JSONObject paramsObject = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        paramsObject.put("moduleName", "空白音频");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener collection is static and may be null, in which case the event
                    // is dropped without error; otherwise every listener receives the same payload
                    // object under the event name save.
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", paramsObject);
                        }
                    }
                }
                break;
            }
            case 10: {
                AudioLabelActivity activity = (AudioLabelActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Nothing happens when the screen has no audio loaded: both the dialog and the
                // analytics event sit inside this null check.
                Uri uri = activity.getAudioUri();
                if (uri != null) {
                    // The Uri is turned into a file-system path for the dialog; the following
                    // Kotlin check throws if that conversion returns null.
                    String paths = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(paths, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_label);
                    EditNameDialog editNameDialog = new EditNameDialog(paths, string, true, false);
                    editNameDialog.resultListener = new BraveVelListener(15, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                    JSONObject paramsObject = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        paramsObject.put("moduleName", "音乐标签");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        Iterator<AnalyticsListener> it = listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onEvent("save", paramsObject);
                        }
                    }
                }
                break;
            }
            case 11: {
                AudioEqualizerActivity activity = (AudioEqualizerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Playback is stopped before the Uri check, so a click with no audio loaded still
                // halts the player.
                activity.stopPlayback();
                Uri uri = activity.getAudioUri();
                if (uri != null) {
                    String paths = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(paths, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_equalizer);
                    EditNameDialog editNameDialog = new EditNameDialog(paths, string, true, false);
                    editNameDialog.resultListener = new BraveVelListener(16, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                }
                // Unlike the neighbouring branches, the analytics event here is outside the Uri
                // check, so it is sent even when no dialog is shown.
                JSONObject paramsObject = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    paramsObject.put("moduleName", "均衡器");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable<AnalyticsListener> listeners = Analytics.listeners;
                if (listeners != null) {
                    Iterator<AnalyticsListener> it = listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onEvent("save", paramsObject);
                    }
                }
                break;
            }
            case 12: {
                VolumeNormalizationActivity activity = (VolumeNormalizationActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    // Here playback stops only after a Uri is found, so a click with no input
                    // leaves the player untouched.
                    activity.stopPlayback();
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    String outputDir = activity.getString(R.string.volume_normalization);
                    EditNameDialog dialog = new EditNameDialog(path, outputDir, true, false);
                    // This screen takes a ResultCallback rather than one of the numbered listener
                    // classes used by the other branches.
                    dialog.resultListener = new ResultCallback(activity, 0);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject params = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        params.put("moduleName", "音量归一化");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", params);
                        }
                    }
                }
                break;
            }
            case 13: {
                LoudnessNormalizationActivity activity = (LoudnessNormalizationActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    activity.stopPlayback();
                    String paths = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(paths, "getPathFromUri(...)");
                    String string = activity.getString(R.string.volume_normalization);
                    EditNameDialog editNameDialog = new EditNameDialog(paths, string, true, false);
                    editNameDialog.resultListener = new BraveVelListener(17, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                    JSONObject paramsObject = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        paramsObject.put("moduleName", "响度归一化");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", paramsObject);
                        }
                    }
                }
                break;
            }
            case 14: {
                AudioEchoActivity activity = (AudioEchoActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    // This branch and the chorus one pause rather than stop playback and pass
                    // false as the third dialog argument, where the other save branches pass true.
                    activity.pausePlayback();
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_echo);
                    EditNameDialog dialog = new EditNameDialog(path, string, false, false);
                    dialog.resultListener = new DispatchingCallback(20, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject params = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        params.put("moduleName", "回声效果");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", params);
                        }
                    }
                }
                break;
            }
            case 15: {
                AudioChorusActivity activity = (AudioChorusActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // On this screen the input Uri comes from getStreamUri instead of getInputUri or
                // getAudioUri.
                Uri uri = activity.getStreamUri();
                if (uri != null) {
                    activity.pausePlayback();
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_chorus);
                    EditNameDialog dialog = new EditNameDialog(path, string, false, false);
                    dialog.resultListener = new DispatchingCallback(21, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject params = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        params.put("moduleName", "合唱效果");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", params);
                        }
                    }
                }
                break;
            }
            case 16: {
                AudioEditActivity activity = (AudioEditActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both the main player and the audition player are stopped before validation, so
                // even a rejected save leaves audio silent.
                activity.stopPlayback();
                activity.stopAudition();
                // Only the first segment is validated, and only when the list is not empty; with
                // no segments the checks are skipped and the save goes on to the Uri step.
                if (activity.segments.size() > 0) {
                    // A selection whose end is at or before its start, for example start 4000 and
                    // end 4000 giving 0, is rejected with a hint, and onClick returns instead of
                    // breaking, so no dialog or analytics event follows.
                    if (((AudioTrack2) activity.segments.get(0)).endTimeMs - ((AudioTrack2) activity.segments.get(0)).startTimeMs <= 0) {
                        ToastHelper.show(activity.getString(R.string.set_start_time_tips));
                        return;
                    } else if (activity.cutMode == CutMode.UNSELECTED && ((AudioTrack2) activity.segments.get(0)).endTimeMs - ((AudioTrack2) activity.segments.get(0)).startTimeMs == ((AudioTrack2) activity.segments.get(0)).durationMs) {
                        ToastHelper.show(activity.getString(R.string.delete_duration_tips));
                        return;
                    }
                }
                Uri uri = activity.getInputUri();
                if (uri != null) {
                    String path = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_edit);
                    EditNameDialog dialog = new EditNameDialog(path, string, true, false);
                    dialog.resultListener = new DispatchingCallback(23, activity);
                    dialog.show(activity.getSupportFragmentManager());
                    JSONObject params = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        params.put("moduleName", "音频剪辑");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", params);
                        }
                    }
                }
                break;
            }
            case 17: {
                SpeedPitchActivity activity = (SpeedPitchActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.stopPlayback();
                // The Uri is read through getValue on the inputUri holder and then cast, so a held
                // value of another type would throw here.
                Uri uri = (Uri) activity.inputUri.getValue();
                if (uri != null) {
                    String paths = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(paths, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_speed_pitch);
                    EditNameDialog editNameDialog = new EditNameDialog(paths, string, true, false);
                    editNameDialog.resultListener = new DispatchingCallback(24, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                    JSONObject paramsObject = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        paramsObject.put("moduleName", "变速变调");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", paramsObject);
                        }
                    }
                }
                break;
            }
            case 18: {
                AudioVolumeActivity activity = (AudioVolumeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri uri = activity.getAudioUri();
                if (uri != null) {
                    activity.stopPlayback();
                    String paths = UriUtils.getPathFromUri(activity, uri);
                    Intrinsics.checkNotNullExpressionValue(paths, "getPathFromUri(...)");
                    String string = activity.getString(R.string.audio_volume);
                    EditNameDialog editNameDialog = new EditNameDialog(paths, string, true, false);
                    editNameDialog.resultListener = new BraveVelListener(20, activity);
                    editNameDialog.show(activity.getSupportFragmentManager());
                    JSONObject params = MediaHelper.createJsonObject(Analytics.INSTANCE);
                    try {
                        params.put("moduleName", "音量调节");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("save", params);
                        }
                    }
                }
                break;
            }
            // Any type without its own case reaches this branch, including 6, 7, negative values
            // and anything above 18, and the target is cast to AudioSplicerActivity in every such
            // case.
            default: {
                AudioSplicerActivity activity = (AudioSplicerActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TrackAdapter mRecyclerAdapter = activity.adapter;
                // The adapter is a Kotlin late-initialised property; clicking before it is set
                // raises UninitializedPropertyAccessException, and the throw null below is never
                // reached because that helper always throws.
                if (mRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                    throw null;
                }
                // The list preview and the audition are both stopped before the picker opens, so
                // no audio keeps playing behind it.
                mRecyclerAdapter.stopPlaying();
                activity.stopAudition();
                androidx.activity.result.ActivityResultLauncher launcher = activity.resultLauncher;
                // Each click creates a new callback bound to this activity and hands it to the
                // picker together with the activity's result launcher.
                AudioSplicerActivity.MediaListCallback mediaPickerCallback = new AudioSplicerActivity.MediaListCallback(activity);
                // Starts the picker for audio media with 10 passed as its third argument; the
                // selection comes back through the launcher and callback built above.
                MediaPicker.start(activity, TypeMedia.AUDIO, 10, launcher, mediaPickerCallback);
                break;
            }
        }
    }
}
