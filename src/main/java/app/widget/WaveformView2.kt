/*
 * Draws flag markers, each stored as an integer percentage of the view's width, as an icon
 * centered at the top with a vertical line from the icon's bottom to the view's bottom. A
 * touch-down within the icon's half-width plus 10 pixels of a flag's x selects it. Later move
 * events rewrite that flag's percentage from the finger position, clamped to the view, and redraw.
 */
package app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.audio.util.BitmapLoader
import app.compat.ColorHelper
import com.obvivio.bravevel.R

/**
 * View drawing draggable flag markers, each placed at a percentage of the view's width
 */
class WaveformView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    /**
     * A value of 50 on a 600-pixel-wide view puts the flag at x = 300.
     */
    private val flagList = ArrayList<Int>()
    private var draggingIndex: Int = -1

    private var flagBitmap : Bitmap? = null
    private var flagBitmapWidth = 0
    private var flagBitmapHeight = 0

    init {
        paint = Paint()
        paint.isAntiAlias = true
        paint.color =  ColorHelper.getColor(context,R.color.c_fdb5c2)
        paint.strokeWidth = 5.0F

        flagBitmap =
            BitmapLoader.load(context, R.drawable.icon_small_head)
        flagBitmapWidth = flagBitmap?.width ?: 0
        flagBitmapHeight = flagBitmap?.height ?: 0
    }

    /**
     * Returns the backing list itself under a read-only type, so callers see drag changes.
     */
    fun getFlagList(): List<Int> = flagList

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (flagList.size == 0){
            return
        }
        for (offset in flagList) {
            // 计算分割线的X位置（基于容器宽度与偏移百分比）
            val x: Int = (measuredWidth * offset) / 100
            // Negative percentages are skipped; values over 100 are drawn past the right edge.
            if (x < 0) continue

            // 绘制移动/拖动图标（居中于分割线顶部）
            if (flagBitmap != null) {
                // A 40-pixel icon at x = 300 covers 280 to 320.
                val dst = Rect(
                    x - flagBitmapWidth / 2,
                    0,
                    x + flagBitmapWidth / 2,
                    flagBitmapHeight
                )
                canvas.drawBitmap(flagBitmap!!, null, dst, null)
            }

            // 绘制分割线
            canvas.drawLine(
                x.toFloat(),
                flagBitmapHeight.toFloat(),
                x.toFloat(),
                measuredHeight.toFloat(),
                paint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Cleared first so a touch that hits no flag leaves the following moves with
                // nothing to drag.
                draggingIndex = -1

                // 确认点击位置在控件范围内
                if (y < 0 || y > height) {
                    return super.onTouchEvent(event)
                }

                // 命中检测到旗标（图标）
                for (i in flagList.indices) {
                    val offset: Int = (measuredWidth * flagList.get(i)) / 100
                    val centerX = offset.toFloat()
                    // Only x is tested, so a touch anywhere in a flag's column grabs it. Among
                    // overlapping flags, the first in list order wins.
                    if (x in (centerX - flagBitmapWidth / 2f - 10)..(centerX + flagBitmapWidth / 2f + 10)) {
                        draggingIndex = i
                        break
                    }
                }
                if (draggingIndex >= 0) {
                    // Returning true keeps the following move events coming to this view; a miss
                    // is handed to super.
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // 拖动中的位置更新（带边界约束）
                var newX = event.x.toInt()
                if (newX < 0) newX = 0
                if (newX > measuredWidth) newX = measuredWidth

                // 更新分割位置并触发重绘
                if (draggingIndex >= 0) {
                    // Integer division rounds down: newX 299 on a 600-pixel width stores 49.
                    flagList[draggingIndex] = newX * 100 / measuredWidth
                    invalidate()
                }
                return true
            }

            else -> {
                // 结束拖动
                draggingIndex = -1
            }
        }
        return super.onTouchEvent(event)
    }
}
