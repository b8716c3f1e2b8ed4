/*
 * Binds each teacher entry to a row with a circular avatar, the teacher's name and the teacher's
 * intro.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.CircleImageView;

public class PackageTeacherAdapter extends CommonAdapter<PackageDetailEntity.TeacherEntity> {

    public PackageTeacherAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(CommonViewHolder holder, PackageDetailEntity.TeacherEntity teacherEntity) {
        CircleImageView civHeadImage = (CircleImageView) holder.getView(R.id.teacher_head_image);
        TextView tvTeacherName = (TextView) holder.getView(R.id.teacher_name);
        TextView tvTeacherTag = (TextView) holder.getView(R.id.teacher_tag);
        TextView tvTeacherDest = (TextView) holder.getView(R.id.teacher_dest);

        // Loads the avatar through GlideUtil, with error_img_bg as its drawable argument.
        GlideUtil.glideLoadCustomImgAsBp(teacherEntity.getAvatar(),civHeadImage,R.drawable.error_img_bg);
        tvTeacherName.setText(teacherEntity.getName());
        // The intro text goes into the teacher_dest view.
        tvTeacherDest.setText(teacherEntity.getIntro());

    }
}
