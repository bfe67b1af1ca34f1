/*
 * Shows one article passed in through the launching intent, renders its HTML body with images
 * fetched in the background, and reports the view to a server. onCreate fills the title, date, an
 * optimistic view count and the body, then starts a worker thread whose response reaches the
 * main-thread handler as message 6191. On success the server count replaces the local one and the
 * article is written back through the view model; otherwise the article is deleted locally and the
 * server message is shown. Image misses in imageGetter start a Glide load whose scaled result is
 * cached in drawableMap before the body is parsed again.
 */
package com.weltetra.tiansuan;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;
import com.weltetra.tiansuan.data.HtmlUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleActivity extends AppCompatActivity implements View.OnClickListener {
    private Articles articlesBean;
    private ImageView iv_return_back;
    private SharedPreferences sp;
    private TextView tv_content;
    private TextView tv_createtimes;
    private TextView tv_title;
    private TextView tv_views;
    private LevelListDrawable mDrawable = new LevelListDrawable();
    private Map<String, Drawable> drawableMap = new HashMap<>();
    /**
     * The handler is built during field initialisation, which happens on the main thread, so
     * messages sent from the worker threads are handled on the UI thread where the views can be
     * touched.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1123) {
                Bitmap bitmap = (Bitmap) message.obj;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
                // Level 1 holds the bitmap and is then selected, so the drawable shows it at its
                // natural pixel size; setting the same text again makes the TextView lay out and
                // draw its spans with the new image.
                mDrawable.addLevel(1, 1, bitmapDrawable);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                CharSequence text = tv_content.getText();
                tv_content.setText(text);
                tv_content.invalidate();
                handler.removeMessages(1123);
            }
            if (message.what == 6191) {
                try {
                    // String.valueOf turns a null response into the text "null", which is not a
                    // JSON object, so that case ends in the caught JSONException and the views
                    // stay unchanged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(message.obj));
                    if (jsonObject.getInt("code") == 1) {
                        // The server count overwrites the locally incremented value set in
                        // onCreate, and the same number goes into the bean before it is saved.
                        int views = jsonObject.getJSONObject("data").getInt("views");
                        tv_views.setText(String.valueOf(views));
                        articlesBean.setViews(views);
                        getReArticlesBean(articlesBean);
                    } else {
                        getDeleteArticlesBean(articlesBean);
                        Toast.makeText(ArticleActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                handler.removeMessages(6191);
            }
        }
    };
    // Returns a cached image, or starts loading it and returns null until it is ready
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String str) {
            // Each parse of the body calls this once per img tag, so after a load finishes the
            // re-parse picks up the stored drawable for that source string.
            if (drawableMap.get(str) != null) {
                return drawableMap.get(str);
            }
            initDrawable(str);
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (sp == null) {
            sp = getSharedPreferences("configs", MODE_PRIVATE);
        }
        setContentView(R.layout.activity_article);
        // The article arrives as a Parcelable under the extra key "list"; the lines below
        // dereference it, so the launching intent must supply it.
        articlesBean = getIntent().getParcelableExtra("list");
        iv_return_back = findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);
        tv_title = findViewById(R.id.articleTitle);
        tv_title.setText(articlesBean.getTitle());
        tv_createtimes = findViewById(R.id.articleCreateTimes);
        // createtime is in seconds; appending "000" turns it into milliseconds
        tv_createtimes.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(articlesBean.getCreatetime() + "000"))));
        tv_views = findViewById(R.id.articleViews);
        // Shows the stored count plus one straight away, before the server replies in message
        // 6191.
        tv_views.setText(String.valueOf(articlesBean.getViews() + 1));
        tv_content = findViewById(R.id.articleContent);
        String content = articlesBean.getContent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, FROM_HTML_MODE_COMPACT is passed to the flag-taking overload.
            // Older versions only have the overload without flags.
            tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
        } else {
            tv_content.setText(Html.fromHtml(content, imageGetter, null));
        }
        getArticlesViews(articlesBean);
    }

    private void getArticlesViews(final Articles _articlesBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Posts the article id and the saved token, or an empty string when none is
                // stored; the raw response body is handed to the handler as the message object.
                String res = HtmlUtil.request(getResources().getString(R.string.subdatabase) + "/Api/articles/views", new FormBody.Builder().add("id", String.valueOf(_articlesBean.getVid())).add("token", sp.getString("token", "")).build());
                Message message = new Message();
                message.what = 6191;
                message.obj = res;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void getReArticlesBean(final Articles articlesBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArticlesViewModel articlesViewModel = new ViewModelProvider(ArticleActivity.this).get("key1", ArticlesViewModel.class);
                // Adds 10 to the stored isview value for this id, for example 3 becomes 13, and
                // saves the whole bean including the new view count.
                articlesBean.setIsview(articlesViewModel.getIsViewById(articlesBean.getVid()) + 10);
                articlesViewModel.updateArticles(articlesBean);
            }
        }).start();
    }

    private void getDeleteArticlesBean(final Articles articlesBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new ViewModelProvider(ArticleActivity.this).get("key1", ArticlesViewModel.class).deleteArticles(articlesBean);
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.returnPage) {
            finish();
        }
    }

    private void initDrawable(final String str) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // submit().get() blocks this worker thread until Glide has decoded the image;
                    // any load error lands in the catch below and leaves the placeholder in place.
                    final Drawable drawable = Glide.with(ArticleActivity.this).load(checkImageUrl(str)).submit().get();
                    final String content = articlesBean.getContent();
                    // Posted to tv_content, not the activity, so it runs after the view's first
                    // layout and its width is known even when the load finishes before that.
                    tv_content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (drawable != null) {
                                // Scales the image to the text width and keeps its aspect ratio
                                // with integer arithmetic: a 400 by 200 image in a 1080 pixel wide
                                // view gets bounds 1080 by 540.
                                drawable.setBounds(0, 0, tv_content.getWidth(), tv_content.getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                                drawableMap.put(str, drawable);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
                                } else {
                                    tv_content.setText(Html.fromHtml(content, imageGetter, null));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private String checkImageUrl(final String str) {
        // Sources that do not start with http, which also covers https, are treated as paths on
        // the server, so "/img/a.png" becomes the subdatabase string followed by "/img/a.png".
        if (!str.startsWith("http")) {
            return getResources().getString(R.string.subdatabase) + str;
        }
        return str;
    }
}
