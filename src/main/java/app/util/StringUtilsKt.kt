package app.util

// Shifts every character by 0xFEE0, mapping ASCII to its full-width form.
fun String.toFullWidth(): String {
    // For example, 'A' (0x41) plus 0xFEE0 becomes U+FF21.
    return this.toCharArray().map { c -> c + 0xFEE0 }.joinToString("")
}
