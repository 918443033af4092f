/*
 * Lets Glide load SVG data: an InputStream is decoded into an SVG, which is then transcoded into a
 * PictureDrawable that image views can draw.
 */
package jp.sytatro.walk.template.core.presentation.ui.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.bumptech.glide.module.AppGlideModule
import svgcodec.SvgDecoder
import svgcodec.SvgDrawableTranscoder
import java.io.InputStream

/**
 * App Glide Module class.
 */
public class SvgModule : AppGlideModule() {

  public override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    registry
      .register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
      .append(InputStream::class.java, SVG::class.java, SvgDecoder())
  }

  /**
   * Returning false stops Glide from scanning the manifest for more modules, so only the
   * components registered here are added.
   */
  override fun isManifestParsingEnabled(): Boolean {
    return false
  }
}
