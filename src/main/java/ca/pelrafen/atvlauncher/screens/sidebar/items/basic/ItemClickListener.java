/*
 * Callback that receives clicks on a basic sidebar row.
 */
package ca.pelrafen.atvlauncher.screens.sidebar.items.basic;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view);
}
