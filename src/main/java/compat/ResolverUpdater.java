package compat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/** ContentResolver.update with no selection, in its API 30 form. */
public final class ResolverUpdater {
    private ResolverUpdater() {
    }

    public static int update(ContentResolver resolver, Uri uri, ContentValues values) {
        return resolver.update(uri, values, null);
    }
}
