/*
 * Binds R.layout.item_recycler_audio_fragment, a CardView root with ten child views: close,
 * download and play images, two ConstraintLayouts, a SeekBar, index and time text views, and a
 * plain line View. It shares IDs such as iv_close, ivPlay, seek_bar_play and tv_play_time with
 * ItemRecyclerAudioBinding, but each binding looks them up only under its own root. bind either
 * returns a binding with all fields non-null or throws a NullPointerException naming the first
 * missing ID.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

public final class ItemRecyclerAudioFragmentBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView ivClose;
    public final ImageView ivDownload;
    public final ImageView ivPlay;
    /**
     * layoutPlay and layoutTop are both ConstraintLayout, so swapping their constructor arguments
     * would compile and yet wire each field to the other view.
     */
    public final ConstraintLayout layoutPlay;
    public final ConstraintLayout layoutTop;
    public final SeekBar seekBarPlay;
    public final TextView tvIndex;
    public final TextView tvPlayTime;
    public final TextView tvSelectTime;
    /**
     * A plain View, so bind does not cast it and any view class under R.id.view_line is accepted.
     */
    public final View viewLine;

    private ItemRecyclerAudioFragmentBinding(CardView rootView, ImageView ivClose, ImageView ivDownload, ImageView ivPlay, ConstraintLayout layoutPlay, ConstraintLayout layoutTop, SeekBar seekBarPlay, TextView tvIndex, TextView tvPlayTime, TextView tvSelectTime, View viewLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.ivPlay = ivPlay;
        this.layoutPlay = layoutPlay;
        this.layoutTop = layoutTop;
        this.seekBarPlay = seekBarPlay;
        this.tvIndex = tvIndex;
        this.tvPlayTime = tvPlayTime;
        this.tvSelectTime = tvSelectTime;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemRecyclerAudioFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent true needs a non-null parent; the inflater itself never attaches, so
     * bind always receives the layout's own CardView root.
     */
    public static ItemRecyclerAudioFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_audio_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups run in field order; the first null ends the chain, and a view of the wrong
     * class throws ClassCastException at its cast instead.
     */
    public static ItemRecyclerAudioFragmentBinding bind(View rootView) {
        // i is set before each lookup, so a layout lacking ivDownload passes the iv_close lookup,
        // sets i to R.id.ivDownload, gets null and throws with that name.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (imageView != null) {
            i = R.id.ivDownload;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDownload);
            if (imageView2 != null) {
                i = R.id.ivPlay;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlay);
                if (imageView3 != null) {
                    i = R.id.layout_play;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_play);
                    if (constraintLayout != null) {
                        i = R.id.layout_top;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
                        if (constraintLayout2 != null) {
                            i = R.id.seek_bar_play;
                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar_play);
                            if (seekBar != null) {
                                i = R.id.tvIndex;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIndex);
                                if (textView != null) {
                                    i = R.id.tv_play_time;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play_time);
                                    if (textView2 != null) {
                                        i = R.id.tv_select_time;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_time);
                                        if (textView3 != null) {
                                            i = R.id.view_line;
                                            // This is the last check and the only lookup without a
                                            // cast.
                                            View line = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                            if (line != null) {
                                                // imageView2 is ivDownload and imageView3 is ivPlay,
                                                // matching the parameter order, while
                                                // constraintLayout becomes layoutPlay and
                                                // constraintLayout2 becomes layoutTop.
                                                return new ItemRecyclerAudioFragmentBinding((CardView) rootView, imageView, imageView2, imageView3, constraintLayout, constraintLayout2, seekBar, textView, textView2, textView3, line);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this line, with i still naming the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
