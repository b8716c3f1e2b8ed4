/*
 * Loads an author's page from a JSON endpoint and splits the response for an IAuthorActivity view.
 * Each request reads the body's content object and parses its teacher into a Teacher. convertData
 * then picks the works, articles or courses array according to dataType, copying the teacher's
 * identity onto each work or article as its author. The list goes to success or loadSuccess
 * depending on type, and the teacher is delivered separately afterwards; getTeacherInfo fetches
 * only the teacher.
 */
package com.cyrania.app.author.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.author.entity.Teacher;
import com.cyrania.app.author.model.IAuthorActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.home.home_article.entity.AricleEntity;
import com.cyrania.app.home.home_works.entity.WorksEntity;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorPresenter extends BasePresenter {
    private IAuthorActivity iAuthorActivity;

    public AuthorPresenter(IAuthorActivity iAuthorActivity) {
        this.iAuthorActivity = iAuthorActivity;
    }

    /**
     * Left empty: this presenter's requests go through the overload that also takes switchTag and
     * dataType.
     */
    @Override
    public void getData(Context mContext, String url, String message, String params, FragmentManager fragmentManager, int type) {

    }

    public void getData(Context mContext, String url, String message, String params, FragmentManager fragmentManager, final int switchTag, final int type, final int dataType) {

        // With switchTag 2 the request is posted with a null FragmentManager; any other value
        // passes the caller's one through.
        final FragmentManager manager=(switchTag==2)?null:fragmentManager;
        getData.postJsonProgress(mContext, url, message, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                        List<Object>  objList =null;
                        Teacher teacher =null;
                        // The teacher is parsed before the list, so a response lacking
                        // content.teacher fails here and the view gets only error.
                        teacher=JSON.parseObject(jsonObject1.getString("teacher").toString(),Teacher.class);
                        // Type 1 delivers a fresh list through success and type 2 an extra page
                        // through loadSuccess; both echo dataType back to the view.
                        if (type == 1) {
                            objList = convertData(jsonObject1,dataType);
                            iAuthorActivity.success(objList,dataType);
                        } else if (type == 2) {
                            objList = convertData(jsonObject1,dataType);
                            iAuthorActivity.loadSuccess(objList,dataType);
                        }
                        // The teacher callback runs after the list callback for every non-error
                        // response, including types other than 1 and 2.
                        iAuthorActivity.success(teacher);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iAuthorActivity != null)
                        iAuthorActivity.error(e.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                if (iAuthorActivity != null)
                    iAuthorActivity.error(s);
            }
        }, mContext, manager);
    }

    public void getTeacherInfo(Context mContext,String url, String params){
        // Requests only the teacher, with an empty progress message and a null FragmentManager;
        // unlike getData, parse exceptions are only printed, while transport failures still reach
        // error.
        getData.postJsonProgress(mContext, url, "", params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                try {
                    if (!"error".equals(s)) {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("content");
                        Teacher teacher=JSON.parseObject(jsonObject1.getString("teacher").toString(),Teacher.class);
                        iAuthorActivity.success(teacher);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                if (iAuthorActivity != null)
                    iAuthorActivity.error(s);
            }
        }, mContext, null);
    }


    /**
     * 信息转换
     * @return
     * @throws JSONException
     */
    public List<Object> convertData(JSONObject jsonObject,int codeFlag) throws JSONException {
        // Returns null when codeFlag matches none of the three FinalInteger cases, or when courses
        // is an empty array; the works and articles cases return a list, which is empty if their
        // array is.
        List<Object>  objList =null;
        String s="";
        // Here the teacher is read with getJSONObject, so content.teacher must be a JSON object
        // rather than a string.
        Teacher teacher=JSON.parseObject(jsonObject.getJSONObject("teacher").toString(),Teacher.class);
        switch (codeFlag) {
            case FinalInteger.AUTHORWORK:
                if (!s.trim().equals("[]")){
                    objList =new ArrayList<>();
                    s = jsonObject.getJSONArray("works").toString();
                    List<WorksEntity> worksEntityList= JSON.parseArray(s,WorksEntity.class);
                    for (int i = 0; i < worksEntityList.size(); i++) {
                        // Each work gets a new AuthorBean filled from the teacher's id, avatar,
                        // description and name, replacing whatever author the work arrived with.
                        WorksEntity.AuthorBean authorBean=new WorksEntity.AuthorBean();
                        authorBean.setAuthor_id(teacher.getId());
                        authorBean.setAvatar(teacher.getAvatar());
                        authorBean.setDescription(teacher.getDescription());
                        authorBean.setName(teacher.getName());
                        worksEntityList.get(i).setAuthor(authorBean);
                    }

                    objList.addAll(worksEntityList);
                }
                break;
            case FinalInteger.AUTHORARTICLER:
                if (!s.trim().equals("[]")){
                    objList =new ArrayList<>();
                    s = jsonObject.getJSONArray("articles").toString();
                    List<AricleEntity> aricleEntities=JSON.parseArray(s,AricleEntity.class);
                    for (int i = 0; i < aricleEntities.size(); i++) {
                        // Articles receive only the teacher's id and name as author, not the
                        // avatar or description.
                        AricleEntity.AuthorBean authorBean=new AricleEntity.AuthorBean();
                        authorBean.setAuthor_id(teacher.getId());
                        authorBean.setName(teacher.getName());
                        aricleEntities.get(i).setAuthor(authorBean);

                    }
                    objList.addAll(aricleEntities);

                }
                break;
            case FinalInteger.AUTHORCOUCSE:
                // Courses are added unchanged, with no author copied in; "[]" after trimming
                // leaves objList null.
                s = jsonObject.getJSONArray("courses").toString();
                if (!s.trim().equals("[]")) {
                    objList =new ArrayList<>();
                    List<ClazzEntity> clazzEntities =JSON.parseArray(s,ClazzEntity.class);
                    objList.addAll(clazzEntities);
                }
        }
        return objList;
    }
}
