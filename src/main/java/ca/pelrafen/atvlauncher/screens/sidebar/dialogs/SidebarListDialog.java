/*
 * Builds the sidebar dialog: a list one third of the screen wide, pinned to the end edge, whose
 * rows come from addItem calls chained before show. Closing runs the base dismiss first and then
 * the dismiss listener. That listener is called without a null check, so it must not be null.
 * LauncherFragment uses it to leave a tile's edit state.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ca.pelrafen.atvlauncher.screens.sidebar.listeners.DismissListener;
import ca.pelrafen.tvsupport.widget.RecyclerView;
import ca.pelrafen.tvsupport.widget.RecyclerView.ItemAdapter;

import com.ipearlauncher.pro.R;

/**
 * The sidebar: a dialog holding a vertical list of rows, a third of the screen wide, that tells its
 * dismiss listener when it closes.
 */
public class SidebarListDialog extends SidebarDialog {

    private final DismissListener dismissListener;
    private final RecyclerView recyclerView;

    public SidebarListDialog(Context context, DismissListener dismissListener) {
        super(context);
        this.dismissListener = dismissListener;

        // The list widget lays its rows out vertically.
        recyclerView = new RecyclerView(getContext());
        recyclerView.setBackgroundResource(R.color.sidebar_background);
        // A 1920-pixel-wide display gives a 640-pixel sidebar, and integer division drops any
        // remainder.
        final int width = getContext().getResources().getDisplayMetrics().widthPixels / 3;
        setContentView(
                recyclerView,
                new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END)
        );
    }

    public SidebarListDialog addItem(ItemAdapter adapter, Object item) {
        recyclerView.addItem(adapter, item);

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so the listener sees the dialog already closed.
        dismissListener.onDismiss();
    }
}
