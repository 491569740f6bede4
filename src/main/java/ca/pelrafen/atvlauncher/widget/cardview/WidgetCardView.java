/*
 * A card that embeds one app widget view, created by WidgetHost, as a child. setAppWidget swaps
 * the hosted view for the one bound to the given id. getAppWidgetHostView exposes it so callers
 * can control touches. setScale resizes only the hosted view and leaves the card's own size alone.
 */
package ca.pelrafen.atvlauncher.widget.cardview;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.util.AttributeSet;

import ca.pelrafen.atvlauncher.widget.host.WidgetHost;
import ca.pelrafen.atvlauncher.widget.host.WidgetHostView;

/**
 * The card of a widget tile: it hosts the tile's app widget.
 */
public class WidgetCardView extends BaseCardView {

    private WidgetHostView appWidgetHostView;

    public WidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null while the card hosts no widget. */
    public WidgetHostView getAppWidgetHostView() {
        return appWidgetHostView;
    }

    /** Hosts the app widget in place of the one shown before; an unbound id shows none. */
    public void setAppWidget(WidgetHost host, int appWidgetId) {
        // The old view is removed first, so a card never holds two hosted widgets at once.
        if (appWidgetHostView != null) removeView(appWidgetHostView);
        // No provider info means the id is not bound; the field is then cleared rather than left
        // holding the old view.
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(getContext()).getAppWidgetInfo(appWidgetId);
        // The cast holds because WidgetHost.onCreateView always returns a WidgetHostView.
        appWidgetHostView = info == null ? null : (WidgetHostView) host.createView(getContext(), appWidgetId, info);
        // Index 0 places the widget before every other child, so children added later draw on top
        // of it.
        if (appWidgetHostView != null) addView(appWidgetHostView, 0);
    }

    /** Scale in percent: 100 shows the widget at its size. */
    public void setScale(int scale) {
        // Without a hosted widget the call does nothing; a scale of 150 draws the widget at 1.5
        // times its size.
        if (appWidgetHostView == null) return;
        appWidgetHostView.setScaleX(scale / 100f);
        appWidgetHostView.setScaleY(scale / 100f);
    }
}
