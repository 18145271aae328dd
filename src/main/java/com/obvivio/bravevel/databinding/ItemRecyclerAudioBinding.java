/*
 * Binds R.layout.item_recycler_audio, a CardView root with nine child views: play and close
 * images, a ConstraintLayout, an AudioSettingView, a SeekBar and four text views. The inflate
 * overloads build the tree, optionally add it to parent, and pass it to bind. bind looks up the
 * children in a fixed order and either returns a binding with every field non-null or throws a
 * NullPointerException naming the first missing ID. Each field is assigned once in the private
 * constructor and read directly by callers.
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

import app.widget.AudioSettingView;

public final class ItemRecyclerAudioBinding implements ViewBinding {
    private final CardView rootView;
    public final ImageView ivClose;
    public final ImageView ivPlay;
    public final ConstraintLayout layoutContent;
    /**
     * Typed as AudioSettingView, so the layout must use that class under R.id.layoutSetting or the
     * cast in bind throws ClassCastException.
     */
    public final AudioSettingView layoutSetting;
    public final SeekBar seekBarPlay;
    public final TextView tvName;
    public final TextView tvNameText;
    public final TextView tvPlayTime;
    public final TextView tvSettingMore;

    private ItemRecyclerAudioBinding(CardView rootView, ImageView ivClose, ImageView ivPlay, ConstraintLayout layoutContent, AudioSettingView layoutSetting, SeekBar seekBarPlay, TextView tvName, TextView tvNameText, TextView tvPlayTime, TextView tvSettingMore) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPlay = ivPlay;
        this.layoutContent = layoutContent;
        this.layoutSetting = layoutSetting;
        this.seekBarPlay = seekBarPlay;
        this.tvName = tvName;
        this.tvNameText = tvNameText;
        this.tvPlayTime = tvPlayTime;
        this.tvSettingMore = tvSettingMore;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemRecyclerAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies the root's layout params unless attachToParent is true, in which case
     * it must be non-null and receives the root through addView.
     */
    public static ItemRecyclerAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups mix snake_case and camelCase IDs, such as iv_close, ivPlay and tvSettingMore,
     * and each must match the layout's ID exactly.
     */
    public static ItemRecyclerAudioBinding bind(View rootView) {
        // i tracks the current ID: if R.id.seek_bar_play is missing, the first four lookups pass,
        // i becomes R.id.seek_bar_play, the null skips the rest, and the throw reports that name.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (imageView != null) {
            i = R.id.ivPlay;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPlay);
            if (imageView2 != null) {
                i = R.id.layoutContent;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutContent);
                if (constraintLayout != null) {
                    i = R.id.layoutSetting;
                    AudioSettingView audioSettingView = (AudioSettingView) ViewBindings.findChildViewById(rootView, R.id.layoutSetting);
                    if (audioSettingView != null) {
                        i = R.id.seek_bar_play;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar_play);
                        if (seekBar != null) {
                            i = R.id.tv_name;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                            if (textView != null) {
                                i = R.id.tv_name_text;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_text);
                                if (textView2 != null) {
                                    i = R.id.tv_play_time;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_play_time);
                                    if (textView3 != null) {
                                        i = R.id.tvSettingMore;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSettingMore);
                                        if (textView4 != null) {
                                            // Reached only when all nine views are found; rootView
                                            // is cast to CardView at this point and not before.
                                            return new ItemRecyclerAudioBinding((CardView) rootView, imageView, imageView2, constraintLayout, audioSettingView, seekBar, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception is raised on purpose after a failed lookup and carries the resource name
        // for ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
