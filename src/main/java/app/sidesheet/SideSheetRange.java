/*
 * Computes a side sheet's slide range as the behavior's field m minus its field l, clamped so the
 * result is never negative.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetRange extends SideSheetBase {
    public final SideSheetBehavior<? extends View> sideSheet;

    public SideSheetRange(SideSheetBehavior<? extends View> sideSheet) {
        this.sideSheet = sideSheet;
    }

    public final int getSlideRange() {
        return Math.max(0, this.sideSheet.m - this.sideSheet.l);
    }
}
