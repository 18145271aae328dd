/*
 * Draws a scrolling waveform: a time ruler across the top and, below it, one bar pair per block of
 * samples, with the playback position held at the horizontal centre. Assigning data reduces the
 * PCM samples to the peaks array in a coroutine and then redraws on the main thread, and changing
 * peakMode or blockPerSec runs that reduction again. Playback position arrives through positionMs,
 * from the controller callback or from a drag. The positionMs setter turns it into scrollOffset
 * for the bars, and onDraw reads it directly for the ruler. A drag seeks the controller when the
 * finger lifts, and a plain tap toggles between play and pause.
 */
package app.waveform

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.audio.util.TimeFormatter
import app.immersive.launch

import com.obvivio.bravevel.R

import app.compat.ColorHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import kotlin.math.abs
import kotlin.math.min

class WaveformView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : View(context, attrs, defStyle) {

    companion object {
        const val PEAK_MODE_AVERAGE = 0
        const val PEAK_MODE_MAX = 1

        /**
         * Rounds to the nearest pixel; with a density of 2.75, 10dp gives 27.5 + 0.5, truncated to
         * 28.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }
    }

    /**
     * Only the touch handling calls these: onSeeking on each drag move, onSeekEnd once when a drag
     * ends, and onTap when the finger lifts without dragging.
     */
    interface SeekListener {
        fun onTap()
        fun onSeekEnd(position: Long)
        fun onSeeking(position: Long)
    }

    /**
     * The peaks array is replaced before it is filled, so a frame drawn during loading shows zero
     * bars for blocks not yet reduced.
     */
    var data: WaveformData? = null
        set(value) {
            field = value
            if (value == null) return
            val d = value
            // Reduces the samples to one peak value per block
            loadJob = launch {
                totalDurationMs = d.durationMs

                scale = d.scale
                // One block spans blockPerSec seconds of interleaved audio; 44100 Hz stereo with
                // 0.5 gives 44100 samples per block.
                val blockSize = (d.sampleRate * blockPerSec * d.channels).toInt().coerceAtLeast(1)
                // Integer division drops a trailing partial block; 1,000,000 samples in blocks of
                // 44100 give 22 peaks.
                peaks = FloatArray(d.samples.size / blockSize)

                when(peakMode) {
                    PEAK_MODE_AVERAGE -> {
                        for (i in 0 until d.samples.size / blockSize) {
                            var sum = 0.0
                            val start = i * blockSize
                            val end = start + blockSize
                            for (j in start until end) {
                                sum += Math.abs(d.samples[j].toDouble())
                            }
                            // The mean of absolute sample values, so negative half-waves count as
                            // much as positive ones.
                            peaks[i] = sum.toFloat() / (end - start)
                        }
                    }
                    PEAK_MODE_MAX -> {
                        for (i in 0 until d.samples.size  / blockSize) {
                            var localMax = 0f
                            val start = i * blockSize
                            val end = start + blockSize
                            for (j in start until end) {
                                // The comparison is signed and localMax starts at 0, so only
                                // positive samples raise it, and an all-negative block yields 0.
                                if (localMax < d.samples[j]) localMax = d.samples[j].toFloat()
                            }
                            peaks[i] = localMax
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    invalidate()
                }
            }
        }

    var totalDurationMs: Long = 0L

    private var peakMode = PEAK_MODE_AVERAGE
        set(value) {
            field = value
            // Assigning data to itself reruns the reduction with the new mode; while data is null
            // it does nothing.
            data = data
        }

    var blockScaleBottom = 0.5f
        set(value) {
            field = value
            invalidate()
        }
    var blockScaleTop = 1f
        set(value) {
            field = value
            invalidate()
        }
    var blockColorPlayed: Int = Color.GRAY
        set(value) {
            field = value
            // The two stops sit one pixel either side of the centre, and CLAMP extends them, so
            // bars left of centre take blockColorPlayed and bars right of it take blockColor.
            gradient = LinearGradient(viewWidth.toFloat() / 2 - 1, 0f, viewWidth.toFloat() / 2 + 1, 0f, field, blockColor, Shader.TileMode.CLAMP)
            peakPaint.shader = gradient
            invalidate()
        }
    var blockColor: Int = Color.WHITE
        set(value) {
            field = value
            gradient = LinearGradient(viewWidth.toFloat() / 2 - 1, 0f, viewWidth.toFloat() / 2 + 1, 0f, blockColorPlayed, value, Shader.TileMode.CLAMP)
            peakPaint.shader = gradient
            invalidate()
        }
    private var playFlagPaint = Paint()
    private var playFlagRect = RectF()
    private var peakPaint = Paint()
    var peaks = floatArrayOf()
    var blockPerSec: Float = 0.5f
        set(value) {
            // Keeps the same time at the centre: doubling blockPerSec from 0.5 to 1 turns an
            // offset of -120 into -60.
            scrollOffset = field / value * scrollOffset
            field = value
            // A running reduction still uses the old block size, so it is cancelled before a new
            // one starts.
            if (loadJob?.isActive == true) loadJob?.cancel()
            data = data
        }
    /**
     * A vertical gradient used until the first measure, when a width-based horizontal one replaces
     * it.
     */
    private var gradient = LinearGradient(0f, 0f, 0f, 700f, Color.GRAY, Color.WHITE, Shader.TileMode.CLAMP)
    var blockWidth: Float = 6f
        set(value) {
            field = value
            peakPaint.strokeWidth = field - 1
            invalidate()
        }
    private var scrollOffset = 0f
    private var touchDownX = 0f
    private var touchDownScroll = 0f
    private var dragging = false
    private var loadJob: Job? = null

    var scale = 1
        private set

    var callback: SeekListener? = null
    var showPlayFlag: Boolean = false
    var playFlagColor = 0
        set(value) {
            field = value
            playFlagPaint.color = value
        }
    private var viewWidth: Int = 0
    private var textPaint = Paint()
    private var linePaint = Paint()
    private var blockDurationMs: Long = 0
    private var visibleBlockCount: Int = 0
    private var pixelsPerBlock: Float = 0f
    private var halfWindowMs: Long = 0
    private var textBounds = Rect()
    private var waveformTop: Float = 0f
    private var labelBaseline: Float = 0f
    private var majorTickLength = 0
    private var minorTickLength = 0

    var controller: MediaControllerCompat? = null
        set(value) {
            // The field still holds the previous controller here, so its callback is
            // unregistered before the field is replaced.
            field?.unregisterCallback(controllerCallback)
            field = value
            if (value == null) return
            field?.registerCallback(controllerCallback)
        }

    /**
     * Only the position stored in each new playback state is taken; a null state resets to 0.
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            positionMs = state?.position ?: 0
        }
    }

    var positionMs: Long = 0
        set(value) {
            field = value
            // While the finger drags, playback updates are ignored so the bars follow the touch
            // instead.
            if (dragging) return
            // Blocks elapsed times blockWidth, negated to shift bars left; 10000 ms with
            // blockPerSec 0.5, scale 1 and width 6 is 20 blocks, or -120 px.
            scrollOffset = -blockWidth * value / 1000f / blockPerSec / scale
            invalidate()
        }

    @SuppressLint("Recycle")
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attr: AttributeSet) : this(context, attr, 0)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WaveformView, defStyle, 0)
        // The attribute default for peakMode is PEAK_MODE_MAX, unlike the field's own default.
        peakMode = a.getInteger(R.styleable.WaveformView_peakMode, PEAK_MODE_MAX)
        blockPerSec = a.getFloat(R.styleable.WaveformView_blockPerSec, 0.5f)
        blockWidth = a.getFloat(R.styleable.WaveformView_blockWidth, 6f)
        blockScaleTop = a.getFloat(R.styleable.WaveformView_blockScaleTop, 1f)
        blockScaleBottom = a.getFloat(R.styleable.WaveformView_blockScaleBottom, 0.5f)
        blockColorPlayed = a.getColor(R.styleable.WaveformView_blockColorPlayed, Color.GRAY)
        blockColor = a.getColor(R.styleable.WaveformView_blockColor, Color.WHITE)
        showPlayFlag = a.getBoolean(R.styleable.WaveformView_showPlayFlag, false)
        playFlagColor = a.getColor(R.styleable.WaveformView_playFlagColor, Color.GREEN)
        a.recycle()

        // These ruler values are fixed; the tick lengths set here are overwritten just below with
        // density-based ones.
        visibleBlockCount = 25
        blockDurationMs = 500
        majorTickLength = 50
        minorTickLength = 30
        // Replaces the gradients that the colour setters above built while viewWidth was still 0.
        gradient = LinearGradient(0f, 0f, 0f, 700f, Color.GRAY, Color.WHITE, Shader.TileMode.CLAMP)

        majorTickLength = dpToPx(context, 10f)
        minorTickLength = dpToPx(context, 5f)
        textPaint.color = ColorHelper.getColor(context, R.color.black)

        // 11sp converted with scaledDensity and rounded to a whole pixel.
        textPaint.textSize = (context.resources.displayMetrics.scaledDensity * 11 + 0.5f).toInt().toFloat()
        linePaint.strokeWidth = dpToPx(context, 2f).toFloat()
        peakPaint.strokeWidth = blockWidth - 1
        peakPaint.shader = gradient
        playFlagPaint.style = Paint.Style.FILL
        playFlagPaint.isAntiAlias = true
        playFlagPaint.color = playFlagColor
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The ruler window is centred on positionMs, so it starts half of halfWindowMs earlier.
        val firstVisibleAbsMs = positionMs - halfWindowMs / 2
        // The double modulo keeps the remainder non-negative for negative times. For position
        // 10000, first is 3750, its remainder 250 gives an offset of 250, and ticks start at 4000.
        // A remainder of 0 gives a full 500.
        val offsetBlockMs = blockDurationMs - (firstVisibleAbsMs % blockDurationMs + blockDurationMs) % blockDurationMs
        val offsetPx = pixelsPerBlock * offsetBlockMs / blockDurationMs

        val startX = offsetPx
        val startTimeMs = firstVisibleAbsMs + offsetBlockMs

        // Time ruler: every fourth block gets a label and a long tick
        for (i in 0 until visibleBlockCount) {
            val timeMs = startTimeMs + i * blockDurationMs
            val x = startX + i * pixelsPerBlock

            val labelIndex = timeMs / blockDurationMs
            // Based on absolute time, so labels stay on multiples of 2000 ms while the ruler
            // scrolls.
            val isEven = labelIndex % 4 == 0L
            // Text height is measured once, from the first label, and fixes the baseline and the
            // top of the waveform area for later frames.
            if (textBounds.height() == 0) {
                val timeText = TimeFormatter.format(timeMs)
                textPaint.getTextBounds(timeText, 0, timeText.length, textBounds)
                labelBaseline = textBounds.height().toFloat()
                waveformTop = labelBaseline + dpToPx(context, 5f)
            }
            if (isEven) {
                // Times before zero keep their ticks but get no label.
                if (timeMs >= 0) {
                    val timeText = TimeFormatter.format(timeMs)
                    canvas.drawText(timeText, x - textPaint.measureText(timeText) / 2, labelBaseline, textPaint)
                }
                linePaint.color = ColorHelper.getColor(context, R.color.black)
                canvas.drawLine(x, waveformTop, x, waveformTop + majorTickLength, linePaint)
            } else {
                linePaint.color = ColorHelper.getColor(context, R.color.material_grey_400)
                canvas.drawLine(x, waveformTop, x, waveformTop + minorTickLength, linePaint)
            }
        }

        // Peak bars, drawn upwards and downwards from the centre line below the ruler
        runCatching {
            if (peaks.isEmpty()) return@runCatching
            // The bound is twice the elapsed block count plus one screen of blocks, capped at the
            // peak count. At 10000 ms with a 1000 px width and blockWidth 6, that is 20 + 166 + 20
            // = 206. Every bar from index 0 up to the bound is drawn.
            for (i in 0 until
                    min((positionMs / 1000f / blockPerSec / scale).toInt() + (width / blockWidth).toInt() + (positionMs / 1000f / blockPerSec / scale).toInt(), peaks.size)) {
                // Adding half the width puts the block at the current position on the centre line.
                val x = i * blockWidth + scrollOffset + width / 2f
                // The midpoint between the bottom of the major ticks and the bottom of the view.
                val centerY = (waveformTop + majorTickLength + height) / 2f
                val halfAvailableHeight = (height - (waveformTop + majorTickLength)) / 2f
                // Peaks are normalised by Short.MAX_VALUE. The upward bar is scaled by
                // blockScaleTop, and the downward one below starts 2 px lower and is scaled by
                // blockScaleBottom.
                canvas.drawLine(x, centerY, x, centerY - peaks[i] / Short.MAX_VALUE * halfAvailableHeight * blockScaleTop, peakPaint)
                canvas.drawLine(x, centerY + 2, x, centerY + peaks[i] / Short.MAX_VALUE * halfAvailableHeight * blockScaleBottom, peakPaint)
            }
        }

        if (showPlayFlag) {
            // A 10 px rounded bar over the full height marks the centre, where the current
            // position is drawn.
            playFlagRect.set(width / 2f - 5, 0f, width / 2f + 5, height.toFloat())
            canvas.drawRoundRect(playFlagRect, 5f, 5f, playFlagPaint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width-dependent values are recomputed whenever the measured width changes.
        if (viewWidth != MeasureSpec.getSize(widthMeasureSpec)) {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            gradient = LinearGradient(viewWidth.toFloat() / 2 - 1, 0f, viewWidth.toFloat() / 2 + 1, 0f, blockColorPlayed, blockColor, Shader.TileMode.CLAMP)
            peakPaint.shader = gradient
            linePaint.shader = LinearGradient(viewWidth.toFloat() / 2 - 1, 0f, viewWidth.toFloat() / 2 + 1, 0f, blockColorPlayed, ColorHelper.getColor(context, R.color.black), Shader.TileMode.CLAMP)
            // With 25 visible blocks, a 1000 px width gives 40 px per ruler block.
            pixelsPerBlock = viewWidth.toFloat() / visibleBlockCount
            // This is width / (width / 25) * 500, so it is always 12500 ms whatever the width.
            halfWindowMs = (viewWidth.toFloat() / pixelsPerBlock * blockDurationMs).toLong()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownScroll = scrollOffset
                // Stops a scrolling parent from taking over the gesture while it is in progress.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement beyond 10 px turns the touch into a drag, which stays on until the
                // finger lifts or the gesture is cancelled.
                if (abs(event.x - touchDownX) > 10) dragging = true
                if (dragging) {
                    scrollOffset = event.x - touchDownX + touchDownScroll

                    // An offset above 0 would show time before the start, so it is clamped to 0.
                    if (scrollOffset > 0) scrollOffset = 0f
                    val newPosition = (-scrollOffset / blockWidth * 1000 * blockPerSec * scale).toLong()
                    // The clamp to the end applies only once a duration is known. It covers a
                    // duration of at least 1 that is below the new position.
                    if (totalDurationMs in 1 until newPosition) {
                        scrollOffset = -totalDurationMs / 1000f / blockPerSec / scale * blockWidth
                    } else if (newPosition <= 0) {
                        scrollOffset = 0f
                    }
                    // This inverts the positionMs setter: an offset of -120 with width 6,
                    // blockPerSec 0.5 and scale 1 gives 10000 ms. Because dragging is set, the
                    // setter leaves scrollOffset alone.
                    positionMs = (-scrollOffset / blockWidth * 1000 * blockPerSec * scale).toLong()
                    callback?.onSeeking(positionMs)
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // A cancelled gesture that never became a drag is ignored; only a lifted finger
                // counts as a tap and toggles playback.
                if (dragging) {
                    // dragging is still true here, so the offset set by the finger is kept rather
                    // than recomputed.
                    positionMs = (-scrollOffset / blockWidth * 1000 * blockPerSec * scale).toLong()
                    callback?.onSeekEnd(positionMs)
                    // A seek is sent only when the drag ends, not on each move.
                    controller?.transportControls?.seekTo(positionMs)
                    dragging = false
                } else if (event.action == MotionEvent.ACTION_UP) {
                    callback?.onTap()
                    val c = controller
                    // Without a controller isPlaying is false, and the play call on a null
                    // controller does nothing.
                    val isPlaying = c?.playbackState?.playbackState == PlaybackStateCompat.STATE_PLAYING
                    if (isPlaying) {
                        c?.transportControls?.pause()
                    } else {
                        c?.transportControls?.play()
                    }
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Every event triggers a redraw and is consumed, including ones this view ignores.
        invalidate()
        return true
    }
}
