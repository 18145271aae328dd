/*
 * Handles three click actions chosen by tag, and casts the two Object fields to types that depend
 * on it. Tags 0 and 1 open the video player screen for a media item's path: tag 0 starts it from a
 * LocalMediaAdapter's activity, tag 1 from a LocalMediaSelectorAdapter's context. Any other tag
 * closes an AudioTask dialog and resets an AudioSettingView. The caller must pass objects that
 * match the tag, or the cast throws ClassCastException.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import app.editor.AudioTask;
import app.widget.AudioSettingView;
import com.garrenia.picker.model.LocalMedia;
import com.garrenia.picker.ui.PickerVideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPlayActionListener implements View.OnClickListener {

    public final int tag;
    /**
     * Despite its name, this holds the adapter for tags 0 and 1, and holds the AudioTask only for
     * other tags.
     */
    public final Object dialog;
    /**
     * Holds the LocalMedia for tags 0 and 1, and the AudioSettingView for other tags.
     */
    public final Object dataHolder;

    public MediaPlayActionListener(int tag, Object dialog, Object dataHolder) {
        this.tag = tag;
        this.dialog = dialog;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void onClick(View v) {
        switch (tag) {
            case 0:
                // LocalMediaAdapter play video action
                LocalMediaAdapter host = (LocalMediaAdapter) dialog;
                LocalMedia media = (LocalMedia) dataHolder;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(media, "$item");
                Intent playIntent = new Intent(host.activity, PickerVideoPlayerActivity.class);
                playIntent.putExtra("path", media.path);
                host.activity.startActivity(playIntent);
                break;

            case 1:
                // LocalMediaSelectorAdapter play video action
                LocalMediaSelectorAdapter adapter = (LocalMediaSelectorAdapter) dialog;
                LocalMedia itemMedia = (LocalMedia) dataHolder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(itemMedia, "$item");
                Intent videoIntent = new Intent(adapter.context, PickerVideoPlayerActivity.class);
                videoIntent.putExtra("path", itemMedia.path);
                adapter.context.startActivity(videoIntent);
                break;

            default:
                AudioTask settingsDialog = (AudioTask) dialog;
                AudioSettingView settingView = (AudioSettingView) dataHolder;
                Intrinsics.checkNotNullParameter(settingView, "$this_apply");
                settingsDialog.dismiss();
                settingView.reset();
                break;
        }
    }
}
