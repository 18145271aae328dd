/*
 * Builds a three-wheel time picker for minutes, seconds and hundredths of a second. The wheels
 * come from an inflated layout that is added as a child, and each wheel gets a label adapter.
 * getSelectedTimeMs combines the current wheel positions into a millisecond total.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvivio.bravevel.R;

import player.controls.MinuteSelectedListener;
import player.controls.SecondSelectedListener;

import wheel.WheelLabels;
import wheel.WheelLabels.LabelProvider;

public class TimeSelectorLayout extends FrameLayout {

  public WheelLabels minutePicker;
  public WheelLabels secondPicker;
  public WheelLabels tenthPicker;

  public TimeSelectorLayout(Context context) {
    this(context, null);
  }

  public long getSelectedTimeMs() {
    int minutes = minutePicker.getCurrentItem();
    int seconds = secondPicker.getCurrentItem();
    int tenmillis = tenthPicker.getCurrentItem();
    // Example: minute 2, second 5 and tenth item 37 give 120000 + 5000 + 370 = 125370 ms; the
    // largest total, 3599990, fits in the int sum before it widens to long.
    return minutes * 60 * 1000
        + seconds * 1000
    + tenmillis * 10;
  }

  public TimeSelectorLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TimeSelectorLayout(
      final Context context,
      final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, defStyle);
    // Inflated without a parent, so the wheels are looked up in this view, which is attached only
    // by the addView call at the end.
    View view = View.inflate(context, R.layout.layout_select_time, null);

    minutePicker = (WheelLabels) view.findViewById(R.id.minute_wv);
    secondPicker = (WheelLabels) view.findViewById(R.id.seconds_wv);
    tenthPicker = (WheelLabels) view.findViewById(R.id.milliseconds_wv);

    LabelProvider minuteAdapter = new MinuteAdapter(0);
    LabelProvider secondAdapter = new SecondAdapter(0);
    LabelProvider tenthAdapter = new TenthAdapter(0);

    minutePicker.setAdapter(minuteAdapter);
    secondPicker.setAdapter(secondAdapter);
    tenthPicker.setAdapter(tenthAdapter);

    // Only the minute and second wheels get selection listeners here; the tenth wheel is only read
    // in getSelectedTimeMs.
    minutePicker.setOnItemSelectedListener(new MinuteSelectedListener());
    secondPicker.setOnItemSelectedListener(new SecondSelectedListener());

    minutePicker.setCurrentItem(0);
    this.addView(view);
  }

  /**
   * Sixty labels, each the item index itself, from 0 to 59.
   */
  public static final class MinuteAdapter extends LabelProvider {

    public MinuteAdapter(final int i) {
    }

    @Override
    public final String getLabel(final int i) {
      return String.valueOf(i);
    }

    @Override
    public final int getItemCount() {
      return 60;
    }
  }

  public static final class SecondAdapter extends LabelProvider {

    public SecondAdapter(final int i) {
    }

    @Override
    public final String getLabel(final int i) {
      return String.valueOf(i);
    }

    @Override
    public final int getItemCount() {
      return 60;
    }
  }

  /**
   * One hundred items, each standing for ten milliseconds.
   */
  public static final class TenthAdapter extends LabelProvider {

    public TenthAdapter(final int i) {
    }

    @Override
    public final String getLabel(final int i) {
      // Item i shows i times ten, so item 37 reads 370 and the labels run from 0 to 990.
      return String.valueOf(i * 10);
    }

    @Override
    public final int getItemCount() {
      return 100;
    }
  }

}
