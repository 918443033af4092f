/*
 * Holds a non-null Fragment property value and sets it back to null when the fragment's view
 * lifecycle is destroyed. Reading it before any set, or after the view is destroyed, throws
 * IllegalStateException through error.
 */
package jp.sytatro.walk.template.core.presentation.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment): ReadWriteProperty<Fragment, T> {
  private var _value: T? = null

  override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
    return _value ?: error("should never call auto-cleared-value get when it might not be available")
  }

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    _value = value
  }

  init {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
        // Registering from onCreate gives each new view lifecycle its own destroy observer, so
        // clearing repeats on every view recreation; a null owner is skipped.
        fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer<LifecycleOwner?> { viewLifecycleOwner ->
          viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
              _value = null
            }
          })
        })
      }
    })
  }
}
