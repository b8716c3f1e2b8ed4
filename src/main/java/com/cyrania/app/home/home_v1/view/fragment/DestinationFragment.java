/*
 * Shows destinations in a list sorted by PinyinComparator, each item tagged with an index letter,
 * and scrolls to a letter's first row when selectItem is called. The fragment, the SortAdapter and
 * the TitleItemDecoration share one list instance, data, which setSourceData refills in place.
 * init must run before setListener and setAdapter, which use the adapter it creates. A tap on a
 * row opens TravelListActivity for that destination.
 */
package com.cyrania.app.home.home_v1.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.home.home_v1.entity.DestinationEntity;
import com.cyrania.app.home.home_v1.entity.HomeEntity;
import com.cyrania.app.home.home_v1.view.activity.TravelListActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.slidebar.PinyinComparator;
import com.cyrania.app.view.slidebar.PinyinUtils;
import com.cyrania.app.view.slidebar.SortAdapter;
import com.cyrania.app.view.slidebar.SortModel;
import com.cyrania.app.view.slidebar.TitleItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DestinationFragment extends BaseParentFragment implements SortAdapter.OnItemClickListener{
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private LinearLayoutManager manager;
    private SortAdapter adapter;
    private PinyinComparator mComparator;
    private TitleItemDecoration mDecoration;
    private List<SortModel> data;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_destination,null,false);
    }

    @Override
    protected void init() {
        mComparator = new PinyinComparator();
        data = new ArrayList<>();
        adapter = new SortAdapter(mContext, data);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The decoration gets the same list object as the adapter, so setSourceData's in-place
        // refill reaches it without building a new decoration.
        mDecoration = new TitleItemDecoration(mContext, data);
        recycler.addItemDecoration(mDecoration);
        recycler.addItemDecoration( new DividerItemDecoration(
                mContext, LinearLayoutManager.VERTICAL));
    }

    /**
     * Files each plain name under the uppercase first letter of its pinyin, or "#" when that
     * letter is not A to Z. For example, pinyin "shanghai" gives "S". The pinyin must be
     * non-empty, or substring throws.
     */
    private List<SortModel> filledData(String[] data) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < data.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data[i]);
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(data[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    @Override
    public void onItemClick(View itemView, int position) {
        SortModel model=data.get(position);
        HomeEntity.DestinationBean bean=new HomeEntity.DestinationBean();
        bean.setId(model.getId());
        bean.setName(model.getName());
        Bundle bundle=new Bundle();
        // Only id and name are copied into the bean, which travels under the key "bean".
        bundle.putSerializable("bean",bean);
        IntentUtils.startActivity(mContext, TravelListActivity.class,"bean",bundle);
    }

    /*
   *点击侧边字母
     */
    public void selectItem(String letter) {
        // The side bar's "热门" entry maps to "#", the letter setSourceData gives every item when
        // hot is 0.
        if (letter.equals("热门")){
            letter = "#";
        }
        int position = adapter.getPositionForSection(letter.charAt(0));
        // A result of -1 leaves the list where it is. Otherwise that row is scrolled to the top
        // with no offset.
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void setSourceData(List<DestinationEntity.DataBean> dataBeen,int hot) {
        if(data==null)data=new ArrayList<>();
        data.clear();
        for(int i=0;i<dataBeen.size();i++){
            DestinationEntity.DataBean dataBean=dataBeen.get(i);
            SortModel model = new SortModel();
            model.setId(dataBean.getId());
            model.setName(dataBean.getName());
            // When hot is 0, every item is filed under "#". Otherwise the uppercased first pinyin
            // character is used without filledData's A to Z check, so a non-letter start keeps its
            // own character.
            if(hot==0){
                model.setLetters("#");
            }else{
                String sortString= PinyinUtils.getPingYin(dataBean.getName()).substring(0, 1).toUpperCase();
                model.setLetters(sortString.toUpperCase());
            }
            data.add(model);
        }
        // The shared list is sorted before the adapter is refreshed, so positions in onItemClick
        // match the drawn order.
        Collections.sort(data, mComparator);
        adapter.setmData(data);
        adapter.notifyDataSetChanged();
    }
}
