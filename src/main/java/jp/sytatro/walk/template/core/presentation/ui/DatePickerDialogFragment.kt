/*
 * Shows a themed date picker opened at the selectDate argument. It hands the picked date to the
 * primary navigation fragment if that fragment implements DateSelectedListener. onCreateDialog
 * splits the LocalDate into year, zero-based month and day, and onDateSet turns those values back
 * into a LocalDate.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.navigation.NavArgsLazy
import app.nav.action.R
import app.ui.DatePickerDialogFragmentArgs
import org.threeten.bp.LocalDate

class DatePickerDialogFragment :
    DatePickerActivityBase(),
    DatePickerDialog.OnDateSetListener {

    private val argsLazy: NavArgsLazy<DatePickerDialogFragmentArgs> =
        NavArgsLazy(DatePickerDialogFragmentArgs::class) {
            this.arguments
                ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    private val args: DatePickerDialogFragmentArgs by argsLazy

    interface DateSelectedListener {
        fun onDateSelected(date: LocalDate)
    }

    private var listener: DateSelectedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // DatePickerDialog months are zero-based
        return DatePickerDialog(
            requireContext(),
            R.style.DatePickerDialogTheme,
            this,
            args.selectDate.year,
            args.selectDate.monthValue - 1,
            args.selectDate.dayOfMonth
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the primary navigation fragment is missing or is not a listener, listener stays null
        // and a picked date is dropped.
        listener = parentFragmentManager.primaryNavigationFragment as? DateSelectedListener
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // Adds one to the zero-based month, so a month of 2 from the picker becomes March.
        listener?.onDateSelected(LocalDate.of(year, month + 1, dayOfMonth))
    }
}
