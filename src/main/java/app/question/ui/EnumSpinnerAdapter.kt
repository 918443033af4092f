/*
 * Shows every Industry value in a spinner and sets each row's text, in both the closed view and
 * the drop-down, from the string resource named by the item's label. Item ids come through
 * Industry.fromCode rather than the row position.
 */
package app.question.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.model.Industry

internal class EnumSpinnerAdapter(
  context: Context
) : ArrayAdapter<Industry?>(context, LayoutIds.spinnerItem, 0, Industry.values()) {
  init {
    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
  }

  /**
   * Ids come from Industry.fromCode rather than the row position.
   */
  public override fun getItemId(position: Int): Long {
    return Industry.fromCode(position).toLong()
  }

  public override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val textView: TextView = super.getDropDownView(position, convertView, parent) as TextView
    // The cast relies on the drop-down layout's row being a TextView, and a null item or label
    // sets the text to null.
    textView.setText(this.getItem(position)?.label?.let(this.getContext().getResources()::getString))
    return textView
  }

  public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val textView: TextView = super.getView(position, convertView, parent) as TextView
    textView.setText(this.getItem(position)?.label?.let(this.getContext().getResources()::getString))
    return textView
  }
}
