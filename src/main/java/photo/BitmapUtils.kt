/*
 * Helpers for loading, rotating, compressing and saving photos on Android. Decoding reads the
 * image bounds first to choose a power-of-two sample size, decodes at that size, then rotates the
 * result by the EXIF orientation obtained from readExifInterface. Saving and compression write
 * JPEG or PNG bytes into app-private files through openFileOutput. Most methods catch exceptions
 * themselves and return null or nothing. createCameraUri builds a FileProvider content Uri for a
 * timestamped JPEG in the app's DCIM external files directory.
 */
package photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

object BitmapUtils {
    /**
     * サンプルサイズを算出して返す
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options,
                                      reqWidth: Int,
                                      reqHeight: Int): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = with(options) { outHeight to outWidth }

        var inSampleSize = 1
        // An image already within the requested size keeps a sample size of 1, so it is decoded at
        // full resolution.
        if (height > reqHeight || width > reqWidth) {
            // Example: a 4000x3000 image with a 1000x1000 request gives halves of 2000x1500. Step
            // 1 passes (2000>=1000 and 1500>=1000), so the size becomes 2. Step 2 fails
            // (750<1000), so the result is 2 and the image decodes at 2000x1500.
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * 与えられたビットマップを exif に応じて回転したビットマップを返す
     */
    private fun rotateBitmapByExif(context: Context, bitmap: Bitmap, uri: Uri): Bitmap {
        val exif: ExifInterface? = readExifInterface(context, uri)
        // Uris that are neither file nor content, and IO failures while reading, give no EXIF
        // data, so the bitmap is returned as it is.
        if (exif == null) {
            return bitmap
        }
        // A missing orientation tag counts as NORMAL; mirrored and all other orientations fall
        // through to else and are left untransformed.
        return when (exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
            else -> bitmap
        }
    }

    /**
     * 指定したファイルのサイズが指定のサイズ以下になるまで圧縮
     */
    fun compressFileToLimit(context: Context,
                            file: File,
                            suffix: Bitmap.CompressFormat,
                            inSampleSize: Int,
                            quality: Int,
                            maxLength: Int) {
        try {
            val options = BitmapFactory.Options()
            // Every recursive pass keeps the same sample size; only the quality changes from one
            // pass to the next.
            options.inSampleSize = inSampleSize

            val inputStream = FileInputStream(file)
            val bmp = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()

            val baos = ByteArrayOutputStream()
            // If decoding returns null, nothing is compressed and the written byte array is empty.
            bmp?.compress(suffix, quality, baos)
            // Bytes go to an app-private file named after file.name; MODE_PRIVATE replaces any
            // existing content of that file.
            context.openFileOutput(file.name, Context.MODE_PRIVATE).use { openFileOutput ->
                openFileOutput.write(baos.toByteArray())
            }

            // Each extra pass lowers the quality by 5, for example 90, 85, 80, as long as
            // file.length() stays above maxLength.
            if (file.length() > maxLength) {
                compressFileToLimit(context, file, suffix, inSampleSize, quality - 5, maxLength)
            }
            // The bitmap is recycled only after the deeper passes return, so every level keeps its
            // bitmap alive until then.
            bmp?.recycle()
        } catch (e: java.lang.Exception) {
            // The exception is printed and this pass ends; the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * Compares case-insensitively with the PNG enum name: "png" or "Png" gives PNG, while "webp",
     * "" or null gives JPEG.
     */
    fun toCompressFormat(s: String?): Bitmap.CompressFormat {
        // 指定がなければ jpeg
        if (s.equals(Bitmap.CompressFormat.PNG.name, true)) {
            return Bitmap.CompressFormat.PNG
        } else {
            return Bitmap.CompressFormat.JPEG
        }
    }

    /**
     * 指定した Uri の Bitmap を返す
     */
    fun decodeSampledBitmap(context: Context?, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap? {
        return try {
            // With a null context, pfd and fd are null; at the latest, context!! below throws and
            // the catch returns null.
            val pfd: android.os.ParcelFileDescriptor? = context?.contentResolver?.openFileDescriptor(
                uri,
                "r"
            )
            val fd: java.io.FileDescriptor? = pfd?.fileDescriptor

            val options = BitmapFactory.Options()
            // The first pass fills only outWidth and outHeight and allocates no pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFileDescriptor(fd, Rect(), options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            val bmp = BitmapFactory.decodeFileDescriptor(fd, Rect(), options)

            pfd?.close()

            // Rotation reads EXIF data from the Uri a second time, separately from the descriptor
            // used for decoding.
            rotateBitmapByExif(context!!, bmp, uri)
        } catch (e: java.lang.Exception) {
            // Any exception while opening, decoding or rotating yields null instead of
            // propagating.
            null
        }
    }

    fun createCameraUri(context: Context): Uri {
        val dir = context!!.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        // The file name is the local time to the second, 14 digits followed by .jpg.
        val dateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
        val imageFile = File(dir, "$dateStr.jpg")
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared with a path covering this directory; only the Uri is built here, not the file.
        val uri: Uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            imageFile
        )
        return uri
    }

    /**
     * ExifInterface を読み込む
     * @param context
     * @param uri "file://" もしくは "content://" で始まる URI
     */
    fun readExifInterface(context: Context, uri: Uri): ExifInterface? {
        try {
            val uriString = uri.toString()
            when {
                // For file Uris the path is opened directly, falling back to the whole Uri string
                // if the path is null.
                uriString.startsWith("file://") -> {
                    return ExifInterface(uri.path ?: uriString)
                }
                uriString.startsWith("content://") -> {
                    // For content Uris the stream comes from the content resolver and is closed by
                    // use once ExifInterface has parsed it.
                    val inputStream: InputStream? = context.getContentResolver().openInputStream(uri)
                    return inputStream!!.use { ExifInterface(it) }
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; other exception types reach the caller.
            e.printStackTrace()
        }
        // Other schemes, and IO failures, give null.
        return null
    }

    fun getDisplayName(context: Context?, uri: Uri): String? {
        // Only the first row is read; a null context, a null cursor or an empty result gives null,
        // and use closes the cursor even on the early return.
        context?.contentResolver?.query(uri, null, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return cursor.getString(nameIndex)
            }
        }
        return null
    }

    fun getFileExtension(fileName: String?): String? {
        if (fileName == null) {
            return null
        }
        // Takes the text after the last dot: "photo.tar.gz" gives "gz", "name." gives "", and
        // "noext" gives null.
        val dotIndex: Int = fileName.lastIndexOf(".")
        if (dotIndex != -1) {
            return fileName.substring(dotIndex + 1)
        }
        return null
    }

    /**
     * Bitmap を内部ストレージに保存して、ファイル名を返す
     *
     * @param context Context
     * @param bitmap Bitmap
     * @param baseName ベースのファイル名
     * @param suffix Bitmap.CompressFormat
     * @param quality quality 圧縮(1-100)
     * @return ファイル名
     */
    fun saveBitmap(
        context: Context?,
        bitmap: Bitmap?,
        baseName: String,
        suffix: Bitmap.CompressFormat,
        quality: Int = 100
    ): String? {
        try {
            // Example: baseName "img" with PNG gives "img.png"; Locale.ENGLISH keeps the
            // lowercasing the same on every device locale.
            val fileName: String = baseName + "." + suffix.name.lowercase(Locale.ENGLISH)
            val baos = ByteArrayOutputStream()
            // A null context leaves fos null, so nothing is written, but the file name is still
            // returned below.
            val fos: FileOutputStream? = context?.openFileOutput(fileName, Context.MODE_PRIVATE)
            bitmap?.compress(suffix, quality, baos)
            fos?.write(baos.toByteArray())
            fos?.close()
            // The name is relative to the app's private files directory, where openFileOutput
            // writes.
            return fileName
        } catch (e: java.lang.Exception) {
        }

        // Reached only when an exception was thrown; that exception is discarded.
        return null
    }
}
