/*
 * Fills a spinner with every ClinicLevel, showing each one's label string instead of its toString,
 * and uses the level's code as the item id.
 */
package app.res2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.clinic.ClinicLevel

/**
 * A text view id of 0 tells ArrayAdapter that the whole item layout is itself the TextView.
 */
class LabeledEnumSpinnerAdapter(
    context: Context
) :
    ArrayAdapter<ClinicLevel>(
        context,
        LayoutIds.spinnerItem,
        0,
        ClinicLevel.values()
    ) {


    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).apply {
            (this as TextView).text = getItem(position)?.getLabelRes()?.let(this@LabeledEnumSpinnerAdapter.context.resources::getString)
        }

    /**
     * The id comes from ClinicLevel.fromIndex(position).getCode(), not from the position itself.
     */
    override fun getItemId(position: Int) = ClinicLevel.fromIndex(position).getCode().toLong()

    /**
     * If getLabelRes is null, the text is set to null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = super.getView(position, convertView, parent).apply {
        (this as TextView).text = getItem(position)?.getLabelRes()?.let(this@LabeledEnumSpinnerAdapter.context.resources::getString)
    }
}
