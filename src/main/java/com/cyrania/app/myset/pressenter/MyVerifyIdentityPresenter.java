/*
 * Sends a verification request through the inherited getData helper and reports the outcome to the
 * IMyVerifyIdentity view given at construction. On success the response is read as JSON and its
 * "data" string goes back to the view with the caller's type. On failure the error text is
 * forwarded when a view is present.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IMyVerifyIdentity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyVerifyIdentityPresenter extends BasePresenter {

	private IMyVerifyIdentity myVerifyIdentity;

	public MyVerifyIdentityPresenter(IMyVerifyIdentity myVerifyIdentity) {
		this.myVerifyIdentity = myVerifyIdentity;
	}

	/**
	 * type is not sent with the request; it is handed to updateSuccess unchanged along with the
	 * result.
	 */
	public void postShowToast(Context mContext, String url,
                              String titleStr, Map params, FragmentManager manager,
                              final int type) {
		getData.postDataProgress(mContext, url, titleStr, params,
				new IGetDataListener() {
					@Override
					public void success(String result) {
						try {
							JSONObject jsonObject = new JSONObject(result);
							final String data = jsonObject.getString("data");
							myVerifyIdentity.updateSuccess(data, type);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void failed(String error) {
						if (myVerifyIdentity != null) {
							myVerifyIdentity.faild(error);

						}
					}
				}, mContext, manager);
	}
}
