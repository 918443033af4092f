/*
 * Animates an image view in two modes that share anim1, the running wobble animator.
 * startWobbleAnimation loops a 2-second rocking swing around the bottom centre. playJump cancels
 * that loop and sets rotation back to 0. It then hops the view up and back, and 250 ms after
 * landing restarts the wobble from the view's current size. The only constructor takes an
 * AttributeSet, as used when inflating from a layout.
 */
package jp.sytatro.walk.template.rally.view

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class IndicatorImageView : AppCompatImageView {

    private var anim1: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun refreshWobble() {
        startWobbleAnimation(width.toFloat(), height.toFloat())
    }

    /**
     * The 0-to-0 animator drives rotation to 0 rather than leaving the angle where the wobble
     * stopped; translationY is not reset here.
     */
    private fun stopRotation() {
        anim1?.cancel()
        ObjectAnimator.ofFloat(this, "rotation", 0f, 0f).start()
    }

    /**
     * Single-value ofFloat starts from the current translationY, and REVERSE with one repeat
     * returns it there. For a measuredHeight of 100 px, the view rises 60 px in 260 ms and falls
     * back in another 260 ms. A jump started by a later playJump cancels this one through
     * setAutoCancel, so only the last jump resumes the wobble.
     */
    private fun startJump(onEnd: () -> Unit) {
        val h = measuredHeight.toFloat()
        val jump = -h * JUMP_HEIGHT_RATIO
        val a = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, jump)
        a.duration = 260
        a.repeatMode = ValueAnimator.REVERSE
        a.repeatCount = 1
        a.setAutoCancel(true)
        a.interpolator = AccelerateInterpolator()
        a.addListener(JumpAnimatorListener(onEnd))
        a.start()
    }

    /**
     * 左右に首振りするアニメーションを掛ける。
     *
     * @param w ゆらゆらさせる View の幅 (px)
     * @param h ゆらゆらさせる View の高さ (px)
     */
    fun startWobbleAnimation(w: Float, h: Float) {
        // 回転と Y移動のアニメーション設定
        val rotationDeg = 15f
        val translationY = 8f
        // Over 2000 ms the angle holds -15° until 100 ms and passes upright at 400 ms. It reaches
        // +15° at 600 ms and holds until 1100 ms, then passes upright at 1400 ms. It stays at -15°
        // from 1600 ms until the restart, so each loop joins without a jump.
        val pvRotation = PropertyValuesHolder.ofKeyframe(
            "rotation", Keyframe.ofFloat(0f, -rotationDeg),
            Keyframe.ofFloat(0.05f, -rotationDeg),
            Keyframe.ofFloat(0.2f, 0f),
            Keyframe.ofFloat(0.3f, rotationDeg),
            Keyframe.ofFloat(0.5f, rotationDeg),
            Keyframe.ofFloat(0.55f, rotationDeg),
            Keyframe.ofFloat(0.7f, 0f),
            Keyframe.ofFloat(0.8f, -rotationDeg)
        )
        // Positive values move down: the view dips 4 px as each swing begins and lifts 8 px as it
        // passes upright.
        val pvTranslateY = PropertyValuesHolder.ofKeyframe(
            "translationY",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.05f, translationY * 0.5f),
            Keyframe.ofFloat(0.2f, -translationY),
            Keyframe.ofFloat(0.3f, 0f),
            Keyframe.ofFloat(0.5f, 0f),
            Keyframe.ofFloat(0.55f, translationY * 0.5f),
            Keyframe.ofFloat(0.7f, -translationY),
            Keyframe.ofFloat(0.8f, 0f)
        )
        val a: ObjectAnimator =
            ObjectAnimator.ofPropertyValuesHolder(this, pvRotation, pvTranslateY)
        pivotX = w / 2
        pivotY = h
        a.duration = 2000
        a.repeatCount = ObjectAnimator.INFINITE
        a.repeatMode = ValueAnimator.RESTART
        a.interpolator = LinearInterpolator()
        a.setAutoCancel(true)
        anim1 = a
        // ObjectAnimator 開始
        a.start()
    }

    /**
     * ジャンプして着地するアニメーション。
     */
    fun playJump() {
        stopRotation()
        startJump {
            refreshWobble()
        }
    }

    companion object {
        private const val JUMP_HEIGHT_RATIO = 0.6f
    }

    class JumpAnimatorListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        /**
         * Each jump creates its own listener, so this flag never needs resetting.
         */
        private var cancelled = false

        override fun onAnimationEnd(animator: Animator) {
            // Waits 250 ms after landing before resuming. Android also calls onAnimationEnd after
            // a cancel, but the wobble is not resumed then.
            if (cancelled) return
            Handler(Looper.getMainLooper()).postDelayed({ onEnd() }, 250)
        }

        override fun onAnimationCancel(animator: Animator) {
            cancelled = true
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }
}
