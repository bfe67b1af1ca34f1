/*
 * Shows a stored HTML document, chosen by the "type" extra, with a matching title and three
 * controls that close the screen. The HTML is read from the "configs" preferences under that key
 * and rendered with Html.fromHtml and an ImageGetter. On the first render each image is unknown,
 * so the getter returns null and starts a background Glide load; when it finishes, the drawable is
 * sized to the text view width, cached in drawableMap, and the HTML is rendered again so the
 * getter now returns it.
 */
package com.weltetra.tiansuan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class MySinglePagerActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvTitle,tvContent;
    private TextView tvCloseBox;
    private ImageView ivClosed;
    private String htmlText;
    private SharedPreferences sp;
    private ImageButton ibReturnPage;
    private LevelListDrawable mDrawable = new LevelListDrawable();
    private Map<String, Drawable> drawableMap = new HashMap<>();
    /**
     * Bound to the looper of the thread constructing the activity. Only messages with what 1123
     * and a Bitmap in obj are handled: the bitmap becomes level 1 of mDrawable at its own size and
     * the text is set again to redraw.
     */
    private Handler handler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1123) {
                Bitmap bitmap = (Bitmap) msg.obj;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);

                /* add drawable to mDrawable */
                mDrawable.addLevel(1, 1, bitmapDrawable);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);

                /* refresh tvContent */
                CharSequence t = tvContent.getText();
                tvContent.setText(t);
                tvContent.invalidate();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_single_pager);
        Intent intent = getIntent();
        // This extra must be present: switching on a null String throws NullPointerException.
        String typeName = intent.getStringExtra("type");
        sp = getSharedPreferences("configs",MODE_PRIVATE);
        // A missing key yields an empty string, so the content area stays blank.
        htmlText = sp.getString(typeName,"");
        tvTitle=findViewById(R.id.tvTitle);
        tvContent=findViewById(R.id.tvContent);

        String title = "空白页面";
        switch (typeName) {
            case "agreement":
                title = "用户协议";
                break;
            case "privacy":
                title = "隐私协议";
                break;
        }
        tvTitle.setText(title);
        // The overload taking a mode flag needs API 24; older devices use the two-argument form.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            tvContent.setText(Html.fromHtml(htmlText,Html.FROM_HTML_MODE_COMPACT,imageGetter,null));
        } else {
            tvContent.setText(Html.fromHtml(htmlText,imageGetter,null));
        }
        ibReturnPage=findViewById(R.id.returnPage);
        ibReturnPage.setOnClickListener(this);
        tvCloseBox=findViewById(R.id.tvCloseBox);
        tvCloseBox.setOnClickListener(this);
        ivClosed = findViewById(R.id.ivClosed);
        ivClosed.setOnClickListener(this);
    }
    /**
     * A field initializer, so it exists before onCreate runs even though it is declared after it.
     */
    Html.ImageGetter imageGetter =new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if(drawableMap.get(source) != null)
                return drawableMap.get(source);
            // A source still loading is not yet in the map, so each render before it finishes
            // starts another load.
            initDrawable(source);
            return null;
        }
    };

    @Override
    public void onClick(View view){
        int id = view.getId();
        switch (id) {
            case R.id.returnPage:
            case R.id.ivClosed:
            case R.id.tvCloseBox:
                finish();
                break;
            default:
                break;
        }
    }
    private void initDrawable(String source) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks this worker thread until Glide finishes; a failed load lands in
                    // the catch and the image stays missing.
                    Drawable drawable =Glide.with(MySinglePagerActivity.this).load(source).submit().get();
                    // Posted to tvContent, not the activity, so it runs after the view's first
                    // layout and its width is known even when the load finishes before that.
                    tvContent.post(new Runnable() {
                        @Override
                        public void run() {
                            if (drawable != null) {
                                // Fills the view width and keeps the aspect ratio: width 1080 with
                                // a 400x200 image gives 1080*200/400 = 540. This runs outside the
                                // try, so an intrinsic width of 0 throws on the main thread.
                                drawable.setBounds(0,0, tvContent.getWidth(), tvContent.getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                                // Cached before the new render so the getter finds it; otherwise
                                // that render would start the same load again.
                                drawableMap .put(source, drawable);
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                    tvContent.setText(Html.fromHtml(htmlText,Html.FROM_HTML_MODE_COMPACT,imageGetter,null));
                                }else{
                                    tvContent.setText(Html.fromHtml(htmlText,imageGetter,null));
                                }
                            }
                        }
                    });
                } catch(Exception exp){
                    exp.printStackTrace();
                }
            }
        }).start();
    }

}
