/*
 * Fetches one stock's data by its code and shows it as a header of figures and a scrolling list of
 * rows. onCreate takes the code from the intent and calls getStockData, which posts the code and
 * the stored token from a worker thread. The worker hands the raw response to the handler, which
 * runs parseStockData on the main thread. The response's table object is copied into stockTable
 * and drawn into the header by reStockHeadData. Its data array becomes StockListBean rows for the
 * RecyclerView adapter. reStockHeadData also runs once in onCreate, before any response has
 * arrived.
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

import com.weltetra.tiansuan.adapter.StockRvListAdpter;
import com.weltetra.tiansuan.bean.StockListBean;
import com.weltetra.tiansuan.data.HtmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockIntroActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivReturnPage;
    private RecyclerView rvStockList;
    /**
     * Assigned in getStockData just before the worker thread starts, and read by that thread.
     */
    private String url;
    private SharedPreferences sp;
    private String stockCode;
    /**
     * The empty string means no name has been shown yet; parseStockData fills it from the first
     * row whose name is non-empty.
     */
    private String stockName = "";
    private TextView tvStockCode, tvStockName;
    /**
     * Filled by jsonObjectToMap with every key of the response's table object. reStockHeadData
     * reads a fixed set of keys, so a key the response lacks gives null from get.
     */
    private HashMap<String, String> stockTable = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_intro);
        // The token that getStockData sends is read from this file; TiansuanFragment reads the
        // same file name.
        if (sp == null) sp = getSharedPreferences("configs", Context.MODE_PRIVATE);
        ivReturnPage = findViewById(R.id.iv_return_page);
        ivReturnPage.setOnClickListener(this);

        rvStockList = findViewById(R.id.rv_stock_list);
        LinearLayoutManager manager = new LinearLayoutManager(StockIntroActivity.this);
        rvStockList.setLayoutManager(manager);

        // The caller passes the code under the extra "code"; it is shown as-is and sent as a form
        // field. It is null when the extra is absent.
        stockCode = getIntent().getStringExtra("code");
        tvStockCode = findViewById(R.id.tvStockCode);
        tvStockCode.setText(stockCode);
        tvStockName = findViewById(R.id.tvStockName);
        // getStockData returns as soon as its thread starts, so the next call draws the header
        // before any response, from whatever stockTable holds.
        getStockData();
        reStockHeadData();
    }

    /**
     * Copies fixed keys from stockTable into the header TextViews: the date, then for open, clos,
     * maxi and mini the plain key plus its "pre" and "res" forms, then line, shortline and
     * middleline. It runs on the main thread, from onCreate and after each table is stored.
     */
    private void reStockHeadData() {
        if (stockTable != null) {
            ((TextView)findViewById(R.id.tvHeadDateText)).setText(stockTable.get("date"));
            TextView openText = findViewById(R.id.tvHeadOpenText),
                    openPreText = findViewById(R.id.tvHeadOpenPreText),
                    openResText = findViewById(R.id.tvHeadOpenResText);
            openText.setText(stockTable.get("open"));
            openPreText.setText(stockTable.get("openpre"));
            openResText.setText(stockTable.get("openres"));
            TextView closText = findViewById(R.id.tvHeadClosText),
                    closPreText = findViewById(R.id.tvHeadClosPreText),
                    closResText = findViewById(R.id.tvHeadClosResText);
            closText.setText(stockTable.get("clos"));
            closPreText.setText(stockTable.get("clospre"));
            closResText.setText(stockTable.get("closres"));
            TextView maxiText = findViewById(R.id.tvHeadMaxiText),
                    maxiPreText = findViewById(R.id.tvHeadMaxiPreText),
                    maxiResText = findViewById(R.id.tvHeadMaxiResText);
            maxiText.setText(stockTable.get("maxi"));
            maxiPreText.setText(stockTable.get("maxipre"));
            maxiResText.setText(stockTable.get("maxires"));
            TextView miniText = findViewById(R.id.tvHeadMiniText),
                    miniPreText = findViewById(R.id.tvHeadMiniPreText),
                    miniResText = findViewById(R.id.tvHeadMiniResText);
            miniText.setText(stockTable.get("mini"));
            miniPreText.setText(stockTable.get("minipre"));
            miniResText.setText(stockTable.get("minires"));

            TextView lineText = findViewById(R.id.tvHeadLineText),
                    shortLineText = findViewById(R.id.tvHeadShortLineText),
                    middleLineText = findViewById(R.id.tvHeadMiddleLineText);
            lineText.setText(stockTable.get("line"));
            shortLineText.setText(stockTable.get("shortline"));
            middleLineText.setText(stockTable.get("middleline"));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_return_page) {
            finish();
        }
    }

    private void getStockData() {
        // The subdatabase string resource is the base address; the query path is appended to it.
        url = getResources().getString(R.string.subdatabase) + "/Api/stock/query";
        // With no stored token, an empty string is still sent.
        String token = sp.getString("token","");
        // The request runs off the main thread; the result goes back through the handler rather
        // than touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody body = new FormBody.Builder()
                        .add("code", stockCode)
                        .add("token", token)
                        .build();
                String res = HtmlUtil.request(url, body);
                Message message = new Message();
                // The handler acts only on this tag; messages with any other what value are
                // ignored.
                message.what = 81;
                message.obj = res;
                handler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Looper.myLooper() is read when the field is initialised, on the thread that builds the
     * activity, which is the main thread. That is why parseStockData may update views.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 81) {
                parseStockData((String) msg.obj);
            }
        }
    };

    /**
     * Expects an int code and a string msg, and on code 1 an object data holding table and data.
     * For example, {"code":1,"msg":"ok","data":{"table":{},"data":[]}} fills the header from the
     * empty table and then toasts "ok".
     */
    private void parseStockData(String res) {
        try {
            List<StockListBean> list = new ArrayList<>();

            JSONObject json = new JSONObject(res);
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (code == 1) {
                JSONObject jsonData = json.getJSONObject("data");
                JSONObject jsonTable = jsonData.getJSONObject("table");
                // The table is applied before the array is checked, so the header updates even
                // when the list is empty.
                jsonObjectToMap(jsonTable);
                JSONArray dataArray = jsonData.getJSONArray("data");
                if (dataArray.length() > 0) {
                    for (int k = 0; k < dataArray.length(); k++) {
                        JSONObject stock = dataArray.getJSONObject(k);
                        int id = stock.getInt("id");
                        String name = stock.getString("name");
                        // Once a non-empty name is shown, later rows do not change it.
                        if (stockName.equals("")) {
                            stockName = name;
                            tvStockName.setText(name);
                        }
                        String stockcode = stock.getString("stockcode");
                        String stockdate = stock.getString("stockdate");
                        String openpre = stock.getString("openpre");
                        String openres = stock.getString("openres");
                        String clospre = stock.getString("clospre");
                        String closres = stock.getString("closres");
                        String maxipre = stock.getString("maxipre");
                        String maxires = stock.getString("maxires");
                        String minipre = stock.getString("minipre");
                        String minires = stock.getString("minires");
                        String shortline = stock.getString("shortline");
                        String middleline = stock.getString("middleline");

                        StockListBean st = new StockListBean(id, name, stockcode, stockdate,
                                openpre, openres, clospre, closres, maxipre, maxires, minipre, minires,
                                shortline, middleline);
                        list.add(st);
                    }

                    // A new adapter is built for each response and replaces any earlier list.
                    StockRvListAdpter adapter = new StockRvListAdpter(StockIntroActivity.this, list);
                    rvStockList.setAdapter(adapter);
                } else {
                    Toast.makeText(StockIntroActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }
            else {
                Toast.makeText(StockIntroActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the keys of an object. Each value is stored with optString, so numbers become their
     * string form and a later key overwrites an earlier one.
     */
    private void jsonObjectToMap(JSONObject jsonObject) {
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            String value = jsonObject.optString(key);
            stockTable.put(key, value);
        }
        // The header is redrawn once, after all keys are stored.
        reStockHeadData();
    }
}
