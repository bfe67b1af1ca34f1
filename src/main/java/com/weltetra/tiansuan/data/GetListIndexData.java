/*
 * Loads form entries from a fixed backend URL and turns each one into a ListIndexBean with an
 * integer id, a name and a fixed drawable. The reply holds an exam array whose objects each carry
 * a data array, and each object inside those data arrays becomes one bean, in order, until a parse
 * error stops the loop. getData hands the request to OkhttpRequest with a callback and blocks on a
 * latch until the callback ends. getDataSync calls the synchronous helper and parses on the
 * calling thread. Both append to the same instance fields, so a second load on one object returns
 * the earlier entries again plus the new ones.
 */
package com.weltetra.tiansuan.data;

import android.util.Log;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.ListIndexBean;
import com.weltetra.tiansuan.wentools.OkhttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetListIndexData {
    // 定义变量
    private List<ListIndexBean> listIndexBeanList = new ArrayList<>();
    private List<ArrayList> dataList = new ArrayList<>();
    /**
     * Log text that grows by one piece per entry, e.g. id 3 with name A appends [id:3;name:A].
     */
    private String allTitles = "";

    /**
     * Fixed endpoint with the language query set to 0; both loaders use it.
     */
    private String url = "https://www.app-backend.example/SKSysAdmin/wenlier/wenFormBox.php?language=0";

    // 获取数据
    public List<ListIndexBean> getData() {
        // Waits until the background request has ended, so the field list is returned filled and
        // no other thread adds to it afterwards. Blocks: call it off the main thread.
        CountDownLatch done = new CountDownLatch(1);

        // 启动创建一个新的任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the callback below counts the latch down, so if okhttpManage never calls
                // onFailure or onResponse, done.await() waits forever.
                OkhttpRequest okhttpRequest = new OkhttpRequest();

                JSONObject jsonObject = new JSONObject();


                // The callback runs on OkHttp's thread; the caller reads the list only after the
                // callback has counted down.
                okhttpRequest.okhttpManage(url, jsonObject, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //失败时打印异常信息
                        Log.e("异常信息", String.valueOf(e.getMessage()));
                        // Counting down on failure too releases getData, which then returns only
                        // entries from earlier loads.
                        done.countDown();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //获取响应体的json字符串
                        String jsonstring;
                        try {
                            jsonstring = response.body().string();
                        } catch (IOException e) {
                            // Counted down before rethrowing, so the waiting caller is released
                            // even though the body could not be read.
                            done.countDown();
                            throw e;
                        }

                        Log.i("tag", jsonstring);
                        try {
                            //将jsonstring转为jsonObject
                            JSONObject jsonObject = new JSONObject(jsonstring);
                            //将jsonObject里的结果数组转为jsonArray
                            JSONArray jsonArray = jsonObject.getJSONArray("exam");
                            Log.i("exam", jsonArray.toString());
                            //循环获取结果数组的内容
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A group without a data array throws JSONException and ends the
                                // parse; beans added from earlier groups stay in the list.
                                JSONArray dataArray = jsonArray.getJSONObject(i).getJSONArray("data");
                                Log.i("data", dataArray.toString());
                                if (dataArray.length() != 0) {
                                    for (int j = 0; j < dataArray.length(); j++) {
                                        JSONObject question = dataArray.getJSONObject(j);
                                        // The id has to be an integer string; otherwise
                                        // Integer.parseInt throws NumberFormatException, which ends
                                        // the parse as a JSONException does.
                                        String id = question.getString("fb_cids");
                                        String title = question.getString("fb_name");
                                        // Appended before the remaining getString calls, so an
                                        // entry missing a later key still appears in allTitles
                                        // though no bean is added for it.
                                        allTitles = allTitles + "[id:" + id + ";name:" + title + "]";
                                        // Each of these keys must exist: getString throws
                                        // JSONException on a missing key and ends the whole parse,
                                        // even though only id and name go into the bean.
                                        String answer = question.getString("fb_value");
                                        String type = question.getString("fb_type");
                                        String fb_pla = question.getString("fb_pla");
                                        String fb_weight = question.getString("fb_weight");
                                        String fb_partid = question.getString("fb_partid");
                                        String fb_language = question.getString("fb_language");
                                        String fb_createtime = question.getString("fb_createtime");

                                        // Each bean gets the same drawable; e.g. fb_cids "12" with
                                        // fb_name "Math" gives ListIndexBean(12, "Math",
                                        // R.drawable.ic_launcher_background).
                                        listIndexBeanList.add(new ListIndexBean(Integer.parseInt(id), title, R.drawable.ic_launcher_background));
                                    }
                                }
                            }
                        } catch (JSONException | NumberFormatException e) {
                            e.printStackTrace();
                        } finally {
                            done.countDown();
                        }
                    }
                });
            }
        }).start();
        try {
            done.await();
        } catch (InterruptedException e) {
            // If the waiting thread is interrupted, the stack trace is printed and the method
            // returns without waiting further.
            e.printStackTrace();
        }
        // These logs run after the request has ended, so they show its result.
        Log.i("olltitle", allTitles);
        Log.i("listBean", String.valueOf(listIndexBeanList.size()));
        return listIndexBeanList;
    }


    // 获取数据
    public List<ListIndexBean> getDataSync() {
        // No worker thread or latch here: parsing starts on the calling thread as soon as
        // okhttpSync returns the body string.
        String jsonstring = OkhttpRequest.okhttpSync(url);

        Log.i("tag", jsonstring);
        try {
            //将jsonstring转为jsonObject
            JSONObject jsonObject = new JSONObject(jsonstring);
            //将jsonObject里的结果数组转为jsonArray
            JSONArray jsonArray = jsonObject.getJSONArray("exam");
            Log.i("exam", jsonArray.toString());
            //循环获取结果数组的内容
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray dataArray = jsonArray.getJSONObject(i).getJSONArray("data");
                Log.i("data", dataArray.toString());
                if (dataArray.length() != 0) {
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject question = dataArray.getJSONObject(j);
                        String id = question.getString("fb_cids");
                        String title = question.getString("fb_name");
                        // As in getData, the entry is logged into allTitles before the other keys
                        // are checked.
                        allTitles = allTitles + "[id:" + id + ";name:" + title + "]";
                        String answer = question.getString("fb_value");
                        String type = question.getString("fb_type");
                        String fb_pla = question.getString("fb_pla");
                        String fb_weight = question.getString("fb_weight");
                        String fb_partid = question.getString("fb_partid");
                        String fb_language = question.getString("fb_language");
                        String fb_createtime = question.getString("fb_createtime");

                        // A non-numeric fb_cids throws NumberFormatException, which ends the parse
                        // as a JSONException does.
                        listIndexBeanList.add(new ListIndexBean(Integer.parseInt(id), title, R.drawable.ic_launcher_background));
                    }
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        // Returns the same list field getData uses, including entries from any earlier load on
        // this object.
        return listIndexBeanList;
    }
}
