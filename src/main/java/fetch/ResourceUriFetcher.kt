/*
 * Loads an image from an android.resource URI whose last path segment is a numeric resource id,
 * using the app's own resources or those of the installed package named by the authority. The
 * resource's file extension picks the path. XML resources become drawables, with vectors
 * rasterized to a bitmap at the requested size. Other files are streamed raw, with their package,
 * id and density attached. The nested Factory accepts only the android.resource scheme and returns
 * null for anything else.
 */
package fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import b7.DataSource
import b7.ImageSource
import b7.ResourceMetadata
import ev.buffer
import ev.source
import j7.Options
import n7.DrawableConverter
import n7.getDrawableCompat
import n7.getMimeTypeFromUrl
import n7.getXmlDrawableCompat
import n7.isVector
import y6.ImageLoader

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options,
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val packageName = uri.authority?.takeIf { it.isNotBlank() } ?: throwInvalidUri(uri)
        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidUri(uri)

        val context = options.context
        val resources = if (context.packageName == packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }

        val value = TypedValue()
        resources.getValue(resId, value, true)
        // value.string is the resource's file path, for example res/drawable/icon.xml; cutting
        // from the first slash gives /drawable/icon.xml, whose extension yields the MIME type.
        val path = value.string.subSequence(value.string.indexOf('/'), value.string.length).toString()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromUrl(path)

        return if (mimeType == "text/xml") {
            // Load the resource as a drawable.
            val drawable = if (context.packageName == packageName) {
                context.getDrawableCompat(resId)
            } else {
                context.getXmlDrawableCompat(resources, resId)
            }
            val isVector = drawable.isVector
            val finalDrawable = if (isVector) {
                val bitmap = DrawableConverter.convertToBitmap(
                    drawable,
                    options.width,
                    options.height,
                    options.scale,
                    options.config,
                )
                BitmapDrawable(context.resources, bitmap)
            } else {
                drawable
            }
            DrawableResult(finalDrawable, isVector, DataSource.DISK)
        } else {
            // Load the resource from the raw resource folder.
            val typedValue = TypedValue()
            // Passing typedValue lets openRawResource fill in the density recorded in the metadata
            // below.
            val source = resources.openRawResource(resId, typedValue).source().buffer()
            SourceFetchResult(
                source = ImageSource(
                    source = source,
                    context = context,
                    metadata = ResourceMetadata(
                        packageName = packageName,
                        resId = resId,
                        density = typedValue.density,
                    ),
                ),
                mimeType = mimeType,
                dataSource = DataSource.DISK,
            )
        }
    }

    private fun throwInvalidUri(uri: Uri): Nothing {
        error("Invalid android.resource URI: $uri")
    }

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (!isApplicable(data)) return null
            return ResourceUriFetcher(data, options)
        }

        private fun isApplicable(uri: Uri): Boolean {
            return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }

    companion object
}
