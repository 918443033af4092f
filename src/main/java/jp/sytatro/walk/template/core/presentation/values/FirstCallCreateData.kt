/*
 * Bundles a consultation category, its text content and an optional attached image URI into one
 * Parcelable value.
 */
package jp.sytatro.walk.template.core.presentation.values

import android.net.Uri
import android.os.Parcelable
import dto.CampaignItem
import dto.ConsultationCategory
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstCallCreateData(
    val category: ConsultationCategory,
    val content: String,
    val attachedImageUri: Uri?
) : Parcelable, CampaignItem
