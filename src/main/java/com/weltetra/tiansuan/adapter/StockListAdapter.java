/*
 * Shows daily stock rows in a ListView. Each row has a date, Pre and Res pairs for Open, Clos,
 * Maxi and Mini, plus short-line and middle-line text. getView inflates list_stock_item_layout
 * only when no recycled view is offered and stores a ViewHolder in the tag. It then copies all
 * eleven bean fields into the holder's text views.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.StockListBean;

import java.util.List;

//股票列表Adpater，ListView实现
public class StockListAdapter extends BaseAdapter {
    private Context context;
    private List<StockListBean> stockListBeanList;

    public StockListAdapter(Context context, List<StockListBean> stockListBeanList) {
        this.context = context;
        this.stockListBeanList = stockListBeanList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never asks getView or getItem for an item.
        return stockListBeanList == null ? 0 : stockListBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return stockListBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh inflate builds a holder; a recycled view already carries one from an
        // earlier call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_stock_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StockListBean stockListBean = stockListBeanList.get(position);
        // Every field is set on every bind, since a recycled row still shows the text of the item
        // it showed before.
        holder.mDate.setText(stockListBean.getDate());
        holder.mOpenPre.setText(stockListBean.getOpenPre());
        holder.mOpenRes.setText(stockListBean.getOpenRes());
        holder.mClosPre.setText(stockListBean.getClosPre());
        holder.mClosRes.setText(stockListBean.getClosRes());
        holder.mMaxiPre.setText(stockListBean.getMaxiPre());
        holder.mMaxiRes.setText(stockListBean.getMaxiRes());
        holder.mMiniPre.setText(stockListBean.getMiniPre());
        holder.mMiniRes.setText(stockListBean.getMiniRes());
        holder.mShortLine.setText(stockListBean.getShortLine());
        holder.mMiddleLine.setText(stockListBean.getMiddleLine());

        return convertView;
    }

    /**
     * One holder for each inflated row. Every id it looks up must exist in list_stock_item_layout,
     * or the lookup yields null and binding fails.
     */
    static class ViewHolder {
        View view;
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

        ViewHolder(View view) {
            this.view = view;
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
