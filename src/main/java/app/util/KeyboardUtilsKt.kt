package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Hides the soft keyboard of the view that holds focus in this fragment's activity. Does nothing
 * when no view holds focus.
 */
fun Fragment.hideKeyboard() {
    requireActivity().currentFocus?.let { view ->
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
