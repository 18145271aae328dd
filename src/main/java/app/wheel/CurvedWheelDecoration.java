/*
 * Draws the items of a LinearLayoutManager list as if they sat on a rotating drum. Each frame,
 * onDraw turns every visible data item's distance from the list center into an angle, fades the
 * item by that angle, and moves and tilts it in 3D with a Camera before handing the canvas to the
 * subclass's drawItem. Along the way it records which data item is at the center. Padding
 * positions at both ends are skipped, and two divider lines may be drawn afterwards from the
 * WheelTextRenderer settings.
 */
package app.wheel;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CurvedWheelDecoration extends RecyclerView.ItemDecoration {

    public final float radius;
    public final float translationFactor;
    public final float anglePerItem;
    public final float halfWheelSize;
    /**
     * Pixel extent of one item along the scroll axis; an item this far from the center is rotated
     * by anglePerItem.
     */
    public final int wheelSize;
    public final int sideItemCount;
    public boolean centerFound;
    /**
     * Data index of the item flagged as center in the latest onDraw, or -1 when none was.
     */
    public int centerPosition;
    public final int gravity;

    public final Camera camera;
    public final Matrix matrix;

    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_RIGHT = 3;

    /**
     * Called once per drawn item with the canvas already transformed, the child's untransformed
     * bounds, its data index, an alpha from 1 to 255, and whether it is the center item.
     */
    public abstract void drawItem(Canvas canvas, Rect drawRect, int itemAdapterPosition, int alpha, boolean isCenterItem);

    public CurvedWheelDecoration(float translationFactor, int sideItemCount, int wheelSize, int gravity) {
        this.centerPosition = -1;
        this.sideItemCount = sideItemCount;
        this.wheelSize = wheelSize;
        this.halfWheelSize = (float) this.wheelSize / 2.0F;
        // Spreads the 2 * sideItemCount + 1 visible slots over a half turn: with sideItemCount 2
        // each item spans 180 / 5 = 36 degrees, and with wheelSize 100 the radius below is 18000 /
        // (36 * π) + 20 ≈ 179.2.
        this.anglePerItem = 180.0F / (float) (sideItemCount * 2 + 1);
        this.gravity = gravity;
        // radius of the wheel for which one item spans anglePerItem degrees, plus a fixed camera offset
        radius = (float) (wheelSize * 180.0 / (this.anglePerItem * Math.PI)) + 20.0F;
        this.translationFactor = translationFactor;
        this.camera = new Camera();
        this.matrix = new Matrix();
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // Reset every frame so a stale center is not reported when no item qualifies.
        this.centerPosition = -1;
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        boolean vertical;
        if (layoutManager.getOrientation() == 1) {
            vertical = true;
        } else {
            vertical = false;
        }

        Rect parentRect = new Rect(0, 0, parent.getWidth(), parent.getHeight());
        int position = layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing is laid
        // out, so there is nothing to draw.
        if (position < 0) {
            return;
        }

        int lastPosition = layoutManager.findLastVisibleItemPosition();
        centerFound = false;

        // positions within sideItemCount of either end are not drawn
        for (; position <= lastPosition; position++) {
            if (position >= sideItemCount) {
                if (position >= layoutManager.getItemCount() - sideItemCount) {
                    break;
                }
                View child = layoutManager.findViewByPosition(position);
                Rect itemRect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (vertical) {
                    float centerX = parentRect.exactCenterX();
                    float centerY = parentRect.exactCenterY();
                    // Maps the list position to a data index by skipping the leading padding; with
                    // sideItemCount 2, list position 2 is data index 0.
                    int itemAdapterPosition = position - sideItemCount;
                    float itemCenterY = itemRect.exactCenterY();
                    float offset = itemCenterY - centerY;
                    // Turns the pixel distance into degrees: offset 100 with wheelSize 100 and
                    // anglePerItem 36 gives 36 degrees, and alpha becomes (90 - 36) / 90 * 255 =
                    // 153. At 90 degrees or more alpha is 0 and the item is not drawn.
                    float angle = anglePerItem * offset / (float) wheelSize;
                    float absAngle = Math.abs(angle);
                    int alpha;
                    if (absAngle >= 90.0F) {
                        alpha = 0;
                    } else {
                        alpha = (int) ((90.0F - absAngle) / 90.0F * 255.0F);
                    }

                    if (alpha > 0) {
                        double angleDegrees = angle;
                        float sin = (float) Math.sin(Math.toRadians(angleDegrees));
                        // Moving the canvas by -shift places the item center at radius *
                        // sin(angle) from the list center instead of at its scrolled offset; with
                        // radius 179.2 and 36 degrees that is about 105.3 instead of 100.
                        float shift = offset - radius * sin;
                        boolean isCenterItem;
                        if (!centerFound) {
                            // The first drawn item within half an item of the center becomes the
                            // center item, and centerFound keeps any later one from also being
                            // flagged in this frame.
                            isCenterItem = Math.abs(offset) <= halfWheelSize;
                            if (isCenterItem) {
                                centerPosition = itemAdapterPosition;
                                centerFound = true;
                            }
                        } else {
                            isCenterItem = false;
                        }

                        canvas.save();
                        canvas.translate(0.0F, -shift);
                        camera.save();
                        // Depth is 0 at the center and grows toward radius at 90 degrees, pushing
                        // outer items farther along the camera's z axis.
                        float depth = (float) (radius * (1.0D - Math.abs(Math.cos(Math.toRadians(angleDegrees)))));
                        float clampedAngle = Math.abs(angle);
                        if (clampedAngle >= 90.0F) {
                            clampedAngle = 90.0F;
                        }
                        float translateX;
                        // Sideways shift by gravity is largest at the center and 0 at 90 degrees:
                        // with 36 degrees, wheelSize 100 and translationFactor 0.5 it is (1 - 0.4)
                        // * 100 * 0.5 = 30 pixels, negative for GRAVITY_LEFT and positive for
                        // GRAVITY_RIGHT.
                        if (gravity != GRAVITY_LEFT) {
                            if (gravity != GRAVITY_RIGHT) {
                                translateX = 0.0F;
                            } else {
                                float inset = (1.0F - clampedAngle / 90.0F) * wheelSize;
                                translateX = translationFactor * inset;
                            }
                        } else {
                            translateX = -(1.0F - clampedAngle / 90.0F) * wheelSize * translationFactor;
                        }

                        camera.translate(translateX, 0.0F, depth - 20.0F);
                        camera.rotateX(-angle);
                        camera.getMatrix(matrix);
                        camera.restore();
                        // The pre- and post-translation make the camera rotation pivot on the
                        // item's center row instead of the canvas origin.
                        matrix.preTranslate(-centerX, -itemCenterY);
                        matrix.postTranslate(centerX, itemCenterY);
                        canvas.concat(matrix);
                        this.drawItem(canvas, itemRect, itemAdapterPosition, alpha, isCenterItem);
                        canvas.restore();
                    }
                } else {
                    // Horizontal lists mirror the vertical branch on the other axis, rotating
                    // about Y with no gravity shift and no depth offset.
                    float centerX = parentRect.exactCenterX();
                    float centerY = parentRect.exactCenterY();
                    int itemAdapterPosition = position - sideItemCount;
                    float itemCenterX = itemRect.exactCenterX();
                    float offset = itemCenterX - centerX;
                    float angle = anglePerItem * offset / (float) wheelSize;
                    float absAngle = Math.abs(angle);
                    int alpha;
                    if (absAngle >= 90.0F) {
                        alpha = 0;
                    } else {
                        alpha = (int) ((90.0F - absAngle) / 90.0F * 255.0F);
                    }

                    if (alpha > 0) {
                        double angleDegrees = angle;
                        float sin = (float) Math.sin(Math.toRadians(angleDegrees));
                        float shift = offset - radius * sin;
                        boolean isCenterItem;
                        if (!centerFound) {
                            isCenterItem = Math.abs(offset) <= halfWheelSize;
                            if (isCenterItem) {
                                centerPosition = itemAdapterPosition;
                                centerFound = true;
                            }
                        } else {
                            isCenterItem = false;
                        }

                        canvas.save();
                        canvas.translate(-shift, 0.0F);
                        camera.save();
                        float depth = (float) ((1.0D - Math.abs(Math.cos(Math.toRadians(angleDegrees)))) * radius);
                        camera.translate(0.0F, 0.0F, depth);
                        camera.rotateY(angle);
                        camera.getMatrix(matrix);
                        camera.restore();
                        matrix.preTranslate(-itemCenterX, -centerY);
                        matrix.postTranslate(itemCenterX, centerY);
                        canvas.concat(matrix);
                        this.drawItem(canvas, itemRect, itemAdapterPosition, alpha, isCenterItem);
                        canvas.restore();
                    }
                }
            }
        }

        // The divider settings live on WheelTextRenderer, so onDraw requires this decoration to be
        // one; any other subclass throws ClassCastException here.
        WheelTextRenderer renderer = (WheelTextRenderer) this;
        if (renderer.showDividers) {
            if (vertical) {
                // Centers a gap of dividerSize between the two lines: height 500 with dividerSize
                // 100 gives an inset of 200 and lines at y 200 and 300.
                float inset = (parentRect.height() - renderer.dividerSize) / 2.0F;
                float top = (float) parentRect.top + inset;
                canvas.drawLine(
                        (float) parentRect.left, top, (float) parentRect.right, top, renderer.dividerPaint
                );
                float bottom = (float) parentRect.bottom - inset;
                canvas.drawLine(
                        (float) parentRect.left, bottom, (float) parentRect.right, bottom, renderer.dividerPaint
                );
            } else {
                float inset = (parentRect.width() - renderer.dividerSize) / 2.0F;
                float left = (float) parentRect.left + inset;
                canvas.drawLine(
                        left, (float) parentRect.top, left, (float) parentRect.bottom, renderer.dividerPaint
                );
                float right = (float) parentRect.right - inset;
                canvas.drawLine(
                        right, (float) parentRect.top, right, (float) parentRect.bottom, renderer.dividerPaint
                );
            }
        }
    }
}
