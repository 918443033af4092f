/*
 * Unchecked exception that needs a message but carries no cause.
 */
package jp.sytatro.walk.template.core.domain.exceptions

class VideoRewardPlayException(message: String) : RuntimeException(message)
