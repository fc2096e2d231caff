// Small replacement for PhotoView, which no registry here serves: an ImageView that fits its image
// to the view and scales it about the centre, kept between a minimum and a maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float m_fMinScale = 1.0f;
    private float m_fMaxScale = 3.0f;
    private float m_fScale = 1.0f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setMinimumScale(float minimumScale) {
        m_fMinScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        m_fMaxScale = maximumScale;
    }

    public float getScale() {
        return m_fScale;
    }

    /**
     * There is no animation here: the new scale shows at once.
     */
    public void setScale(float scale, boolean animate) {
        m_fScale = Math.max(m_fMinScale, Math.min(m_fMaxScale, scale));
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();

        if (drawable != null) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postScale(m_fScale, m_fScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }
}
