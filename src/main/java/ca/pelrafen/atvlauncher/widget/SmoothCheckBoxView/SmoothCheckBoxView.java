/*
 * Draws a check box by hand in onDraw and keeps its state in a single field. The constructor sets
 * up three paints whose stroke widths scale with screen density. setChecked stores the state,
 * requests a redraw, and may start a scale bounce and call the listener. onDraw reads the state to
 * choose between a filled box with a tick and a bare outline, reusing the same RectF and Path on
 * every draw.
 */
package ca.pelrafen.atvlauncher.widget.SmoothCheckBoxView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.ipearlauncher.pro.R;

/**
 * Drawn check box: a rounded outline when unchecked, a filled rounded box with a check mark when
 * checked. Changing the state can bounce the box and notify a listener.
 */
public class SmoothCheckBoxView extends View {

    /**
     * Receives the new state when it is set with notify.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBoxView view, boolean isChecked);
    }

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws; onDraw sets the box and resets the path each time, so their contents
     * only hold during a draw.
     */
    private final RectF box = new RectF();
    private final Path tick = new Path();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SmoothCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Two density-independent pixels: at density 2 (xhdpi) the outline and tick are 4 px wide.
        final float stroke = 2 * getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(stroke);
        outlinePaint.setColor(ContextCompat.getColor(context, R.color.sidebar_check_box_outline));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.sidebar_check_box_fill));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(stroke);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(ContextCompat.getColor(context, R.color.sidebar_check_box_tick));
    }

    /**
     * Sets the state; animate bounces the box, and notify passes the state to the listener.
     */
    public void setChecked(boolean checked, boolean animate, boolean notify) {
        // Nothing compares the old and new state, so setting the same value again still redraws
        // and, with notify, still calls the listener.
        this.checked = checked;
        invalidate();

        if (animate) {
            // Cancelling first stops a running bounce before the view jumps to 70% size; it then
            // overshoots back to full size over 200 ms.
            animate().cancel();
            setScaleX(0.7f);
            setScaleY(0.7f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).setInterpolator(new OvershootInterpolator()).start();
        }
        // Without notify, or with no listener set, the state changes with no callback at all.
        if (notify && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset equals the stroke width, so the half of the outline stroke that lies outside
        // the path stays inside the view; the filled box uses the same inset, so both states are
        // the same size.
        final float inset = outlinePaint.getStrokeWidth();
        final float width = getWidth();
        final float height = getHeight();
        // Corners are a sixth of the shorter side: a 48 by 48 view gets 8 px corners.
        final float radius = Math.min(width, height) / 6;
        box.set(inset, inset, width - inset, height - inset);

        if (checked) {
            canvas.drawRoundRect(box, radius, radius, fillPaint);
            tick.reset();
            // Tick points are fractions of the view size, so the mark scales with the box: in a
            // 100 by 100 view it runs from (25,50) down to (43,68) and up to (75,34).
            tick.moveTo(width * 0.25f, height * 0.5f);
            tick.lineTo(width * 0.43f, height * 0.68f);
            tick.lineTo(width * 0.75f, height * 0.34f);
            canvas.drawPath(tick, tickPaint);
        } else {
            canvas.drawRoundRect(box, radius, radius, outlinePaint);
        }
    }
}
