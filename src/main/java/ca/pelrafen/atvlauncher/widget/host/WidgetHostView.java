/*
 * Hosts one app widget and adds a switch that makes the view intercept every touch. While the flag
 * is set, onInterceptTouchEvent returns true, so the gesture goes to this view's own onTouchEvent.
 * The widget's child views never receive it.
 */
package ca.pelrafen.atvlauncher.widget.host;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Shows one app widget; while touches are stopped, they no longer reach the widget.
 */
public class WidgetHostView extends AppWidgetHostView {

    private boolean stopTouchEventPropagation;

    public WidgetHostView(Context context) {
        super(context);
    }

    public void setStopTouchEventPropagation(boolean stop) {
        stopTouchEventPropagation = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return stopTouchEventPropagation || super.onInterceptTouchEvent(event);
    }
}
