/*
 * Lets the user choose a car transfer for a hotel. The user first picks a departure point, then a
 * car class, then an option within that class, and the choice goes back to the caller as an
 * activity result. init reads the hotel and any earlier selection from the "add_car" bundle and
 * loads the car list at once when a departure id is already known. Otherwise, the user first picks
 * a departure from the departure popup. Car classes arrive through the ICarService callbacks and
 * fill two RecyclerViews, and infoEntity tracks the selected class. Tapping an option opens
 * CarServicePopupWindow, whose confirm callback writes the selection into the result intent and
 * finishes the activity.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.entity.DepartureEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.ICarService;
import com.cyrania.app.hotel_package.hotel.presenter.CarServicePresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.CarTransAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.CarTypeAdapter;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CarServicePopupWindow;
import com.cyrania.app.view.DepartureView;
import com.cyrania.app.view.RoomTypeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarServiceActivity extends BaseActivity implements View.OnClickListener, ICarService, DepartureView.GetDepartureListener, OnItemClickListener<CarInfoEntity>, CarTransAdapter.onClickListener, CarServicePopupWindow.onClickListener {

    @Bind(R.id.btn_notice)
    TextView btnNotice;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.no_data_linear)
    LinearLayout noDataLinear;
    @Bind(R.id.car_type_list)
    RecyclerView carTypeList;
    @Bind(R.id.trans_list)
    RecyclerView transList;
    @Bind(R.id.select_car_linear)
    LinearLayout selectCarLinear;
    @Bind(R.id.select_departure_linear)
    LinearLayout selectDepartureLinear;
    @Bind(R.id.main)
    LinearLayout main;
    @Bind(R.id.select_linear)
    LinearLayout selectLinear;
    /**
     * Created in init; every network call on this screen goes through it, and its results return
     * through the ICarService methods.
     */
    private CarServicePresenter presenter;
    private String hotelId;
    private String hotelName;
    @Bind(R.id.hotel_name)
    TextView hotelNameStr;
    @Bind(R.id.click_linear)
    LinearLayout clickLinear;
    private DepartureView departureView;
    private CarTypeAdapter carTypeAdapter;
    private CarTransAdapter transAdapter;
    private List<CarInfoEntity> carList;
    /**
     * Empty until a departure is known. It comes either from the bundle or from the departure
     * popup.
     */
    private String departureId;
    /**
     * The currently selected car class. A value restored from the bundle is swapped for the
     * matching entry of each freshly loaded list.
     */
    private CarInfoEntity infoEntity;
    private String address;
    private CarServicePopupWindow popupWindow;
    /**
     * Set to "0" by onSingleClick and "1" by onDoubleClick, then returned to the caller as
     * "is_return".
     */
    private String is_return;
    /**
     * The option last tapped in the trans list; it is returned to the caller as "car_info".
     */
    private CarInfoEntity.ListEntity modelEntity;
    private double price;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_car_service);
    }

    @Override
    protected void init() {
        // The caller must supply the "add_car" bundle, because every read below dereferences it.
        Bundle bundle = getIntent().getBundleExtra("add_car");
        hotelId = bundle.getString("hotel_id");
        hotelName = bundle.getString("hotel_name");
        departureId = bundle.getString("departure_id");
        address = bundle.getString("address");
        infoEntity = (CarInfoEntity) bundle.getSerializable("car_server");
        presenter = new CarServicePresenter(this);
        // With no departure yet, nothing is requested; the layout's initial state stays until the
        // user picks a departure.
        if (!TextUtils.isEmpty(departureId)) {
            getCarData();
        }
        hotelNameStr.setText(hotelName);
    }

    @Override
    protected void setListener() {
        btnNotice.setOnClickListener(this);
        selectDepartureLinear.setOnClickListener(this);
        clickLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_notice:
                RoomTypeDialog.Builder builder = new RoomTypeDialog.Builder(mContext);
                builder.setTitle("用车须知");
                builder.setMessage(getString(R.string.car_service_str));
                builder.setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                Dialog mdialog = builder.create();
                mdialog.show();
                break;
            case R.id.click_linear:
                // Tapping click_linear swaps it for the selection area. getCarInfo swaps them back
                // whenever a non-empty list arrives.
                selectLinear.setVisibility(View.VISIBLE);
                clickLinear.setVisibility(View.GONE);
                break;
            case R.id.select_departure_linear:
                // params and loginEntity are not declared in this class, so they come from
                // BaseActivity. This request asks for the hotel's departures, and its answer
                // arrives in getDepartureSuccess.
                params = new HashMap<>();
                params.put("a", "departure");
                params.put("id", hotelId);
                params.put("sessionid", loginEntity.getSessionid());
                presenter.getData(mContext, TUrl.HOTEL_V2, params);
                break;
        }
    }

    @Override
    public void getDepartureSuccess(List<DepartureEntity> list) {
        // The popup is built once and then reused, so its listener is registered only once.
        if (departureView == null) {
            departureView = new DepartureView(this);
            departureView.setDepartureListener(this);
        }
        departureView.setData(list);
        hideSoftInputView();
        // The soft keyboard is hidden first, so the bottom-anchored popup is not covered when it
        // opens.
        departureView.showAtLocation(main, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getDepartureInfo(Map<String, String> map) {
        address = map.get("address");
        departureId = map.get("departure_id");
        // Picking a new departure drops the remembered class, so getCarInfo falls back to the
        // first class of the new list.
        infoEntity = null;
        getCarData();
    }

    public void getCarData() {
        params = new HashMap<>();
        // pid carries the hotel id and id carries the departure id; the answer comes back through
        // getCarInfo.
        params.put("a", "hotelMar");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("pid", hotelId);
        params.put("id", departureId);
        presenter.getCarInfo(mContext, TUrl.HOTEL_V2, params);
    }

    @Override
    public void getCarInfo(List<CarInfoEntity> list) {
        carList = list;
        // A null or empty list shows the no-data panel and hides the car selection area.
        if (list != null && list.size() > 0) {
            noDataLinear.setVisibility(View.GONE);
            selectCarLinear.setVisibility(View.VISIBLE);
            selectLinear.setVisibility(View.GONE);
            clickLinear.setVisibility(View.VISIBLE);
            if (infoEntity != null) {
                // The earlier choice is found again by class_id, so the matching instance from the
                // new list is the one marked selected. For example, with a restored class_id "3"
                // and list ids "1","3", the second element becomes infoEntity.
                for (int i = 0; i < list.size(); i++) {
                    if (infoEntity.getClass_id().equals(list.get(i).getClass_id())) {
                        infoEntity = list.get(i);
                        break;
                    }
                }
            } else {
                infoEntity = list.get(0);
            }
            infoEntity.setSelect(true);
            carTypeAdapter = new CarTypeAdapter(mContext, R.layout.item_car_type, list);
            carTypeList.setAdapter(carTypeAdapter);
            carTypeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            carTypeAdapter.setOnItemClickListener(this);
            // The option list shows the options of the selected class only; onItemClick replaces
            // them when the class changes.
            transAdapter = new CarTransAdapter(mContext, R.layout.item_car_trans, infoEntity.getList());
            transList.setAdapter(transAdapter);
            transList.setLayoutManager(new LinearLayoutManager(mContext));
            transAdapter.setListener(this);
        } else {
            noDataLinear.setVisibility(View.VISIBLE);
            selectCarLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void failed(String o) {
        // The message goes to the base class's checkState before it is shown as a toast.
        checkState(o);
        showToast(o);
    }

    @Override
    public void error() {
        ToastUtil.showToast("暂无客运车服务");
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, CarInfoEntity model, int position) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, CarInfoEntity model, int position) {
        infoEntity = model;
        // All selection flags are cleared before the tapped one is set, so exactly one class is
        // marked. position indexes carList, which is the same list the adapter was built from.
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setSelect(false);
        }
        carList.get(position).setSelect(true);
        carTypeAdapter.setData(carList);
        carTypeAdapter.notifyDataSetChanged();
        transAdapter.setData(model.getList());
        transAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleClick(CarInfoEntity.ListEntity listEntity) {
        modelEntity = listEntity;
        // An empty mar_price leaves price at its previous value instead of parsing.
        if (!TextUtils.isEmpty(modelEntity.getMar_price())) {
            price = Double.parseDouble(modelEntity.getMar_price());
        }
        is_return = "0";
        if (popupWindow == null) {
            popupWindow = new CarServicePopupWindow(mContext);
            popupWindow.setListener(this);
        }
        popupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
    }

    @Override
    public void onDoubleClick(CarInfoEntity.ListEntity listEntity) {
        modelEntity = listEntity;
        if (!TextUtils.isEmpty(modelEntity.getMar_price())) {
            price = Double.parseDouble(modelEntity.getMar_price());
        }
        // Apart from is_return being "1", this method matches onSingleClick.
        is_return = "1";
        if (popupWindow == null) {
            popupWindow = new CarServicePopupWindow(mContext);
            popupWindow.setListener(this);
        }
        popupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
    }

    @Override
    public void onClick() {
        // The launching intent is reused to carry the result back under the FinalInteger.ADD_CAR
        // result code. These extras mirror the keys init reads, so the caller can pass them back
        // on the next launch.
        Intent intent = getIntent();
        intent.putExtra("departure_id", departureId);
        intent.putExtra("address", address);
        intent.putExtra("car_server", infoEntity);
        intent.putExtra("car_info", modelEntity);
        intent.putExtra("is_return", is_return);
        setResult(FinalInteger.ADD_CAR, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before destruction so its window does not outlive the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }
}
