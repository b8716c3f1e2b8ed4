/*
 * Loads OSS settings with a plain getData request and hands them to the IUpdateInfo view. The
 * body's "data" object is mapped to an OssEntity. A parse failure reports failed with an empty
 * message, while a body equal to "error" produces no callback.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.base.OSS.OssEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IUpdateInfo;

import java.util.Map;

import org.json.JSONObject;

public class UpdateUserInfoPresenter extends BasePresenter {

	private IUpdateInfo updateInfo;

	public UpdateUserInfoPresenter(IUpdateInfo uInfo){
		this.updateInfo = uInfo;
	}

	public void getOssInfo(Context mContext, String url, Map params) {
		getData.getData(mContext, url, params, new IGetDataListener<String>() {
			@Override
			public void success(String data) {
				try {
					if (!"error".equals(data)) {
						JSONObject jsonObject = new JSONObject(data);
						JSONObject object = jsonObject.getJSONObject("data");
						OssEntity entity = JSON.parseObject(object.toString(), OssEntity.class);
						updateInfo.getOssSuccess(entity);
					}
				} catch (Exception e) {
					updateInfo.failed("");
					e.printStackTrace();
				}
			}

			@Override
			public void failed(String error) {
				if (updateInfo != null) {
					updateInfo.failed(error);

				}
			}
		}, mContext);
	}
}
