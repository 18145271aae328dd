/*
 * Binds R.layout.activity_test, whose root is a LinearLayout, to seventeen typed fields. These are
 * a HighLightView, five Buttons, four SeekBars, three TextViews and four waveform views drawn from
 * the app.widget and app.waveform packages. inflate creates the tree and bind resolves every id in
 * a fixed order, so only the first missing view is reported, not all of them. The private
 * constructor runs only after all lookups succeed, so every field of a returned binding is
 * non-null. A miss throws a NullPointerException that names the resource.
 */
package com.obvivio.bravevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvivio.bravevel.R;

import app.widget.HighLightView;
import app.widget.WaveformView;
import app.widget.WaveformView2;


/*
 * Viewbinding helper class (binding to R.layout.activity_test).
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matches the layout id R.id.ViewHighLight letter for letter, capital included.
   */
  @NonNull
  public final HighLightView ViewHighLight;

  @NonNull
  public final Button btnTest1;

  @NonNull
  public final Button btnTest2;

  /**
   * Named flagView but typed as app.widget.WaveformView2, the same type the lookup in bind
   * expects.
   */
  @NonNull
  public final WaveformView2 flagView;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SeekBar seekBar4;

  @NonNull
  public final TextView tvBlockPerSec;

  @NonNull
  public final TextView tvBlockWidth;

  /**
   * tvChinese, tvEnglish and tvSystem are Buttons despite the tv prefix, and bind looks them up as
   * Buttons.
   */
  @NonNull
  public final Button tvChinese;

  @NonNull
  public final Button tvEnglish;

  @NonNull
  public final Button tvSystem;

  /**
   * Bound from the snake_case id R.id.tv_text.
   */
  @NonNull
  public final TextView tvText;

  /**
   * Written fully qualified because app.widget.WaveformView is imported under the same simple name.
   * Three different waveform view types are bound here.
   */
  @NonNull
  public final app.waveform.WaveformView waveFormView22;

  /**
   * waveformView and waveformView1 are app.widget.WaveformView, unlike the app.waveform type of
   * waveFormView22.
   */
  @NonNull
  public final WaveformView waveformView;

  @NonNull
  public final WaveformView waveformView1;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull HighLightView ViewHighLight,
      @NonNull Button btnTest1, @NonNull Button btnTest2, @NonNull WaveformView2 flagView,
      @NonNull SeekBar seekBar1, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3,
      @NonNull SeekBar seekBar4, @NonNull TextView tvBlockPerSec, @NonNull TextView tvBlockWidth,
      @NonNull Button tvChinese, @NonNull Button tvEnglish, @NonNull Button tvSystem,
      @NonNull TextView tvText, @NonNull app.waveform.WaveformView waveFormView22,
      @NonNull WaveformView waveformView, @NonNull WaveformView waveformView1) {
    this.rootView = rootView;
    this.ViewHighLight = ViewHighLight;
    this.btnTest1 = btnTest1;
    this.btnTest2 = btnTest2;
    this.flagView = flagView;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.seekBar4 = seekBar4;
    this.tvBlockPerSec = tvBlockPerSec;
    this.tvBlockWidth = tvBlockWidth;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvSystem = tvSystem;
    this.tvText = tvText;
    this.waveFormView22 = waveFormView22;
    this.waveformView = waveformView;
    this.waveformView1 = waveformView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewHighLight is looked up first, so its absence is reported even if other views are also
      // missing.
      id = R.id.ViewHighLight;
      HighLightView ViewHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ViewHighLight == null) {
        break missingId;
      }

      id = R.id.btnTest1;
      Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      id = R.id.btnTest2;
      Button btnTest2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest2 == null) {
        break missingId;
      }

      id = R.id.flagView;
      // The generic result is cast to the local's type, so a view of another class under
      // R.id.flagView fails here with ClassCastException.
      WaveformView2 flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.seekBar4;
      SeekBar seekBar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar4 == null) {
        break missingId;
      }

      id = R.id.tvBlockPerSec;
      TextView tvBlockPerSec = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockPerSec == null) {
        break missingId;
      }

      id = R.id.tvBlockWidth;
      TextView tvBlockWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockWidth == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      Button tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      Button tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      Button tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The id is tv_text although the field is tvText. Search the layout for the snake_case name.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The layout id is waveFormView2 while the field is waveFormView22, so look for the shorter
      // name in the layout.
      id = R.id.waveFormView2;
      app.waveform.WaveformView waveFormView22 = ViewBindings.findChildViewById(rootView, id);
      if (waveFormView22 == null) {
        break missingId;
      }

      id = R.id.waveformView;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // The last lookup. Passing it means all seventeen views were found.
      id = R.id.waveformView1;
      WaveformView waveformView1 = ViewBindings.findChildViewById(rootView, id);
      if (waveformView1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTestBinding((LinearLayout) rootView, ViewHighLight, btnTest1, btnTest2,
          flagView, seekBar1, seekBar2, seekBar3, seekBar4, tvBlockPerSec, tvBlockWidth, tvChinese,
          tvEnglish, tvSystem, tvText, waveFormView22, waveformView, waveformView1);
    }
    // id still holds the failed step's value, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
