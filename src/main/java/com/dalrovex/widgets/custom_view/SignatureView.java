/*
 * Collects finger strokes into one Path, which onDraw strokes in black on every frame. isDrawn
 * records whether any stroke was made since the last clear. save renders whichever LinearLayout it
 * is given onto a white bitmap and writes it as a PNG to the file set in the constructor or by
 * setFilePath.
 */
package com.dalrovex.widgets.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Canvas the user signs on with a finger. save() renders the container holding it to a PNG file.
 */
public class SignatureView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private LinearLayout container;
    private File file;
    private boolean isDrawn;

    public SignatureView(Context context, AttributeSet attrs, LinearLayout container, File file) {
        super(context, attrs);
        this.container = container;
        this.file = file;
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    public void setFilePath(File file) {
        this.file = file;
    }

    /**
     * Returns the written file, or null when it could not be written.
     */
    public File save(LinearLayout container) {
        // The bitmap takes the container's current size, so the container must already be laid
        // out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent areas of the layout come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        container.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void clear() {
        // After the reset, isValid returns false until the next move or up event adds a line.
        path.reset();
        isDrawn = false;
        invalidate();
    }

    /**
     * True once something was drawn since the last clear.
     */
    public boolean isValid() {
        return isDrawn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a new subpath, so separate strokes are not joined by a
                // line.
                path.moveTo(event.getX(), event.getY());
                // Returning true for the down event is what makes the view receive the move and up
                // events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Points batched since the last event are added in order, so fast strokes keep
                // their curve and don't collapse into one straight segment.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(event.getX(), event.getY());
                // A down event alone never sets isDrawn; only a move or an up does.
                isDrawn = true;
                invalidate();
                return true;
            default:
                // Any other action, such as a cancel, is not handled and leaves the path as it is.
                return false;
        }
    }
}
