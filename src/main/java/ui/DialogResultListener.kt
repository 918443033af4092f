package ui

import app.walk.ButtonChoice
import jp.sytatro.walk.template.core.domain.entity.InAppMessage

/**
 * Receives what an in-app message dialog reports: the message whose button was pressed, and, on
 * dismissal, which choice closed the dialog together with the message id.
 */
interface DialogResultListener {
    fun onResult(result: ButtonChoice, inAppMessageId: Long)

    fun onMessageSelected(inAppMessage: InAppMessage)
}
