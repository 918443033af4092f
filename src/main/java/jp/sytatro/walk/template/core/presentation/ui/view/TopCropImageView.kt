/*
 * Scales its drawable to fill the padded area while keeping the aspect ratio, and pins it to the
 * top-left so any overflow is cut at the right or bottom. The scale type is forced to MATRIX, and
 * the matrix is recomputed on each setFrame and each layout.
 */
package jp.sytatro.walk.template.core.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        AppCompatImageView(context, attrs) {

  init {
    setMatrixScaleType()
  }

  private fun setMatrixScaleType() {
    super.setScaleType(ImageView.ScaleType.MATRIX)
  }

  private fun updateImageMatrix() {
    val drawable = drawable ?: return

    val width = width - paddingLeft - paddingRight
    val height = height - paddingTop - paddingBottom
    val drawableWidth = drawable.intrinsicWidth
    val drawableHeight = drawable.intrinsicHeight

    // Cross-multiplying compares the aspect ratios: a 50x50 drawable in a 200x100 area gives 5000
    // > 10000, which is false, so the scale is 200/50 = 4 and the bottom 100 pixels of the 200x200
    // image are cut.
    val scale: Float = if (drawableWidth * height > drawableHeight * width) { // 横にはみ出す場合
      (height.toFloat()) / drawableHeight
    } else { // 縦にはみ出す場合
      (width.toFloat()) / drawableWidth
    }
    val matrix = imageMatrix
    matrix.setScale(scale, scale)
    imageMatrix = matrix
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateImageMatrix()
  }

  // フレーム変更前にも行列を更新する
  override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    updateImageMatrix()
    return super.setFrame(left, top, right, bottom)
  }
}
