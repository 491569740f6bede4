package ca.pelrafen.atvlauncher.widget.host;

import android.view.View;

/**
 * Hears the drag events over a widget card.
 */
public interface DragListener extends View.OnDragListener {
}
