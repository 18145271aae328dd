/*
 * Turns horizontal drags into one shared playing frame for all child tracks. Every touch goes to a
 * GestureDetector. On each scroll step it adds the horizontal distance to the first child's
 * playing frame, clamps the result between 0 and the largest frame count, and sets that frame on
 * every child. The layout intercepts all touches, so children never receive them. It also keeps a
 * scrolling flag that stays set until the finger lifts or the gesture is cancelled.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ScrollTrackLayout extends LinearLayout {

  public static final int DEFAULT_STATE = 0;

  public final GestureDetector gestureDetector;
  /**
   * Set on each scroll step and cleared in onTouchEvent on ACTION_UP or ACTION_CANCEL.
   */
  public boolean scrolling = false;
  /**
   * When false, onScroll returns at once and no track moves.
   */
  public boolean scrollEnabled = true;

  public void setOnTrackScrollListener(final OnTrackScrollListener ignored) {

  }

  public interface OnTrackScrollListener {

    void onScrollStart();

    void onScrollEnd();

  }

  public ScrollTrackLayout(Context context) {
    this(context, null);
  }

  public ScrollTrackLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollTrackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
          final float velocityY) {
        // Flings are reported as handled but move nothing, so only scroll steps change the frame.
        return true;
      }

      @Override
      public final boolean onScroll(
          MotionEvent tapDown,
          MotionEvent moving,
          float distanceX,
          float distanceY) {
        if (!scrollEnabled) {
          return false;
        }
        // The detector gives distanceX as previous x minus current x, so a left drag is positive
        // and advances the frame; the cast truncates toward zero, e.g. 2.7 becomes 2 and -0.9
        // becomes 0.
        int scrollX = (int) distanceX;

        final int childCount = getChildCount();
        scrolling = true;
        if (childCount == 0) {
          return super.onScroll(tapDown, moving, distanceX, distanceY);
        }

        TrackView child;

        // find the largest frame count among the tracks
        int maxLastFrame = 0;
        for (int i = 0; i != childCount; i++) {
          // Every child must be a TrackView, or this cast throws.
          child = (TrackView) getChildAt(i);
          if (maxLastFrame < child.frames.size()) {
            maxLastFrame = child.frames.size();
          }
        }

        // set scrolled position
        int _frame = ((TrackView) getChildAt(0)).getPlayingFramePosition() + scrollX;
        // Example: first track at frame 5 with scrollX -8 gives -3, clamped to 0; with tracks of
        // 10 and 12 frames, a result of 20 clamps to 12.
        if (_frame < 0) {
          _frame = 0;
        }
        else if (_frame > maxLastFrame) {
          _frame = maxLastFrame;
        }

        // All tracks get the same frame, so they stay aligned with each other.
        for (int i = 0; i != childCount; i++) {
          child = (TrackView) getChildAt(i);
          child.setPlayingFrame(_frame);
        }

        return super.onScroll(tapDown, moving, distanceX, distanceY);
      }
    });
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public final boolean onTouchEvent(final MotionEvent event) {
    // The detector sees every event first so it can recognise scroll and fling gestures.
    gestureDetector.onTouchEvent(event);
    final int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      scrolling = false;
    }
    // Returning true keeps the layout receiving the rest of the gesture.
    return true;
  }

  @Override
  public final boolean onInterceptTouchEvent(final MotionEvent ev) {
    // Intercepting every event routes all touches to this layout's onTouchEvent.
    return true;
  }
}
