package app.picker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.garrenia.picker.R;
import com.garrenia.picker.model.LocalMedia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import y5.f0_2;
import app.bravevel.listener.j1_2;

/**
 * kind 0 shares a LocalMedia from a LocalMediaAdapter: item is the LocalMedia and target the
 * i2.a_2. Any other kind applies a track choice in StyledPlayerControlView: item is an f0_2 and
 * target a j_2. A mismatched pairing throws ClassCastException.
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
                i2.a_2 dialog = (i2.a_2)target;
                // Any Throwable from building or launching the chooser goes to db.f_2.a instead of
                // propagating, so dialog.j0 below runs either way.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    FragmentActivity activity = localMediaAdapter.activity;
                    String realPath = localMedia.realPath;
                    intent.putExtra("android.intent.extra.STREAM", LocalMediaAdapter.getUriForPath(activity, realPath));
                    intent.setType("*/*");
                    Context context = localMediaAdapter.activity;
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.picker_share_to)));
                    db.i_2 unit = db.i_2.INSTANCE;
                } catch (Throwable e) {
                    db.f_2.a(e);
                }
                dialog.j0();
                return;
            }
            default: {
                StyledPlayerControlView.k_2 trackAdapter = (StyledPlayerControlView.k_2)owner;
                f0_2 trackGroup = (f0_2)item;
                StyledPlayerControlView.j_2 track = (StyledPlayerControlView.j_2)target;
                j1_2 player = trackAdapter.this$0.O;
                // With no player set, nothing changes and the popup is not dismissed.
                if (player != null) {
                    k6.j_2 parameters = player.H();
                    s8.v_2 currentOverrides = parameters.x.a;
                    // The edits go into a copy. Player parameters change only through the rebuilt
                    // set passed to s below.
                    HashMap overrideMap = new HashMap<>(currentOverrides);
                    k6.i_2.a_2 override = new k6.i_2.a_2(trackGroup, s8.u_2.x(Integer.valueOf(track.b)));
                    // The type comes from the first format of the group. The loop below compares
                    // it with the first format of each existing override.
                    int trackType = n6.r_2.g(override.a.c[0].l);
                    // Drop existing overrides of the same track type before adding the new one
                    Iterator iterator = overrideMap.values().iterator();
                    while (iterator.hasNext()) {
                        if (n6.r_2.g(((k6.i_2.a_2)iterator.next()).a.c[0].l) == trackType) {
                            iterator.remove();
                        }
                    }
                    // Keyed by group, so together with the loop at most one override per track
                    // type remains.
                    overrideMap.put(override.a, override);
                    k6.i_2 overrides = new k6.i_2(overrideMap);
                    HashSet disabledTrackTypes = new HashSet<>(parameters.y);
                    // Takes the chosen track's type out of the disabled set, so picking a track
                    // also re-enables that type.
                    disabledTrackTypes.remove(track.a.c);
                    j1_2 currentPlayer = trackAdapter.this$0.O;
                    currentPlayer.s(parameters.b().e(overrides).d(disabledTrackTypes).a());
                    trackAdapter.u(track.c);
                    trackAdapter.this$0.k0.dismiss();
                }
                return;
            }
        }
    }
}
