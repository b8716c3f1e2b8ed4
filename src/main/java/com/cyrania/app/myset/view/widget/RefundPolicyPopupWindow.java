/*
 * A full-screen, focusable popup that lists refund policy lines, shown with a bottom animation on
 * an opaque white background. The content is inflated once in the constructor. setPolicyData fills
 * the list, and tapping the back image dismisses the popup.
 */
package com.cyrania.app.myset.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyrania.app.R;
import com.cyrania.app.myset.view.adapter.PolicyListAdapter;

import java.util.List;

/**
 * Popup window
 */
public class RefundPolicyPopupWindow extends PopupWindow implements View.OnClickListener {

    private final View mMenuView;
    private final ImageView backImg;
    private final Context mContext;
    private final ListView listPolicy;

    public RefundPolicyPopupWindow(Activity context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.refund_policy_popu_window, null);
        backImg = (ImageView) mMenuView.findViewById(R.id.back_img);
        listPolicy = (ListView) mMenuView.findViewById(R.id.list_policy);
        backImg.setOnClickListener(this);
        this.setContentView(mMenuView);// 设置view
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高度
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);// 设置动画


        // Gives the popup an opaque white background, so that nothing underneath shows through the
        // full-screen window.
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        this.setBackgroundDrawable(dw);
    }

    public void setPolicyData(List<String> items)
    {
        // A new adapter is built on each call, so the list shows only the latest items.
        PolicyListAdapter adapter=new PolicyListAdapter(mContext,R.layout.item_refund_policy);
        adapter.setData(items);
        listPolicy.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener, so it is the only id
        // handled here.
        switch (v.getId()) {
            case R.id.back_img :
                dismiss();
                break;
        }
    }
}
