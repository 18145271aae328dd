/*
 * Holds fixed feedback contact strings as static fields for Java callers.
 */
package app.audio.util

object ContactInfo {
    @JvmField
    val QQ_GROUP: String = "123456789"

    @JvmField
    val EMAIL_GOOGLE: String = "feedback.google@mail.example"

    @JvmField
    val EMAIL: String = "feedback@mail.example"
}
