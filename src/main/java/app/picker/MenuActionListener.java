/*
 * Dispatches button clicks for many screens and dialogs through one integer action id, casting the
 * target object to the type that id expects. The actions are dialog buttons that dismiss, confirm
 * or collect a multi-selection, a settings panel toggle, and save buttons on several audio editing
 * screens. Each save branch stops any playback, resolves the input file path, and shows an
 * EditNameDialog whose result listener carries on the work. It then reports a "save" event with a
 * moduleName to every registered analytics listener. One branch instead snapshots the screen to a
 * PNG, registers it with the media scanner and launches another app.
 */
package app.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.audio.callback.SaveCallback;
import app.audio.callback.SeniorCutConfirmCallback;
import app.audio.callback.SeniorCutModeCallback;
import app.audio.callback.VoiceChangeCallbacks;
import app.audio.list.AudioClipAdapter;
import app.audio.list.TrackAdapter;
import app.audio.util.PrefsUtil;
import app.audio.util.SettingPrefs;
import app.audio.util.StorageUtils;
import app.audio.util.ToastHelper;
import app.audio2.AudioPlayer;
import app.audio3.AudioCompressorActivity;
import app.audio3.AudioMixActivity;
import app.audio3.AudioRecordActivity;
import app.audio3.MuteSectionActivity;
import app.audio3.SeniorCutActivity;
import app.audio3.VoiceChangerActivity;
import app.audio3.WechatPayActivity;
import app.editor.AudioTask;
import app.editor.BusyDialog;
import app.editor.DurationPickerDialog;
import app.editor.EditNameDialog;
import app.editor.MessageDialog;
import app.editor.MultiSelectDialog;
import app.editor.EventRouter;
import app.editor.UpdateDialog;
import app.input.DispatchingCallback;
import com.obvivio.bravevel.R;
import com.obvivio.bravevel.databinding.ActivityAudioVoiceChangerBinding;
import com.obvivio.bravevel.databinding.ItemRecyclerAudioBinding;
import com.obvivio.bravevel.model.Item;

import dialogs.BaseDialog;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.analytics.AnalyticsListener;
import app.uri.UriUtils;

public final class MenuActionListener implements View.OnClickListener {

    /**
     * Selects the switch branch. Ids 8 and 9 have no case and fall to the default, which treats
     * the target as an AudioMixActivity.
     */
    public final int actionId;

    /**
     * Despite its name, this is whatever the branch acts on: a dialog, a view binding or an
     * activity. The id and the object type must match, or the cast throws ClassCastException.
     */
    public final Object dialog;

    public MenuActionListener(int actionId, Object dialog) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                ((BaseDialog) dialog).dismiss();
                break;

            case 1:
                // Expands or collapses the settings panel of one audio list item.
                ItemRecyclerAudioBinding binding = (ItemRecyclerAudioBinding) dialog;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Anything not VISIBLE, including INVISIBLE, counts as collapsed and is expanded
                // on click.
                if (binding.layoutSetting.getVisibility() == View.VISIBLE) {
                    binding.layoutSetting.setVisibility(View.GONE);
                    // The end drawable mirrors the panel state: a down arrow while collapsed, an
                    // up arrow while expanded.
                    binding.tvSettingMore.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                    );
                } else {
                    binding.layoutSetting.setVisibility(View.VISIBLE);
                    binding.tvSettingMore.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                    );
                }
                break;

            // app/editor/MessageDialog.java
            case 2:
                MessageDialog messageDialog = (MessageDialog) dialog;
                // Each checkNotNullParameter throws NullPointerException when its target is null,
                // so a null target fails before any action runs.
                Intrinsics.checkNotNullParameter(messageDialog, "this$0");
                // Dismisses before notifying, and the listener receives null rather than any
                // input.
                messageDialog.dismiss();
                AudioTask.ResultListener resultListener = messageDialog.resultListener;
                if (resultListener != null) {
                    // The listener is optional; with none set, the dialog just closes.
                    resultListener.onInputConfirmed(null);
                }
                break;

            // app/editor/MultiSelectDialog.java
            case 3:
                MultiSelectDialog selectDialog = (MultiSelectDialog) dialog;
                Intrinsics.checkNotNullParameter(selectDialog, "this$0");
                // Gathers only the checked items, in list order.
                List<Item> selected = new ArrayList<>();
                for (Item item : selectDialog.items) {
                    if (item.isSelected()) selected.add(item);
                }
                // With nothing checked, the dialog stays open and onConfirm is not called, so
                // confirming an empty selection does nothing.
                if (selected.size() != 0) {
                    selectDialog.dismiss();
                    Function1 listener = selectDialog.onConfirm;
                    // onConfirm receives the new list of checked items. For example, three items
                    // with the second and third checked yield a two-item list.
                    if (listener != null) listener.invoke(selected);
                }

                break;

            // app/editor/EmptyDialog.java
            case 4:
                MediaHelper.checkNull(dialog);
                throw null;

            // app/editor/BusyDialog.java
            case 5:
                BusyDialog busyDialog = (BusyDialog) dialog;
                Intrinsics.checkNotNullParameter(busyDialog, "this$0");
                // Unlike the message dialog branch, this one notifies without dismissing, and the
                // listener gets null.
                AudioTask.ResultListener busyResult = busyDialog.resultListener;
                if (busyResult != null) {
                    busyResult.onInputConfirmed(null);
                }
                break;

            // app/editor/DurationPickerDialog.java
            case 6:
                DurationPickerDialog durationDialog = (DurationPickerDialog) dialog;
                Intrinsics.checkNotNullParameter(durationDialog, "this$0");
                // Only dismisses; no result listener is notified.
                durationDialog.dismiss();
                break;

            // app/editor/UpdateDialog.java
            case 7:
                UpdateDialog updateDialog = (UpdateDialog) dialog;
                Intrinsics.checkNotNullParameter(updateDialog, "this$0");
                // Like the duration picker branch, this only closes the dialog.
                updateDialog.dismiss();
                break;

            // app/audio3/MuteSectionActivity.java
            case 10:
                MuteSectionActivity muteActivity = (MuteSectionActivity) dialog;
                Intrinsics.checkNotNullParameter(muteActivity, "this$0");
                // Playback stops first, so nothing keeps playing while the name dialog is up.
                muteActivity.stopPlayback();
                Uri muteUri = muteActivity.getInputUri();
                // Without an input file, the click ends here and no analytics event is sent.
                if (muteUri == null) return;
                String mutePath = UriUtils.getPathFromUri(muteActivity, muteUri);
                Intrinsics.checkNotNullExpressionValue(mutePath, "getPathFromUri(...)");
                // The dialog is seeded with the input file's path and this screen's title. The
                // DispatchingCallback built with code 15 and the activity receives the confirmed
                // result.
                AudioTask muteTask = new EditNameDialog(mutePath, muteActivity.getString(R.string.editor_mute_menu_title), true, false);
                muteTask.resultListener = new DispatchingCallback(15, muteActivity);
                muteTask.show(muteActivity.getSupportFragmentManager());
                // The analytics payload comes from MediaHelper and only gains a moduleName here.
                // Every registered listener receives it as a "save" event, and a null listener
                // collection skips reporting.
                JSONObject muteJson = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    muteJson.put("moduleName", "静音部分");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable muteListeners = Analytics.listeners;
                if (muteListeners != null) {
                    Iterator muteIterator = muteListeners.iterator();
                    while (muteIterator.hasNext()) {
                        AnalyticsListener listener = (AnalyticsListener) muteIterator.next();
                        listener.onEvent("save", muteJson);
                    }
                }
                break;

            // app/audio3/VoiceChangerActivity.java
            case 11:
                VoiceChangerActivity voiceChangerActivity = (VoiceChangerActivity) dialog;
                Intrinsics.checkNotNullParameter(voiceChangerActivity, "this$0");
                ((ActivityAudioVoiceChangerBinding) voiceChangerActivity.getBinding()).layoutPlay.pauseRotation();
                // The play animation was paused just above. The audio processor is stopped too
                // when one exists, and both happen before the name dialog opens.
                AudioPlayer voiceProcessor = voiceChangerActivity.processor;
                if (voiceProcessor != null) {
                    voiceProcessor.stop();
                }
                Uri voiceUri = voiceChangerActivity.getInputUri();
                // Returns with no dialog and no event when there is no input file.
                if (voiceUri == null) return;
                String voicePath = UriUtils.getPathFromUri(voiceChangerActivity, voiceUri);
                Intrinsics.checkNotNullExpressionValue(voicePath, "getPathFromUri(...)");
                AudioTask voiceTask = new EditNameDialog(voicePath,
                        voiceChangerActivity.getString(R.string.editor_audio_voice_changer_dialog_menu_title), true, false);
                // VoiceChangeCallbacks receives the confirmed result for this activity.
                voiceTask.resultListener = new VoiceChangeCallbacks(voiceChangerActivity);
                voiceTask.show(voiceChangerActivity.getSupportFragmentManager());
                JSONObject voiceJson = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    voiceJson.put("moduleName", "AI变声");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable voiceListeners = Analytics.listeners;
                if (voiceListeners != null) {
                    Iterator voiceIterator = voiceListeners.iterator();
                    while (voiceIterator.hasNext()) {
                        AnalyticsListener listener = (AnalyticsListener) voiceIterator.next();
                        listener.onEvent("save", voiceJson);
                    }
                }
                break;

            // app/audio3/AudioCompressorActivity.java
            case 12:
                AudioCompressorActivity activity = (AudioCompressorActivity) dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A missing audio file leaves the switch early, so neither the dialog nor the
                // event happens.
                Uri audioUri = activity.getAudioUri();
                if (audioUri == null) {
                    break;
                }
                String path = UriUtils.getPathFromUri(activity, audioUri);
                Intrinsics.checkNotNullExpressionValue(path, "getPathFromUri(...)");

                // The dialog is seeded with the audio file's path and the copy-to-library title
                // string.
                EditNameDialog nameDialog = new EditNameDialog(path, activity.getString(R.string.picker_audio_copy_to_music_library_menu_title), true, false);
                // EventRouter with code 14 receives the confirmed name for this activity.
                nameDialog.resultListener = new EventRouter(14, activity);
                nameDialog.show(activity.getSupportFragmentManager());

                JSONObject json = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    json.put("moduleName", "音频压缩");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable analyticsListeners = Analytics.listeners;
                if (analyticsListeners != null) {
                    Iterator iterator = analyticsListeners.iterator();
                    while (iterator.hasNext()) {
                        AnalyticsListener listener = (AnalyticsListener) iterator.next();
                        listener.onEvent("save", json);
                    }
                }
                break;

            // app/audio3/SeniorCutActivity.java
            case 13:
                SeniorCutActivity seniorCutActivity = (SeniorCutActivity) dialog;
                Intrinsics.checkNotNullParameter(seniorCutActivity, "this$0");
                // Clip playback, main playback and any audition are all stopped or reset before
                // the cut is checked.
                AudioClipAdapter cutAdapter = seniorCutActivity.adapter;
                if (cutAdapter != null) {
                    cutAdapter.stopPlayback(null);
                }
                seniorCutActivity.pausePlayback();
                seniorCutActivity.resetAudition();
                int cutMode = seniorCutActivity.cutMode;
                // Modes 0 and 1 check the first block; every other mode instead needs at least one
                // selected block.
                if (cutMode == 0 || cutMode == 1) {
                    // An empty block list does nothing: no toast, no dialog and no event.
                    if (seniorCutActivity.blocks.size() > 0) {
                        // A block whose end is not after its start is rejected. For example, start
                        // 2000 ms and end 2000 ms give length 0, which shows the error toast.
                        if (seniorCutActivity.blocks.get(0).endTimeMs - seniorCutActivity.blocks.get(0).startTimeMs <= 0) {
                            ToastHelper.show(seniorCutActivity.getString(R.string.toast_cut_time_error));
                        } else {
                            // In mode 1, a block that spans the whole audio needs no cut. For
                            // example, start 0, end 180000 and durationMs 180000 give a length
                            // equal to the duration, so only a toast appears.
                            if (seniorCutActivity.cutMode == 1 && seniorCutActivity.blocks.get(0).endTimeMs -
                                    seniorCutActivity.blocks.get(0).startTimeMs == seniorCutActivity.blocks.get(0).durationMs) {
                                ToastHelper.show(seniorCutActivity.getString(R.string.toast_no_need_cutting));
                            } else {
                                Uri cutInputUri = seniorCutActivity.getInputUri();
                                if (cutInputUri != null) {
                                    String p = UriUtils.getPathFromUri(seniorCutActivity, cutInputUri);
                                    Intrinsics.checkNotNullExpressionValue(p, "getPathFromUri(...)");

                                    EditNameDialog yy = new EditNameDialog(p,
                                            seniorCutActivity.getString(R.string.editor_audio_cut_dialog_menu_title), true, false);
                                    // Modes 0 and 1 hand the result to SeniorCutConfirmCallback;
                                    // other modes hand it to SeniorCutModeCallback.
                                    yy.resultListener = new SeniorCutConfirmCallback(seniorCutActivity, 0);
                                    yy.show(seniorCutActivity.getSupportFragmentManager());

                                    JSONObject report = MediaHelper.createJsonObject(Analytics.INSTANCE);
                                    // The module name carries the cut mode as a suffix, so each
                                    // mode is reported as its own module. For example, mode 2
                                    // appends "_2".
                                    String moduleName = "音频裁剪_" + seniorCutActivity.cutMode;
                                    try {
                                        report.put("moduleName", moduleName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    Iterable rrr = Analytics.listeners;
                                    if (rrr != null) {
                                        Iterator es = rrr.iterator();
                                        while (es.hasNext()) {
                                            AnalyticsListener z = (AnalyticsListener) es.next();
                                            z.onEvent("save", report);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Other modes do not continue until at least one block is selected, and show a
                    // tip instead.
                    if (seniorCutActivity.selectedBlocks.size() == 0) {
                        ToastHelper.show(seniorCutActivity.getString(R.string.editor_audio_title_cut_tips));
                    } else {
                        // The input path check and the analytics report match the modes 0 and 1
                        // path; only the callback differs.
                        Uri cutInputUri = seniorCutActivity.getInputUri();
                        if (cutInputUri != null) {
                            String p = UriUtils.getPathFromUri(seniorCutActivity,
                                    cutInputUri);
                            Intrinsics.checkNotNullExpressionValue(p, "getPathFromUri(...)");

                            EditNameDialog kk = new EditNameDialog(p,
                                    seniorCutActivity.getString(R.string.editor_audio_cut_dialog_menu_title), true, false);
                            kk.resultListener = new SeniorCutModeCallback(seniorCutActivity);
                            kk.show(seniorCutActivity.getSupportFragmentManager());

                            JSONObject ee = MediaHelper.createJsonObject(Analytics.INSTANCE);
                            String moduleName = "音频裁剪_" + seniorCutActivity.cutMode;
                            try {
                                ee.put("moduleName", moduleName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Iterable rrr = Analytics.listeners;
                            if (rrr != null) {
                                Iterator es = rrr.iterator();
                                while (es.hasNext()) {
                                    AnalyticsListener z = (AnalyticsListener) es.next();
                                    z.onEvent("save", ee);
                                }
                            }
                        }
                    }
                }
                break;

            // app/audio3/WechatPayActivity.java
            case 14:
                WechatPayActivity payActivity = (WechatPayActivity) dialog;
                Intrinsics.checkNotNullParameter(payActivity, "this$0");
                // The image goes to the pictures directory, named by the current time in
                // milliseconds plus ".png", so each click writes a new file.
                String picturePath = StorageUtils.getPicturesDirectory() + File.separator + System.currentTimeMillis() + ".png";
                View root = payActivity.getBinding().getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The bitmap matches the root view's current size, and the view is drawn into it.
                // The root must therefore already be laid out with a nonzero width and height,
                // which createBitmap requires.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                root.draw(new Canvas(bitmap));
                Intrinsics.checkNotNullParameter(picturePath, "filePath");
                // A write failure is only printed; the scan and the app launch below still run
                // with the same path.
                try {
                    FileOutputStream out = new FileOutputStream(picturePath);
                    // Quality 100 is passed, but PNG is lossless and ignores that value.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(new File(picturePath));
                // The file is announced twice, once by the scan broadcast and once by
                // MediaScannerConnection, so the media store indexes the new image.
                payActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                MediaScannerConnection.scanFile(payActivity, new String[]{picturePath}, null, null);
                try {
                    // Launches another installed app by its package name. When that app is absent,
                    // the intent is null and nothing is launched or stored.
                    Intent intent = payActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    if (intent != null) {
                        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                        payActivity.startActivity(intent);
                        // 记录支付时间
                        // The time is stored only after startActivity returns. A thrown exception
                        // skips it.
                        PrefsUtil.getPreferences().edit().putLong("key_time_pay", System.currentTimeMillis()).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // app/audio3/AudioRecordActivity.java
            case 15:
                AudioRecordActivity audioRecordActivity = (AudioRecordActivity) dialog;
                Intrinsics.checkNotNullParameter(audioRecordActivity, "this$0");
                // Recording, audition and playback are all stopped before saving.
                audioRecordActivity.stopRecording();
                audioRecordActivity.stopAudition();
                audioRecordActivity.stopPlayback();
                // The name dialog needs at least one track. Its default name is the music
                // directory with the recording title plus ".mp3".
                if (audioRecordActivity.tracks.size() > 0) {
                    String f = StorageUtils.getMusicDirectory() + File.separator + audioRecordActivity.getString(R.string.editor_audio_recording) + ".mp3";
                    AudioTask ww = new EditNameDialog(f, null, true, false);
                    // SaveCallback with code 1 receives the confirmed file name.
                    ww.resultListener = new SaveCallback(audioRecordActivity, 1);
                    ww.show(audioRecordActivity.getSupportFragmentManager());
                }
                // The save event is reported even when there are no tracks and no dialog was
                // shown.
                JSONObject ff = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    ff.put("moduleName", "录音");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable rrr = Analytics.listeners;
                if (rrr != null) {
                    Iterator es = rrr.iterator();
                    while (es.hasNext()) {
                        AnalyticsListener z = (AnalyticsListener) es.next();
                        z.onEvent("save", ff);
                    }
                }
                break;

            default: // app/audio3/AudioMixActivity.java
                AudioMixActivity mixActivity = (AudioMixActivity) dialog;
                Intrinsics.checkNotNullParameter(mixActivity, "this$0");
                TrackAdapter mixTrackAdapter = mixActivity.recyclerAdapter;
                if (mixTrackAdapter == null) {
                    // An unset track adapter throws before anything is stopped.
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerAdapter");
                    throw null;
                }
                mixTrackAdapter.stopPlayback();
                mixActivity.stopAudition();
                // With no selected items the click stops here, so unlike the recording branch no
                // event is reported.
                if (mixActivity.selectedItems.size() <= 0) break;
                // The default name is the music directory plus the mix task title and ".mp3".
                String tungg = StorageUtils.getMusicDirectory() + File.separator + mixActivity.getString(R.string.editor_audio_mix_task_name) + ".mp3";
                AudioTask gh = new EditNameDialog(tungg, null, true, false);
                // EventRouter with code 24 receives the confirmed name for the mix.
                gh.resultListener = new EventRouter(24, mixActivity);
                gh.show(mixActivity.getSupportFragmentManager());

                JSONObject vv = MediaHelper.createJsonObject(Analytics.INSTANCE);
                try {
                    vv.put("moduleName", "音频混合");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Iterable mixListeners = Analytics.listeners;
                if (mixListeners != null) {
                    Iterator es = mixListeners.iterator();
                    while (es.hasNext()) {
                        AnalyticsListener z = (AnalyticsListener) es.next();
                        z.onEvent("save", vv);
                    }
                }
                break;
        }
    }
}
