/*
 * Draws each wheel item as a centered text label taken from WheelLabels. The label is colored by
 * whether it is the center item and faded by the wheel's alpha. It also supplies the divider paint
 * and settings that the wheel's onDraw reads.
 */
package app.wheel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import wheel.WheelLabels;

public final class WheelTextRenderer extends CurvedWheelDecoration {

    public final Paint dividerPaint;
    public final Paint textPaint;
    public final WheelLabels wheelData;
    public final Boolean showDividers;
    public final int selectedColor;
    public final int normalColor;
    public final float textBaseline;

    public final int dividerSize;

    public WheelTextRenderer(WheelLabels wheelData, int gravity, float translationFactor, int textColorNormal, int textColorSelected, float textSize, boolean showDividers, int dividerColor, int dividerSize) {
        super(translationFactor, wheelData.sideItemCount, wheelData.wheelSize, gravity);
        this.normalColor = textColorNormal;
        this.selectedColor = textColorSelected;
        this.showDividers = showDividers;
        this.dividerSize = dividerSize;
        this.wheelData = wheelData;
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Font top is negative and bottom positive relative to the baseline, so subtracting their
        // midpoint from a center y centers the glyphs vertically; top -30 and bottom 8 give -11,
        // which draws the baseline 11 pixels below center.
        this.textBaseline = (fontMetrics.bottom + fontMetrics.top) / 2.0F;
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setColor(dividerColor);
    }

    @Override
    public final void drawItem(Canvas canvas, Rect bounds, int itemAdapterPosition, int alpha, boolean isCenterItem) {
        WheelLabels.LabelProvider labelProvider = wheelData.labelProvider;
        // Without a label provider the item is drawn as empty text.
        String text = labelProvider == null ? "" : labelProvider.getLabel(itemAdapterPosition);
        // setColor also replaces the paint's alpha, so the fade is applied after it on this shared
        // paint.
        textPaint.setColor(isCenterItem ? this.selectedColor : this.normalColor);
        textPaint.setAlpha(alpha);
        canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - this.textBaseline, textPaint);
    }
}
