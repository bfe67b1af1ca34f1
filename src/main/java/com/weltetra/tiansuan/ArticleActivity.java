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
    private Map<String, Drawable> drawableMap = new HashMap();
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            // Message 1123 puts a bitmap into the shared level-list drawable and resets the text
            // to force a redraw.
            if (message.what == 1123) {
                Bitmap bitmap = (Bitmap) message.obj;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(null, bitmap);
                ArticleActivity.this.mDrawable.addLevel(1, 1, bitmapDrawable);
                ArticleActivity.this.mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                ArticleActivity.this.mDrawable.setLevel(1);
                CharSequence text = ArticleActivity.this.tv_content.getText();
                ArticleActivity.this.tv_content.setText(text);
                ArticleActivity.this.tv_content.invalidate();
                ArticleActivity.this.handler.removeMessages(1123);
            }
            // Message 6191 carries the raw views response. Code 1 stores the server's count and
            // updates the local row. Any other code deletes the local row and shows the server's
            // message.
            if (message.what == 6191) {
                String valueOf = String.valueOf(message.obj);
                try {
                    JSONObject jSONObject = new JSONObject(valueOf);
                    if (jSONObject.getInt("code") == 1) {
                        int i = jSONObject.getJSONObject("data").getInt("views");
                        ArticleActivity.this.tv_views.setText(String.valueOf(i));
                        ArticleActivity.this.articlesBean.setViews(i);
                        ArticleActivity articleActivity = ArticleActivity.this;
                        articleActivity.getReArticlesBean(articleActivity.articlesBean);
                    } else {
                        String string = jSONObject.getString("msg");
                        ArticleActivity articleActivity2 = ArticleActivity.this;
                        articleActivity2.getDeleteArticlesBean(articleActivity2.articlesBean);
                        Toast.makeText(ArticleActivity.this, string, 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Drops any duplicate queued view-count replies once one has been handled.
                ArticleActivity.this.handler.removeMessages(6191);
            }
        }
    };
    // Returns a cached image, or starts loading it and returns null until it is ready
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override // android.text.Html.ImageGetter
        public Drawable getDrawable(String str) {
            // A miss starts a new background load on every parse. A source that is requested again
            // before its first load finishes is loaded more than once.
            if (ArticleActivity.this.drawableMap.get(str) != null) {
                return ArticleActivity.this.drawableMap.get(str);
            }
            ArticleActivity.this.initDrawable(str);
            return null;
        }
    };

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.sp == null) {
            this.sp = getSharedPreferences("configs", 0);
        }
        setContentView(R.layout.activity_article);
        this.articlesBean = (Articles) getIntent().getParcelableExtra("list");
        this.iv_return_back = (ImageView) findViewById(R.id.returnPage);
        this.iv_return_back.setOnClickListener(this);
        this.tv_title = (TextView) findViewById(R.id.articleTitle);
        this.tv_title.setText(this.articlesBean.getTitle());
        this.tv_createtimes = (TextView) findViewById(R.id.articleCreateTimes);
        // createtime is in seconds; appending "000" turns it into milliseconds
        this.tv_createtimes.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.valueOf(this.articlesBean.getCreatetime() + "000").longValue())));
        this.tv_views = (TextView) findViewById(R.id.articleViews);
        // Shows the stored count plus one, counting this visit before the server reply replaces it
        // with the real value.
        this.tv_views.setText(String.valueOf(this.articlesBean.getViews() + 1));
        this.tv_content = (TextView) findViewById(R.id.articleContent);
        String content = this.articlesBean.getContent();
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later, flag 63 is passed to the flag-taking overload. Older versions
            // only have the overload without flags.
            this.tv_content.setText(Html.fromHtml(content, 63, this.imageGetter, null));
        } else {
            this.tv_content.setText(Html.fromHtml(content, this.imageGetter, null));
        }
        // Must run after articlesBean is read from the intent, because the request and its reply
        // both use it.
        getArtivlesViews(this.articlesBean);
    }

    private void getArtivlesViews(final Articles _articlesBean) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The token is read from the "configs" preferences and falls back to an empty
                // string when none is saved.
                String request = HtmlUtil.request(ArticleActivity.this.getResources().getString(R.string.subdatabase) + "/Api/articles/views", new FormBody.Builder().add("id", String.valueOf(_articlesBean.getVid())).add("token", ArticleActivity.this.sp.getString("token", "")).build());
                Message message = new Message();
                message.what = 6191;
                message.obj = request;
                ArticleActivity.this.handler.sendMessage(message);
            }
        }).start();
    }

    private void getReArticlesBean(final Articles articlesBean) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The same "key1" key is used in both places so they get the same view model
                // instance.
                ArticlesViewModel articlesViewModel = (ArticlesViewModel) new ViewModelProvider(ArticleActivity.this).get("key1", ArticlesViewModel.class);
                articlesBean.set_id(articlesBean.get_id());
                // Adds 10 to the stored isview value each time a views request succeeds.
                articlesBean.setIsview(articlesViewModel.getIsViewById(articlesBean.getVid()) + 10);
                articlesViewModel.updateArticles(articlesBean);
            }
        }).start();
    }

    private void getDeleteArticlesBean(final Articles articlesBean) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                new ViewModelProvider(ArticleActivity.this).get("key1", ArticlesViewModel.class).deleteArticles(articlesBean);
            }
        }).start();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.returnPage) {
            finish();
        }
    }

    private void initDrawable(final String str) {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    // Blocks this background thread until Glide finishes. A failed load throws and
                    // is only logged, so that image stays missing and the getter keeps returning
                    // null for it.
                    final Drawable drawable = (Drawable) Glide.with(ArticleActivity.this).load(ArticleActivity.this.checkImageUrl(str)).submit().get();
                    final String content = ArticleActivity.this.articlesBean.getContent();
                    // Posted to tv_content, not the activity, so it runs after the view's first
                    // layout and its width is known even when the load finishes before that.
                    ArticleActivity.this.tv_content.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            if (drawable != null) {
                                // Width is fixed to the TextView and height scales by the aspect
                                // ratio: a 400x300 image in a 1080-wide view gets bounds 1080x810.
                                // A drawable with zero intrinsic width would divide by zero here.
                                drawable.setBounds(0, 0, ArticleActivity.this.tv_content.getWidth(), ArticleActivity.this.tv_content.getWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
                                // Caching before re-parsing is what lets the image getter return
                                // this drawable instead of starting another load for the same
                                // source.
                                ArticleActivity.this.drawableMap.put(str, drawable);
                                if (Build.VERSION.SDK_INT >= 24) {
                                    // Re-parsing the whole content calls the image getter again
                                    // for every image, so each finished load redraws all images
                                    // already cached.
                                    ArticleActivity.this.tv_content.setText(Html.fromHtml(content, 63, ArticleActivity.this.imageGetter, null));
                                } else {
                                    ArticleActivity.this.tv_content.setText(Html.fromHtml(content, ArticleActivity.this.imageGetter, null));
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
        // Sources that do not start with "http" are treated as relative and prefixed with the
        // subdatabase base address.
        if (!str.startsWith("http")) {
            return getResources().getString(R.string.subdatabase) + str;
        }
        return str;
    }
}
