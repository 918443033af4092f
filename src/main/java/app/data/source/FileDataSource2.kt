/*
 * The two posts take an optional image file and return nothing, while the two reads return
 * nullable results that callers must check.
 */
package app.data.source

import app.model.ExpertType
import dto.FirstCallConsultationDetail
import dto.FirstCallConsultations
import java.io.File

/**
 * First-call consultations, with the inherited network check.
 */
interface FileDataSource2 : NetworkConnectivity {
    /**
     * Ids here are Strings, unlike the Long ids of the question source.
     */
    suspend fun postFirstCallAnswerReply(answerId: String, content: String, attachedImage: File?)

    suspend fun getFirstCallConsultationDetail(consultationId: String): FirstCallConsultationDetail?

    suspend fun postFirstCallConsultation(content: String, expertType: ExpertType, category: Int, attachedImage: File?)

    suspend fun getFirstCallConsultations(page: Int): FirstCallConsultations?
}
