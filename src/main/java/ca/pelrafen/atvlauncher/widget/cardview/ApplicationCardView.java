/*
 * A card for a shortcut tile built on BaseCardView, with height as the ratio's datum. Edit mode
 * adds or removes a white stroke on the background drawable it shares with the base class.
 * setHeight writes a new height into the card's existing layout params.
 */
package ca.pelrafen.atvlauncher.widget.cardview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The card of a shortcut tile. Its height is the section's item height, and its width follows.
 */
public class ApplicationCardView extends BaseCardView {

    private String resourceVersion;

    public ApplicationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRatioDatumMode(RatioDatumMode.HEIGHT);
    }

    /** In edit mode the card wears a frame, telling the user that tiles can be edited. */
    public void setEditMode(boolean editMode) {
        // The frame is 2 dp wide; a width of 0 removes the stroke, so leaving edit mode restores
        // the plain background.
        cardBackground.setStroke(editMode ? (int) (2 * getResources().getDisplayMetrics().density) : 0, Color.WHITE);
    }

    /** The version of the tile's images that the card shows. */
    public void setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
    }

    public void setHeight(int height) {
        // The view must already have layout params from its parent or its inflation;
        // setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
