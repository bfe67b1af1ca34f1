/*
 * Searches the articles stored on the device by title and lists the matches. A tap on the search
 * text or a swipe-down calls search, which reads the typed word on the UI thread and then scans
 * every stored row on a worker thread, since the view model's queries run on the caller's thread.
 * The matches come back in a message tagged 0 to handler, which refills articlesList in place and
 * stops the refresh spinner. Tapping a row opens either the article page or the video page,
 * depending on the row's file field.
 */
package com.weltetra.tiansuan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltetra.tiansuan.adapter.ArticlesListAdapter;
import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored articles whose title holds the typed word; a row opens as on the home feed.
 */
public class SearchListActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText etSearch;
    private SwipeRefreshLayout refreshList;
    private ArticlesListAdapter articlesListAdapter;
    /**
     * This is the same list object handed to the adapter in onCreate; handler and the delete
     * listener change it in place and then notify the adapter.
     */
    private List<Articles> articlesList = new ArrayList<>();

    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                articlesList.clear();
                articlesList.addAll((List<Articles>) msg.obj);
                articlesListAdapter.notifyDataSetChanged();
                // Stops the swipe spinner once the results are shown.
                refreshList.setRefreshing(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        etSearch = findViewById(R.id.etSearch);
        findViewById(R.id.tvSearch).setOnClickListener(this);
        findViewById(R.id.ivReturnPage).setOnClickListener(this);
        refreshList = findViewById(R.id.refreshList);
        refreshList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search();
            }
        });
        ListView listView = findViewById(R.id.indexList);
        articlesListAdapter = new ArticlesListAdapter(this, articlesList);
        articlesListAdapter.setOnItemDeleteClickListener(new ArticlesListAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Removes the row from this screen only; the stored article stays, so the next
                // search shows it again.
                articlesList.remove(i);
                articlesListAdapter.notifyDataSetChanged();
            }
        });
        listView.setAdapter(articlesListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Articles articles = articlesList.get(position);
                Intent intent;
                // An empty file, or the text "null", means the article has no video, so it opens
                // as text; any other value opens the video page.
                if (articles.getFile().equals("null") || articles.getFile().equals("")) {
                    intent = new Intent(SearchListActivity.this, ArticleActivity.class);
                } else {
                    intent = new Intent(SearchListActivity.this, VideoDetailActivity.class);
                }
                // Articles is Parcelable, so the whole row travels in the "list" extra.
                intent.putExtra("list", articles);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSearch) {
            search();
        } else if (v.getId() == R.id.ivReturnPage) {
            finish();
        }
    }

    private void search() {
        // Read here on the UI thread, before the worker starts. Because of trim, leading and
        // trailing spaces don't affect the match, and an empty word matches every title, since
        // contains("") is true.
        String word = String.valueOf(etSearch.getText()).trim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The key "key1" makes repeated searches get the same view model instance from
                // this activity's store.
                ArticlesViewModel articlesViewModel = new ViewModelProvider(SearchListActivity.this).get("key1", ArticlesViewModel.class);
                List<Articles> found = new ArrayList<>();
                for (Articles articles : articlesViewModel.queryAllArticles()) {
                    if (articles.getTitle().contains(word)) {
                        found.add(articles);
                    }
                }
                Message message = new Message();
                message.what = 0;
                message.obj = found;
                handler.sendMessage(message);
            }
        }).start();
    }
}
