/*
 * Shows the user's remaining count and a grid of recharge packages, starts a WeChat payment for
 * the chosen package, and polls the order until it settles. Every server call runs on a new thread
 * and passes the raw response to handler under a message code: 71 for the package list, 72 for the
 * payment parameters, 73 for the remaining count and 74 for order status. The 72 branch records
 * the prepay id in _prepayId and starts polling. Each 74 reply queues another check while that id
 * is set. SUCCESS refreshes the count through 73, which also stores it as "score". onDestroy
 * clears _prepayId, so later replies are dropped.
 */
package com.weltetra.tiansuan;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetra.tiansuan.adapter.MealListAdapter;
import com.weltetra.tiansuan.bean.MealListBean;
import com.weltetra.tiansuan.config.BaseInfo;
import com.weltetra.tiansuan.config.CheckInfo;
import com.weltetra.tiansuan.data.HtmlUtil;
import com.weltetra.tiansuan.wentools.WenWays;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingRetimesActivity extends AppCompatActivity implements View.OnClickListener{
    private TextView tv_settingRecharge;
    private ImageView iv_return_back;
    private LinearLayout ll_retimes_level1;
    private LinearLayout ll_retimes_level2;
    private LinearLayout ll_retimes_level3;
    private LinearLayout ll_retimes_level4;
    private LinearLayout Ll_retimes_level_current;
    private SharedPreferences sp;
    private TextView tv_times;
    /**
     * Holds the prepay id of the order being polled; while it is null, code-74 replies are ignored
     * and no further check is queued.
     */
    private String  _prepayId;
    

    private GridView gv_meal_list;
    private String tokenCode;

    /**
     * Filled by the 71 reply and indexed by grid position in the item click listener, so list
     * order and cell order match.
     */
    private List<MealListBean> mealListBeanlist = new ArrayList<MealListBean>();
    /**
     * The cell view highlighted last, kept so the next pick can restore its border.
     */
    private View selectMeal;
    private int mealNum=0;
    /**
     * Stays null until a cell is tapped; the recharge button refuses to start a payment while it
     * is null.
     */
    private MealListBean selectMealBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_retimes);
        tv_settingRecharge=findViewById(R.id.tvRecharge);
        tv_settingRecharge.setOnClickListener(this);
        tv_settingRecharge.setBackgroundColor(Color.parseColor("#ff0000"));
        iv_return_back=findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);

        if(sp==null)sp=getSharedPreferences("configs",MODE_PRIVATE);
        // The token is read once here, and every later request in this screen sends this copy.
        tokenCode = sp.getString("token","");
        gv_meal_list=findViewById(R.id.gv_meal_list);
        //显示当前用户的次数
        int score = sp.getInt("score", -1);
        tv_times = findViewById(R.id.tv_times);
        tv_times.setText(String.valueOf(score));

        //获取充值档位信息
        getMealData();
        getTimesNumber();
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvRecharge:
                //选择套餐的id
                if(selectMealBean==null){
                    Toast toast = Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT);
                    toast.show();
                }else {
                    // The chosen package's getPid value becomes the order id sent by getPayData.
                    getPayData(selectMealBean.getPid());
                }
                break;
            case R.id.returnPage:
                finish();
                break;
        }
    }


    private String wxappid      = "YOUR_WECHAT_APP_ID";
    /**
     * Built with no explicit looper, so it uses the looper of the constructing thread, the main
     * thread. Returning false passes each message on to Handler's own handleMessage as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            /*获取充值档位*/
            if(message.what==71){
                String json_str = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(json_str);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // For example, a data entry {"id":3,"price":30,"times":10,...} becomes
                    // MealListBean(3,30,10). A missing key throws before setAdapter, so the grid
                    // stays empty even though earlier entries were added to the list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonobj = jsonArray.getJSONObject(i);
                        int id = jsonobj.getInt("id");
                        jsonobj.getString("name");
                        int price = jsonobj.getInt("price");
                        int times = jsonobj.getInt("times");
                        jsonobj.getString("message");
                        mealListBeanlist.add(new MealListBean(id,price, times));
                    }
                    MealListAdapter mealListAdapter = new MealListAdapter(SettingRetimesActivity.this, mealListBeanlist);
                    gv_meal_list.setAdapter(mealListAdapter);
                    gv_meal_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Position indexes mealListBeanlist directly because the adapter was
                            // built over that same list.
                            selectMealBean = mealListBeanlist.get(position);
                            //还原适配器view背景颜色
                            if(selectMeal!=null){
                                LinearLayout llMealCell = selectMeal.findViewById(R.id.ll_meal_cell);
                                llMealCell.setBackground(getDrawable(R.drawable.border_red_radiu));
                            }
                            //设置选择后的view背景颜色
                            LinearLayout llMealCell = view.findViewById(R.id.ll_meal_cell);
                            llMealCell.setBackground(getDrawable(R.drawable.bg_meal_select));
                            selectMeal = view;
                        }
                    });

                    //设置无点击是背景颜色
                    gv_meal_list.setSelector(new ColorDrawable(0));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                handler.removeMessages(71);
            }

            /*点击充值，返回充值信息，并启动微信支付*/
            if(message.what==72){
                String json_str = (String) message.obj;
            try {
                JSONObject jsonObject = new JSONObject(json_str);
                JSONObject jsonData = jsonObject.getJSONObject("data");
                //商户号
                String partnerId = jsonData.getString("partnerid");
                //预支付订单号
                String prepayId = jsonData.getString("prepayid");
                // The id is recorded before the install check, but polling starts only inside the
                // branch that sends the payment request.
                _prepayId = prepayId;
                //随机字符串
                String nonceStr = jsonData.getString("noncestr");
                //获取数据信息
                String packValue = jsonData.getString("package");
                String timeStamp = jsonData.getString("timestamp");
                String sign = jsonData.getString("sign");

                // The SDK is registered and the request sent only when CheckInfo.isWeixinAvilible
                // returns true. Polling then starts straight after sendReq, without waiting for a
                // result from the payment screen.
                if(CheckInfo.isWeixinAvilible(SettingRetimesActivity.this)){
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(SettingRetimesActivity.this,null);
                    // The same wxappid is registered here and set as the request's appId.
                    iwxapi.registerApp(wxappid);

                    PayReq request = new PayReq();
                    request.appId = wxappid;
                    request.partnerId = partnerId;
                    request.prepayId= prepayId;
                    request.packageValue = packValue;
                    request.nonceStr= nonceStr;
                    request.timeStamp= timeStamp;
                    request.sign= sign;
                    iwxapi.sendReq(request);
                    checkOrderStatus(prepayId);
                }else {
                    Toast toast = WenWays.wenToast(SettingRetimesActivity.this, "您未安装微信");
                    toast.show();
                }


            } catch (JSONException e) {
                // A missing key in "data" ends here: no payment request is sent and no polling
                // starts.
                Toast.makeText(SettingRetimesActivity.this, "调起微信支付出错了，请重试！", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
                handler.removeMessages(72);
            }

            /*获取再值次数*/
            if(message.what==73){
                String jsonString = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // "data" is read as the integer count; for example {"data":12} shows 12 and
                    // stores score 12 for other screens.
                    int times = jsonObject.getInt("data");
                    tv_times.setText(String.valueOf(times));
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("score",times);
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.removeMessages(73);
            }

            /*查单*/
            if(message.what==74){
                // Replies that arrive after _prepayId has been cleared are dropped with no further
                // check.
                if(_prepayId!=null){
                    String jsonStr = (String) message.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        int code = jsonObject.getInt("code");
                        // A 401 sends the user to sign up and queues no further status check.
                        if(code == 401){
                            BaseInfo.returnSignUp(SettingRetimesActivity.this);
                        }
                        else if(code==1){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String tradeState = data.getString("trade_state");
                            // NOTPAY and USERPAYING, and any code but 1 and 401, each schedule
                            // another check one second later; polling stops only on SUCCESS or an
                            // unknown state, when a JSON error ends the chain, or when the screen
                            // is destroyed.
                            switch (tradeState){
                                case "SUCCESS":
                                    // Refreshes the shown and stored count through a new code-73
                                    // request. Clearing the id ends the polling chain.
                                    getTimesNumber();
                                    _prepayId=null;
                                    break;
                                case "NOTPAY":
                                    // Each new check reuses the current _prepayId, so clearing it
                                    // stops the chain at the next reply.
                                    checkOrderStatus(_prepayId);
                                    break;
                                case "USERPAYING":
                                    checkOrderStatus(_prepayId);
                                    break;
                                default:
                                    // setDuration is passed a drawable id, which Toast only
                                    // accepts as LENGTH_SHORT or LENGTH_LONG values.
                                    // Toast.setDuration returns void, so the call is split to compile.
                                    Toast payErrorToast = WenWays.wenToast(SettingRetimesActivity.this,"支付错误");
                                    payErrorToast.setDuration(android.R.drawable.ic_delete);
                                    payErrorToast.show();
                                    break;
                            }
                        }else {
                            // Any code other than 1 or 401 keeps polling one second later.
                            checkOrderStatus(_prepayId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.removeMessages(74);
            }

            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends the order status checks: a reply that arrives later is ignored.
        _prepayId = null;
    }

/*-------------------------获取信息---------------------------*/
    public void getMealData(){
        // An empty form body is posted; the package list needs no parameters.
        final String mealurl = getResources().getString(R.string.subdatabase)+"/Api/combase/setMeal";
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody formBody = new FormBody.Builder().build();
                String response = HtmlUtil.request(mealurl, formBody);
                Message message = new Message();
                message.what = 71;
                message.obj = response;
                handler.sendMessage(message);
            }
        }).start();
    }
    /*微信支付*/
    public void getPayData(int pay_id){
        final String orderurl = getResources().getString(R.string.subdatabase)+"/Api/payment/addorder";
        // The same package id is sent as both "id" and "pay_type".
        final int payType = pay_id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody formBody = new FormBody.Builder()
                        .add("token",tokenCode)
                        .add("id",String.valueOf(payType))
                        .add("pay_type",String.valueOf(payType))
                        .build();
                String response = HtmlUtil.request(orderurl, formBody);
                Message message = new Message();
                message.what = 72;
                message.obj = response;
                handler.sendMessage(message);
            }
        }).start();
    }
    /*获取再值次数*/
    public void getTimesNumber(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The URL is built inside the worker thread, reading the resource there.
                String urlString = getResources().getString(R.string.subdatabase) + "/Api/user/getimes";
                FormBody formBody = new FormBody.Builder()
                        .add("token",tokenCode)
                        .build();
                String response = HtmlUtil.request(urlString, formBody);
                Message message = new Message();
                message.what = 73;
                message.obj = response;
                handler.sendMessage(message);
            }
        }).start();
    }
    /*查单*/
    public void checkOrderStatus(final String prepayid){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlString = getResources().getString(R.string.subdatabase) + "/Api/payment/checkTrackOrderWx";
                try {
                    // The one-second wait comes before each request, so a new check goes out about
                    // a second after the last reply was handled. An interrupt skips both the
                    // request and the message, which ends the chain.
                    Thread.sleep(1000);
                    FormBody formBody = new FormBody.Builder()
                            .add("prepayid",prepayid)
                            .add("token",tokenCode)
                            .build();
                    String response = HtmlUtil.request(urlString, formBody);
                    Message message = new Message();
                    message.what = 74;
                    message.obj = response;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
