package com.cyrania.app.view;

import android.content.Context;

import com.cyrania.app.R;

/**
 * Asks whether the "this is me" setting of a resident should be switched off. It looks like
 * {@link CustomDialog}; the question is fixed and the caller gives the two buttons.
 */
public class CloseSettingDialog extends CustomDialog {

    public CloseSettingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CloseSettingDialog create() {
            CloseSettingDialog dialog = new CloseSettingDialog(context, R.style.mystyle);
            bind(dialog, null, context.getString(R.string.close_setting_dialog_message), null,
                    positiveText, positiveListener, negativeText, negativeListener);
            return dialog;
        }
    }
}
