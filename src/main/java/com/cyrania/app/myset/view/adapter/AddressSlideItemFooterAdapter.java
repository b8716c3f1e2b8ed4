/*
 * Binds addresses into list rows that slide sideways to reveal actions, with a footer supplied by
 * the base class. When the adapter is attached, it keeps the RecyclerView and installs an
 * ItemSlideHelper touch listener that calls back into this adapter. Through those callbacks the
 * helper finds the touched row, looks up its holder and asks how far it may slide. Taps on the
 * update, delete and default-checkbox views all go through one shared listener that switches on
 * the view id. The click listener must be set before any of those views is tapped.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.shop.shop_type.view.util.ItemSlideHelper;

import java.util.List;

public class AddressSlideItemFooterAdapter extends BaseRecyclerFooterAdapter<AddressEntity> implements ItemSlideHelper.Callback {
    /**
     * Set only in onAttachedToRecyclerView. The slide callbacks below read it, which works because
     * the helper that calls them is created there too.
     */
    private RecyclerView mRecyclerView;
    /**
     * Called on taps inside each row. It is not checked for null before use.
     */
    private OnRecycleViewClickListener onRecycleViewClickListener;

    public AddressSlideItemFooterAdapter(Context context, int layoutResId, List<AddressEntity> datas) {
        super(context, layoutResId, datas);
    }

    public void setOnRecycleViewClickListener(OnRecycleViewClickListener onRecycleViewClickListener) {
        this.onRecycleViewClickListener = onRecycleViewClickListener;
    }

    /**
     * Rebuilds the row's texts, default marker and click wiring on every bind, because the view
     * may come from another address.
     */
    @Override
    public void convert(BaseRecyclerViewHolder holder, final AddressEntity entity) {
        TextView updateTxt = holder.getView(R.id.tv_update);
        TextView deleteTxt = holder.getView(R.id.tv_delete);
        CheckBox defaultCheckbox = holder.getView(R.id.select_address);
        TextView addressUserName = holder.getView(R.id.address_username);
        TextView addressAddress = holder.getView(R.id.shop_style_txt);
        TextView addressPhone = holder.getView(R.id.address_user_phone);
        TextView addressDefault = holder.getView(R.id.tv_default);
        addressUserName.setText(entity.getName());
        addressPhone.setText(entity.getPhone());
        // Joins province, city, area and street address with single spaces, for example "P C A
        // street".
        addressAddress.setText(entity.getProvince().getProvince() + " " + entity.getCity().getCity() + " " + entity.getArea().getArea() + " " + entity.getAddress());
        // Only the string "1" counts as default. It checks the box and shows the default label;
        // any other value unchecks the box and hides the label.
        if (entity.getIsDefault().equals("1")) {
            defaultCheckbox.setChecked(true);
            addressDefault.setVisibility(View.VISIBLE);
        } else {
            defaultCheckbox.setChecked(false);
            addressDefault.setVisibility(View.GONE);
        }
        // One listener serves all three views, which keeps the entity and holder of this bind
        // together in a single place.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_update:
                        // getPosition(holder) is evaluated at tap time, not at bind time.
                        onRecycleViewClickListener.onItemUpdateClick(entity, getPosition(holder), holder);
                        break;
                    case R.id.tv_delete:
                        onRecycleViewClickListener.onItemDeleteClick(entity, getPosition(holder), holder);
                        break;
                    case R.id.select_address:
                        // The default checkbox only reports the tap. Changing which address is
                        // default is left to the listener.
                        onRecycleViewClickListener.checkSelect(entity, getPosition(holder), holder);
                        break;
                    default:
                        break;
                }
            }
        };
        updateTxt.setOnClickListener(listener);
        deleteTxt.setOnClickListener(listener);
        // Uses a click listener rather than a checked-change listener, so the setChecked calls
        // above trigger no callback.
        defaultCheckbox.setOnClickListener(listener);
    }

    /**
     * Implemented by the hosting screen; each method gets the address, its position and the
     * holder.
     */
    public interface OnRecycleViewClickListener {
        void onItemUpdateClick(AddressEntity entity, int position, BaseRecyclerViewHolder holder);

        void onItemDeleteClick(AddressEntity entity, int position, BaseRecyclerViewHolder holder);

        void checkSelect(AddressEntity entity, int position, BaseRecyclerViewHolder holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        // A new ItemSlideHelper is added each time the adapter is attached. It drives sliding
        // through the three callbacks below.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Sliding is allowed only when the row root is a LinearLayout with exactly two children.
        // In any other case the range is 0.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup itemView = (ViewGroup) holder.itemView;
            if (itemView.getChildCount() == 2) {
                // Returns the second child's declared layout width, which is a pixel size only if
                // the layout gives a fixed width. MATCH_PARENT and WRAP_CONTENT come back as
                // negative constants.
                return itemView.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Delegates to the stored RecyclerView to map a child view to its holder.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the child view under the touch point, or null when the point falls between or
        // outside the items.
        return mRecyclerView.findChildViewUnder(x, y);
    }
}
