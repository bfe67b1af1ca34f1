/*
 * Loads the resource rows for one stock code and lists them. onCreate reads the code from the
 * "code" extra and starts getResourceData, which posts the code and the saved token as a form on a
 * worker thread. The reply string comes back in a message tagged 82 to handler, which runs on the
 * activity's thread, so parseResourceData can touch views: it sets a new adapter on success or
 * toasts the server's "msg".
 */
package com.weltetra.tiansuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetra.tiansuan.adapter.ResourceListAdapter;
import com.weltetra.tiansuan.bean.ResourceListBean;
import com.weltetra.tiansuan.data.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the resource rows (date, codes, content) of the stock code passed in the "code" extra.
 */
public class ResourceListActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvResourceList;
    private SharedPreferences sp;
    private String stockCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_list);
        // sp must be set before getResourceData runs below, because that method reads the token
        // from it; a missing token is sent as an empty value.
        if (sp == null) sp = getSharedPreferences("configs", Context.MODE_PRIVATE);
        ImageView ivReturnPage = findViewById(R.id.iv_return_page);
        ivReturnPage.setOnClickListener(this);
        rvResourceList = findViewById(R.id.rvResourceList);
        rvResourceList.setLayoutManager(new LinearLayoutManager(this));
        stockCode = getIntent().getStringExtra("code");
        ((TextView) findViewById(R.id.tvStockCode)).setText(stockCode);
        getResourceData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_return_page) {
            finish();
        }
    }

    private void getResourceData() {
        String url = getResources().getString(R.string.subdatabase) + "/Api/stock/resource";
        String token = sp.getString("token", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody body = new FormBody.Builder()
                        .add("code", stockCode)
                        .add("token", token)
                        .build();
                // The request runs off the main thread, and the raw reply is handed back through
                // handler rather than parsed here, because views may only be changed on the thread
                // that owns them.
                Message message = new Message();
                message.what = 82;
                message.obj = HtmlUtil.request(url, body);
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Built with the looper of the thread that constructs the activity, the main thread for an
     * Activity, so messages are handled there; as a field initializer it exists before onCreate
     * starts the request.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 82 is only the tag the worker thread sets; any other message is ignored.
            if (msg.what == 82) {
                parseResourceData((String) msg.obj);
            }
        }
    };

    /**
     * Expects {"code":1,"data":[{date, codes, content}]}; any other code shows the server's "msg".
     */
    private void parseResourceData(String res) {
        try {
            JSONObject json = new JSONObject(res);
            if (json.getInt("code") == 1) {
                List<ResourceListBean> list = new ArrayList<>();
                JSONArray rows = json.getJSONArray("data");
                for (int k = 0; k < rows.length(); k++) {
                    JSONObject row = rows.getJSONObject(k);
                    list.add(new ResourceListBean(row.getString("date"), row.getString("codes"),
                            row.getString("content")));
                }
                // A new adapter is set for each reply; a reply with zero rows shows an empty list.
                rvResourceList.setAdapter(new ResourceListAdapter(this, list));
            } else {
                Toast.makeText(this, json.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply, or one missing a key such as "msg" or a row's "content", ends
            // here and leaves the screen unchanged.
            e.printStackTrace();
        }
    }
}
