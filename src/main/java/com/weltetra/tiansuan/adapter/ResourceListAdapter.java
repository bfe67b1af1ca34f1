/*
 * Binds a list of resource entries into RecyclerView rows, each showing a date, codes and content
 * text. One layout is used for every view type. Each new holder looks up its three text views
 * once, and binding copies the entry's three values into them.
 */
package com.weltetra.tiansuan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.ResourceListBean;

import java.util.List;

public class ResourceListAdapter extends RecyclerView.Adapter<ResourceListAdapter.ViewHolder> {
    private Context context;
    private List<ResourceListBean> resourceListBeanList;
    private int TYPE_HEADER = 100001;
    /**
     * Holds only the row inflated most recently; each onCreateViewHolder call overwrites it.
     */
    private View rootView;


    public ResourceListAdapter(Context context, List<ResourceListBean> resourceListBeanList) {
        this.context = context;
        this.resourceListBeanList = resourceListBeanList;
    }


    @NonNull
    @Override
    public ResourceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; RecyclerView attaches it
        // itself.
        rootView = View.inflate(context, R.layout.list_resource_item_layout, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field of the entry at this position fills its matching text view; position must be
        // below getItemCount.
        holder.mDate.setText(resourceListBeanList.get(position).getDate());
        holder.mCodes.setText(resourceListBeanList.get(position).getCodes());
        holder.mContent.setText(resourceListBeanList.get(position).getContent());

    }

    @Override
    public int getItemCount() {
        return resourceListBeanList == null ? 0 : resourceListBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDate;
        TextView mCodes;
        TextView mContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            mDate = view.findViewById(R.id.tvDate);
            mCodes = view.findViewById(R.id.tvCodes);
            mContent = view.findViewById(R.id.tvContent);

        }
    }
}
