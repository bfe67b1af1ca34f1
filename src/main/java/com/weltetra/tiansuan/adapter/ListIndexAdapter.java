/*
 * Shows a simple menu list in which each row has a title and an icon taken from a resource id. It
 * reuses the list_index_item_layout row and keeps a ViewHolder in the view's tag, so a recycled
 * view skips the view lookups.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.ListIndexBean;

import java.util.List;

public class ListIndexAdapter extends BaseAdapter {
    private Context context;
    private List<ListIndexBean> listIndexBeanList;


    public ListIndexAdapter(Context context, List<ListIndexBean> listIndexBeanList) {
        this.context = context;
        this.listIndexBeanList = listIndexBeanList;
    }


    @Override
    public int getCount() {
        return listIndexBeanList == null ? 0 : listIndexBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return listIndexBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view gets its holder tagged here, so the tag read just after works for both new
        // and recycled views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_index_item_layout, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ListIndexBean indexBean = listIndexBeanList.get(position);
        holder.mTitle.setText(indexBean.getTitle());
        // getIcon must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.mIcon.setImageResource(indexBean.getIcon());


        return convertView;
    }


    /**
     * Holds only the title and icon views; any other children of the layout are left as inflated.
     */
    static class ViewHolder {
        View view;
        TextView mTitle;
        ImageView mIcon;

        ViewHolder(View view) {
            this.view = view;
            mTitle = view.findViewById(R.id.listItemTitle);
            mIcon = view.findViewById(R.id.listItemIcon);
        }
    }
}
