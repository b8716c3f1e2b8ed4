package com.cyrania.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * Centred question dialog: a title, a message, an optional smaller extra line, and up to two
 * buttons. A button is shown only when it was given to the Builder; its listener receives the
 * dialog with BUTTON_POSITIVE or BUTTON_NEGATIVE and must dismiss it itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Fills the custom_dialog layout and sets it as the dialog's content. Empty texts hide their
     * line; a button without text is hidden, and with it the line between the two buttons.
     */
    static void bind(final Dialog dialog, String title, String message, String extraMessage,
                     String positiveText, final OnClickListener positiveListener,
                     String negativeText, final OnClickListener negativeListener) {
        View layout = LayoutInflater.from(dialog.getContext()).inflate(R.layout.custom_dialog, null);
        setText((TextView) layout.findViewById(R.id.custom_dialog_title), title);
        setText((TextView) layout.findViewById(R.id.custom_dialog_message), message);
        setText((TextView) layout.findViewById(R.id.custom_dialog_extra_message), extraMessage);
        TextView positive = (TextView) layout.findViewById(R.id.custom_dialog_positive);
        TextView negative = (TextView) layout.findViewById(R.id.custom_dialog_negative);
        setText(positive, positiveText);
        setText(negative, negativeText);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        boolean bothButtons = positive.getVisibility() == View.VISIBLE && negative.getVisibility() == View.VISIBLE;
        layout.findViewById(R.id.custom_dialog_button_line).setVisibility(bothButtons ? View.VISIBLE : View.GONE);
        // The card is 280dp wide; the layout root's own size is dropped when inflated without a
        // parent.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                dialog.getContext().getResources().getDisplayMetrics());
        dialog.setContentView(layout, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static void setText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String extraMessage;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Smaller grey line under the message.
         */
        public Builder setExtraMessage(String extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context, R.style.mystyle);
            bind(dialog, title, message, extraMessage, positiveText, positiveListener, negativeText, negativeListener);
            return dialog;
        }
    }
}
