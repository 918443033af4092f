package dto

import android.os.Parcelable
import app.model.ExpertType
import kotlinx.parcelize.Parcelize

/**
 * The kind of expert a consultation goes to, with the category code chosen in the form.
 */
sealed class ConsultationCategory : Parcelable {
    abstract val consultantType: ExpertType
    abstract val category: Int

    @Parcelize
    data class Doctors(
        override val consultantType: ExpertType,
        override val category: Int,
    ) : ConsultationCategory()
}
