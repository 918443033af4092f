package app.ui

/**
 * When SnapPositionScrollListener reports the snapped position: on every scroll step, or only
 * once scrolling has come to rest.
 */
enum class ScrollNotifyMode {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE,
}
