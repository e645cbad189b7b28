/* Stand-in for the photo-editor library's MultiTouchListener: drags an added view, scales it with two fingers
   when pinch scaling is on, and reports taps and double taps to its callback. */
package app.music.transition.editor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class TextTouchListener implements View.OnTouchListener {
    public final PhotoEditor photoEditor;
    public Callback callback;
    public float lastX, lastY, downX, downY, startSpan, startScale;
    public boolean moved;
    public long lastTapTime;

    public interface Callback {
        void onClick();

        void onDoubleTap();
    }

    public TextTouchListener(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getRawX();
                lastY = downY = event.getRawY();
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                startScale = view.getScaleX();
                moved = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Two pointers only rescale the view here, unlike the library's
                // MultiTouchListener, which also rotates the view as the fingers turn unless its
                // rotation is switched off.
                if (event.getPointerCount() > 1) {
                    if (photoEditor.pinchTextScalable && startSpan > 0) {
                        float scale = startScale * span(event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    break;
                }
                view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(lastX - downX) > slop || Math.abs(lastY - downY) > slop) {
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && callback != null) {
                    if (lastTapTime > 0 && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapTime = 0;
                        callback.onDoubleTap();
                    } else {
                        lastTapTime = event.getEventTime();
                        callback.onClick();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
