package app.util

// Shifts printable ASCII by 0xFEE0, mapping it to its full-width form; space becomes U+3000 and other characters are kept.
fun String.toFullWidth(): String {
    // For example, 'A' (0x41) plus 0xFEE0 becomes U+FF21.
    return this.toCharArray().map { c -> if (c in '!'..'~') c + 0xFEE0 else if (c == ' ') '\u3000' else c }.joinToString("")
}
