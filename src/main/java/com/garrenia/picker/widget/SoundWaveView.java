/*
 * Draws a circular centre, either a white disc or a circle-cropped image, surrounded by expanding,
 * fading rings whose reach scales with amplitude, and can spin the centre. applyCircularCenter
 * builds the cropped bitmap from the current view size and leaves idle mode. onDraw then drops
 * finished Ripple objects, draws the rest, advances the rotation and keeps invalidating while any
 * ripple remains. Callers and onDraw share state through the public fields amplitude, ripples,
 * spinning and idle.
 */
package com.garrenia.picker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import util.MathUtils;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.ViewRunnable;

import soundwave.SoundWaveCompanion;
import soundwave.Ripple;

public final class SoundWaveView extends View {
    public static final int MAX_AMPLITUDE = Short.MAX_VALUE;
    public static final int MIN_AMPLITUDE = 0;
    public static final long RIPPLE_START_DELAY = 160L;
    public static final long RIPPLE_DURATION = 1600L;
    public static final int STROKE_WIDTH = 5;
    public static final int RIPPLE_MAX_ALPHA = 120;
    public static final int OPAQUE_ALPHA = 255;
    public static final int WHITE_RGB = 0xFFFFFF;
    public static final int CENTER_COLOR = 0xFFFFFF;
    public static final float ROTATION_SPEED = 30f;
    public static final SoundWaveCompanion Companion = new SoundWaveCompanion();

    /**
     * Expected to stay within 0..MAX_AMPLITUDE; onDraw divides it by MAX_AMPLITUDE, so a larger
     * value pushes ripples beyond half the smaller view side.
     */
    public int amplitude;
    public long lastRippleTime;
    public float rotationAngle;
    public long lastFrameTime;
    public boolean spinning;
    /**
     * Starts true, so onDraw draws nothing until applyCircularCenter clears it.
     */
    public boolean idle = true;
    public Bitmap centerBitmap;

    public final ArrayList ripples = new ArrayList();
    public final Paint paint;

    public SoundWaveView(Context context) {
        this(context, null, 6, 0);

    }

    public SoundWaveView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);

    }

    // Bit 2 of defaultsMask means the attribute set falls back to null.
    public SoundWaveView(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);

    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        this.paint = p;

    }

    /**
     * The radius is one fifth of the smaller side, e.g. 60 for a 500x300 view; the cropped bitmap
     * matches the drawn disc only while the view size stays unchanged.
     */
    private float getCenterRadius() {
        return Math.min(getWidth(), getHeight()) * 0.2f;
    }

    /**
     * A null source clears the centre image; in every case the view leaves idle mode and redraws.
     * A non-null source needs a laid-out view, because a zero size gives a zero diameter, which
     * Bitmap.createBitmap rejects.
     */
    public static final void applyCircularCenter(SoundWaveView view, Bitmap source) {
        Bitmap bitmap = null;

        if (source != null) {
            float radius = view.getCenterRadius();

            int diameter = (int) (radius * 2);
            bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Rect rect;
            float scale;

            // Scales the shorter side to the diameter and centre-crops the longer one; diameter
            // 120 and a 400x200 source give scale 0.6, width 240 and crop rect (60,0)-(180,120).
            if (source.getWidth() > source.getHeight()) {
                scale = diameter / (float) source.getHeight();
                int scaledWidth = (int) (source.getWidth() * scale);

                rect = new Rect((scaledWidth - diameter) / 2, 0, (scaledWidth + diameter) / 2, diameter);
            } else {
                scale = diameter / (float) source.getWidth();
                int scaledHeight = (int) (source.getHeight() * scale);
                rect = new Rect(0, (scaledHeight - diameter) / 2, diameter, (scaledHeight + diameter) / 2);
            }

            int scaledBitmapWidth = (int) (source.getWidth() * scale);
            int scaledBitmapHeight = (int) (source.getHeight() * scale);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledBitmapWidth, scaledBitmapHeight, true);

            // The disc is drawn first so that SRC_IN keeps bitmap pixels only where the disc
            // already has alpha, which produces the circular mask.
            canvas.drawCircle(radius, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, rect, new Rect(0, 0, diameter, diameter), paint);
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(STROKE_WIDTH);
            paint.setColor(Color.WHITE);

            // Inset by half the stroke width so the white ring lies fully inside the bitmap.
            canvas.drawCircle(radius, radius, radius - STROKE_WIDTH / 2f, paint);
            // createScaledBitmap can return the source itself when no resize is needed, and
            // recycling it would destroy the caller's bitmap.
            if (scaledBitmap != source) {
                scaledBitmap.recycle();
            }
        }

        view.centerBitmap = bitmap;
        view.idle = false;
        view.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // In idle mode the rotation resets to 0 and nothing is drawn.
        if (this.idle) {
            canvas.rotate(-this.rotationAngle, centerX, centerY);
            this.rotationAngle = 0f;
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        canvas.save();

        if (!this.ripples.isEmpty()) {
            if (!this.ripples.isEmpty()) {
                // With the 500x300 example, the base radius is 60, the range is 150-60=90, and
                // amplitude 16384 gives a scale of about 0.5.
                float ampScale = (float) this.amplitude / MAX_AMPLITUDE;
                this.paint.setColor(Color.argb(
                        RIPPLE_MAX_ALPHA,
                        Color.red(WHITE_RGB),
                        Color.green(WHITE_RGB),
                        Color.blue(WHITE_RGB)
                ));

                MathUtils.coerceAtMost(this.amplitude, MAX_AMPLITUDE);
                float baseRadius = Math.min(getWidth(), getHeight()) * 0.2f;
                int ampTarget = this.amplitude;

                float maxRadius = Math.min(getWidth(), getHeight()) * 0.5f;
                MathUtils.coerceAtMost(ampTarget, MAX_AMPLITUDE);
                float minRadius = Math.min(getWidth(), getHeight()) * 0.2f;

                float radiusRange = maxRadius - minRadius;

                // Ripples grow outward from the centre circle and fade as they expand.
                Iterator iter = this.ripples.iterator();
                while (iter.hasNext()) {
                    Ripple ripple = (Ripple) iter.next();
                    float progress = ripple.getProgress(currentTimeMillis);
                    if (progress >= 1f) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // during the walk.
                        iter.remove();
                    } else {
                        // This ease-out curve turns progress 0.5 into 0.75, giving a radius of
                        // 60+0.75*90*0.5≈94 and an alpha of (1-0.75)*120=30.
                        float easedProgress = 1f - (1f - progress) * (1f - progress);
                        float radius = (easedProgress * radiusRange * ampScale) + baseRadius;

                        this.paint.setAlpha((int) ((1 - easedProgress) * RIPPLE_MAX_ALPHA));
                        canvas.drawCircle(centerX, centerY, radius, this.paint);
                    }
                }
            }
        }

        if (this.spinning) {
            // The angle advances 30 degrees per second of elapsed time, with the delta clamped at
            // zero if the clock goes backwards, and wraps at 360; 100 ms adds 3 degrees.
            this.rotationAngle =
                    ((MathUtils.coerceAtLeast(currentTimeMillis - this.lastFrameTime, 0L) * ROTATION_SPEED / 1000f)
                            + this.rotationAngle) % 360f;
            this.lastFrameTime = currentTimeMillis;

            // Only the centre drawn below is rotated, because the ripples are already drawn;
            // spinning ends once no ripples remain.
            canvas.rotate(this.rotationAngle, centerX, centerY);

            if (this.ripples.isEmpty()) {
                this.spinning = false;
            }
        }

        // Resetting to full opacity keeps the centre from being drawn with the last ripple's
        // fading alpha.
        this.paint.setColor(Color.argb(
                OPAQUE_ALPHA,
                Color.red(CENTER_COLOR),
                Color.green(CENTER_COLOR),
                Color.blue(CENTER_COLOR)
        ));

        float radius = getCenterRadius();

        if (this.centerBitmap != null) {
            canvas.drawBitmap(this.centerBitmap, centerX - radius, centerY - radius, this.paint);
        } else {
            canvas.drawCircle(centerX, centerY, radius, this.paint);
        }

        canvas.restore();

        // Invalidating while ripples remain drives the animation; after the last one is removed,
        // redraws stop until something else invalidates.
        if (!this.ripples.isEmpty()) {
            invalidate();
        }
    }

    /**
     * Hands the work to the view's message queue via post, so it runs later on the UI thread.
     */
    public final void setCenterBitmap(final Bitmap source) {
        post(new ViewRunnable(4, this, source));
    }
}
