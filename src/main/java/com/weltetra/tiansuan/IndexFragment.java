/*
 * Shows a pull-to-refresh list of articles filled by two kinds of server calls: a top-articles
 * request that replaces the rows, followed by paged list requests that add rows to the end. Each
 * request runs on its own thread and posts its result as a coded message to the main-thread
 * handler, which owns the list, the adapter and the refresh spinner. The volatile isLoading flag
 * ties the two together. It starts true, the first top-list result clears it and asks for page 1
 * at once, and after that the scroll positions posted as code 6192 ask for the next page whenever
 * no load is running. Tapping a row opens an article or video screen, and the delete callback
 * removes the row and tells the server.
 */
package com.weltetra.tiansuan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JzvdStd;

import com.weltetra.tiansuan.adapter.ArticlesListAdapter;
import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;
import com.weltetra.tiansuan.data.BaseResponse;
import com.weltetra.tiansuan.data.Paging;
import com.weltetra.tiansuan.wentools.MarqueeTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IndexFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IndexFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument keys for the bundle built in newInstance and read back in onCreate.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_IS_RES_ARTICLE_LIST = "isals";

    private Boolean mIsResArticleList;
    private String mTitle;
    private String mParam2;
    private View rootView;
    private ListView listView;
    private Boolean isInit = false;
    private SharedPreferences sp;
    private TextView tvHeadSearch;
    /**
     * Last page the server returned with code 1; the next scroll-driven request asks for mPage +
     * 1.
     */
    private int mPage = 1;
    /**
     * Starts true so that scroll messages cannot request a page before the first top-list result
     * clears it. It is volatile because the paging thread also clears it after an exception.
     */
    private volatile boolean isLoading = true;
    private int act_lv_id = 0;
    private int act_lv_count = 0;
    private int end_index;
    private int start_index;
    private ArticlesListAdapter articlesListAdapter;
    /**
     * Backing list shared with the adapter; it is created in initView and changed only inside the
     * handler.
     */
    private List<Articles> listIndexBeanList;
    private ImageView iv_zhiding;
    private SwipeRefreshLayout refreshList;

    public IndexFragment() {
        // Required empty public constructor
    }


    /**
     * All list and adapter changes happen here on the main thread; worker threads only post
     * messages. Codes: 0 replaces the list with top articles, 1 appends a page, 2 removes one row,
     * 10 shows a server message and ends the load, 6192 checks scroll depth.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //结束后台载入页面
                    isLoading = false;
                    // The cast holds because loadDataTop puts a List<Articles> in obj; an empty or
                    // null list still clears the rows already shown.
                    List<Articles> datas = (List<Articles>) msg.obj;
                    listIndexBeanList.clear();
                    if (datas != null && datas.size() > 0) {
                        listIndexBeanList.addAll(datas);
                    }
                    articlesListAdapter.notifyDataSetChanged();
                    //刷新完成
                    refreshList.setRefreshing(false);
                    // isLoading was cleared just above, so this page request is not blocked; the
                    // page 1 rows are added after the top articles.
                    loadDataMore(1);
                    break;
                case 1:
                    //结束后台载入页面
                    isLoading = false;
                    List<Articles> pageList = (List<Articles>) msg.obj;
                    // An empty page leaves the rows untouched, but the worker has already moved
                    // mPage to that page, so the next request asks for the page after it.
                    if (pageList != null && pageList.size() > 0) {
                        listIndexBeanList.addAll(pageList);
                        articlesListAdapter.notifyDataSetChanged();
                    }
                    //刷新完成
                    refreshList.setRefreshing(false);
                    break;
                case 2:
                    // The position comes from the adapter's delete callback through removeItem;
                    // the row is dropped here while the server call may still be running.
                    int p = (int) msg.obj;
                    listIndexBeanList.remove(p);
                    articlesListAdapter.notifyDataSetChanged();
                    refreshList.setRefreshing(false);
                    break;
                // A failed request ends the load, so paging and pull to refresh work again.
                case 10:
                    isLoading = false;
                    refreshList.setRefreshing(false);
                    String errMsg = (String) msg.obj;
                    // rootView keeps its context after the user has left the fragment.
                    Toast.makeText(rootView.getContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 6192:
                    // Example: with 30 rows loaded, 30/3 is 10, so a last visible position of 11
                    // asks for page mPage + 1 and 10 does not; loadDataMore returns at once if a
                    // load is running.
                    int lastVisible = (int) msg.obj;
                    // 滚动超过已载入条目的三分之一时加载下一页
                    if (lastVisible> articlesListAdapter.getCount()/3){
                        loadDataMore(mPage+1);
                    }
                    break;
            }
        }
    };

    /**
     * Runs off the main thread; adds increment to the stored view count of this article and writes
     * the result back through the shared "key1" view model.
     */
    private void reArticleIsViews(Articles articles,int increment){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A provider scoped to this fragment returns the same ArticlesViewModel for the
                // key "key1" each time it is asked.
                ViewModelProvider viewModelProvider = new ViewModelProvider(IndexFragment.this);
                ArticlesViewModel articlesViewModel = viewModelProvider.get("key1", ArticlesViewModel.class);
                // Example: a stored count of 4 and an increment of 1 give 5, which is set on the
                // object and written back.
                int isView = articlesViewModel.getIsViewById(articles.get_id())+increment;
                articles.setIsview(isView);
                articlesViewModel.updateArticles(articles);
            }
        }).start();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title Parameter 1.
     * @param param2 Parameter 2.
     * @param isResArticleList Parameter 3.
     * @return A new instance of fragment IndexFragment.
     */
    public static IndexFragment newInstance(String title, String param2, Boolean isResArticleList) {
        // The values go into the arguments bundle, which the framework keeps when it re-creates
        // the fragment, and onCreate reads them back.
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PARAM2, param2);
        args.putBoolean(ARG_IS_RES_ARTICLE_LIST, isResArticleList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mIsResArticleList = getArguments().getBoolean(ARG_IS_RES_ARTICLE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so initView rebuilds the adapter
        // and listeners against the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_index, container, false);
        }
        // The "configs" preferences supply the token sent with page and delete requests.
        sp = getActivity().getSharedPreferences("configs", Context.MODE_PRIVATE);
        initWindows();
        initView();
        // When set, the top list is requested here instead of by initView, so one code 0 result
        // arrives.
        if (mIsResArticleList) {
            refreshArticle();
        }
        // Attaches the swipe listener once; later calls find refreshList already set.
        refresh();
        tvHeadSearch = rootView.findViewById(R.id.tvHeadSearch);
        tvHeadSearch.setOnClickListener(this);
        iv_zhiding = rootView.findViewById(R.id.iv_zhiding);
        iv_zhiding.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Video playback through JzvdStd resumes here and is released in onPause and onStop.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.releaseAllVideos();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }

    private void initWindows() {
    }

    private void refresh() {
        if (refreshList == null) {
            refreshList = rootView.findViewById(R.id.refreshList);
            // A swipe asks for the top list again with code 0, which replaces the rows and then
            // reloads page 1 from the start.
            refreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshArticle();
                }
            });
        }
    }

    private void initView() {
        MarqueeTextView marqueeTextView = rootView.findViewById(R.id.search_notice);
        marqueeTextView.initScrollTextView(getActivity().getWindowManager(), mParam2, 2);
        marqueeTextView.setText("");
        marqueeTextView.starScroll();
        initData();
        listView = rootView.findViewById(R.id.indexList);
        // The adapter holds this same list object, so changes the handler makes appear after
        // notifyDataSetChanged.
        listIndexBeanList = new ArrayList<>();
        articlesListAdapter = new ArticlesListAdapter(rootView.getContext(), listIndexBeanList);
        // A delete click reports the row position, which removeItem turns into a code 2 message
        // and a server request.
        articlesListAdapter.setOnItemDeleteClickListener(new ArticlesListAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                removeItem(i);
            }
        });
        listView.setAdapter(articlesListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Articles articles = listIndexBeanList.get(position);
                // Example: a file value of "null" or "" opens ArticleActivity, and any other value
                // opens VideoDetailActivity; in both cases the article is passed as the "list"
                // extra.
                if (articles.getFile().equals("null") || articles.getFile().equals("")) {
                    Intent intent = new Intent(getContext(), ArticleActivity.class);
                    intent.putExtra("list", articles);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                    intent.putExtra("list", articles);
                    startActivity(intent);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                isInit = true;
                //当停止滚动时
                if (scrollState == SCROLL_STATE_IDLE) {
                    //获取最后可见条目的索引
                    int lastVisibleItemPosition = view.getLastVisiblePosition();
                    //所有条目总数数量
                    int totalItemCount = view.getCount();
                    //判断滚动到底部
                    if (lastVisibleItemPosition == (totalItemCount - 1)) {
                        Log.i("ContentValues", "onScrollStateChanged: 加载新数据");
                        articlesListAdapter.notifyDataSetChanged();
                    }
                    // 发送 异步消息
                    Message message = new Message();
                    message.what = 6192;
                    message.obj = view.getLastVisiblePosition();
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Before any row is laid out, the last visible position is negative and nothing is
                // sent.
                if (view.getLastVisiblePosition() < 0) {
                    return;
                } else {
                    // onScroll fires many times during one gesture; checking for a queued 6192
                    // keeps at most one pending.
                    if (!handler.hasMessages(6192)) {
                        Message message = new Message();
                        message.what = 6192;
                        message.obj = view.getLastVisiblePosition();
                        handler.sendMessage(message);
                    }
                }
            }
        });
        // Code 0 makes the result replace the rows and then start page 1.
        if (!mIsResArticleList) {
            loadDataTop(0);
        }
    }

    private void getArticlesList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ViewModelProvider viewModelProvider = new ViewModelProvider(IndexFragment.this);
                ArticlesViewModel articlesViewModel = viewModelProvider.get("key1", ArticlesViewModel.class);
                // Every stored article is posted as code 0, so the handler treats it like a
                // top-list result and replaces the rows.
                List<Articles> datas = articlesViewModel.queryAllArticles();
                Message message = new Message();
                message.what = 0;
                message.obj = datas;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void initData() {
        Bundle bundle = new Bundle();
    }

    private void refreshArticle() {
        loadDataTop(0);
    }

    @Override
    public void onClick(View v) {
        // The top button scrolls back to the first row; the search header opens
        // SearchListActivity.
        switch (v.getId()) {
            case R.id.iv_zhiding:
                int index = 0;
                setListViewPos(index);
                break;
            case R.id.tvHeadSearch:
                Intent intent = new Intent(getContext(), SearchListActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void setListViewPos(int pos) {
        // FROYO is API level 8, where smoothScrollToPosition became available; below it the list
        // jumps to the position without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // 平滑滚动到指定位置
            listView.smoothScrollToPosition(pos);
        } else {
            // 兼容低版本
            listView.setSelection(pos);
        }
    }

    private void removeItem(int p) {
        new Thread(() -> {
            try {
                // The article is read before the removal is posted, so the id sent to the server
                // is that of the deleted row even after the list shifts.
                Articles articles = listIndexBeanList.get(p);
                Message message = Message.obtain();
                message.obj = p;
                message.what = 2;
                handler.sendMessage(message);
                // The delete is posted with the stored token and the article id. Exceptions are
                // only printed and nothing is posted back, so the row stays removed whatever the
                // server answers.
                OkHttpClient client = new OkHttpClient();
                FormBody body = new FormBody.Builder()
                        .add("token", sp.getString("token", ""))
                        .add("id", articles.get_id()+"")
                        .build();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.subdatabase) + "/Api/articles/del")
                        .post(body)
                        .build();
                Response response = client.newCall(request).execute();
                String dataJson = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<Paging<List<Articles>>>>() {
                }.getType();
                BaseResponse<Paging<List<Articles>>> objects = gson.fromJson(dataJson, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * ts becomes the message code, so the caller decides how the handler uses the list; the
     * callers here pass 0.
     */
    public void loadDataTop(int ts) {
        new Thread(() -> {
            try {
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(getResources().getString(R.string.subdatabase) + "/Api/articles/top")
                        .get()
                        .build();
                Response response = okHttpClient.newCall(request).execute();
                String dataJson = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<List<Articles>>>() {
                }.getType();
                BaseResponse<List<Articles>> objects = gson.fromJson(dataJson, type);

                Log.e("zzz", dataJson);
                // On code 1 each article is marked with istoped 1 before the list goes to the main
                // thread; any other code posts the server's msg text as code 10.
                if (objects.code == 1) {
                    List<Articles> data = objects.data;
                    // A missing data list throws here and ends in the catch below with the fixed
                    // message.
                    for (Articles list : data) {
                        list.setIstoped(1);
                    }

                    Message message = Message.obtain();
                    message.obj = data;
                    message.what = ts;
                    handler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.what = 10;
                    message.obj = objects.msg;
                    handler.sendMessage(message);
                }
            } catch (Exception e) {
                // Any network or parsing failure lands here and ends the load through code 10.
                e.printStackTrace();
                Message message = Message.obtain();
                message.what = 10;
                message.obj = "接口出错，联系后台";
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * isLoading is set before the thread starts, so only one page request runs at a time. The
     * handler clears it when a code 0, 1 or 10 result arrives.
     */
    public void loadDataMore(final int pagedata) {
        if (isLoading){
            return;
        } else {
            isLoading = true;
            new Thread(() -> {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // The page number and the stored token are sent as form fields; a missing
                    // token is sent as an empty string.
                    FormBody body = new FormBody.Builder()
                            .add("token", sp.getString("token", ""))
                            .add("page", pagedata + "")
                            .build();
                    Request request = new Request.Builder()
                            .url(getResources().getString(R.string.subdatabase) + "/Api/articles/list2")
                            .post(body)
                            .build();
                    Response response = client.newCall(request).execute();
                    String dataJson = response.body().string();
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseResponse<Paging<List<Articles>>>>() {
                    }.getType();
                    BaseResponse<Paging<List<Articles>>> objects = gson.fromJson(dataJson, type);
                    if (objects.code == 1) {
                        // mPage moves only on code 1. Example: with mPage at 2, a failed request
                        // for page 3 leaves mPage at 2, so the next scroll asks for page 3 again.
                        mPage = pagedata;
                        // The rows are in the data field of the page wrapper; a null wrapper
                        // throws and ends in the catch.
                        List<Articles> data = objects.data.data;
                        Message message = Message.obtain();
                        message.obj = data;
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = 10;
                        message.obj = objects.msg;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // No message is posted on this path, so the refresh spinner is not stopped
                    // here. Clearing the flag from this thread still lets a later scroll try
                    // again.
                    e.printStackTrace();
                    isLoading = false;
                }
            }).start();
        }
    }
}
