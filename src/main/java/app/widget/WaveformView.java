/*
 * Draws an audio amplitude waveform at several zoom levels, with markers, cut ranges, draggable
 * handles and a playback cursor on top. setPcmAnalyser turns the buffer's per-frame gains into
 * smoothed, normalized values and builds five levels. onDraw caches the current level's bar
 * heights in heights and spreads that level's columns across the width. onTouchEvent stores taps
 * in touchX, which the next draw turns into toggled cut ranges; moves drag the handle picked on
 * touch-down. Zoom changes and new data reset heights, so the next draw rebuilds it.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvivio.bravevel.R;

import app.compat.ColorHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.audio.util.BitmapLoader;
import app.audio.util.AudioBuffer;

public class WaveformView extends View {

    /**
     * Marker x positions in view pixels, kept ascending by addMarker; onDraw draws them as
     * vertical lines and uses them as the bounds of cut ranges.
     */
    public final ArrayList<Float> markers = new ArrayList<>();

    public boolean cutMode = false;

    /**
     * Cut ranges keyed by their left edge, each holding {left, right} in pixels; the range before
     * the first marker uses key 0.
     */
    public final HashMap<Float, float[]> cutRanges = new HashMap<>();

    public final ArrayList<float[]> cutPositions = new ArrayList<>();

    public float touchX = 0;

    /**
     * Handle x positions in pixels; a negative entry is neither drawn nor hit-tested.
     */
    public final ArrayList<Integer> handlePositions = new ArrayList<>();

    public boolean playFinished = false;

    /**
     * Index into handlePositions of the handle being dragged, or -1 when no handle is held.
     */
    public int draggedHandle = -1;

    public AudioBuffer pcmData;
    public int samplesPerFrame;
    public int[] levelSizes;
    public double[][] levels;
    public double[] levelScales;

    public int lineOffset;
    public int waveColor;

    public int sampleRate;

    public int zoomLevel;

    public int levelCount;

    /**
     * Bar half-heights in pixels for the current zoom level, built lazily by onDraw; null means
     * the next draw must rebuild it.
     */
    public int[] heights;

    /**
     * Column of the current level drawn at the left edge.
     */
    public int offset;
    public int selectionStart;
    public int playbackPosition;

    public int selectionEnd;

    public Paint paint;
    public Paint textPaint;

    public Bitmap handleBitmap;
    public int handleWidth, handleHeight;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setFocusable(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1f);
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.purple_200));
        textPaint.setTextSize(25);
        handleBitmap = BitmapLoader.loadBitmap(getContext(), R.drawable.ic_label_2);
        if (handleBitmap != null) {
            handleWidth = handleBitmap.getWidth();
            handleHeight = handleBitmap.getHeight();
        }
        levelSizes = null;
        levels = null;
        heights = null;

        offset = 0;
        playbackPosition = -1; // not visible
        selectionStart = 0;
        selectionEnd = 0;
        pcmData = null;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveformView22);
        waveColor = a.getColor(0, ColorHelper.getColor(getContext(), R.color.color_waveform_line));
        a.recycle();
    }

    /**
     * Inserts before the first larger marker, which keeps the list ascending and puts an equal
     * value after the existing ones; with markers 10 and 30, adding 20 lands at index 1. touchX is
     * cleared so a pending tap is not matched against the new marker set.
     */
    public final void addMarker(int position) {
        touchX = 0;
        int k = markers.size();
        for (int i = 0; i < markers.size(); i++) {
            if (markers.get(i) > position) {
                k = i;
                break;
            }
        }
        markers.add(k, (float) position);
        invalidate();
    }

    /**
     * Valid only after setPcmAnalyser has built levelSizes.
     */
    public final int getLevelSize() {
        return levelSizes[zoomLevel];
    }

    /* ---BEGIN ZOOM STUFF --- */

    public final void zoomOut() {
        // The level below has twice as many columns, so selection and offset double. onDraw
        // spreads the whole level over the view, so doubling keeps the center column in place.
        // For example, offset 100 becomes 200, and offset 0 stays 0.
        if (zoomLevel > 0) {
            zoomLevel--;
            selectionStart *= 2;
            selectionEnd *= 2;
            // Dropping the cache makes onDraw rebuild heights for the new level.
            heights = null;
            offset = 2 * offset;
            invalidate();
        }
    }

    public final void zoomIn() {
        // The bound keeps zoomLevel between 0 and levelCount - 1. Integer halving drops odd
        // values: a selection from 5 to 9 becomes 2 to 4, and zooming back out gives 4 to 8.
        if (zoomLevel < levelCount - 1) {
            zoomLevel++;
            selectionStart /= 2;
            selectionEnd /= 2;
            heights = null;
            // Halved for the same reason, e.g. offset 100 becomes 50.
            offset = offset / 2;
            invalidate();
        }
    }

    /**
     * Copies the keys, sorts them ascending, and appends each range in that order to cutPositions;
     * the list itself is returned, not a copy, and onDraw empties it after each tap it handles.
     */
    public List<float[]> getCutPosition() {
        int keySize = cutRanges.size();
        float[] keyList = new float[keySize];
        Iterator<Float> keys = cutRanges.keySet().iterator();
        int k = 0;
        while (keys.hasNext()) {
            float key = keys.next();
            keyList[k] = key;
            k++;
        }
        // Swapping whenever keyList[i] is smaller than keyList[j], over every pair, leaves the
        // array ascending; keys 30, 0, 10 end as 0, 10, 30.
        for (int i = 0; i < keySize; i++) {
            for (int j = 0; j < keySize; j++) {
                if (keyList[i] < keyList[j]) {
                    float tmp = keyList[i];
                    keyList[i] = keyList[j];
                    keyList[j] = tmp;
                }
            }

        }
        for (int i = 0; i < keySize; i++) {
            float key = keyList[i];
            cutPositions.add(cutRanges.get(key));
        }
        return cutPositions;
    }

    public int getLineOffset() {
        return lineOffset;
    }

    public int getOffset() {
        return offset;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }

    public int getSelectionStart() {
        return selectionStart;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // The two guide lines sit lineOffset / 2 from the top and bottom and are drawn even before
        // any data has been set.
        paint.setColor(ColorHelper.getColor(getContext(), R.color.color_waveform_primary_line));
        float middleYOffset = lineOffset / 2f;
        canvas.drawLine(0f, middleYOffset + 1, measuredWidth, middleYOffset + 1, paint);
        canvas.drawLine(0f, measuredHeight - middleYOffset - 1, measuredWidth, measuredHeight - middleYOffset - 1, paint);
        if (pcmData == null) {
            return;
        }

        // Level values lie between 0 and 1, so each half-height is at most half the view height; a
        // 200 pixel tall view and a value of 0.25 give 25.
        if (heights == null) {
            int y = getMeasuredHeight() / 2;
            heights = new int[levelSizes[zoomLevel]];
            for (int i = 0; i < levelSizes[zoomLevel]; i++) {
                heights[i] = (int) (y * levels[zoomLevel][i]);
            }
        }

        // Clamped because setOffset can make offset negative.
        int start = Math.max(offset, 0);
        int listSize = heights.length - start;
        if (listSize > measuredWidth) {
            listSize = measuredWidth;
        }
        double off = (double) (pcmData.sampleCount * 2) * samplesPerFrame / (sampleRate * levelScales[0]);
        double position = offset * off;
        int end = (int) position;
        int lastEnd = end;

        for (int x = 0; x < listSize; x++) {
            position += off;
            end = (int) position;
            if (end == lastEnd) {
                continue;
            }
            lastEnd = end;
        }

        // Columns are spread over the full width by the level size; with a width of 1000 and 2000
        // columns, each column advances half a pixel, so pairs share a pixel after truncation.
        for (int x = 0; x < getLevelSize(); x++) {
            if (x + start >= selectionStart &&
                    x + start < selectionEnd) {
                paint.setColor(waveColor);
            } else {
                paint.setColor(waveColor);
            }
            paint.setStrokeWidth(2f);
            int xx = x + start;
            // With a positive offset, the columns run out before x reaches the level size, and
            // drawing stops at the last one.
            if (xx >= heights.length) {
                break;
            }

            int mid = getMeasuredHeight() / 2;
            int half = heights[xx];
            int top = mid - half;
            // The bar spans mid - half to mid + 1 + half, so a zero value still draws a one pixel
            // line; half 25 in a 200 pixel view gives 75 to 126.
            int bottom = mid + 1 + half;

            int xAxis = (int) (x * ((float) getMeasuredWidth() / getLevelSize()));
            canvas.drawLine(xAxis, top, xAxis, bottom, paint);
            // The cursor is drawn only when playbackPosition equals the column being drawn, so -1
            // hides it; its dots have radius lineOffset / 4 and touch the top and bottom edges.
            if (xx == playbackPosition && !playFinished) {
                paint.setColor(Color.RED);
                canvas.drawCircle((float) (getMeasuredWidth() * x) / getLevelSize(), lineOffset / 4f, lineOffset / 4f, paint);
                canvas.drawCircle((float) (getMeasuredWidth() * x) / getLevelSize(), getMeasuredHeight() - lineOffset / 4f, lineOffset / 4f, paint);
                canvas.drawLine((float) (getMeasuredWidth() * x) / getLevelSize(), 0f,
                        (float) (getMeasuredWidth() * x) / getLevelSize(), getMeasuredHeight(), paint);
            }
        }

        for (int i = 0; i < markers.size(); i++) {
            paint.setColor(Color.RED);
            paint.setStrokeWidth(2f);
            // Marker values are used directly as x coordinates, so markers do not move with zoom
            // or offset.
            canvas.drawLine(markers.get(i), 0, markers.get(i), getMeasuredHeight(), paint);
        }


        // A tap is handled on the draw that follows it: find the region between markers that holds
        // touchX and toggle the cut range for that region. With markers 100 and 300, a tap at 200
        // adds {100, 300} under key 100, and a second tap there removes it.
        if (cutMode && markers.size() != 0 && touchX > 0) {
            for (int i = 0; i < markers.size(); i++) {
                // Left of the first marker, the range runs from 0 to that marker and is stored
                // under key 0.
                if (i == 0 && touchX < markers.get(i)) {
                    float[] points = new float[2];
                    if (cutRanges.containsKey(0f)) {
                        cutRanges.remove(0f);
                    } else {
                        points[0] = 0;
                        points[1] = markers.get(i);
                        cutRanges.put(0f, points);
                    }
                    // Clearing touchX stops later redraws from toggling the same range again.
                    touchX = 0;
                    break;
                }

                // Right of the last marker, the range runs to the view width.
                if (i == markers.size() - 1 && touchX > markers.get(i)) {
                    float[] points = new float[2];
                    if (cutRanges.containsKey(markers.get(i))) {
                        cutRanges.remove(markers.get(i));
                    } else {
                        points[0] = markers.get(i);
                        points[1] = getWidth();
                        cutRanges.put(markers.get(i), points);
                    }
                    touchX = 0;
                    break;
                }

                // markers.get(i + 1) is reached only when touchX lies right of marker i, and the
                // branch above has already taken that case for the last marker, so i + 1 stays in
                // range.
                if (i != markers.size() && touchX > markers.get(i) && touchX < markers.get(i + 1)) {
                    float[] points = new float[2];
                    if (cutRanges.containsKey(markers.get(i))) {
                        cutRanges.remove(markers.get(i));
                    } else {
                        points[0] = markers.get(i);
                        points[1] = markers.get(i + 1);
                        cutRanges.put(markers.get(i), points);
                    }
                    touchX = 0;
                    break;
                }
            }

            // Emptied after every handled tap, so getCutPosition rebuilds the list from the
            // current ranges.
            cutPositions.clear();
        }

        // The chosen ranges are painted on every draw, not only on the one that handled the tap.
        for (Float key : cutRanges.keySet()) {
            float[] points = cutRanges.get(key);
            if (points != null && points.length > 1) {
                paint.setColor(ColorHelper.getColor(getContext(), R.color.color_waveform_selected));
                canvas.drawRect(points[0], 0, points[1], getMeasuredHeight(), paint);
            }
        }

        if (handlePositions.size() != 0) {
            for (int i = 0; i < handlePositions.size(); i++) {
                int position1 = handlePositions.get(i);
                if (position1 < 0) {
                    continue;
                }
                // The handle image is scaled into a rect handleHeight tall and centered on its x,
                // and its red line runs from the rect's bottom to the view's bottom.
                Rect destRect = new Rect(position1 - handleWidth / 2, 0, position1 + handleWidth / 2, handleHeight);
                canvas.drawBitmap(handleBitmap, null, destRect, null);
                paint.setColor(Color.RED);
                paint.setStrokeWidth(4f);
                canvas.drawLine(position1, handleHeight, position1, getMeasuredHeight(), paint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The default label catches every action other than down and move, such as up and cancel,
        // and ends any drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                // cutMode turns on only when markers exist, and nothing shown turns it off again.
                if (markers.size() > 0) {
                    cutMode = true;
                    invalidate();
                }

                int dragHandle = -1;
                float x = event.getX();
                float y = event.getY();
                if (y >= 0 && y <= getHeight()) {
                    for (int i = 0; i < handlePositions.size(); i++) {
                        int right = handlePositions.get(i);
                        // A hit needs x within half a handle width of the handle's position; the
                        // first matching index wins.
                        if (right >= 0 && x >= right - handleWidth / 2f && x <= right + handleWidth / 2f) {
                            dragHandle = i;
                            break;
                        }
                    }
                }
                draggedHandle = dragHandle;
                // Returns true only on a handle hit; otherwise super.onTouchEvent decides whether
                // the rest of the gesture reaches this view.
                if (dragHandle >= 0) {
                    return true;
                }
                break;
            default:
                draggedHandle = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                int position = (int) event.getX();
                // Clamped to the view, so an x of -15 becomes 0 and a drag past the right edge
                // stops at the width.
                if (position < 0) {
                    position = 0;
                }
                if (position > getMeasuredWidth()) {
                    position = getMeasuredWidth();
                }
                if (draggedHandle >= 0) {
                    handlePositions.set(draggedHandle, position);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    // sets the inset used for the top and bottom guide lines
    public void setLineOffset(int lineOffset) {
        this.lineOffset = lineOffset;
    }

    /**
     * Neither clamped nor redrawn here; onDraw treats a negative offset as 0 and uses the new
     * value on its next run.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Reads sampleCount entries from samples as per-frame gains, so samples must hold at least
     * that many; sample rate and frame size are fixed values here.
     */
    public void setPcmAnalyser(AudioBuffer pcmAnalyser) {
        pcmData = pcmAnalyser;
        sampleRate = 44100;
        samplesPerFrame = 512;
        heights = null;

        final int numFrames = pcmData.sampleCount;

        double[] frameGains = pcmData.samples;

        double[] smoothedGains = new double[numFrames];
        // Each frame is averaged with its two neighbours, and each end with its one neighbour;
        // gains 3, 6, 9 become 4.5, 6, 7.5. With zero frames every array stays empty.
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (numFrames > 2) {
            smoothedGains[0] = ((double) (frameGains[0] / 2.0) +
                    (double) (frameGains[1] / 2.0));
            for (int i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = ((double) (frameGains[i - 1] / 3.0) +
                        (double) (frameGains[i] / 3.0) +
                        (double) (frameGains[i + 1] / 3.0));
            }
            smoothedGains[numFrames - 1] =
                    ((double) (frameGains[numFrames - 2] / 2.0) +
                            (double) (frameGains[numFrames - 1] / 2.0));
        }

        // Starting at 1.0 means the scaling can only shrink values: a peak of 510 gives
        // scaleFactor 0.5, while any peak up to 255 keeps 1.0.
        double maxGain = 1.0;
        for (int i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        double scaleFactor = 1.0;
        if (maxGain > 255.0) {
            scaleFactor = 255.0 / maxGain;
        }

        // Histogram of scaled gains in 256 integer bins, used to find a quiet floor and a loud
        // ceiling.
        int[] gainBuffer = new int[256];
        double maxGaindBuffer = 0.0;
        for (int i = 0; i < numFrames; i++) {
            int smoothedGain = (int) (smoothedGains[i] * scaleFactor);
            if (smoothedGain < 0) {
                smoothedGain = 0;
            }
            if (smoothedGain > 255) {
                smoothedGain = 255;
            }

            if (smoothedGain > maxGaindBuffer) {
                maxGaindBuffer = smoothedGain;
            }

            gainBuffer[smoothedGain]++;
        }
        double minGain = 0.0;
        int sum = 0;
        // minGain climbs until the bins below it hold at least numFrames / 20 frames, 50 of 1000;
        // with fewer than 20 frames the target is 0 and minGain stays 0.
        while (minGain < 255 && sum < numFrames / 20) {
            sum += gainBuffer[(int) minGain];
            minGain++;
        }

        sum = 0;
        // Steps down from the loudest bin until numFrames / 100 frames are counted, never going
        // below 2, so a few peaks do not set the ceiling.
        while (maxGaindBuffer > 2.0 && sum < numFrames / 100) {
            sum += gainBuffer[(int) maxGaindBuffer];
            maxGaindBuffer--;
        }

        // scale between these values
        double topGain = maxGaindBuffer <= 50.0 ? 80.0
                : maxGaindBuffer > 50.0 && maxGaindBuffer < 120.0 ? 142.0 : maxGaindBuffer + 10.0;

        // topGain is 80 when the ceiling is 50 or less, 142 when it lies between 50 and 120, and
        // otherwise the ceiling plus 10; a ceiling of 200 gives 210.
        double old_range = topGain - minGain;

        double[] to_draw = new double[numFrames];
        double current = 0;
        for (int i = 0; i < numFrames; i++) {
            current = smoothedGains[i] * scaleFactor;
            current = (current - minGain) / old_range;

            if (current < 0.0) {
                current = 0.0;
            }
            if (current > 1.0) {
                current = 1.0;
            }

            // Squaring after clamping to 0..1 shrinks quiet frames more: 0.5 becomes 0.25.
            to_draw[i] = current * current;
        }

        levelCount = 5;
        levelSizes = new int[levelCount];
        levelScales = new double[levelCount];
        levels = new double[levelCount][];


        // Level 0 has two columns per frame, the midpoint with the previous frame followed by the
        // frame itself; level 1 holds the frames as they are.
        levelSizes[0] = numFrames * 2;
        levelScales[0] = 2.0;
        levels[0] = new double[levelSizes[0]];

        if (numFrames > 0) {
            levels[0][0] = 0.5 * to_draw[0];
            levels[0][1] = to_draw[0];
        }
        for (int i = 1; i < numFrames; i++) {
            levels[0][2 * i] = 0.5 * (to_draw[i - 1] + to_draw[i]);
            levels[0][2 * i + 1] = to_draw[i];
        }

        levelSizes[1] = numFrames;
        levels[1] = new double[levelSizes[1]];
        levelScales[1] = 1.0;
        for (int i = 0; i < levelSizes[1]; i++) {
            levels[1][i] = to_draw[i];
        }

        // Levels 2 to 4 each average pairs from the level above and drop an odd last entry; 5
        // frames give sizes 10, 5, 2, 1 and 0.
        for (int j = 2; j < 5; j++) {
            levelSizes[j] = levelSizes[j - 1] / 2;
            levels[j] = new double[levelSizes[j]];
            levelScales[j] = levelScales[j - 1] / 2.0;

            for (int i = 0; i < levelSizes[j]; i++) {
                levels[j][i] =
                        0.5 * (levels[j - 1][2 * i] + levels[j - 1][2 * i + 1]);
            }
        }
        // The starting level depends on the frame count: 2000 frames pick level 2, which has 1000
        // columns.
        if (numFrames > 5000) {
            zoomLevel = 3;
        } else if (numFrames > 1000) {
            zoomLevel = 2;
        } else if (numFrames > 300) {
            zoomLevel = 1;
        } else {
            zoomLevel = 0;
        }
        invalidate();
    }

    public void setPlayFinish(boolean finish) {
        playFinished = finish;
    }

    /**
     * A column index at the current zoom level, matched against the drawn columns in onDraw; no
     * redraw is requested here.
     */
    public void setPlaybackPosition(int position) {
        playbackPosition = position;
    }

    public void setSelectionEnd(int selectionEnd) {
        this.selectionEnd = selectionEnd;
    }

    public void setSelectionStart(int selectionStart) {
        this.selectionStart = selectionStart;
    }

    /**
     * Moves one level per call toward the requested one: asking for level 3 from level 0 only
     * reaches level 1.
     */
    public void setZoomLevel(int zoomLevel) {
        if (this.zoomLevel > zoomLevel) {
            zoomOut();
        } else if (this.zoomLevel < zoomLevel) {
            zoomIn();
        }
    }

}
