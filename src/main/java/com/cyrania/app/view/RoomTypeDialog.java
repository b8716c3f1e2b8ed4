package com.cyrania.app.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrania.app.R;

/**
 * Shows a titled, possibly long description (room package contents, car service notes) that
 * scrolls when it does not fit, with one button whose listener gets BUTTON_NEGATIVE. It looks
 * like {@link CustomDialog}.
 */
public class RoomTypeDialog extends CustomDialog {

    public RoomTypeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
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

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public RoomTypeDialog create() {
            RoomTypeDialog dialog = new RoomTypeDialog(context, R.style.mystyle);
            bind(dialog, title, message, null, null, null, context.getString(R.string.confirm), negativeListener);
            // Long descriptions read better from the left edge.
            ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setGravity(Gravity.START);
            return dialog;
        }
    }
}
