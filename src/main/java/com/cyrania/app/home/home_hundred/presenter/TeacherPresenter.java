/*
 * Fetches one teacher record and delivers it to an ITeacher view, using one of two request styles:
 * a JSON body whose reply object sits under content, or a form map whose reply object sits under
 * data. Each reply other than the literal "error" is parsed with org.json to reach the nested
 * object, and fastjson then maps it to a Teacher. Parse failures report the raw reply to failed,
 * and transport failures report their own text.
 */
package com.cyrania.app.home.home_hundred.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.home.home_article.entity.Teacher;
import com.cyrania.app.home.home_hundred.model.ITeacher;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

/**
 * Teacher页的presenter
 */


public class TeacherPresenter extends BasePresenter {
    /**
     * Receiver for every success and failure of both overloads.
     */
    private ITeacher iTeacher;

    public TeacherPresenter(ITeacher iTeacher){
        this.iTeacher = iTeacher;
    }

    /**
     * 获取后台数据
     * @param url 地址
     * @param data 提交的json数据
     */
    public void getTeacherInfo(final Context context, String url, String data){
        // The action is always empty here, and no fragment manager is passed.
        getData.postJsonProgress(context, url, "", data,
                new IGetDataListener<String>() {
                    @Override
                    public void success(String result) {
                        try{
                            if(!"error".equals(result)){
                                JSONObject json = new JSONObject(result);

                                Teacher teacher = JSON.parseObject(json.getJSONObject("content").
                                        toString(),Teacher.class);
                                iTeacher.success(teacher);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            if(iTeacher != null){
                                // On a parse failure the view gets the unparsed reply text rather
                                // than the exception.
                                iTeacher.failed(result);
                            }
                        }

                    }

                    @Override
                    public void failed(String error_result) {
                        if(iTeacher != null){
                            iTeacher.failed(error_result);
                        }
                    }
                },context,null);

    }

    /**
     * Form-map variant; the given fragment manager is forwarded to postDataProgress, unlike the
     * JSON variant, which passes null.
     */
    public void getTeacherInfo(final Context context, String url, Map map, final FragmentManager manager){
        getData.postDataProgress(context, url, "", map,
                new IGetDataListener<String>() {
                    @Override
                    public void success(String data) {
                        try{
                            // An "error" reply is ignored, so the view gets neither callback.
                            if(!"error".equals(data)){
                                JSONObject json = new JSONObject(data);

                                // For a reply {"data":{...}} the inner object becomes the Teacher.
                                Teacher teacher = JSON.parseObject(json.getJSONObject("data").
                                        toString(),Teacher.class);
                                iTeacher.success(teacher);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            if(iTeacher != null){
                                iTeacher.failed(data);
                            }
                        }
                    }

                    @Override
                    public void failed(String error_result) {
                        if(iTeacher != null){
                            iTeacher.failed(error_result);
                        }
                    }
                },context,manager);
    }

}
