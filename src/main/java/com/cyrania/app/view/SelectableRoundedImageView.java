/*
 * Draws the image into an offscreen layer, then erases everything outside a rounded rectangle set
 * inside the padding, so the picture keeps rounded corners and the padding area is cleared.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView that shows its picture with rounded corners of 4dp.
 */
public class SelectableRoundedImageView extends ImageView {

    /**
     * DST_OUT removes what the layer already holds wherever the mask is drawn; only the paint's
     * alpha counts, and the default paint is opaque, so those pixels are fully erased.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final RectF bounds = new RectF();
    /**
     * Top left, top right, bottom right, bottom left, each as an x and a y radius.
     */
    private final float[] radii = new float[8];

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // 4dp in pixels, for example 8px at a density of 2, copied into all eight entries so every
        // corner is an equal circular arc.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // With no room inside the padding there is nothing to round, so the image is drawn
        // unmasked.
        if (bounds.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The layer limits the erase to the image just drawn; without it DST_OUT would also clear
        // whatever lies beneath the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        mask.reset();
        mask.addRoundRect(bounds, radii, Path.Direction.CW);
        // The inverse fill covers everything outside the rounded rectangle, which is the part
        // erased.
        mask.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mask, maskPaint);
        canvas.restoreToCount(layer);
    }
}
