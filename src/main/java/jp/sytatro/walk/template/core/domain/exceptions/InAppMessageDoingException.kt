package jp.sytatro.walk.template.core.domain.exceptions

/**
 * アプリ内メッセージ
 */
class InAppMessageDoingException(message: String) : RuntimeException(message)
