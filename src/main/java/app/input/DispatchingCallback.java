/*
 * Routes callbacks from pickers, dialogs, activity results and confirm prompts to many different
 * screens. The integer kind, fixed at construction, chooses both the receiver type and the action.
 * The same untyped target is cast to a different class in each branch, so a kind must be paired
 * with the matching target or a ClassCastException is thrown. Most confirm branches take a
 * user-chosen save path. They either copy a finished temporary file there, or render audio through
 * a PcmPlayer into a temporary recording whose listener receives both paths. Kinds not listed in a
 * switch fall to its default branch.
 */
package app.input;

import app.picker.LocalMediaAdapter;
import app.picker.BaseRecyclerAdapter;

import app.analytics.Analytics;
import app.analytics.AnalyticsListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.audio.callback.CutPlayStateListener;
import app.audio.callback.ChorusProgressListener;
import app.audio.callback.ProcessStartAction;
import app.audio.callback.FormatConvertFailCallback;
import callback.MixDoneListener;
import app.audio.callback.ProgressTickListener;
import app.audio.callback.PlayStateCompletionHandler;
import app.audio.callback.ProgressReporter;
import app.audio.callback.ExportCompleteListener;
import app.audio.callback.ProcessingProgressListener;

import com.obvivio.bravevel.databinding.ActivityAudioEditBinding;
import com.obvivio.bravevel.databinding.ActivityAudioMuteSectionBinding;
import com.obvivio.bravevel.databinding.ActivityAudioSpeedPitchBinding;

import app.audio.util.FileUtils;
import app.audio.util.PrefsUtil;
import app.audio.util.SettingPrefs;
import app.audio.util.StorageUtils;
import app.audio.util.TimeFormatter;
import app.audio.util.ToastHelper;

import app.audio.util.AudioConverter;

import app.editor.AudioTask;
import app.editor.GridSelectDialog;

import kotlin.jvm.functions.Function1;

import app.picker2.RateAppHelper;
import app.picker2.ShareNavigator;

import java.util.ArrayList;
import java.util.Objects;

import app.audio.player.CutMode;
import app.audio.player.PcmPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import app.picker.ui.FileManagerFragment;

import com.garrenia.audio.pcm.AudioTrack2;
import app.audio.pcm.MixMode;

import app.audio3.AudioChorusActivity;
import app.audio3.AudioDividerActivity;
import app.audio3.AudioEchoActivity;
import app.audio3.AudioEditActivity;
import app.audio3.AudioFormatActivity;
import app.audio3.AudioLabelActivity;
import app.audio3.AudioMoreActivity;
import app.audio3.AudioPlayActivity;
import app.audio3.AudioSplicerActivity;
import app.audio3.AudioVideoEditorActivity;
import app.audio3.FadeInOutActivity;
import app.audio3.LoudnessNormalizationActivity;
import app.audio3.MuteSectionActivity;
import app.audio3.ReverseActivity;
import app.audio3.SpeedPitchActivity;

import app.player.ExoPlaybackController;
import com.obvivio.bravevel.R;


public final class DispatchingCallback implements BaseRecyclerAdapter.OnItemClickListener, AudioTask.ResultListener, ActivityResultCallback, AudioTask.ActionCallback
{
    /**
     * Receiver of every callback. Its real type depends on kind, or, for accept and onItemClick,
     * on which interface method is called.
     */
    public final Object target;
    /**
     * Selects the branch in onActivityResult, onInputConfirmed and onConfirmed; accept and
     * onItemClick ignore it.
     */
    public final int kind;

    public DispatchingCallback(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 11 goes to a file manager fragment; every other kind is treated as an audio-play
        // screen. A result code of -1 is Activity.RESULT_OK, so both receivers get true only when
        // the launched activity succeeded.
        switch(kind){
        	case 11: {
                FileManagerFragment fragment = (FileManagerFragment)target;
                ActivityResult result = (ActivityResult)obj;
                LocalMediaAdapter adapter = fragment.adapter;
                adapter.copyFile(result.getResultCode() == -1);
                return ;
            }
            default: {
                AudioPlayActivity activity = (AudioPlayActivity)target;
                ActivityResult result = (ActivityResult)obj;
                activity.handlePathResult(result.getResultCode() == -1);
                return ;
            }
        }
    }

    /**
     * Used when the target is a Kotlin one-argument function; the function's return value is
     * dropped.
     */
    public final void accept(Object obj) {
        ((Function1)target).invoke(obj);
    }

    @Override
    public final void onItemClick(int position, Object item) {
        GridSelectDialog dialog = (GridSelectDialog)target;
        // The dialog is dismissed before the listener runs, and also when onSelected is null.
        dialog.dismiss();
        // onSelected is read after dismissing and receives only the clicked position, boxed as an
        // Integer; the item is not passed on.
        Function1 listener = dialog.onSelected;
        if (listener != null) {
            listener.invoke(position);
        }
    }

    /**
     * No kind reacts to cancellation.
     */
    @Override
    public final void cancel() {
    }

    /**
     * path is the save location the user confirmed. Branches that call path.toString() need it
     * non-null, while kinds 3, 17, 18 and 22 and the default branch ignore it.
     */
    @Override
    public final void onInputConfirmed(final String path) {
        switch(kind){
        	case 3: {
			final FragmentActivity fragmentActivity = (FragmentActivity)target;
        		RateAppHelper.openStore(fragmentActivity);
            // The flag is saved as true right after the store is opened; apply() writes it
            // asynchronously.
            PrefsUtil.getPreferences().edit().putBoolean("is_rated", true).apply();
			return ;
            }
        	case 12: {
                AudioFormatActivity activity = (AudioFormatActivity)target;
                String savePath = path.toString();
                activity.showLoading(true, null);
                // Cache file for the decoded PCM. ProcessStartAction gets both this intermediate
                // file and the final save path, and FormatConvertFailCallback handles a failed
                // decode.
                String outputPath = StorageUtils.getCacheFilePath(activity, 0, "pcm");
                Uri uri = activity.getSourceUri();
                // A missing source URI throws NullPointerException here, after the loading
                // indicator is already shown.
                Objects.requireNonNull(uri);
                AudioConverter.INSTANCE.decodeToPcm(activity, uri, outputPath,
                        activity.getSampleRate(), activity.getChannelCount(), null,
                        new ProcessStartAction(activity, outputPath, savePath),
                        new FormatConvertFailCallback(activity));
		return ;
            }
		case 15: {
                MuteSectionActivity activity = (MuteSectionActivity)target;
                String savePath = path.toString();
                PcmPlayer mixer = activity.mixer;
                // Playback is stopped and the play UI is reset to time zero before rendering
                // starts.
                if (mixer != null) {
                    mixer.stop(null);
                }
                ((ActivityAudioMuteSectionBinding)activity.getBinding()).layoutPlay.stopAnimation();
                TextView tvPlayTime = ((ActivityAudioMuteSectionBinding)activity.getBinding()).tvPlayTime;
                tvPlayTime.setText(TimeFormatter.format(0L));
                activity.showLoading(true, null);
                // The player is built from the clips only when none exists yet; an existing player
                // keeps the tracks it already holds.
                if (activity.mixer == null) {
                    activity.mixer = new PcmPlayer();
                    for (AudioTrack2 track : (ArrayList<AudioTrack2>)activity.clips) {
                        PcmPlayer created = activity.mixer;
                        if (created != null) {
                            created.addTrack(track);
                        }
                    }
                }
                // Temporary render target; the completion handler gets it together with savePath
                // to finish the save.
                String outputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer current = activity.mixer;
                if (current != null) {
                    // The listener and progress reporter are set before startRecording begins the
                    // render, so they are in place for its first events.
                    current.setListener(new PlayStateCompletionHandler(activity, outputPath, savePath));
                }
                if (current != null) {
                    current.setCurrentTrack(new ProgressReporter(activity));
                }
                if (current != null) {
                    Objects.requireNonNull(outputPath);
                    current.startRecording(outputPath, MixMode.MUTE_SECTION);
                }
		return ;
            }
		case 16: {
                AudioVideoEditorActivity activity = (AudioVideoEditorActivity)target;
                String savePath = path.toString();
                activity.pausePlayback();
                activity.showLoading(true, null);
                AudioTrack2[] audioTracks = activity.audioTracks;
                // With both audio slots empty, the video is exported with null audio and no mixing
                // happens. Only slots 0 and 1 are checked, so the array must hold at least two
                // entries.
                if (audioTracks[0] == null && audioTracks[1] == null) {
                    activity.exportVideo(null, savePath);
                } else {
                    String outputPath = StorageUtils.createRecordingPath(activity, 0);
                    // This branch uses activity.mixer directly, so it must already exist; unlike
                    // kinds 15, 23 and 24, it is never created here.
                    activity.mixer.setListener(new MixDoneListener(activity, outputPath, savePath));
                    ExoPlaybackController videoPlayer = activity.getPlayerController();
                    // Without a player controller the duration is 0, which then becomes every
                    // track's end time.
                    long duration = videoPlayer != null ? videoPlayer.getDuration() : 0L;
                    // The player's tracks are cleared, then each non-null slot is rewound, cut to
                    // end at the video duration, set to SELECTED mode and added. For example, with
                    // slot 0 null and slot 1 set, one track is mixed.
                    activity.mixer.clearTracks();
                    for (AudioTrack2 track : activity.audioTracks) {
                        if (track != null) {
                            track.seekPlayback(0L);
                            track.endTimeMs = duration;
                            track.setReadMode(CutMode.SELECTED);
                            activity.mixer.addTrack(track);
                        }
                    }
                    activity.mixer.setCurrentTrack(new ProgressTickListener(activity));
                    Objects.requireNonNull(outputPath);
                    activity.mixer.startRecording(outputPath, MixMode.MIX_LONGEST);
                }
		return ;
            }
		case 17:
        		((AudioLabelActivity)target).finish();
		return ;
		case 18:
        		((LoudnessNormalizationActivity)target).finish();
		return ;
		case 19: {
                ReverseActivity activity = (ReverseActivity)target;
                String savePath = path.toString();
                // Cases 19 to 21 share one flow: the effect's finished temporary file is copied to
                // savePath. On success a toast is shown, the play route receives the path and a
                // module label, and the screen closes. A null temporary path does nothing, not
                // even a toast.
                String tempPath = activity.getOutputPath();
                if (tempPath != null) {
                    if (FileUtils.copyFile(tempPath, savePath)) {
                        ToastHelper.show(activity.getString(R.string.save_success));
                        Bundle bundle = new Bundle();
                        bundle.putString("path", savePath);
                        bundle.putString("moduleName", "\u5012\u653e\u6548\u679c");
                        ShareNavigator.navigate(bundle, "/audio/play");
                        activity.finish();
                    } else {
                        ToastHelper.show(activity.getString(R.string.save_fail));
                    }
                }
		return ;
            }
		case 20: {
                AudioEchoActivity activity = (AudioEchoActivity)target;
                String savePath = path.toString();
                // Same copy-and-open flow as kind 19, with its own module label.
                String tempPath = activity.getOutputPath();
                if (tempPath != null) {
                    if (FileUtils.copyFile(tempPath, savePath)) {
                        ToastHelper.show(activity.getString(R.string.save_success));
                        Bundle bundle = new Bundle();
                        bundle.putString("path", savePath);
                        bundle.putString("moduleName", "\u56de\u58f0\u6548\u679c");
                        ShareNavigator.navigate(bundle, "/audio/play");
                        activity.finish();
                    } else {
                        ToastHelper.show(activity.getString(R.string.save_fail));
                    }
                }
		return ;
            }
		case 21: {
                AudioChorusActivity activity = (AudioChorusActivity)target;
                String savePath = path.toString();
                // Same copy-and-open flow as kind 19, with its own module label.
                String tempPath = activity.getOutputPath();
                if (tempPath != null) {
                    if (FileUtils.copyFile(tempPath, savePath)) {
                        ToastHelper.show(activity.getString(R.string.save_success));
                        Bundle bundle = new Bundle();
                        bundle.putString("path", savePath);
                        bundle.putString("moduleName", "\u5408\u5531\u6548\u679c");
                        ShareNavigator.navigate(bundle, "/audio/play");
                        activity.finish();
                    } else {
                        ToastHelper.show(activity.getString(R.string.save_fail));
                    }
                }
		return ;
            }
		case 22: {
                AudioMoreActivity activity = (AudioMoreActivity)target;
                // Any Throwable from parsing the stored editor address, launching the VIEW intent
                // or reporting analytics is caught here, and the method returns normally.
                try {
                    Uri uri = Uri.parse(SettingPrefs.loadSettingModel().getVocalsEditor());
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("model_type", "下载");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Iterable<AnalyticsListener> listeners = Analytics.listeners;
                    // With no analytics listeners registered, the event is simply not reported.
                    if (listeners != null) {
                        for (AnalyticsListener analyticsListener : listeners) {
                            analyticsListener.onEvent("go_to_vocals_editor", jsonObject);
                        }
                    }
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
		return ;
            }
		case 23: {
                AudioEditActivity activity = (AudioEditActivity)target;
                String savePath = path.toString();
                ((ActivityAudioEditBinding)activity.getBinding()).ivPlay.setImageResource(R.drawable.ic_play_circle_outline);
                PcmPlayer mixer = activity.mixer;
                if (mixer != null) {
                    mixer.stop(null);
                }
                activity.showIndeterminateDialog(true, null);
                if (activity.mixer == null) {
                    activity.mixer = new PcmPlayer();
                    for (AudioTrack2 track : activity.segments) {
                        PcmPlayer created = activity.mixer;
                        if (created != null) {
                            created.addTrack(track);
                        }
                    }
                }
                String outputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer current = activity.mixer;
                if (current != null) {
                    current.setListener(new CutPlayStateListener(activity, outputPath, savePath));
                }
                if (current != null) {
                    current.setCurrentTrack(new ChorusProgressListener(activity));
                }
                // Every segment is rewound and set to the activity's cut mode even when the player
                // already existed, so each render starts from the beginning of each segment.
                for (AudioTrack2 track : activity.segments) {
                    track.seekPlayback(0L);
                    track.setReadMode(activity.cutMode);
                }
                PcmPlayer started = activity.mixer;
                if (started != null) {
                    Objects.requireNonNull(outputPath);
                    started.startRecording(outputPath, MixMode.CONTINUED);
                }
		return ;
            }
		case 24: {
                SpeedPitchActivity activity = (SpeedPitchActivity)target;
                String savePath = path.toString();
                PcmPlayer mixer = activity.mixer;
                if (mixer != null) {
                    mixer.stop(null);
                }
                ((ActivityAudioSpeedPitchBinding)activity.getBinding()).viewPlay.cancelAnimation();
                TextView tvPlayTime = ((ActivityAudioSpeedPitchBinding)activity.getBinding()).tvPlayTime;
                tvPlayTime.setText(TimeFormatter.format(0L));
                activity.showLoading(true, null);
                // Same lazy player creation as kind 15, built from tracks; unlike kind 23, the
                // tracks are not rewound before rendering.
                if (activity.mixer == null) {
                    activity.mixer = new PcmPlayer();
                    for (AudioTrack2 track : (ArrayList<AudioTrack2>)activity.tracks) {
                        PcmPlayer created = activity.mixer;
                        if (created != null) {
                            created.addTrack(track);
                        }
                    }
                }
                String outputPath = StorageUtils.createRecordingPath(activity, 0);
                PcmPlayer current = activity.mixer;
                if (current != null) {
                    current.setListener(new ExportCompleteListener(activity, outputPath, savePath));
                }
                if (current != null) {
                    current.setCurrentTrack(new ProcessingProgressListener(activity));
                }
                if (current != null) {
                    Objects.requireNonNull(outputPath);
                    current.startRecording(outputPath, MixMode.CONTINUED);
                }
		return ;
            }
		// Every unlisted kind closes an AudioSplicerActivity; any other target type fails the
		// cast.
		default:
		        ((AudioSplicerActivity)target).finish();
		        return ;
      	}
    }

    @Override
    public final void onConfirmed() {
        // Kind 14 closes the fade screen; every other kind is treated as the divider screen.
        switch(kind)
        {
        	case 14:
       			 ((FadeInOutActivity)target).finish();
		return ;
        	default:
        		 ((AudioDividerActivity)target).finish();
        		 return ;
        }
    }
}
