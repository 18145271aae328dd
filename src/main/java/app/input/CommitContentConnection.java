/*
 * Wraps an input connection so that content committed by a keyboard is offered first to the
 * dispatching callback. It reaches the wrapped connection only when that callback declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {

    public final CommitCallback callback;

    public CommitContentConnection(
            InputConnection inputConnection, DispatchingCallback callback) {
        super(inputConnection, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
                                 Bundle opts) {
        // InputContentInfo exists only from API 25, so older devices and null input both pass
        // null. A true return consumes the content and skips the wrapped connection.
        if (((DispatchingCallback) callback).commitInputContent((inputContentInfo == null) ? null :
                        (Build.VERSION.SDK_INT < 25) ? null :
                                new InputContentCompat(new InputContentCompat.Impl((InputContentInfo)inputContentInfo)),
                flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
