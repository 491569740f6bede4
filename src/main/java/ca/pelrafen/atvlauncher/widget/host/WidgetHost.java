/*
 * Subclasses the platform AppWidgetHost so every view it creates is a WidgetHostView.
 * WidgetCardView casts the result of createView to that type and relies on it to stop touches.
 */
package ca.pelrafen.atvlauncher.widget.host;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The launcher's app widget host; its views can stop passing touches to their widget.
 */
public class WidgetHost extends AppWidgetHost {

    public WidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    protected AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new WidgetHostView(context);
    }
}
