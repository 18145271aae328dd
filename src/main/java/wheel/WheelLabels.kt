/*
 * Builds a snapping label wheel from a RecyclerView whose rows are all blank; the renderer
 * decoration draws the text. RowAdapter pads the labels with sideItemCount rows at each end so the
 * first and last labels can reach the centre, and the view is sized to show exactly 2 x
 * sideItemCount + 1 rows. Row positions and label indexes differ by sideItemCount: the scroll
 * listener subtracts it when a scroll settles, and setCurrentItem relies on it by putting row
 * "position" at the top. Both paths write selectedPosition, but only the scroll path notifies the
 * listener.
 */
package wheel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.wheel.WheelTextRenderer
import com.obvivio.bravevel.R

/**
 * A wheel of text labels: a RecyclerView of blank rows, sideItemCount of them above and below the
 * labels, drawn by WheelTextRenderer as a turning drum and snapped so one label sits in the centre.
 */
class WheelLabels @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField val sideItemCount: Int
    @JvmField val wheelSize: Int
    /**
     * Assign through the adapter property, which also refreshes the rows; setting this field alone
     * leaves the row count stale.
     */
    @JvmField var labelProvider: LabelProvider? = null

    private val recyclerView = RecyclerView(context)
    private val layoutManager: LinearLayoutManager
    private val snapHelper = LinearSnapHelper()
    private var selectedPosition = 0
    private var listener: OnItemSelectedListener? = null

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.WheelView)
        sideItemCount = a.getInt(R.styleable.WheelView_wheelItemCount, 2)
        wheelSize = a.getDimensionPixelSize(R.styleable.WheelView_wheelItemSize, (40 * density).toInt())
        val orientation = a.getInt(R.styleable.WheelView_wheelOrientation, RecyclerView.VERTICAL)
        val renderer = WheelTextRenderer(
            this,
            a.getInt(R.styleable.WheelView_wheelGravity, 1) + 1,
            a.getFloat(R.styleable.WheelView_gravityCoefficient, 0f),
            a.getColor(R.styleable.WheelView_wheelTextColor, 0xFF999999.toInt()),
            a.getColor(R.styleable.WheelView_wheelTextColorCenter, 0xFF333333.toInt()),
            a.getDimension(R.styleable.WheelView_wheelTextSize, 16 * density),
            a.getBoolean(R.styleable.WheelView_hasDivider, true),
            a.getColor(R.styleable.WheelView_dividerColor, 0xFFDDDDDD.toInt()),
            a.getDimensionPixelSize(R.styleable.WheelView_wheelDividerSize, wheelSize)
        )
        // Every attribute is read before this point, because the TypedArray must not be used after
        // recycle.
        a.recycle()
        layoutManager = LinearLayoutManager(context, orientation, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(renderer)
        recyclerView.adapter = RowAdapter()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only a settled wheel reports, so a fling across several labels gives a single
                // callback.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val centre = snapHelper.findSnapView(layoutManager) ?: return
                // Example: with sideItemCount 2, snapped row 5 is label 3.
                val position = layoutManager.getPosition(centre) - sideItemCount
                if (position != selectedPosition) {
                    selectedPosition = position
                    listener?.onItemSelected(this@WheelLabels, position)
                }
            }
        })
        // Example: the default 40 dp rows and 2 side rows give a span of 5 x 40 = 200 dp.
        val span = wheelSize * (sideItemCount * 2 + 1)
        addView(
            recyclerView,
            if (orientation == RecyclerView.VERTICAL) LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, span, Gravity.CENTER)
            else LayoutParams(span, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        )
    }

    var adapter: LabelProvider?
        get() = labelProvider
        set(value) {
            labelProvider = value
            recyclerView.adapter?.notifyDataSetChanged()
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /** The label in the centre; the first one until another is set or scrolled to. */
    fun getCurrentItem(): Int = selectedPosition

    fun setCurrentItem(position: Int) {
        selectedPosition = position
        // Putting row "position" at the top leaves sideItemCount rows before the centre row, which
        // is label "position". For example, with side 2 and position 3, rows 3 to 7 show and the
        // centre is row 5. No listener is called.
        layoutManager.scrollToPositionWithOffset(position, 0)
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Three labels with sideItemCount 2 give 7 rows; with no provider, only the padding rows
         * remain.
         */
        override fun getItemCount(): Int = (labelProvider?.getItemCount() ?: 0) + sideItemCount * 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = View(parent.context)
            row.layoutParams = if (layoutManager.orientation == RecyclerView.VERTICAL)
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheelSize)
            else RecyclerView.LayoutParams(wheelSize, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(row) {}
        }

        /**
         * Rows stay empty; the item decoration draws the text.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    /** Gives the wheel its labels: getItemCount() of them, the text of each from getLabel. */
    abstract class LabelProvider {
        abstract fun getLabel(position: Int): String

        abstract fun getItemCount(): Int
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(wheel: WheelLabels, position: Int)
    }
}
