/*
 * Builds a doctor's display text. getDisplayText delegates to DoctorNameFormatter, which puts a
 * formatted resource string before the space-joined name parts.
 */
package dto

import android.content.Context
import resources.StringResources

interface Doctor {
    val id: Long
    val nameParts: List<String>
    val displayName: String

    fun getDisplayText(context: Context): String = DoctorNameFormatter.formatDisplayName(this, context)

    object DoctorNameFormatter {
        @JvmStatic
        fun formatDisplayName(doctor: Doctor, context: Context): String {
            // displayName is passed as the format argument of the suffix resource.
            val honorific = context.resources.getString(StringResources.doctorDisplayNameSuffix, doctor.displayName)
            // If nameParts is empty, this is empty, and the result ends in a trailing space.
            val displayName = doctor.nameParts.joinToString(" ")
            return String.format("%s %s", honorific, displayName)
        }
    }
}
