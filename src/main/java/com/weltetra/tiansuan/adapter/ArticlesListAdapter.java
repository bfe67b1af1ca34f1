/*
 * Fills each list row with one article: its title, a thumbnail, a video player set up with the
 * article's file, and a close button. Image and video addresses are built by putting the
 * subdatabase string resource in front of each stored path. Rows are recycled through a ViewHolder
 * kept in the view's tag, so every property is set again on each bind. Taps on the close button
 * are passed, by list position, to the listener registered with setOnItemDeleteClickListener.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.room.Articles;

import java.util.List;

public class ArticlesListAdapter extends BaseAdapter {
    private Context context;
    private List<Articles> articlesList;
    /**
     * Receives close-button taps. It must be set before the close button of any unpinned row is
     * tapped, because the click handler calls it without a null check.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    private int topDataSize;

    public ArticlesListAdapter(Context context, List<Articles> articlesList) {
        this.context = context;
        this.articlesList = articlesList;
    }

    @Override
    public int getCount() {
        return articlesList == null ? 0 : articlesList.size();
    }

    @Override
    public Object getItem(int position) {
        return articlesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes when an item before it is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_index_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Articles article = articlesList.get(position);
        holder.mTitle.setText(article.getTitle());
        // getFile must not return null here, because the video check below calls equals on this
        // value.
        String videoUrl = article.getFile();
        //当前item是否置顶，如果为置顶，则不显示可删除的关闭按钮
        if (article.getIstoped() == 1) {
            holder.mClose.setVisibility(View.GONE);
        } else {
            holder.mClose.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });
        // Loads the thumbnail from the prefix plus the image path and shows the waiting drawable
        // until it arrives. The same address is loaded again below as the player's poster.
        Glide.with(convertView).load(context.getResources().getString(R.string.subdatabase) + article.getImage()).placeholder(R.drawable.waiting).into(holder.mImage);
        String url = context.getResources().getString(R.string.subdatabase) + article.getFile();
        holder.mFile.setUp(url, "", 0);
        //播放全屏成横屏
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        //播放小屏成竖屏
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The orientation values set just above are static fields of Jzvd, so they apply to every
        // player and not only to this row.
        Glide.with(convertView).load(context.getResources().getString(R.string.subdatabase) + article.getImage()).into(holder.mFile.posterImageView);
        holder.mFile.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Reassigned on every bind, because the player is reused across positions.
        holder.mFile.positionInList = position;
        //如果Article当前文章视频为空，则不显示视频item
        if (videoUrl.equals("null") || videoUrl.equals("")) {
            holder.video_play.setVisibility(View.GONE);
        } else {
            holder.video_play.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the row's child views once for each inflated layout, so findViewById runs only when a
     * row is first created.
     */
    static class ViewHolder {
        View view;
        TextView mTitle;
        ImageView mImage;
        ImageView video_play;
        JzvdStd mFile;
        ImageView mClose;

        ViewHolder(View view) {
            this.view = view;
            mTitle = view.findViewById(R.id.listItemTitle);
            mImage = view.findViewById(R.id.listItemIcon);
            video_play = view.findViewById(R.id.video_play);
            mFile = view.findViewById(R.id.item_jzvd);
            mClose = view.findViewById(R.id.item_close);
        }
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener onItemDeleteClickListener) {
        this.mOnItemDeleteListener = onItemDeleteClickListener;
    }

    /**
     * Callback for the close button; the int is the position of the tapped row.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
