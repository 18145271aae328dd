/*
 * Reads the StateTextView attributes once at construction. It then rebuilds a GradientDrawable
 * background whenever the enabled state changes, or, with the half-height option, whenever the
 * height changes. The background is painted only when a normal background color or a stroke color
 * is given; otherwise the view keeps whatever background it had.
 */
package app.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.obvivio.bravevel.R

/**
 * A TextView used as a button. With the StateTextView attributes it paints its own rounded,
 * stroked background: normalBackgroundColor while enabled, unableBackgroundColor while disabled,
 * corners of cornerRadius (or half the height with isRadiusHalfHeight), and it can keep itself
 * square with isWidthHeightEqual.
 */
open class ActionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val radiusHalfHeight: Boolean
    private val widthHeightEqual: Boolean
    private val normalBackgroundColor: Int
    private val unableBackgroundColor: Int
    private val strokeColor: Int
    private val strokeWidth: Int
    private val paintsBackground: Boolean

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StateTextView)
        // cornerRadius stays mutable because onSizeChanged overwrites it with half the height.
        cornerRadius = a.getDimension(R.styleable.StateTextView_cornerRadius, 0f)
        radiusHalfHeight = a.getBoolean(R.styleable.StateTextView_isRadiusHalfHeight, false)
        widthHeightEqual = a.getBoolean(R.styleable.StateTextView_isWidthHeightEqual, false)
        normalBackgroundColor = a.getColor(R.styleable.StateTextView_normalBackgroundColor, 0)
        // Without its own value, the disabled color equals the normal one.
        unableBackgroundColor = a.getColor(R.styleable.StateTextView_unableBackgroundColor, normalBackgroundColor)
        strokeColor = a.getColor(R.styleable.StateTextView_strokeColor, 0)
        strokeWidth = a.getDimensionPixelSize(R.styleable.StateTextView_strokeWidth, 0)
        // Checked by presence, not value, so an explicitly transparent color still turns painting
        // on.
        paintsBackground = a.hasValue(R.styleable.StateTextView_normalBackgroundColor) ||
            a.hasValue(R.styleable.StateTextView_strokeColor)
        a.recycle()
        updateBackground()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (widthHeightEqual) {
            // Takes the larger side, so a 120 by 48 measure becomes 120 by 120.
            val side = maxOf(measuredWidth, measuredHeight)
            setMeasuredDimension(side, side)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (radiusHalfHeight) {
            // A 48-pixel height gives a 24-pixel radius, a pill shape.
            cornerRadius = h / 2f
            updateBackground()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Repaints so the fill color follows the new state.
        super.setEnabled(enabled)
        updateBackground()
    }

    private fun updateBackground() {
        // Called from the super constructor's setEnabled before the fields are read.
        if (!paintsBackground) return
        val drawable = GradientDrawable()
        drawable.cornerRadius = cornerRadius
        drawable.setColor(if (isEnabled) normalBackgroundColor else unableBackgroundColor)
        // Without a positive stroke width no stroke is drawn, whatever strokeColor holds.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor)
        }
        // Each call replaces the previous background with a fresh drawable.
        background = drawable
    }
}
