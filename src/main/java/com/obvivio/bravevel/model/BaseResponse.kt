package com.obvivio.bravevel.model

/**
 * The app's server answer: code 1000 is success, msg says why otherwise, data is the model asked
 * for.
 */
data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
