/*
 * Bottom popup with three linked wheels for province, city and district, fed by a ProvinceBean
 * tree passed to setData. Scrolling any wheel calls onChanged, which refills the lower wheels'
 * adapters from the current indices and updates the selected fields. Confirm packs those fields
 * into a string map for the GetAddressListener. setData must run before the wheels are scrolled or
 * confirm is tapped, because it creates the adapters and the first selection. showAtLocation dims
 * the host activity window to 0.2 alpha, and the dismiss listener sets it back to 1.
 */
package com.cyrania.app.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.myset.entity.AreasBean;
import com.cyrania.app.myset.entity.CityBean;
import com.cyrania.app.myset.entity.ProvinceBean;
import com.cyrania.app.myset.view.adapter.ProvinceAdapter;
import com.cyrania.app.view.widget.OnWheelChangedListener;
import com.cyrania.app.view.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceView extends PopupWindow implements OnWheelChangedListener{

	private Activity mContext;
	private View view;
	private ProvinceAdapter<ProvinceBean> provinceAdapter;
	private ProvinceAdapter<CityBean> cityAdapter;
	private ProvinceAdapter<AreasBean> areaAdapter;
	/**
	 * Indexed by wheel positions: the province index, then the city index within that province,
	 * then the area index within that city.
	 */
	private List<ProvinceBean> provinceBeanList;

	private WheelView mViewProvince;
	private WheelView mViewCity;
	private WheelView mViewDistrict;

	private TextView mBtnConfirm;
	private TextView mBtnClose;

	private GetAddressListener getAddressListener;

	/**
	 * These three fields are what confirm sends. After a province change, city and area can be
	 * null when that province has no cities or its first city has no areas.
	 */
	private ProvinceBean selectedProvince;
	private CityBean selectedCity;
	private AreasBean selectedArea;

	/**
	 * Views and listeners are wired here, but the wheels stay empty until setData supplies the
	 * data.
	 */
	public ProvinceView(Activity context) {
		mContext = context;
		initView();
		setListener();
	}

	public void setAddressListener(GetAddressListener listener){
		this.getAddressListener = listener;
	}

	private void initView(){
		view = LayoutInflater.from(mContext).inflate(R.layout.choose_address_pop_layout,null, false);
		mViewProvince = (WheelView) view.findViewById(R.id.id_province);
		mViewCity = (WheelView) view.findViewById(R.id.id_city);
		mViewDistrict = (WheelView) view.findViewById(R.id.id_district);

		mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
		mBtnClose =(TextView) view.findViewById(R.id.btn_close);

		// Height is WRAP_CONTENT and the background is fully transparent. The dimming comes from
		// the window alpha set in showAtLocation instead.
		this.setContentView(view);
		// 设置PopupWindow的View
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗口的宽
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗口的高
		this.setFocusable(true);
		// 设置弹出窗口可点击
		this.setAnimationStyle(R.style.AnimBottom);
		// 设置弹出窗口动画
		this.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// 实例化一个ColorDrawable颜色为透明
	}

	private void setListener(){
		// One listener serves all three wheels. onChanged tells them apart by comparing object
		// identity.
		mViewProvince.addChangingListener(this);
		mViewCity.addChangingListener(this);
		mViewDistrict.addChangingListener(this);
		mBtnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// provinceStr and provinceCode are always put. The three city keys are added only
				// when a city with a non-null name is selected, and the two area keys likewise.
				// For example, a province with no cities yields a map of two entries.
				Map<String , String> map = new HashMap<>();
				map.put("provinceStr", selectedProvince.getProvince());
				map.put("provinceCode", selectedProvince.getProvince_code());
				if (selectedCity != null) {
					if (selectedCity.getCity() != null) {
						map.put("cityStr", selectedCity.getCity());
						map.put("cityCode", selectedCity.getCity_code());
						map.put("postCode", selectedCity.getPost_code());
					}
				}
				if (selectedArea != null) {
					if (selectedArea.getArea() != null) {
						map.put("areaStr", selectedArea.getArea());
						map.put("areaCode", selectedArea.getArea_code());
					}
				}
				// The popup stays open after confirm; closing it is left to the listener or the
				// close button.
				getAddressListener.getAddressInfo(map);
			}
		});
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		//  设置PopupWindow消失触发事件
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Sets the host window back to full opacity after showAtLocation lowered it to
				// 0.2.
				WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
				lp.alpha = 1f;
				mContext.getWindow().setAttributes(lp);
			}
		});
	}


	/**
	 * Preselects index 0 at every level, so the list, the first province's cities and that city's
	 * areas must each be non-empty, or get(0) throws. Each call builds fresh adapters.
	 */
	public void setData(List<ProvinceBean> dataList) {
		this.provinceBeanList  = dataList;
		//默认设置省份
		selectedProvince = dataList.get(0);
		provinceAdapter = new ProvinceAdapter<>(mContext);
		provinceAdapter.setData(provinceBeanList);
		mViewProvince.setViewAdapter(provinceAdapter);
		//默认设置城市
		selectedCity = provinceBeanList.get(0).getCities().get(0);
		cityAdapter = new ProvinceAdapter<>(mContext);
		cityAdapter.setData(provinceBeanList.get(0).getCities());
		mViewCity.setViewAdapter(cityAdapter);
		//默认设置区域
		selectedArea = provinceBeanList.get(0).getCities().get(0).getAreas().get(0);
		areaAdapter = new ProvinceAdapter<>(mContext);
		areaAdapter.setData(provinceBeanList.get(0).getCities().get(0).getAreas());
		mViewDistrict.setViewAdapter(areaAdapter);
	}

	/**
	 * 根据当前的省,更新市WheelView的信息
	 */
	public void updateCity() {
		// The city wheel is moved to item 0 before the adapter is reapplied, so it lands on the
		// new province's first city.
		cityAdapter.setData(provinceBeanList.get(mViewProvince.getCurrentItem()).getCities());
		mViewCity.setCurrentItem(0);
		mViewCity.setViewAdapter(cityAdapter);
	}

	/**
	 * 根据当前的城市,更新区域WheelView的信息
	 */
	public void updateArean() {
		int pCurrent = mViewProvince.getCurrentItem();
		int pCurrentCity = mViewCity.getCurrentItem();
		// The city index is reset to 0 only when it is greater than the province's city count.
		if (provinceBeanList.get(pCurrent).getCities().size() <pCurrentCity) pCurrentCity = 0;
		areaAdapter.setData(provinceBeanList.get(pCurrent).getCities().get(pCurrentCity).getAreas());
		mViewDistrict.setCurrentItem(0);
		mViewDistrict.setViewAdapter(areaAdapter);

	}

	/**
	 * Wheel scrolled listener
	 */

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// On a province change, the first city's areas are loaded first, falling back to an empty
		// list when the province has no cities. updateCity then resets the city wheel.
		if (wheel == mViewProvince) {
			int pCurrent = mViewProvince.getCurrentItem();
			selectedProvince = provinceBeanList.get(pCurrent);

			List<CityBean>  cityBeans = provinceBeanList.get(pCurrent).getCities();
			List<AreasBean> areasBeans = new ArrayList<>();
			if (cityBeans.size()> 0) {
				areasBeans = cityBeans.get(0).getAreas();
			}
			areaAdapter.setData(areasBeans);
			mViewDistrict.setViewAdapter(areaAdapter);
			updateCity();
			// After the city wheel is back on the new province's first city, so the district
			// listener this may fire reads a city that exists.
			mViewDistrict.setCurrentItem(0);
			// The selections move to the first city and area only when those lists are non-null
			// and non-empty; otherwise they are cleared.
			selectedCity = null;
			selectedArea = null;
			if (provinceBeanList.get(pCurrent).getCities() !=null && provinceBeanList.get(pCurrent).getCities().size() > 0) {
				selectedCity = provinceBeanList.get(pCurrent).getCities().get(0);
				if (provinceBeanList.get(pCurrent).getCities().get(0).getAreas()!= null && provinceBeanList.get(pCurrent).getCities().get(0).getAreas().size()>0) {
					selectedArea = provinceBeanList.get(pCurrent).getCities().get(0).getAreas().get(0);
				}
			}
		} else if (wheel == mViewCity) {
			// selectedArea changes here only when the new city has areas; otherwise it keeps its
			// previous value.
			selectedCity = provinceBeanList.get(mViewProvince.getCurrentItem()).getCities().get(mViewCity.getCurrentItem());
			updateArean();
			if ( provinceBeanList.get(mViewProvince.getCurrentItem()).getCities().get(mViewCity.getCurrentItem()).getAreas()!=null
					&& provinceBeanList.get(mViewProvince.getCurrentItem()).getCities().get(mViewCity.getCurrentItem()).getAreas().size()>0) {
				selectedArea = provinceBeanList.get(mViewProvince.getCurrentItem()).getCities().get(mViewCity.getCurrentItem()).getAreas().get(0);
			}
		} else if (wheel == mViewDistrict) {
			// Reads all three levels from the current wheel positions.
			selectedArea = provinceBeanList.get(mViewProvince.getCurrentItem()).getCities().get(mViewCity.getCurrentItem()).getAreas().get(mViewDistrict.getCurrentItem());
		}
	}

	public interface  GetAddressListener {
		void getAddressInfo( Map<String , String> map);
	}

	/**
	 * Lowers the host activity window's alpha to 0.2 after showing, so the content behind looks
	 * dimmed until onDismiss restores it.
	 */
	public void showAtLocation(View parent,  int gravity, int x, int y) {
		super.showAtLocation(parent,gravity, x,y);
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = 0.2f;
		mContext.getWindow().setAttributes(lp);
	}
}
