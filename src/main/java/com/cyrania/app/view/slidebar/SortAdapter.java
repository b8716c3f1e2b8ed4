/*
 * Binds names from the list it holds by reference to rows, and passes taps to an optional
 * listener. getPositionForSection finds where a letter's group begins, so the list must already
 * keep each letter's rows together.
 */
package com.cyrania.app.view.slidebar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;

import java.util.List;

/**
 * Rows of destination names, kept in letter order by the caller. Each group's letter heading is
 * drawn by {@link TitleItemDecoration}.
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<SortModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<SortModel> data) {
        this.inflater = LayoutInflater.from(context);
        this.mData = data;
    }

    /**
     * Only the list reference is replaced; no change notification is raised here.
     */
    public void setmData(List<SortModel> data) {
        this.mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.sort_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mData.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, not captured at bind time, because rows can
                // move after binding; NO_POSITION means the row is being removed or the data
                // changed and has not been laid out yet.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * @param section a letter such as 'B', or '#'
     * @return the first row filed under that letter, or -1 when there is none
     */
    public int getPositionForSection(int section) {
        // The scan from the top returns the first match, and only the first character of letters
        // counts, upper-cased: letters "b" matches section 'B', and "#" matches '#'.
        for (int i = 0; i < getItemCount(); i++) {
            String letters = mData.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.sort_adapter_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
