package app.picker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import dialogs.BaseDialog;

/**
 * kind 0 shares a LocalMedia from a LocalMediaAdapter: item is the LocalMedia and target the
 * BaseDialog. A mismatched pairing throws ClassCastException.
 */
public final class ShareRemoveClickListener implements View.OnClickListener
{
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;
    public final Object target;

    public ShareRemoveClickListener(RecyclerView.Adapter adapter, Object item, Object target, int kind)
    {
        this.kind = kind;
        this.owner = adapter;
        this.item = item;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0: {
                LocalMediaAdapter localMediaAdapter = (LocalMediaAdapter)owner;
                LocalMedia localMedia = (LocalMedia)item;
                BaseDialog dialog = (BaseDialog)target;
                // Any Throwable from building or launching the chooser is swallowed instead of
                // propagating, so dialog.dismiss below runs either way.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    FragmentActivity activity = localMediaAdapter.activity;
                    String realPath = localMedia.realPath;
                    intent.putExtra("android.intent.extra.STREAM", LocalMediaAdapter.toFileUri(activity, realPath));
                    // The receiver reads the file through the FileProvider Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("*/*");
                    Context context = localMediaAdapter.activity;
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.picker_share_to)));
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
