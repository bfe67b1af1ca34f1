/*
 * Supplies a picker of avatar images, each row holding one ImageView. getView recycles rows
 * through a ViewHolder in the tag. Glide then loads each image from the subdatabase string
 * resource followed by the bean's picture path.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.UserHeadSpinnerBean;

import java.util.List;

//头像列表Adapter
public class UserHeadListAdapter extends BaseAdapter {
    private Context context;
    private List<UserHeadSpinnerBean> userHeadSpinnerBeans;


    public UserHeadListAdapter(Context context, List<UserHeadSpinnerBean> userHeadSpinnerBeanList) {
        this.context = context;
        this.userHeadSpinnerBeans = userHeadSpinnerBeanList;
    }

    @Override
    public int getCount() {
        return userHeadSpinnerBeans == null ? 0 : userHeadSpinnerBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return userHeadSpinnerBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_userhead_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The base string is read from resources on every bind and joined directly to the path, so
        // a base "base/" and a path "head/1.png" give "base/head/1.png", with nothing inserted
        // between them.
        String imgPath = context.getResources().getString(R.string.subdatabase);
        UserHeadSpinnerBean headSpinnerBean = userHeadSpinnerBeans.get(position);
        // The request is tied to the row view, and the launcher background drawable shows until
        // the image loads.
        Glide.with(convertView).load(imgPath+headSpinnerBean.getPicUrl()).placeholder(R.drawable.ic_launcher_background).into(holder.mImg);
        return convertView;
    }


    /**
     * Holds the single avatar view, which is found once for each inflated row.
     */
    static class ViewHolder {
        View view;
        ImageView mImg;

        ViewHolder(View view) {
            this.view = view;
            mImg = view.findViewById(R.id.itemHead);
        }
    }
}
