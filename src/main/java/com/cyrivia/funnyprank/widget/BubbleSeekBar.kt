package com.cyrivia.funnyprank.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.cyrivia.funnyprank.R

/**
 * Seek bar that draws a percentage label on its thumb. The label is set apart from the progress,
 * so the thumb position and the value shown can differ.
 */
class BubbleSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {
    private var mCustomProgress = 0
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.thumb_text_size)
    }

    fun setCustomProgress(progress: Int) {
        mCustomProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = thumb?.bounds ?: return
        // The thumb is drawn shifted by the left padding minus the thumb offset, and by the top
        // padding.
        val x = paddingLeft - thumbOffset + bounds.exactCenterX()
        val y = paddingTop + bounds.exactCenterY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2
        canvas.drawText("$mCustomProgress%", x, y, mTextPaint)
    }
}
