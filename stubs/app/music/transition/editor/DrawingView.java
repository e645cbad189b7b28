/* Stand-in for the photo-editor library's BrushDrawingView: in brush mode a finger draws strokes; drawn and
   undone strokes sit on two stacks that undo and redo move between. */
package app.music.transition.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

public class DrawingView extends View {
    public final Stack<Path> drawnPaths = new Stack<>();
    public final Stack<Path> undonePaths = new Stack<>();
    public PhotoEditorListener listener;
    public boolean brushDrawingMode;
    public Path currentPath;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawingView(Context context) {
        super(context);
        // The stroke is fixed here as red and 12 dp wide, with no setters, whereas the library
        // lets callers change brush size, color and opacity.
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(12f * context.getResources().getDisplayMetrics().density);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : drawnPaths) {
            canvas.drawPath(path, paint);
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawingMode) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                undonePaths.clear();
                currentPath = new Path();
                currentPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(event.getX(), event.getY());
                drawnPaths.push(currentPath);
                currentPath = null;
                if (listener != null) {
                    listener.onDrawingChanged(this);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
