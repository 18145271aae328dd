package app.picker2

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * The Play review manager App creates and the ReviewInfo its review request returns; MainActivity
 * launches the review flow only when both are set.
 */
object ReviewHolder {
    var reviewManager: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null

    fun setManager(manager: ReviewManager) {
        reviewManager = manager
    }
}
