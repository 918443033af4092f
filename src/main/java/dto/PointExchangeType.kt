/*
 * Lists point exchange types, each tagged with a private integer code.
 */
package dto

enum class PointExchangeType(private val code: Int) {
    PointExchange(0);

    companion object
}
