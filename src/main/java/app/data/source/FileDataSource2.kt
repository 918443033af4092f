package app.data.source

import app.model.ExpertType
import dto.FirstCallConsultationDetail
import dto.FirstCallConsultations
import java.io.File

/**
 * First-call consultations, with the inherited network check.
 */
interface FileDataSource2 : NetworkConnectivity {
    suspend fun copyFileToStorage(path: String, fileName: String, file: File?)

    suspend fun deleteFile(path: String): FirstCallConsultationDetail?

    suspend fun exportFile(path: String, expertType: ExpertType, index: Int, file: File?)

    suspend fun getFileSize(index: Int): FirstCallConsultations?
}
