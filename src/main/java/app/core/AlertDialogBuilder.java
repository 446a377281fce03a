/*
 * Wraps the platform AlertDialog.Builder: each setter forwards to it and returns this wrapper so
 * calls chain. show() builds and displays the dialog and keeps it, so isShowing can be asked
 * later.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with up to two buttons, built in chained calls.
 */
public class AlertDialogBuilder {
    public interface OnClickListener {
        void onClick();
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setMessage(int resId) {
        builder.setMessage(resId);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int resId, OnClickListener listener) {
        // The platform closes the dialog after a button click, so a null listener still gives a
        // button that just closes it.
        builder.setPositiveButton(resId, (d, which) -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, OnClickListener listener) {
        builder.setNegativeButton(resId, (d, which) -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        return this;
    }

    public void show() {
        dialog = builder.show();
    }

    public boolean isShowing() {
        // False before show() has been called, since no dialog exists yet.
        return dialog != null && dialog.isShowing();
    }
}
