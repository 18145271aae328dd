/*
 * Updates the owning EditNameDialog's mimeType whenever a radio button is checked. It chooses the
 * video or audio enum by the value held in a shared IntRef, which is read on each change, so later
 * updates to it take effect.
 */
package app.editor;

import android.widget.RadioGroup;

import com.obvivio.bravevel.model.TypeAudioMime;
import com.obvivio.bravevel.model.TypeVideoMime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Locale;

public final class FileTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Ref.IntRef fileType;
    public final EditNameDialog owner;

    public FileTypeCheckListener(Ref.IntRef fileType, EditNameDialog owner) {
        this.fileType = fileType;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        Ref.IntRef intRef = fileType;
        EditNameDialog dialog = owner;
        Intrinsics.checkNotNullParameter(intRef, "$fileType");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // checkedId is used as an enum ordinal, so button ids must equal ordinals. Video names
        // stay as declared, audio names are lowercased, and any other type leaves mimeType
        // unchanged.
        int fileTypeValue = intRef.element;
        if (fileTypeValue == 1) {
            dialog.mimeType = TypeVideoMime.values()[checkedId].name();
        } else if (fileTypeValue == 2) {
            String lowerCase = TypeAudioMime.values()[checkedId].name().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            dialog.mimeType = lowerCase;
        }
    }
}
