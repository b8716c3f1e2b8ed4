/*
 * Displays the logistics record passed in by the caller. The company and tracking code go into two
 * text views, and the trace list goes into a vertical RecyclerView through OrderDriverAdapter. The
 * toolbar title fades in once the app bar collapses. setAdapter attaches the adapter built in
 * init, so init has to have run first.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.shop.shop_type.view.adapter.OrderDriverAdapter;

public class OrderDriverActivity extends BaseActivity {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.company_str)
    TextView companyStr;
    @Bind(R.id.number_str)
    TextView numberStr;
    @Bind(R.id.company_txt)
    TextView companyTxt;
    @Bind(R.id.number_txt)
    TextView numberTxt;
    @Bind(R.id.list_view)
    RecyclerView listView;

    private OrderDriverAdapter orderDriverAdapter;
    private LogisticEntity logisticEntity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.order_driver_layout);
    }

    @Override
    protected void init() {
        // Expects a bundle under "logistic_entity" that holds the Serializable entity under the
        // same key; a missing bundle throws NullPointerException.
        logisticEntity = (LogisticEntity) getIntent().getBundleExtra("logistic_entity").getSerializable("logistic_entity");
        companyTxt.setText(logisticEntity.getCompany());
        numberTxt.setText(logisticEntity.getLogisticCode());
        orderDriverAdapter = new OrderDriverAdapter(mContext, R.layout.order_driver_item);
        orderDriverAdapter.setData(logisticEntity.getTraces());
    }

    @Override
    protected void setListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. An offset of -100 shows the title fully, while -50 hides it.
                if (i < -80){
                    tvToolbarName.setAlpha(1.0f);
                }else {
                    tvToolbarName.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        listView.setAdapter(orderDriverAdapter);
        listView.setNestedScrollingEnabled(false);
        listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
    }
}
