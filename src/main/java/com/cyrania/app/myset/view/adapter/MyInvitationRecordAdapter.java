/*
 * Binds invitation records into rows whose visible section depends on the record's status: a
 * running note, a finished note, a clickable release row or a cancel row. convert hides all four
 * sections first and then calls one status helper. That helper shows its own section and formats
 * times from updated_at through DateUtil. Only the release row reacts to clicks, passing the
 * record to the OnClickReleaseListener registered through the setter.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.InvitationRecordEntity;
import com.cyrania.app.util.DateUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 约饭列表记录的适配器
 */

public class MyInvitationRecordAdapter extends BaseRecyclerAdapter<InvitationRecordEntity> {

	/**
	 * The listener field is read when a release row is clicked, not when it is bound, so setting
	 * it after binding still takes effect.
	 */
	public void setOnClickReleaseListener(
			OnClickReleaseListener onClickReleaseListener) {
		this.onClickReleaseListener = onClickReleaseListener;
	}

	private OnClickReleaseListener onClickReleaseListener;

	public MyInvitationRecordAdapter(Context context, int layoutId,
			List<InvitationRecordEntity> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(BaseRecyclerViewHolder holder,
			InvitationRecordEntity entity) {
		// Status 0 is running, 1 finished, 2 release and 3 cancel. All sections are hidden first,
		// then each branch makes its own section visible. Any other status binds nothing but scaling.
		holder.getView(R.id.invitation_detail_txt).setVisibility(View.GONE);
		holder.getView(R.id.finish_txt).setVisibility(View.GONE);
		holder.getView(R.id.release_relative).setVisibility(View.GONE);
		holder.getView(R.id.cancel_relative).setVisibility(View.GONE);
		switch (entity.getStatus()) {
		case 0:
			runningMethod(holder, entity);
			break;
		case 1:
			finishMethod(holder, entity);
			break;
		case 2:
			releaseMethod(holder, entity);
			break;
		case 3:
			cancelMethod(holder, entity);
			break;
		default:
			break;
		}
		AutoUtils.auto(holder.getConvertView());
	}

	
	
	//约饭正在发起的中的状况
	private void runningMethod(BaseRecyclerViewHolder holder,
			InvitationRecordEntity entity) {
		TextView invitationDetailTxt = (TextView) holder.getView(R.id.invitation_detail_txt);
		invitationDetailTxt.setVisibility(View.VISIBLE);

		String commitDate = DateUtil.parseTimestampToNetStr(entity.getUpdated_at());
		String hourStr = "";
		
		// Hours between updated_at and the current millisecond time, built as a string and parsed
		// back to an int; the display caps it, so 30 hours shows as 24 and 5 hours shows as 5.
		hourStr = ""+DateUtil.getBetweenHour(entity.getUpdated_at(), ""+System.currentTimeMillis());
		Integer hour = Integer.parseInt(hourStr);
		if(hour>=24){
			hour  = 24;
		}
		// The text is the formatted update time, the running label, the hour count and the hour
		// unit joined with no separators.
		invitationDetailTxt.setText(commitDate
					+ mContext.getResources().getString(R.string.invitation_running_str)
					+ hour+mContext.getString(R.string.unit_hour));
	}

	//约饭已经完成的情况
	private void finishMethod(BaseRecyclerViewHolder holder,
			InvitationRecordEntity entity) {
		TextView finishTxt = (TextView) holder.getView(R.id.finish_txt);
		finishTxt.setVisibility(View.VISIBLE);

		String commitDate = DateUtil.parseTimestampToNetStr(entity.getUpdated_at());
		String bewtennTime = "";
		// Without package data the suffix stays empty and only the update time and finish label
		// show; with it, the start and end dates are appended as "begin , end".
		if(entity.getPackageX() != null){
			String beginTime = DateUtil.parseTimestampToDate(entity.getPackageX().getStart_time());
			String endTime = DateUtil.parseTimestampToDate(entity.getPackageX().getEnd_time());
			bewtennTime = beginTime + " , " + endTime;
		}
		finishTxt.setText(commitDate+" "+mContext.getString(R.string.invitation_finish_str)+bewtennTime);
	}

	private void releaseMethod(BaseRecyclerViewHolder holder,
			InvitationRecordEntity entity) {
		TextView releaseTitleStr = (TextView) holder
				.getView(R.id.release_title_str);
		TextView releaseTimeStr = (TextView) holder
				.getView(R.id.release_time_str);
		TextView releaseTimeTxt = (TextView) holder
				.getView(R.id.release_time_txt);
		TextView releaseFinishStr = (TextView) holder
				.getView(R.id.release_finish_str);
		ImageView releaseRightIcon = (ImageView) holder
				.getView(R.id.release_right_icon);
		RelativeLayout releaseRelative = (RelativeLayout) holder
				.getView(R.id.release_relative);

		releaseRelative.setVisibility(View.VISIBLE);

		// updated_at must be a numeric string, and the comparison below treats it as seconds.
		long updateTime = Long.parseLong(entity.getUpdated_at());
		String currentTimeStr = System.currentTimeMillis()+"";

		// 毫秒时间戳截掉末三位，换算成秒
		long currentTime;
		// A 13-digit millisecond value loses its last three digits, so 1234567890123 becomes
		// 1234567890; a value of 10 digits or fewer is used as it is.
		if (currentTimeStr.length() >10) {
			currentTime=Long.parseLong(currentTimeStr.substring(0, currentTimeStr.length()-3));
		}else{
			currentTime=Long.parseLong(currentTimeStr);
		}

		
		
		// If the update time is earlier than now, the row gets dark text, an arrow and a click
		// listener. Otherwise it gets grey text and the finish label, and any listener is cleared.
		if (updateTime < currentTime) {
			releaseTitleStr.setTextColor(mContext.getResources().getColor(
					R.color.black303030));
			releaseTimeStr.setTextColor(mContext.getResources().getColor(
					R.color.black303030));
			releaseTimeTxt.setTextColor(mContext.getResources().getColor(
					R.color.black303030));
			releaseFinishStr.setVisibility(View.GONE);
			releaseRightIcon.setVisibility(View.VISIBLE);
			
			// The captured entity is the one bound now, so a recycled row reports its latest
			// record once it has been rebound.
			releaseRelative.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onClickReleaseListener.onClickRelease(entity);
				}
			});
		} else {
			releaseTitleStr.setTextColor(mContext.getResources().getColor(
					R.color.gray909090));
			releaseTimeStr.setTextColor(mContext.getResources().getColor(
					R.color.gray909090));
			releaseTimeTxt.setTextColor(mContext.getResources().getColor(
					R.color.gray909090));
			releaseFinishStr.setVisibility(View.VISIBLE);
			releaseRightIcon.setVisibility(View.GONE);
			// Cleared so that a recycled row which was clickable under an earlier record does not
			// keep the old listener.
			releaseRelative.setOnClickListener(null);
		}
		String commitTime = DateUtil.parseTimestampToNetStr(entity.getUpdated_at());
		releaseTimeTxt.setText(commitTime);
	}

	private void cancelMethod(BaseRecyclerViewHolder holder,
			InvitationRecordEntity entity) {
		TextView cancelTitleStr = (TextView) holder
				.getView(R.id.cancel_title_str);
		TextView cancelTimeStr = (TextView) holder
				.getView(R.id.cancel_time_str);
		TextView cancelTimeTxt = (TextView) holder
				.getView(R.id.cancel_time_txt);
		RelativeLayout cancelRelative = (RelativeLayout) holder
				.getView(R.id.cancel_relative);
		cancelRelative.setVisibility(View.VISIBLE);
		// The cancel row's title and time label come from fixed string resources; only the time
		// text depends on the record.
		cancelTitleStr.setText(mContext.getString(R.string.invitation_cancel_end));
		cancelTimeStr.setText(mContext.getString(R.string.invitation_cancel_time));
		String time = DateUtil.parseTimestampToNetStr(entity.getUpdated_at());
		cancelTimeTxt.setText(time);
	}

	/**
	 * Callback for clicks on a release row whose update time is before now; it receives the
	 * clicked record.
	 */
	public interface OnClickReleaseListener {
		public void onClickRelease(InvitationRecordEntity entity);
	}

}
