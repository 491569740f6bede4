/*
 * The constructor accepts both arguments but passes only the context to Dialog, so the type leaves
 * no trace on the instance.
 */
package ca.pelrafen.atvlauncher.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the launcher's dialogs. The type names the kind of dialog; 0, the plain dialog, is the
 * only kind, so it adds nothing to android.app.Dialog.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int type) {
        super(context);
    }
}
