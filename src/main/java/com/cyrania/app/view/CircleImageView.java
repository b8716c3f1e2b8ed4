/*
 * Draws the image as usual into an offscreen layer, then punches out everything outside a circle
 * centred in the padded content area, so only the round part reaches the screen.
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
import android.widget.ImageView;

/**
 * ImageView that shows its picture cut to the largest circle that fits the view, for avatars.
 */
public class CircleImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mask = new Path();
    private final RectF bounds = new RectF();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mask covers everything outside the circle; what lies under it is dropped, with smooth edges.
        mask.setFillType(Path.FillType.INVERSE_WINDING);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // With no room inside the padding, it draws like a plain ImageView and skips the mask.
        if (bounds.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The layer is needed because DST_OUT clears pixels that were already drawn; without it,
        // the mask would also erase whatever lies behind the view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // The shorter side sets the size: a 100 by 60 content area gives radius 30, centred, so
        // the sides of the wider area are cut off.
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        mask.reset();
        mask.addCircle(bounds.centerX(), bounds.centerY(), radius, Path.Direction.CW);
        // The inverse fill makes the path cover everything outside the circle, and DST_OUT clears
        // exactly that area of the layer.
        canvas.drawPath(mask, maskPaint);
        // Restoring the layer composites the masked image onto the canvas.
        canvas.restoreToCount(layer);
    }
}
