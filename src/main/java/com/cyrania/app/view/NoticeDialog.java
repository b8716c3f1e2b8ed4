package com.cyrania.app.view;

import android.content.Context;

import com.cyrania.app.R;

/**
 * Shows one notice with a single button that closes it. It looks like {@link CustomDialog}.
 */
public class NoticeDialog extends CustomDialog {

    public NoticeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The notice text.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public NoticeDialog create() {
            NoticeDialog dialog = new NoticeDialog(context, R.style.mystyle);
            // Without a listener the button just closes the dialog.
            bind(dialog, null, title, null, context.getString(R.string.confirm), null, null, null);
            return dialog;
        }
    }
}
