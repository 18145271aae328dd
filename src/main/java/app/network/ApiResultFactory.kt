package app.network

import com.obvivio.bravevel.model.BaseResponse

/**
 * Turns a failed request into a response the callers check like any other: code -1 and the
 * failure's message.
 */
class ApiResultFactory private constructor(private val throwable: Throwable) {

    fun build(): BaseResponse<Nothing> = BaseResponse(-1, throwable.toString(), null)

    companion object {
        fun fromThrowable(throwable: Throwable) = ApiResultFactory(throwable)
    }
}
