/*
 * Draws a white dashed ring around each highlighted area of a guide overlay, instead of leaving a
 * plain cutout edge. Being an object, one instance serves every guide.
 */
package npay.npay.yinmengyuan.fragment.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF

import com.app.hubert.guide.listener.OnHighlightDrewListener

internal object MaskingHighlightListener : OnHighlightDrewListener {
    override fun onHighlightDrew(canvas: Canvas, rectF: RectF) {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        val effects = DashPathEffect(floatArrayOf(10f, 10f), 0f)
        paint.pathEffect = effects
        // The radius is half the rect's width plus 10; an 80-wide rect gives 50. Height is
        // ignored, so a tall rect's ring will not reach its top and bottom.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), (rectF.width() / 2 + 10), paint)
    }
}
