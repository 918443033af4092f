package jp.sytatro.walk.template.core.domain.exceptions

/**
 * 歩数の増分が大きすぎる場合
 */
class StepCountDeltaTooLargeException(message: String) : RuntimeException(message)
