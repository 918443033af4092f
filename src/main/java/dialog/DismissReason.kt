package dialog

/**
 * How a dialog was closed: its button, or a cancel (back press, outside touch, close tap).
 */
enum class DismissReason {
    Button,
    Cancel,
}
