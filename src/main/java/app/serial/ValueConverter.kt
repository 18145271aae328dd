package app.serial

/**
 * The converters here override both methods with non-null results.
 */
interface ValueConverter<T, R> {

    /**
     * 将json数据decode成对象
     * @return 对象
     */
    fun decode(value: String): T

    /**
     * 将对象encode成json数据
     * @return json数据
     */
    fun encode(value: T): String?
}
