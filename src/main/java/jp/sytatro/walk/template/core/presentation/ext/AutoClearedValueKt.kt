package jp.sytatro.walk.template.core.presentation.ext

import androidx.fragment.app.Fragment

/**
 * Creates an [AutoClearedValue] whose value is cleared when the
 * fragment's view lifecycle is destroyed.
 */
fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> {
  // The delegate registers its lifecycle observer at construction time.
  return AutoClearedValue(this)
}
