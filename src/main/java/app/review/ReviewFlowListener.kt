package app.review

import app.audio.util.Logger
import app.picker2.ReviewHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

/**
 * The Play review callbacks: kind 2 (App's review request) keeps the ReviewInfo it receives for
 * MainActivity; kind 3 (MainActivity's review flow) only logs how the flow ended.
 */
class ReviewFlowListener(private val kind: Int) : OnSuccessListener<ReviewInfo>, OnCompleteListener<Void> {

    override fun onSuccess(reviewInfo: ReviewInfo) {
        ReviewHolder.reviewInfo = reviewInfo
        Logger.logPair("hhhh", "init: get reviewInfo success")
    }

    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            Logger.logPair("hhhh", "innerReview: launchReviewFlow success")
        } else {
            Logger.logPair("hhhh", "innerReview: launchReviewFlow failed")
        }
    }
}
