/*
 * Implements IGetData by handing each request to HttpUtil with a StringCallback and turning the
 * outcome into IGetDataListener calls. A response whose top-level status reads "1" goes to success
 * with the whole response text. Any other response, including text that does not parse, goes to
 * failed with that same text. A transport error goes to failed with the exception message, after a
 * toast for the listed exception types. The short forms delegate to the progress forms, and the
 * two check-internet forms send nothing when their check fails.
 */
package com.cyrania.app.mvp.model.impl;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.R;
import com.cyrania.app.mvp.model.IGetData;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.util.HttpUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.EOFException;
import java.io.File;
import java.net.BindException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields, so calls made on one instance share no state.
 */
public class GetData implements IGetData {

    @Override
    public void getData(Context mContext, String url, Map<String, String> params, IGetDataListener listener, Object tag) {
        // Passes a null progress message and a null FragmentManager.
        getDataProgress(mContext,url,null,params,listener,tag,null);
    }

    @Override
    public void postData(Context mContext, String url, Map<String, String> params, IGetDataListener listener, Object tag) {
        // Passes a null progress message and a null FragmentManager.
        postDataProgress(mContext,url,null,params,listener,tag,null);
    }

    @Override
    public void postJson(Context mContext, String url, String params, IGetDataListener listener, Object tag) {
        // Passes a null progress message and a null FragmentManager.
        postJsonProgress(mContext,url,null,params,listener,tag,null);
    }

    /**
     * Sends the form map through HttpUtil.postHttpRequstProgess along with progressMsg, the
     * Context and fm. mContext and listener are final because the anonymous callback captures them
     * and uses them only when the request completes.
     */
    @Override
    public void postDataProgress(final Context mContext, String mUrl, String progressMsg, Map<String, String> params, final IGetDataListener listener, Object tag, FragmentManager fm) {
        HttpUtil.postHttpRequstProgess(mContext, progressMsg, mUrl, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Listed connection failures get the server-abnormal toast first. Other
                // exceptions, such as UnknownHostException in this method, get no toast but still
                // reach the listener.
                if(e instanceof EOFException){
                    ToastUtil.showToastInWindow(mContext.getString(R.string.server_abnormal_try_again));
                }else if(e instanceof SocketException){
                    ToastUtil.showToastInWindow(mContext.getString(R.string.server_abnormal_try_again));
                }else if(e instanceof ConnectException){
                    ToastUtil.showToastInWindow(mContext.getString(R.string.server_abnormal_try_again));
                }else if(e instanceof BindException){
                    ToastUtil.showToastInWindow(mContext.getString(R.string.server_abnormal_try_again));
                }
                // Runs for every error after any toast, so callers always hear of a failure; the
                // message is null when the exception has none.
                listener.failed(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                // getStatus returns "error" for text that is not a JSON object or lacks status, so
                // such replies land in failed. Example: {"status":"1","data":{}} calls success
                // with the full text, while {"status":"0","msg":"x"} calls failed with the full
                // text, not just "x".
                if ("1".equals(getStatus(response))) {
                    listener.success(response);
                } else {
                    listener.failed(response);
                }
            }


        }, mContext, fm);
    }


    /**
     * Same flow as postDataProgress, but params is a prebuilt string handed to the String overload
     * of postHttpRequstProgess.
     */
    @Override
    public void postJsonProgress(final Context mContext, String mUrl, String progressMsg, String params, final IGetDataListener listener, Object tag, FragmentManager fm) {


        HttpUtil.postHttpRequstProgess(mContext, progressMsg, mUrl, params, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The toast here reads as an internet exception, and the list also covers
                // UnknownHostException and UnknownServiceException.
                if (e instanceof EOFException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof SocketException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof ConnectException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof BindException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                }else if (e instanceof UnknownHostException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof UnknownServiceException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                }
                listener.failed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Success needs status "1"; anything else, including a body that is not JSON,
                // reaches failed unchanged.
                if ("1".equals(getStatus(response))) {
                    listener.success(response);
                } else {
                    listener.failed(response);

                }
            }


        }, mContext, fm);
    }


    /**
     * Once NetUtils.isConnectShowToast() passes, this behaves the same as postJsonProgress.
     */
    @Override
    public void postJsonProgressCheckInternet(final Context mContext, String mUrl, String progressMsg, String params, final IGetDataListener listener, Object tag, FragmentManager fm) {

        // When the check fails, no request is made and neither listener method runs, so a caller
        // waiting on a callback to clear its loading state gets none.
        if(NetUtils.isConnectShowToast()){
            HttpUtil.postHttpRequstProgess(mContext, progressMsg, mUrl, params, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (e instanceof EOFException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof SocketException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof ConnectException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof BindException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    }else if (e instanceof UnknownHostException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof UnknownServiceException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    }
                    listener.failed(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    if ("1".equals(getStatus(response))) {
                        listener.success(response);
                    } else {
                        listener.failed(response);

                    }
                }


            }, mContext, fm);
        }

    }

    /**
     * It still forwards progressMsg and fm to the same HttpUtil call that the progress forms use.
     */
    @Override
    public void postJsonCheckInternet(final Context mContext, String mUrl, String progressMsg, String params, final IGetDataListener listener, Object tag, FragmentManager fm) {

        // Uses NetUtils.isConnected() instead; when it returns false the request is dropped
        // without a listener call.
        if(NetUtils.isConnected()){
            HttpUtil.postHttpRequstProgess(mContext, progressMsg, mUrl, params, new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (e instanceof EOFException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof SocketException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof ConnectException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof BindException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    }else if (e instanceof UnknownHostException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    } else if (e instanceof UnknownServiceException) {
                        ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                    }
                    listener.failed(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    if ("1".equals(getStatus(response))) {
                        listener.success(response);
                    } else {
                        listener.failed(response);

                    }
                }


            }, mContext, fm);
        }

    }

    /**
     * Builds the final URL from mUrl and params, then issues a GET through
     * HttpUtil.getHttpRequstProgess with the same status rule on the response.
     */
    @Override
    public void getDataProgress(final Context mContext, String mUrl, String progressMsg, Map<String, String> params, final IGetDataListener listener, Object tag, FragmentManager fm) {


        // A null or empty map leaves mUrl exactly as given.
        if (params != null && !params.isEmpty()) {
            // Uri.Builder appends each entry to any existing query and encodes keys and values;
            // the map's iteration order decides parameter order. Example: path/list with {page=2}
            // becomes path/list?page=2.
            Uri.Builder builder = Uri.parse(mUrl).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            mUrl = builder.build().toString();
        }
        HttpUtil.getHttpRequstProgess(mContext, progressMsg, mUrl, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof EOFException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof SocketException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof ConnectException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof BindException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                }else if (e instanceof UnknownHostException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                } else if (e instanceof UnknownServiceException) {
                    ToastUtil.showToastInWindow(mContext.getString(R.string.internet_exception));
                }
                listener.failed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if ("1".equals(getStatus(response))) {
                    listener.success(response);
                } else {
                    listener.failed(response);

                }
            }


        }, mContext);
    }

    @Override
    public void updateFile(Context mContext, String mUrl, File file, String fileName, Map<String, String> params, IGetDataListener listener, Object tag, FragmentManager fm) {

    }

    @Override
    public void updateFile(final Context mContext, String mUrl, List<File> files, List<String> fileNames, Map<String, String> params, final IGetDataListener listener, Object tag, FragmentManager fm) {

    }

    /**
     * Returns the top-level msg field of a response.
     */
    public static String getMsg(String mString) {
        try {
            JSONObject jsonObject = new JSONObject(mString);
            return jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached when the text is not a JSON object or has no msg; this cannot be told apart from
        // a server msg that is literally "error".
        return "error";
    }

    /**
     * Every onResponse in this class relies on this, and only a returned "1" counts as success.
     */
    public static String getStatus(String mString) {
        try {
            JSONObject jsonObject = new JSONObject(mString);
            return jsonObject.getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any reply that fails to parse or lacks status yields "error", which never equals "1", so
        // it is treated as a failure.
        return "error";
    }

    /**
     * Reads err nested inside a result object.
     */
    public static String getError(String mString) {
        try {
            JSONObject jsonObject = new JSONObject(mString);
            // A missing or non-object result throws here and falls through to "error", the same as
            // a missing err.
            jsonObject = jsonObject.getJSONObject("result");
            return jsonObject.getString("err");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "error";
    }

}
