/*
 * SpecialDialog.Builder collects an optional image URL, message and negative-button listener.
 * create() then inflates special_dialog into a themed dialog that cannot be cancelled. The image
 * loads through GlideUtil with an error placeholder, the text view is filled only for a non-empty
 * message, and the cancel button is wired only when a listener was given.
 */
package com.cyrania.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.GlideUtil;

public class SpecialDialog extends Dialog {
    public SpecialDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor turns off cancelling. create() uses it, so built dialogs ignore back
     * presses and outside taps; the one-argument constructor stays cancelable.
     */
    public SpecialDialog(Context context, int theme) {
        super(context, theme);
        setCancelable(false);
    }

    public static class Builder {
        private Context context;
        private String message;
        private OnClickListener cancel_btnClickListener;
        private String codeUrl;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
            return this;
        }

        public Builder setMessage(int message) {
            // The resource text is cast to String, so the resource must be a plain string without
            // styling spans.
            this.message = (String) context.getText(message);
            return this;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }
        public Builder setNegativeButton(OnClickListener listener) {
            this.cancel_btnClickListener = listener;
            return this;
        }
        public SpecialDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SpecialDialog dialog = new SpecialDialog(context, R.style.mystyle);
            View layout = inflater.inflate(R.layout.special_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView dialogImg = (ImageView) layout.findViewById(R.id.dialog_img);
            if (codeUrl != null) {
                GlideUtil.glideLoadImg(codeUrl,dialogImg,R.drawable.error_img_bg);
            }
            // Without a listener the cancel button gets no click handler. Because the dialog is
            // not cancelable, closing it is then left to the caller. The listener gets the dialog
            // and BUTTON_NEGATIVE and must dismiss it itself.
            if(cancel_btnClickListener!=null){
                layout.findViewById(R.id.cancel_btn)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                cancel_btnClickListener.onClick(dialog,DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }
            // A null or empty message leaves whatever text the layout defines.
            if(!TextUtils.isEmpty(message)) {
                ((TextView) layout.findViewById(R.id.dialog_txt)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
