/*
 * Shows the same daily stock rows as the ListView version, but in a RecyclerView.
 * onCreateViewHolder picks a header or item layout by view type, and one ViewHolder wraps either
 * layout by looking up eleven text views by id. onBindViewHolder then fills them from the bean at
 * the given position. The item count follows the list size, or zero when the list is null.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.StockListBean;

import java.util.List;

public class StockRvListAdpter extends RecyclerView.Adapter<StockRvListAdpter.ViewHolder> {
    private Context context;
    private List<StockListBean> stockListBeanList;
    private int TYPE_HEADER = 100001;
    /**
     * Overwritten with each newly inflated row, so it refers only to the latest one.
     */
    private View rootView;


    public StockRvListAdpter(Context context, List<StockListBean> stockListBeanList) {
        this.context = context;
        this.stockListBeanList = stockListBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type of 1 uses the header layout; any other value uses the item layout.
        if (viewType == 1) {
            rootView = View.inflate(context, R.layout.list_stock_header_layout, null);
        } else {
            rootView = View.inflate(context, R.layout.list_stock_item_layout, null);
        }

        // The same ViewHolder wraps both layouts, so the header layout must also contain all
        // eleven ids.
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every holder is bound by position, header type included, so a header row would show that
        // position's values.
        holder.mDate.setText(stockListBeanList.get(position).getDate());
        holder.mOpenPre.setText(stockListBeanList.get(position).getOpenPre());
        holder.mOpenRes.setText(stockListBeanList.get(position).getOpenRes());
        holder.mClosPre.setText(stockListBeanList.get(position).getClosPre());
        holder.mClosRes.setText(stockListBeanList.get(position).getClosRes());
        holder.mMaxiPre.setText(stockListBeanList.get(position).getMaxiPre());
        holder.mMaxiRes.setText(stockListBeanList.get(position).getMaxiRes());
        holder.mMiniPre.setText(stockListBeanList.get(position).getMiniPre());
        holder.mMiniRes.setText(stockListBeanList.get(position).getMiniRes());
        holder.mShortLine.setText(stockListBeanList.get(position).getShortLine());
        holder.mMiddleLine.setText(stockListBeanList.get(position).getMiddleLine());
    }

    @Override
    public int getItemCount() {
        return stockListBeanList == null ? 0 : stockListBeanList.size();
    }

    /**
     * Text views are found once when the holder is created; binding then only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDate;
        TextView mOpenPre;
        TextView mOpenRes;
        TextView mClosPre;
        TextView mClosRes;
        TextView mMaxiPre;
        TextView mMaxiRes;
        TextView mMiniPre;
        TextView mMiniRes;
        TextView mShortLine;
        TextView mMiddleLine;

        public ViewHolder(@NonNull View view) {
            super(view);
            mDate = view.findViewById(R.id.tvDate);
            mOpenPre = view.findViewById(R.id.tvOpenPre);
            mOpenRes = view.findViewById(R.id.tvOpenRes);
            mClosPre = view.findViewById(R.id.tvClosPre);
            mClosRes = view.findViewById(R.id.tvClosRes);
            mMaxiPre = view.findViewById(R.id.tvMaxiPre);
            mMaxiRes = view.findViewById(R.id.tvMaxiRes);
            mMiniPre = view.findViewById(R.id.tvMiniPre);
            mMiniRes = view.findViewById(R.id.tvMiniRes);
            mShortLine = view.findViewById(R.id.tvShortLine);
            mMiddleLine = view.findViewById(R.id.tvMiddleLine);
        }
    }
}
