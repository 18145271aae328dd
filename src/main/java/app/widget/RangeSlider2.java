/*
 * Draws a horizontal range selector with two handles and lets the user drag either handle, drag
 * the whole selection, or tap inside it to seek. The shared state is two pixel widths,
 * leftMarkWidth and rightMarkWidth, for the excluded strips at each edge; a handle of handleWidth
 * sits just inside each strip, and the space between the handles is the selection. On ACTION_DOWN,
 * onTouchEvent picks a drag mode by hit zone. On ACTION_MOVE it shifts the widths by the delta
 * from lastTouchX and reports each change to MarkListener. On ACTION_UP it reports a release, or
 * treats a tap as a seek by setting playPosition, which getProgress maps to a fraction of the
 * selection.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.compat.ColorHelper;
import com.obvivio.bravevel.R;

public class RangeSlider2 extends View {

    /**
     * Reused for both handle rectangles on every draw, so onDraw allocates nothing.
     */
    public final RectF markRect = new RectF();
    /**
     * Pixel width of the excluded strip at the left edge; the left handle starts at this x.
     */
    public int leftMarkWidth = 0;
    /**
     * Pixel width of the excluded strip at the right edge, measured from the view's right side.
     */
    public int rightMarkWidth = 0;
    /**
     * Pixel x of the play mark, kept between the inner edges of the two handles.
     */
    public int playPosition;
    public int outerColor = 0;
    public int innerColor = 0;
    public Paint paint;
    public boolean draggingLeft = false;
    public boolean draggingRight = false;
    public boolean draggingMiddle = false;
    public boolean moved = false;
    public MarkListener listener;
    /**
     * Stays -1 until the first ACTION_DOWN; each move event overwrites it, so each delta is
     * measured from the previous event only.
     */
    public float lastTouchX = -1;
    public long total_duration = 5000;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here.
     */
    public int handleWidth = dpToPx(getContext(), 8);

    public RangeSlider2(Context context) {
        this(context, null);
    }

    public RangeSlider2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSlider2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outerColor = ColorHelper.getColor(getContext(), R.color.colorSmoothBlack7);
        innerColor = ColorHelper.getColor(getContext(), R.color.colorSmoothBlack8);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Starts the play mark at the inner edge of the left handle, the start of the selection.
        playPosition = this.leftMarkWidth + handleWidth;
        invalidate();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 1.5, 5dp gives 7.5 +
     * 0.5 = 8.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Track width without both handles; a 500px view with 20px handles gives 460.
     */
    public int getMarkWidth() {
        return getWidth() - (handleWidth * 2);
    }

    public void setRightMarkWidth(int w) {
        rightMarkWidth = w;
        invalidate();
    }

    public void setLeftMarkWidth(int w) {
        leftMarkWidth = w;
        invalidate();
    }

    /**
     * The handles, edge strips and inner area do not overlap, so the draw order does not change
     * the result; colours are resolved on every draw.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int px5 = dpToPx(getContext(), 5);
        paint.setColor(ColorHelper.getColor(getContext(), R.color.colorSmoothTransparent2));
        markRect.set(leftMarkWidth, 0, leftMarkWidth + handleWidth, getHeight());
        canvas.drawRoundRect(markRect, px5, px5, paint);
        markRect.set(getWidth() - handleWidth - rightMarkWidth, 0, getWidth() - rightMarkWidth, getHeight());
        canvas.drawRoundRect(markRect, px5, px5, paint);
        paint.setColor(outerColor);
        canvas.drawRect(0, 0, leftMarkWidth, getHeight(), paint);
        canvas.drawRect(getWidth() - rightMarkWidth, 0, getWidth(), getHeight(), paint);
        paint.setColor(innerColor);
        canvas.drawRect(leftMarkWidth + handleWidth, 0, getWidth() - rightMarkWidth - handleWidth, getHeight(), paint);
    }

    /**
     * Maps playPosition onto the selection, from the left handle's inner edge to the right
     * handle's outer edge. With width 500, handle 20, left 30 and right 50, the start is 50 and
     * the span is 380, so playPosition 240 gives 0.5. A zero span gives a float infinity or NaN
     * instead of an exception.
     */
    public float getProgress() {
        return ((float) (playPosition - (this.leftMarkWidth + handleWidth))) / ((getWidth() - (this.leftMarkWidth + handleWidth) - (rightMarkWidth + handleWidth)));
    }

    public void setPlayMarkTime(Long time) {
        time.longValue();
        invalidate();
    }

    public void setOnMarkMoveListener(MarkListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return total_duration;
    }

    /**
     * Zero or negative durations are ignored, so the previous value (5000 at first) is kept.
     */
    public void setDuration(long duration) {
        if (duration <= 0) {
            return;
        }
        this.total_duration = duration;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                handled = true;
                if (this.moved) {
                    if (listener != null) {
                        // The right value is getMarkWidth() - rightMarkWidth + 1; with width 500,
                        // handle 20 and right 50, that is 460 - 50 + 1 = 411.
                        listener.onMarkReleased(leftMarkWidth, getMarkWidth() - rightMarkWidth + 1, getMarkWidth());
                    }
                } else {
                    // A tap without dragging seeks to the touched position inside the selection
                    int touchX = (int) lastTouchX;
                    // Accepted taps lie from left + handle to width - right - 2*handle; with the
                    // numbers above, that is 50..410. A tap at 240 gives progress 0.5, which is
                    // 2500 at the default duration.
                    boolean internalX = touchX >= leftMarkWidth + handleWidth && touchX <= getWidth() - (rightMarkWidth + handleWidth) - handleWidth;
                    if (internalX) {
                        playPosition = touchX;
                        float progressX = (float) (playPosition - (this.leftMarkWidth + handleWidth)) / ((getWidth() - (this.leftMarkWidth + handleWidth) - (rightMarkWidth + handleWidth)));
                        setPlayMarkTime((long) (total_duration * progressX));
                        if (listener != null) {
                            listener.onSeekFinished();
                        }
                    }

                }
                // The drag flags are cleared on every release, whether or not the finger moved.
                draggingLeft = false;
                draggingRight = false;
                draggingMiddle = false;
                break;
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastTouchX = event.getX();
                float x1 = event.getX();
                float y1 = event.getY();

                // Hit zones: left handle, right handle, then the middle third of the selection
                boolean inLeft = x1 <= leftMarkWidth + handleWidth
                        + dpToPx(getContext(), 20)
                        && x1 >= -dpToPx(getContext(), 20) && y1 >= 0 && y1 <= getHeight();


                if (inLeft) {
                    draggingLeft = true;
                    draggingRight = false;
                    draggingMiddle = false;
                    handled = true;
                    break;

                } else {
                    float x2 = event.getX();
                    float y2 = event.getY();

                    boolean inRight = x2 <= getWidth() + dpToPx(getContext(), 20) &&
                            x2 >= getWidth() - rightMarkWidth - handleWidth - dpToPx(getContext(), 20) && y2 >= 0 && y2 <= getHeight();

                    if (inRight) {
                        draggingLeft = false;
                        draggingRight = true;
                        draggingMiddle = false;
                        handled = true;
                        break;

                    } else {

                        float x3 = event.getX();
                        float y3 = event.getY();

                        // The middle zone is the inner area shrunk on each side by a third of the
                        // space between the edge strips. With width 500, left 30 and right 50, dx
                        // is 140 and the zone is x 190..290.
                        int dx = (int) ((getWidth() - rightMarkWidth - this.leftMarkWidth) / 3f);

                        boolean inMiddle = x3 > leftMarkWidth + handleWidth + dx &&
                                x3 < getWidth() - rightMarkWidth - handleWidth - dx && y3 >= 0 && y3 <= getHeight();

                        if (inMiddle) {
                            draggingLeft = false;
                            draggingRight = false;
                            draggingMiddle = true;
                            handled = true;
                            break;
                        } else {
                            // A touch outside every zone goes to View's default handling and
                            // starts no drag.
                            handled = super.onTouchEvent(event);
                            break;
                        }
                    }
                }

            case MotionEvent.ACTION_MOVE:
                moved = true;
                // The delta is cast to int before it is applied while lastTouchX still advances,
                // so the fractional part of each move is dropped.
                float dx = event.getX() - lastTouchX;
                lastTouchX = event.getX();
                if (draggingLeft) {
                    // If the width is already outside 0..width-right-2*handle, this drag step is
                    // skipped and the event goes to View's handler.
                    if (leftMarkWidth >= 0 && leftMarkWidth <= getWidth() - (rightMarkWidth + handleWidth) - handleWidth) {
                        leftMarkWidth += (int) dx;
                        if (leftMarkWidth < 0) {
                            leftMarkWidth = 0;
                        }
                        // Clamped so the left handle never passes the right handle.
                        if (leftMarkWidth > getWidth() - (rightMarkWidth + handleWidth) - handleWidth) {
                            leftMarkWidth = getWidth() - (rightMarkWidth + handleWidth) - handleWidth;
                        }

                        // Dragging the left handle moves the play mark back to the start of the
                        // selection.
                        playPosition = this.leftMarkWidth + handleWidth;
                        if (listener != null) {
                            listener.onMarkDragged(leftMarkWidth, getMarkWidth() - rightMarkWidth + 1, getMarkWidth());
                        }
                        invalidate();
                        handled = true;
                        break;
                    }
                } else if (draggingRight) {
                    if (rightMarkWidth >= 0) {
                        // A rightward finger move has a positive dx, so it shrinks the right
                        // strip.
                        rightMarkWidth -= (int) dx;
                        if (rightMarkWidth < 0) {
                            rightMarkWidth = 0;
                        }
                        if (rightMarkWidth > getWidth() - (leftMarkWidth + handleWidth) - handleWidth) {
                            rightMarkWidth = getWidth() - (leftMarkWidth + handleWidth) - handleWidth;
                        }

                        // When the right handle closes in past the play mark, the mark is pulled
                        // back; onMarkClamped fires before onMarkDragged.
                        if (playPosition > getWidth() - (rightMarkWidth + handleWidth) - handleWidth) {
                            playPosition = getWidth() - (rightMarkWidth + handleWidth) - handleWidth;
                            if (listener != null) {
                                listener.onMarkClamped();
                            }
                        }

                        if (listener != null) {
                            listener.onMarkDragged(leftMarkWidth, getMarkWidth() - rightMarkWidth + 1, getMarkWidth());
                        }
                        invalidate();
                        handled = true;
                        break;
                    }
                } else if (draggingMiddle) {


                    // The window moves only toward a side that still has room, and it keeps its
                    // size.
                    if ((dx < 0 && leftMarkWidth > 0) || (dx > 0 && rightMarkWidth > 0)) {
                        leftMarkWidth += (int) dx;
                        rightMarkWidth -= (int) dx;
                        // Any overshoot is given back to the other strip so that left + right
                        // stays constant. With left 10, right 100 and dx -25, the step gives -15
                        // and 125, which settle to 0 and 110.
                        if (leftMarkWidth < 0) {
                            rightMarkWidth += leftMarkWidth;
                            leftMarkWidth = 0;
                        }
                        if (rightMarkWidth < 0) {
                            leftMarkWidth += rightMarkWidth;
                            rightMarkWidth = 0;
                        }

                        playPosition = this.leftMarkWidth + handleWidth;

                        if (listener != null) {
                            listener.onMarkDragged(leftMarkWidth, getMarkWidth() - rightMarkWidth + 1, getMarkWidth());
                        }
                        invalidate();
                        handled = true;
                        break;
                    }
                }
                // Reached when no drag mode is active or a drag guard failed.
                handled = super.onTouchEvent(event);
                break;
            // Any other action, such as ACTION_CANCEL, ends a drag without calling the listener.
            default:
                draggingLeft = false;
                draggingRight = false;
                draggingMiddle = false;
                handled = super.onTouchEvent(event);
                break;
        }
        return handled;
    }

    /**
     * Receives the left strip width, the computed right edge value and getMarkWidth() on drag and
     * on release; the other callbacks report a tap seek and a play mark pulled back by the right
     * handle.
     */
    public interface MarkListener {
        void onMarkReleased(int left, int right, int width);

        void onMarkDragged(int left, int right, int width);

        void onSeekFinished();

        void onMarkClamped();
    }
}
