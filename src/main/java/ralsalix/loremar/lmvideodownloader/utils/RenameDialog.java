/*
 * Builds and shows a dialog with a single text field as soon as it is constructed, so creating an
 * instance is enough to show it. Both buttons go to onClick, which hides the keyboard and passes
 * the typed text to the subclass's onRename only for the positive button. dismiss and isShowing
 * act on that same dialog.
 */
package ralsalix.loremar.lmvideodownloader.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrovel.themelibrary.R;

public abstract class RenameDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public Context context;
    public EditText input;
    public AlertDialog dialog;

    /**
     * context must be an Activity, because onClick casts it before hiding the keyboard.
     */
    public RenameDialog(Context context, String hint) {
        this.context = context;
        input = new EditText(context);
        input.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        input.setHint(hint);
        dialog = new AlertDialog.Builder(context)
                .setView(input)
                .setMessage(context.getString(R.string.type_new_name))
                .setPositiveButton(context.getString(R.string.ok), this)
                .setNegativeButton(context.getString(R.string.cancel), this)
                .create();
        dialog.show();
    }

    public abstract void onRename(String newName);

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Utils.hideKeyboard((Activity) context, input.getWindowToken());
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The raw text is passed on, so an empty string or an unchanged name also reaches
            // onRename.
            onRename(input.getText().toString());
        }
    }
}
