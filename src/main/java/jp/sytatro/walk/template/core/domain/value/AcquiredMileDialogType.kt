/*
 * Picks between a plain mile dialog and one that carries a message.
 */
package jp.sytatro.walk.template.core.domain.value

enum class AcquiredMileDialogType {
    /** 通常のダイアログ表示 */
    NORMAL,

    /** メッセージつきのマイル獲得ダイアログ */
    WITH_MESSAGE,
}
