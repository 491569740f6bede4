/*
 * Gives every launcher card a look that follows focus. The constructor sets a GradientDrawable as
 * background, clips the card to its outline, and lays a black ColorDrawable over it as foreground.
 * updateFocusLook derives scale, foreground alpha and elevation from focus and three settings. It
 * runs again whenever a setting or the focus changes. Subclasses reach the background through the
 * protected cardBackground field.
 */
package ca.pelrafen.atvlauncher.widget.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ca.pelrafen.atvlauncher.glide.GlideApp;
import ca.pelrafen.tvsupport.widget.RecyclerView.RatioLayout;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ipearlauncher.pro.R;

/**
 * A launcher card: a rounded background, dimmed while it does not hold focus, zoomed and lifted
 * while it does.
 */
public class BaseCardView extends RatioLayout {

    /**
     * Changed in place by setRadius, setBackgroundColor and subclasses, so every change shows
     * while it is the view's background.
     */
    protected final GradientDrawable cardBackground = new GradientDrawable();
    private float dimmerLevel;
    private float zoomFactor;
    private boolean shadowEnabled = true;

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        cardBackground.setColor(ContextCompat.getColor(context, R.color.card_background));
        setBackground(cardBackground);
        // Clipping to the outline lets the background's rounded corners cut off children and the
        // foreground as well.
        setClipToOutline(true);
        // The black foreground is the dimmer; updateFocusLook changes only its alpha.
        setForeground(new ColorDrawable(Color.BLACK));
        // Sets the starting look: unfocused, with dimmer 0 the foreground is fully transparent,
        // and zoom 0 leaves the scale at 1.
        updateFocusLook();
    }

    /** How dark the card is while it does not hold focus, from 0 to 1. */
    public void setDimmerLevels(float level) {
        dimmerLevel = level;
        updateFocusLook();
    }

    public void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
        updateFocusLook();
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    /** How much the focused card grows: .05f makes it 5% larger. */
    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
        updateFocusLook();
    }

    public void setRadius(int radius) {
        cardBackground.setCornerRadius(radius);
        // The outline comes from the background's shape, so it is rebuilt for the clip to follow
        // the new radius.
        invalidateOutline();
    }

    @Override
    public void setBackgroundColor(int color) {
        cardBackground.setColor(color);
        // Setting the background again brings the gradient back after loadBackgroundImage has
        // replaced it with an image.
        setBackground(cardBackground);
    }

    /** Shows the image as the card's background once it is loaded. */
    public static void loadBackgroundImage(BaseCardView view, String image) {
        GlideApp.with(view).load(image).into(new CustomViewTarget<BaseCardView, Drawable>(view) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loaded drawable replaces the whole background, so the rounded colour
                // drawable stops showing until setBackgroundColor sets it again.
                view.setBackground(resource);
            }

            // On failure or clear the current background is left as it is.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        // isFocused already reports the new state here, so the look is recomputed from it.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        updateFocusLook();
    }

    private void updateFocusLook() {
        boolean focused = isFocused();
        // With zoom .05 a focused card is drawn at 1.05 times its size; an unfocused card always
        // stays at 1.
        float scale = focused ? 1 + zoomFactor : 1;
        setScaleX(scale);
        setScaleY(scale);
        // Focused cards are never dimmed; unfocused, a level of .4 gives alpha 102 of 255.
        getForeground().setAlpha(focused ? 0 : (int) (dimmerLevel * 255));
        float density = getResources().getDisplayMetrics().density;
        // Elevation is 8 dp when focused and 2 dp when not, which is 16 px and 4 px at density 2;
        // with shadows off it is 0 in both states.
        setElevation(shadowEnabled ? (focused ? 8 : 2) * density : 0);
    }
}
