/*
 * A WebView that, on every touch event, asks its parent views not to intercept the gesture, so
 * scrolling containers around it leave the touch to the page.
 */
package jp.co.zenmetro.thealthcare.zalletix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView

/**
 * 特約ステータス用WebView
 * 親ビューにタッチイベントを横取りさせない
 */
class ZalleTixWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WalkWebView(context, attrs, defStyle) {

    /**
     * タッチイベントを制御する
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
