/*
 * Fills in the views of two dialogs for one media item. Tag 0 wires the item's action menu
 * (rename, delete, share, file path) to listeners that carry the adapter, the item and the dialog.
 * Tag 1 fills a rename form and hooks up its cancel and confirm buttons. The rename form splits
 * the file name into a base and an extension, and the extension travels in a shared reference to
 * the confirm listener, which joins it back onto the typed name.
 */
package app.picker;

import android.widget.EditText;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.BaseDialog;

import java.io.File;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MediaMenuBinder implements BaseDialog.ViewBinder, Serializable {

    public final LocalMediaAdapter host;
    public final LocalMedia media;
    public final int position;
    public final int tag;

    /**
     * Parameter order picks the tag: adapter first gives the menu binder (tag 0), and item first
     * gives the rename binder (tag 1).
     */
    public MediaMenuBinder(LocalMediaAdapter host, LocalMedia media, int position) {
        this.tag = 0;
        this.host = host;
        this.media = media;
        this.position = position;
    }

    public MediaMenuBinder(LocalMedia media, LocalMediaAdapter host, int position) {
        this.tag = 1;
        this.media = media;
        this.host = host;
        this.position = position;
    }

    @Override
    public final void bindView(BaseDialog.ViewHolder holder, BaseDialog dialog) {
        switch (tag) {
            case 0:
                LocalMediaAdapter adapter = this.host;
                LocalMedia item = this.media;
                int pos = this.position;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$localMedia");

                holder.setOnClickListener(R.id.tv_rename, new RenameClickListener(adapter, item, pos, dialog));
                holder.setOnClickListener(R.id.tv_delete, new MediaClickListener(adapter, item, pos, dialog));
                holder.setOnClickListener(R.id.tv_share, new ShareRemoveClickListener(adapter, item, dialog, 0));
                holder.setOnClickListener(R.id.tv_file_path, new RenameSaveClickListener(adapter, item, dialog, 0));
                break;

            default:
                LocalMedia localMedia = this.media;
                LocalMediaAdapter mediaAdapter = this.host;
                int index = this.position;
                Intrinsics.checkNotNullParameter(localMedia, "$localMedia");
                Intrinsics.checkNotNullParameter(mediaAdapter, "this$0");

                File file = new File(localMedia.path);
                // Stays null when the path has no parent directory.
                String parentPath = file.getParentFile() != null
                        ? file.getParentFile().getAbsolutePath()
                        : null;

                String name = localMedia.fileName;
                Ref.ObjectRef mimeType = new Ref.ObjectRef();
                // Empty by default, so a name without an extension is rebuilt on confirm with no
                // suffix added.
                mimeType.element = "";
                Intrinsics.checkNotNullExpressionValue(name, "fileName");
                int dotIndex = name.lastIndexOf(".");
                // The dot must come after index 0. For "clip.mp4", dotIndex is 4, giving ".mp4"
                // and base "clip". ".nomedia" keeps its whole name and has no extension. For
                // "a.tar.gz", only ".gz" is split off.
                if (dotIndex > 0) {
                    String m = name.substring(dotIndex);
                    Intrinsics.checkNotNullExpressionValue(m, "this as java.lang.String).substring(startIndex)");
                    mimeType.element = m;
                    name = name.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                    // The extension label is set only when an extension was found.
                    holder.setText(R.id.tv_mime_type, (String) mimeType.element);
                }

                EditText editText = (EditText) holder.getView(R.id.et_name);
                editText.setText(name);

                holder.setOnClickListener(R.id.tv_cancel, new DismissClickListener(dialog, 1));
                holder.setOnClickListener(R.id.tv_confirm, new RenameConfirmListener(
                        editText, parentPath, mimeType, mediaAdapter, index, dialog));
                break;
        }
    }
}
