package com.cyrania.app.view;

import android.content.Context;

import com.cyrania.app.R;

/**
 * Explains how a resident's Chinese name has to be written, under the title the caller gives,
 * with a single button that closes it. It looks like {@link CustomDialog}.
 */
public class EditNameDialog extends CustomDialog {

    public EditNameDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public EditNameDialog create() {
            EditNameDialog dialog = new EditNameDialog(context, R.style.mystyle);
            bind(dialog, title, context.getString(R.string.edit_name_dialog_message), null,
                    context.getString(R.string.confirm), null, null, null);
            return dialog;
        }
    }
}
