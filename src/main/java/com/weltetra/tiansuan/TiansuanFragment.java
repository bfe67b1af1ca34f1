/*
 * Builds the home tab: a tips text, a scrolling notice and an intro video, all taken from the
 * "configs" preferences. The search view opens SearchListActivity. The query button passes several
 * gates in turn: the code must be non-empty, the password-lock check must pass, and a password
 * dialog must be confirmed. checkQueryPwd then posts the password from a worker thread, and the
 * handler on the main thread reads the result. On success it opens ResourceListActivity or
 * StockIntroActivity with the entered code, chosen by bolQueryModel. The shared video player is
 * started in onResume and released in onPause and onStop.
 */
package com.weltetra.tiansuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.weltetra.tiansuan.data.HtmlUtil;
import com.weltetra.tiansuan.wentools.MarqueeTextView;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TiansuanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TiansuanFragment extends Fragment implements View.OnClickListener {

    /**
     * The argument keys are written by newInstance and read back in onCreate.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Log calls in this class use this empty tag.
     */
    private static final String TAG = "";
    private String mTitle;
    private String mParam2;
    private View rootview;
    private TextView search_notice;
    private SharedPreferences sp;
    private JzvdStd video_jzvd;
    private TextView tvHeadSearch, tvQueryStock;
    private EditText etStockCodes;
    private LinearLayout llQueryBox;
    /**
     * Read in onCreateView and sent with each password check.
     */
    private String tokenCode;
    /**
     * True opens ResourceListActivity and false opens StockIntroActivity after a successful check.
     * It is reset from "bolQueryRes" in every onCreateView.
     */
    private boolean bolQueryModel = true;

    public TiansuanFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title  Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TiansuanFragment.
     */
    public static TiansuanFragment newInstance(String title, String param2) {
        TiansuanFragment fragment = new TiansuanFragment();
        Bundle args = new Bundle();
        // Values stored through setArguments are kept by the framework and returned by
        // getArguments when the fragment is recreated.
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // This sets the mode on the host activity's whole window. ADJUST_PAN makes the window pan
        // so a focused field stays visible instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated once per fragment instance and reused on later calls. The setup
        // below still reruns each time and rereads the preferences.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_tiansuan, container, false);
        }

        sp = getActivity().getSharedPreferences("configs",Context.MODE_PRIVATE);
        tokenCode = sp.getString("token","");
        TextView infor = rootview.findViewById(R.id.infor);
        // The default text is shown while "tstips" is absent.
        infor.setText(sp.getString("tstips","正在加载文字"));

        etStockCodes = rootview.findViewById(R.id.etStockCodes);
        tvQueryStock = rootview.findViewById(R.id.tvQueryStock);
        tvQueryStock.setOnClickListener(this);

        String notice = sp.getString("notice","公告：公告内容");

        MarqueeTextView marqueeTextView = rootview.findViewById(R.id.search_notice);
        // The notice is handed to the scrolling view, and the view's own text is cleared before
        // scrolling starts.
        marqueeTextView.initScrollTextView(getActivity().getWindowManager(),notice, 2);
        marqueeTextView.setText("");
        marqueeTextView.starScroll();

        video_jzvd = rootview.findViewById(R.id.video_jzvd);
        // With no "tsvideo" entry, the player uses a default file under the base address.
        String vdPath = sp.getString("tsvideo", getResources().getString(R.string.subdatabase)+"/uploads/20220411/e492fad712f7189bef5454a771062d90.mp4");
        video_jzvd.setUp(vdPath, "", JzvdStd.SCREEN_NORMAL);

        String vdPicture = sp.getString("tsvideoPic", getResources().getString(R.string.subdatabase)+"/wen/img/default.png");
        // These are static fields of Jzvd, so they apply to every player in the app, including the
        // one in VideoDetailActivity.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        String netDomain = getResources().getString(R.string.subdatabase);
        // The base is prefixed only when it appears nowhere in the stored value. For example,
        // "/wen/img/a.png" becomes base + "/wen/img/a.png", while a full address already
        // containing the base is left as it is.
        if (vdPicture.indexOf(netDomain) < 0) vdPicture = netDomain + vdPicture;
        Glide.with(this)
                .load(vdPicture)
                .placeholder(R.drawable.ic_launcher_background)
                .into(video_jzvd.posterImageView);
        // Returning false leaves the touch unconsumed, so the player still handles it; the
        // listener only logs.
        video_jzvd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i(TAG, "onTouch: "+ event);

                return false;
            }
        });
        video_jzvd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY );

        tvHeadSearch = rootview.findViewById(R.id.tvHeadSearch);
        tvHeadSearch.setOnClickListener(this);

        llQueryBox = rootview.findViewById(R.id.llQueryBox);
        // The box is shown for any value other than "false" or "0", such as "1" or "true". A
        // missing key defaults to "false" and hides it.
        String bol = sp.getString("querybox", "false");
        if (!bol.equals("false") && !bol.equals("0")) llQueryBox.setVisibility(View.VISIBLE);
        else llQueryBox.setVisibility(View.GONE);

        // Only the exact value "1" selects the resource list; a missing key defaults to "0".
        String bolQRes = sp.getString("bolQueryRes", "0");
        if (bolQRes.equals("1")) bolQueryModel = true;
        else bolQueryModel = false;

        return rootview;
    }

    /**
     * Returns the "iPwdLock" flag, which is true when the key is absent, and shows a dialog
     * leading to SettingResetPwdActivity when it is true. The dialog does not block, so the method
     * returns at once. The caller goes on only when the result is false.
     */
    private boolean checkIpwdLock () {
        boolean isLock = sp.getBoolean("iPwdLock", true);
        if (isLock) {
            new AlertDialog.Builder(getContext())
                    .setIcon(R.drawable.ic_notifications_black_24dp)
                    .setTitle("设置查询密码")
                    .setMessage("为了您的账户安全，请前往【我的-设置天算查询密码】页面设置您的查询密码")
                    .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getContext(), SettingResetPwdActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) { }
                    })
                    .create()
                    .show();
        }
        return isLock;
    }

    @Override
    public void onResume() {
        super.onResume();
        // video_jzvd is set in onCreateView, which runs before onResume, so it is non-null here.
        JzvdStd.goOnPlayOnResume();
        video_jzvd.startVideo();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Players are released on pause and again on stop.
        JzvdStd.releaseAllVideos();
        JzvdStd.goOnPlayOnPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHeadSearch:
                Intent intent = new Intent(getContext(), SearchListActivity.class);
                startActivity(intent);
                break;
            case R.id.tvQueryStock:
                // Empty input only makes the field focusable; no dialog opens and no request is
                // sent.
                if (String.valueOf(etStockCodes.getText()).length() == 0) {
                    etStockCodes.setFocusable(true);
                }
                else if (!checkIpwdLock()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Inflated with no parent, it becomes the dialog's content; etCodePwd is
                    // looked up inside it when the user confirms.
                    View queryView = getLayoutInflater().inflate(R.layout.fragment_tiansuan_query_alert, null);
                    AlertDialog dlg = builder.setIcon(R.drawable.ic_notifications_black_24dp)
                            .setTitle("请输入查询密码")
                            .setMessage("本次查询将扣减查询次数1次")
                            .setView(queryView)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    EditText etCodePwd = queryView.findViewById(R.id.etCodePwd);
                                    // An empty password sends nothing; AlertDialog buttons dismiss
                                    // by default, so the dialog still closes.
                                    if (etCodePwd.getText().length() > 0) {
                                        checkQueryPwd(String.valueOf(etCodePwd.getText()));
                                    }
                                }
                            })
                            .setNeutralButton("忘记密码", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getContext(), SettingResetPwdActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("退出查询", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) { }
                            })
                            .create();
                    dlg.show();
                    // getButton returns null until the dialog is shown, so the colours are set
                    // after show().
                    dlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                    dlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
                break;
        }
    }

    /**
     * Posts the token and password from a new thread and hands the raw response to the handler
     * with tag 91.
     */
    private void checkQueryPwd(String qPwd) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = getResources().getString(R.string.subdatabase)+"/Api/user/checkipwd";
                FormBody body = new FormBody.Builder()
                        .add("token", tokenCode)
                        .add("password",qPwd)
                        .build();
                String res = HtmlUtil.request(url,body);
                Message message = new Message();
                message.what = 91;
                message.obj = res;
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Built on the looper of the thread that constructs the fragment, which is the main thread, so
     * it may start activities and show toasts.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 91) {
                String res = (String) msg.obj;
                Log.i(TAG, "返回数据: "+res);
                try {
                    JSONObject object = new JSONObject(res);
                    int code = object.getInt("code");
                    String  info  = object.getString("msg");
                    if (code == 1) {
                        // The code is read from the field when the response arrives, not when the
                        // button was tapped.
                        String stockCode = String.valueOf(etStockCodes.getText());
                        Intent intent;
                        if (bolQueryModel) {
                            intent = new Intent(rootview.getContext(), ResourceListActivity.class);
                            intent.putExtra("code", stockCode);
                        }
                        else {
                            intent = new Intent(rootview.getContext(), StockIntroActivity.class);
                            intent.putExtra("code", stockCode);
                        }
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(rootview.getContext(),""+info,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A non-JSON response, or one without code or msg, shows a generic error toast
                    // instead of navigating.
                    Toast.makeText(rootview.getContext(),"接口出错，联系后台",Toast.LENGTH_SHORT).show();
                }
                // Removes any 91 messages still queued, so if two responses are waiting, only the
                // first is acted on.
                handler.removeMessages(91);
            }
        }
    };

}
