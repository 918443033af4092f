/*
 * Keeps a consultation form's attached photo, builds the form data and submits it, reporting
 * progress as a Resource stream. savePhoto decodes and saves an image into app storage,
 * recompressing large files, then posts it to photoFile; deletePhoto removes it again.
 * sendConsultation reads photoFile to build a FirstCallCreateData and posts it to createResult.
 * submit sends that data with the current photo file through firstCallRepository and updates
 * uiState and doctors, which the init block merges into formState.
 */
package jp.sytatro.walk.template.firstcall

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.clinic.ClinicLevel
import app.data.source.FileDataSource2
import app.data.source.PurchaseDataSource
import app.model.ExpertType
import app.walk.LoadState
import app.walk.Resource
import dto.ConsultationCategory
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import photo.BitmapUtils
import java.io.File
import javax.inject.Inject

internal class FirstCallCreateConsultationViewModel @Inject constructor(
  private val meRepository: PurchaseDataSource,
  private val firstCallRepository: FileDataSource2
) : ViewModel() {
  companion object

  /**
   * The saved attachment, or null when there is none; it is set from background threads with
   * postValue.
   */
  val photoFile: MutableLiveData<File?> = MutableLiveData()

  val createResult: MutableLiveData<FirstCallCreateData> = MutableLiveData()

  /**
   * Starts as Loading, so formState reports loading until submit changes it.
   */
  private val uiState: MutableLiveData<LoadState> = MutableLiveData(LoadState.Loading)
  private val doctors: MutableLiveData<List<FirstCallCreateData>> =
    MutableLiveData(emptyList())

  val formState: LiveData<Resource<List<FirstCallCreateData>>>

  init {
    val formStateSource: MediatorLiveData<Resource<List<FirstCallCreateData>>> =
      MediatorLiveData()
    // Seeding a non-null value lets the cache check below pass; without it the mediator would
    // never emit.
    formStateSource.value = Resource<List<FirstCallCreateData>>()

    // 状態と一覧が揃ったら表示用の状態を組み立てる
    listOf(uiState, doctors).forEach {
      // A change in either source rebuilds the whole resource from both current values, so the
      // list is only exposed in the Success case.
      formStateSource.addSource(it) {
        val cache = formStateSource.value ?: return@addSource
        val uiState = uiState.value ?: return@addSource
        val doctors = doctors.value ?: return@addSource

        val resource = Resource<List<FirstCallCreateData>>()
        formStateSource.value = when (uiState) {
          is LoadState.Loading -> resource.loading()
          is LoadState.Idle -> resource.idle()
          is LoadState.Success -> resource.success(doctors)
          is LoadState.Error -> resource.error(uiState.throwable)
        }
      }
    }

    // An emission equal to the one before it is dropped.
    formState = formStateSource.distinctUntilChanged()
  }

  /**
   * 画像を圧縮して保存
   */
  @SuppressWarnings("ProtectedInternal")
  fun savePhoto(context: Context, imageSize: Int, uri: Uri) {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        // Width and height limits are both imageSize; if decoding yields null, nothing is posted
        // and any earlier photo stays.
        BitmapUtils.decodeSampledBitmap(context, uri, imageSize, imageSize)?.let {
          val fileNameWithExt = BitmapUtils.getDisplayName(context, uri)
          val fileExt = BitmapUtils.getFileExtension(fileNameWithExt)
          // The format comes from the extension of the source's display name and is used both as
          // the saved suffix and for recompression.
          val compressFormat = BitmapUtils.toCompressFormat(fileExt)
          val fileName =
            BitmapUtils.saveBitmap(
              context,
              it,
              baseName = "first_call_consult_image",
              suffix = compressFormat
            )
          fileName?.let { name ->
            val file = File(context.filesDir, name)
            // ２メガバイト以上なら圧縮し直す
            if (file.length() >= 2097152L) {
              BitmapUtils.compressFileToLimit(context, file, compressFormat, 1, 100, 2097152)
              // newFile points at the same path as file.
              val newFile = File(context.filesDir, name)
              photoFile.postValue(newFile)
            } else {
              photoFile.postValue(file)
            }
          }
        }
      }
    }
  }

  /**
   * 画像を削除
   */
  @SuppressWarnings("ProtectedInternal")
  fun deletePhoto() {
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        // With no photo nothing happens; clearing it means later sendConsultation calls attach no
        // image.
        photoFile.value?.let {
          it.delete()
          photoFile.postValue(null)
        }
      }
    }
  }

  /**
   * 入力内容から相談作成データを組み立てて通知
   */
  @SuppressWarnings("ProtectedInternal")
  fun sendConsultation(formItemIndex: Int, content: String){
    viewModelScope.launch {
      withContext(Dispatchers.IO) {
        val consultantType = ExpertType.Doctors
        // The consultant type is fixed to Doctors; only the category code comes from the selected
        // index.
        val categoryType = ClinicLevel.fromIndex(formItemIndex).getCode()
        val photoUri = photoFile.value?.let { file -> Uri.fromFile(file) }
        val formData = FirstCallCreateData(
          category = ConsultationCategory.Doctors(
            consultantType,
            categoryType,
          ),
          content = content,
          attachedImageUri = photoUri
        )
        createResult.postValue(formData)
      }
    }
  }

  /**
   * 相談内容と画像を送信し、結果を状態に反映
   */
  fun submit(firstCallCreateData: FirstCallCreateData) {
    viewModelScope.launch {
      try {
        // The state is Idle, not Loading, while the request runs.
        uiState.postValue(LoadState.Idle)
        coroutineScope {
          val reqFile = async {
            // The request sends whatever photoFile holds at this moment, not the attachedImageUri
            // inside the passed data.
            val filePath = photoFile.value
            firstCallRepository.postFirstCallConsultation(
              firstCallCreateData.content,
              firstCallCreateData.category.consultantType,
              firstCallCreateData.category.category,
              filePath
            )
          }
          // A failure in postFirstCallConsultation is rethrown here by coroutineScope and lands in
          // the catch as Error.
          reqFile.await()
          // Posting the list before Success means the Success emission already carries the
          // submitted item.
          doctors.postValue(listOf(firstCallCreateData))
          uiState.postValue(LoadState.Success)
        }
      } catch (e: Throwable) {
        // Any failure from the request becomes an Error state carrying the throwable.
        uiState.postValue(LoadState.Error(e))
      }
    }
  }
}
