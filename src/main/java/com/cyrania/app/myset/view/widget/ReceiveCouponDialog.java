/*
 * Builds a non-cancelable coupon dialog from a layout with a background image, a receive button
 * and a close button. The Builder stores an image URL, the button text, the button colour and two
 * click listeners. create() applies each value only when it was supplied and leaves the layout's
 * defaults otherwise. A missing listener leaves its button without a handler, and because the
 * dialog cannot be cancelled, such a dialog can only be closed from code.
 */
package com.cyrania.app.myset.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.util.GlideUtil;

public class ReceiveCouponDialog extends Dialog{

    public ReceiveCouponDialog(Context context) {
        super(context);
    }

    /**
     * create() uses this constructor, so every dialog it builds ignores back press and outside
     * touches.
     */
    public ReceiveCouponDialog(Context context, int theme) {
        super(context, theme);
        this.setCancelable(false);
    }

    /**
     * Holds the settings until create() is called; each setter returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        private Context context;
        private String imageUrl;
        private String btnText;
        private String btnColor;
        private DialogInterface.OnClickListener confirm_btnClickListener;
        private DialogInterface.OnClickListener cancel_btnClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the receiveImageUrl.
         *
         * @param receiveImageUrl
         */
        public Builder setImageUrl(String receiveImageUrl) {
            this.imageUrl = receiveImageUrl;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public Builder setBtnColor(String btnColor) {
            this.btnColor = btnColor;
            return this;
        }

        /**
         * Set the receive Button and Click listener.
         *
         * @param listener
         */
        public ReceiveCouponDialog.Builder setReceiveButton(DialogInterface.OnClickListener listener) {
            this.confirm_btnClickListener = listener;
            return this;
        }

        /**
         * Set the cancel Button and Click listener.
         *
         * @param listener
         */
        public ReceiveCouponDialog.Builder setCloseButton(DialogInterface.OnClickListener listener) {

            this.cancel_btnClickListener = listener;
            return this;
        }



        /**
         * Create the custom dialog.
         *
         * @return the ReceiveCouponDialog
         */
        public ReceiveCouponDialog create() {
            // Applies the coupon style theme; the layout is then inflated without a parent and
            // sized to full width and wrapped height.
            final ReceiveCouponDialog dialog = new ReceiveCouponDialog(context, R.style.myCouponStyle);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.receive_coupon_dialog,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView iv_bg = (ImageView)layout.findViewById(R.id.iv_bg);
            TextView btn_rec=(TextView)layout.findViewById(R.id.btn_receive);
            ImageButton btn_cancel=(ImageButton)layout.findViewById(R.id.btn_close);


            // Skips null or empty URLs; when a load fails, the error drawable takes the image's
            // place.
            if(!TextUtils.isEmpty(imageUrl))
                GlideUtil.glideLoadCustomImg(imageUrl, iv_bg, R.drawable.error_img_bg);
            if(!TextUtils.isEmpty(btnText))
                btn_rec.setText(btnText);
            // Only values that begin with "#" are applied; for example "#FF8800" tints the button,
            // while "orange" is skipped. The cast requires the button background in the layout to
            // be a GradientDrawable, and parseColor throws IllegalArgumentException on malformed
            // hex such as "#12".
            if(TextUtils.isEmpty(btnColor)==false&&btnColor.startsWith("#"))
            {
                GradientDrawable gDrawable=(GradientDrawable)btn_rec.getBackground();
                gDrawable.setColor(Color.parseColor(btnColor));
            }




            // set the confirm button
            if (confirm_btnClickListener!=null) {
                // if the positive button is clickd
                btn_rec.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                            // Passes the dialog and BUTTON_POSITIVE in the manner of a standard
                            // dialog button; the dialog is not dismissed unless the listener does
                            // it.
                            confirm_btnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
                // set the cancel button
                if (cancel_btnClickListener != null) {
                    // if the negative button is clickd
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Reports BUTTON_NEGATIVE. As with the receive button, closing is left
                            // to the listener.
                            cancel_btnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }

            // Sets the same inflated layout as the window content before the dialog is returned.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
