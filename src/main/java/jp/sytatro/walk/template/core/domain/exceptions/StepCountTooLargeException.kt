package jp.sytatro.walk.template.core.domain.exceptions

/**
 * 歩数に異常な値が入っていた場合処理の為
 */
class StepCountTooLargeException(message: String) : RuntimeException(message)
