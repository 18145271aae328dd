/*
 * Shows a drawable resource scaled to fit and centered, with a blinking colored outline around its
 * shape. onMeasure decodes the resource named by the first styleable attribute once both measure
 * sizes are nonzero, and builds an alpha-only copy of it. onDraw stamps that copy in a small ring
 * under the image, tinted with the paint color, then steps the color on a timer it drives itself
 * through postInvalidateDelayed. onDetachedFromWindow frees both bitmaps and resets the timer, so
 * a later attach decodes again and starts blinking again.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.obvivio.bravevel.R;

public class HighLightView extends View {

    public Bitmap bitmap;

    public Bitmap shadowBitmap;

    public float offsetX;

    public float offsetY;


    public Paint paint;

    public int resourceId;

    public int colorIndex = -1;

    /**
     * Uptime in milliseconds before which onDraw leaves the blink color as it is.
     */
    public long nextBlinkAt;

    /**
     * Opaque entries alternate with fully transparent ones, so the outline shows and vanishes in
     * turn; at 800 ms per step, one full cycle of six entries takes 4.8 seconds.
     */
    public final int[] colors = {0xFFF00000, 0x00000000, 0xFFFF9922, 0x00000000,
            0xFF00FF00, 0x00000000};

    public HighLightView(Context context) {
        this(context, null);
    }

    public HighLightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HighLightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HighLightView);
        // Zero means no resource was given; onMeasure then never decodes, and onDraw returns
        // before drawing anything.
        resourceId = a.getResourceId(0, 0);
        a.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starting at 0 rather than -1 arms the blink; the first draw with a bitmap still uses the
        // paint's initial color and sets colors[0] for the one after it.
        colorIndex = 0;
        invalidate();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (shadowBitmap != null && !shadowBitmap.isRecycled()) {
            shadowBitmap.recycle();
        }
        // Cleared so that onMeasure decodes them again if the view is attached again.
        bitmap = null;
        shadowBitmap = null;
        // A detach drops the posted blink, so the first draw after the next attach restarts it.
        nextBlinkAt = 0;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        int k = 5;
        // stamp the alpha mask around a small circle to draw a glowing outline
        for (int i = 0; i < 360; i = i + 15) {
            // With radius 5 and 15 degree steps the mask is stamped 24 times; at 90 degrees the
            // shift is about (0, 5).
            float lpx = k * (float) Math.cos(Math.toRadians(i));
            float lpy = k * (float) Math.sin(Math.toRadians(i));
            // An alpha-only bitmap is filled with the paint's color, which is how the ring takes
            // the current blink color.
            canvas.drawBitmap(shadowBitmap, offsetX + lpx, offsetY + lpy, paint);
        }
        // Drawn last, so the image covers the middle of the ring and only its edge shows.
        canvas.drawBitmap(bitmap, offsetX, offsetY, null);
        if (colorIndex == -1) {
            return;
        }
        // Only the draw that the blink posted moves on, so other redraws start no second loop.
        if (SystemClock.uptimeMillis() < nextBlinkAt) {
            return;
        }
        nextBlinkAt = SystemClock.uptimeMillis() + 800;
        // After six steps colorIndex reaches 6 and wraps to 0, so the sequence repeats.
        if (colorIndex >= colors.length) {
            colorIndex = 0;
        }
        paint.setColor(colors[colorIndex % colors.length]);
        colorIndex++;
        postInvalidateDelayed(800);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Decoded and scaled once per attach, from the first measure specs with a size. Later
        // size changes do not rescale.
        if (bitmap == null && resourceId != 0 && width > 0 && height > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            bitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();

            // Taking the smaller factor fits the whole image inside the view and keeps its aspect
            // ratio; a 400x300 view and a 200x100 image give factors 2 and 3, so the image becomes
            // 400x200.
            float widthScale = width * 1.f / bitmapWidth;
            float heightScale = height * 1.f / bitmapHeight;

            float scale = Math.min(widthScale, heightScale);

            int scaleWidth = Math.round(bitmapWidth * scale);
            int scaleHeight = Math.round(bitmapHeight * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
            // Keeps only the alpha channel, so the outline follows the image's shape.
            shadowBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
            new Canvas(shadowBitmap).drawBitmap(bitmap, 0, 0, null);
            // Centers the image; in that example offsetX is 0 and offsetY is 50.
            offsetX = (width - bitmap.getWidth()) / 2.f;
            offsetY = (height - bitmap.getHeight()) / 2.f;
        }
    }
}
