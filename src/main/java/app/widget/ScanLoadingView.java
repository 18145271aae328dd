/*
 * Draws a blinking colored outline that follows the shape of this container's first child. After
 * attach, a posted task renders that child into a bitmap, scales it to fit the container, and
 * keeps an alpha-only copy. onDraw stamps that copy in a ring and moves to the next color every
 * 800 ms through postInvalidateDelayed. Because the ring is drawn in onDraw, the children are
 * painted over it. Detach frees the bitmaps and resets the timer, so a later attach captures the
 * child again.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ScanLoadingView extends FrameLayout {

    public Bitmap snapshot;

    public Bitmap snapshotShadow;

    public float offsetX;

    public float offsetY;

    public int viewWidth;

    public int viewHeight;

    public Paint paint;


    public int colorIndex = -1;

    public long nextBlinkAt;

    /**
     * Opaque entries alternate with fully transparent ones, so the outline blinks on and off.
     */
    public final int[] colors = {0xFFF00000, 0x00000000, 0xFFFF9922, 0x00000000,
            0xFF00FF00, 0x00000000};

    public ScanLoadingView(Context context) {
        this(context, null);
    }

    public ScanLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A FrameLayout skips onDraw by default; without this call the ring is never drawn.
        setWillNotDraw(false);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (snapshot != null && !snapshot.isRecycled()) {
            snapshot.recycle();
        }
        if (snapshotShadow != null && !snapshotShadow.isRecycled()) {
            snapshotShadow.recycle();
        }
        // Cleared so that the next attach snapshots the child again.
        snapshot = null;
        snapshotShadow = null;
        // A detach drops the posted blink, so the first draw after the next attach restarts it.
        nextBlinkAt = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null until the posted task has run, so the ring appears only once the child has been
        // captured.
        if (snapshot == null) {
            return;
        }
        int k = 5;
        // stamp the alpha mask around a small circle to draw a glowing outline
        for (int i = 0; i < 360; i = i + 15) {
            // Five pixels at 15 degree steps gives 24 stamps; at 0 degrees the shift is (5, 0).
            float lpx = k * (float) Math.cos(Math.toRadians(i));
            float lpy = k * (float) Math.sin(Math.toRadians(i));
            // The alpha-only bitmap is filled with the paint color, so this draws the ring in the
            // current blink color.
            canvas.drawBitmap(snapshotShadow, offsetX + lpx, offsetY + lpy, paint);
        }
        if (colorIndex == -1) {
            return;
        }
        // Only the draw that the blink posted moves on, so other redraws start no second loop.
        if (SystemClock.uptimeMillis() < nextBlinkAt) {
            return;
        }
        nextBlinkAt = SystemClock.uptimeMillis() + 800;
        // Wraps after the sixth step, when colorIndex reaches 6.
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }
        paint.setColor(colors[colorIndex % colors.length]);
        colorIndex++;
        postInvalidateDelayed(800);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting waits for the first layout pass, so getWidth() and the child's size are no
        // longer zero. Each attach after a detach snapshots the child again.
        post(new Runnable() {
            @Override
            public void run() {
                // With no child, nothing is captured and the view never draws a ring.
                if (snapshot == null && getChildCount() > 0) {
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    View view = getChildAt(0);
                    // Bitmap.createBitmap rejects a zero width or height, so the child must
                    // already have a nonzero size when this runs.
                    snapshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(snapshot);
                    view.draw(canvas);


                    int bitmapWidth = snapshot.getWidth();
                    int bitmapHeight = snapshot.getHeight();

                    float widthScale = (float) viewWidth / bitmapWidth;
                    float heightScale = (float) viewHeight / bitmapHeight;

                    // The smaller factor fits the capture inside the container and keeps its
                    // aspect ratio; a 200x100 child in a 400x300 container gives factors 2 and 3,
                    // so the capture becomes 400x200 with offsets 0 and 50.
                    float scale = Math.min(widthScale, heightScale);

                    int scaleWidth = Math.round(bitmapWidth * scale);
                    int scaleHeight = Math.round(bitmapHeight * scale);
                    snapshot = Bitmap.createScaledBitmap(snapshot, scaleWidth, scaleHeight, true);
                    snapshotShadow = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), Bitmap.Config.ALPHA_8);
                    // Keeps only the alpha channel, so the ring has the child's shape.
                    new Canvas(snapshotShadow).drawBitmap(snapshot, 0, 0, null);


                    offsetX = (viewWidth - snapshot.getWidth()) / 2f;
                    offsetY = (viewHeight - snapshot.getHeight()) / 2f;
                    // Drawing needs only the alpha copy; the field stays non-null, so onDraw's
                    // null check still passes and the ring is drawn.
                    snapshot.recycle();
                    // Starts the blink; the first draw paints the ring in the paint's initial
                    // color and picks colors[0] for the next one.
                    colorIndex = 0;
                    invalidate();
                }
            }
        });
    }
}
