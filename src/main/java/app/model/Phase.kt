/*
 * Maps phase codes 0 to 2 to constants; fromCode throws on other codes.
 */
package app.model

enum class Phase(val code: Int) {
    Init(0),
    Start(1),
    End(2);

    companion object {
        fun fromCode(code: Int): Phase = Phase.values().first { it.code == code }
    }
}
