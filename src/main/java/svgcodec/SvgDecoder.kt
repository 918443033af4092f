/*
 * Parses an SVG stream with AndroidSVG for Glide, then overwrites the document's own width or
 * height with each dimension the request supplies, so later rendering uses the requested size. A
 * parse failure is rethrown as IOException, the checked failure that ResourceDecoder.decode
 * declares.
 */
package svgcodec

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG document from a stream, sized to the requested target when one is given.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            // Target.SIZE_ORIGINAL keeps the file's own size. For example, a request of 200 by
            // SIZE_ORIGINAL sets the width to 200 and leaves the height as parsed.
            if (width != Target.SIZE_ORIGINAL) {
                svg.documentWidth = width.toFloat()
            }
            if (height != Target.SIZE_ORIGINAL) {
                svg.documentHeight = height.toFloat()
            }
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }
}
