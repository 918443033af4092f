/*
 * Builds an AppCompatDialog around a caller-supplied view and sizes its window to fill the screen
 * or to a fraction of the display's pixel size. All window setup runs in the init block at
 * construction. onCreate later fetches a FirebaseAnalytics instance for the dialog's context.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsSizedDialog constructor(
    view: View,
    displayMetrics: DisplayMetrics,
    isCancelable: Boolean = true,
    widthRatio: Float? = null,
    heightRatio: Float? = null,
    fullSize: Boolean = false
) : AppCompatDialog(view.context) {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        window?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this@AnalyticsSizedDialog.setContentView(view)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            setCancelable(isCancelable)
            // One flag controls both back-button cancellation and cancellation by touching
            // outside.
            setCanceledOnTouchOutside(isCancelable)

            if (fullSize) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                val attrs = attributes

                // Size relative to the screen; the current window size is kept where no ratio is given
                val w = widthRatio?.let {
                    (displayMetrics.widthPixels * it).toInt()
                } ?: attrs.width

                // For example, heightRatio 0.5 on a 1920-pixel-tall display gives 960. toInt
                // truncates any fraction.
                val h = heightRatio?.let {
                    (displayMetrics.heightPixels * it).toInt()
                } ?: attrs.height

                attrs.apply {
                    width = w
                    height = h
                }
                // The assignment passes the changed width and height back to the window. Changing
                // attrs alone does not apply them.
                attributes = attrs
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }
}
