/*
 * Binds each child age band of a room type to a row with a label, a price line and a plus/minus
 * counter. The count chosen for each band is kept in an identity map, so rebinding a row restores
 * it. Each counter change first stores the new value and then forwards it, with its band, to the
 * ChildNumChangeListener.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.OrderRoomEntity;
import com.cyrania.app.view.AddAndSubView;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 房型儿童年龄段Adapter
 */

public class ChildDataAdapter extends CommonAdapter<OrderRoomEntity.ChildSetEntity> {
    private final Context context;
    private ChildNumChangeListener listener;
    /**
     * Keyed by object identity rather than equals, so two bands with equal fields keep separate
     * counts; entries are only added or overwritten, never removed.
     */
    private final Map<OrderRoomEntity.ChildSetEntity, Integer> counts = new IdentityHashMap<>();


    public void setListener(ChildNumChangeListener listener) {
        this.listener = listener;
    }

    public ChildDataAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void convert(CommonViewHolder holder, final OrderRoomEntity.ChildSetEntity childDataEntity) {
        TextView range = holder.getView(R.id.child_range);
        TextView price = holder.getView(R.id.range_price);
        final AddAndSubView num = holder.getView(R.id.child_num);
        // The counter is set to this row's last count (0 if none) on every bind, so a reused row
        // never shows another row's count. Its allowed range is 0 to getMaxNumbers().
        num.setUnitStr("");
        num.setMinValue(0);
        Integer count = counts.get(childDataEntity);
        num.setInitial(count == null ? 0 : count);
        range.setText(childDataEntity.getNames());
        // Only the exact string "0" counts as free; any other value, including "0.00", gets the
        // nightly price text.
        if (!"0".equals(childDataEntity.getValues())) {
            price.setText("体验及套餐费" + context.getString(R.string.unit_money) + childDataEntity.getValues() + "/晚");
        } else {
            price.setText("免费");
        }
        num.setMaxValue(childDataEntity.getMaxNumbers());
        num.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int value) {
                // Stores num.getNum(), the counter's current value, rather than the callback
                // argument, before notifying the listener.
                counts.put(childDataEntity, num.getNum());
                // listener is used directly, so setListener must be called before the user can
                // change any counter.
                listener.onNumChange(num.getNum(), childDataEntity);
            }
        });
    }

    public interface ChildNumChangeListener {
        void onNumChange(int num, OrderRoomEntity.ChildSetEntity childDataEntity);
    }

}
