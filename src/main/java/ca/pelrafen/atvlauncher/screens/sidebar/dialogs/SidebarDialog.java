/*
 * Provides the base window for sidebar dialogs: a window with no title, anchored to the bottom-end
 * corner of the screen, inset by 5% of each screen dimension, and with no dimming behind it.
 * Subclasses set their own content after this constructor has set up the window.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.dialogs;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import ca.pelrafen.atvlauncher.widget.dialog.AppDialog;

public class SidebarDialog extends AppDialog {

    public SidebarDialog(Context context) {
        super(context, 0);

        // The no-title feature must be requested before any content is added, so it comes before
        // subclasses call setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        double screenWidth = metrics.widthPixels;
        double screenHeight = metrics.heightPixels;

        // Anchor the dialog to the bottom-end corner, inset by 5% of the screen size
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // With BOTTOM|END gravity, x and y are offsets inward from the end and bottom edges. For
        // example, a 1920x1080 screen gives x = 96 and y = 54.
        params.x = (int) (screenWidth * 0.05d);
        params.y = (int) (screenHeight * 0.05d);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        getWindow().setAttributes(params);
        // Clearing the dim flag keeps the screen behind the dialog at full brightness while the
        // dialog is open.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
