/*
 * Lists packages, one row for each, showing a price and the number of queries the package allows.
 * Rows are recycled through a ViewHolder held in the view's tag. getView turns the bean's values
 * into display text.
 */
package com.weltetra.tiansuan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.MealListBean;

import java.util.List;

//套餐适配器
public class MealListAdapter extends BaseAdapter {
    private Context context;
    private List<MealListBean> mealListbeanList;


    public MealListAdapter(Context context, List<MealListBean> mealListbeanList) {
        this.context = context;
        this.mealListbeanList = mealListbeanList;
    }

    @Override
    public int getCount() {
        return mealListbeanList == null ? 0 : mealListbeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mealListbeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The lint warning about concatenated text is suppressed because both labels are built in
     * code.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_setmeal_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MealListBean mealListBean = mealListbeanList.get(position);
        // The price gets a yuan suffix, so a price of 30 reads "30元".
        holder.mPrice.setText(mealListBean.getPrice()+"元");
        // The count is wrapped in a query-count label, so a times value of 5 becomes "可查5次".
        holder.mTimes.setText("可查" + mealListBean.getTimes() + "次");
        return convertView;
    }


    /**
     * Keeps the price and description text views, which are found once for each inflated row.
     */
    static class ViewHolder {
        View view;
        TextView mPrice;
        TextView mTimes;

        ViewHolder(View view) {
            this.view = view;
            mPrice = view.findViewById(R.id.tv_meal_price);
            mTimes = view.findViewById(R.id.tv_meal_infor);
        }
    }
}
