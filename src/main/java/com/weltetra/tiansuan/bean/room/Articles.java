package com.weltetra.tiansuan.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One article, as the server sends it (Gson) and as the Articles table stores it (Room). Room
 * reads and writes the fields directly, so only the accessors the screens call are here.
 */
@Entity(tableName = "Articles")
public class Articles implements Parcelable {
    /**
     * The server's id, also the row's key: a row is found and updated by it.
     */
    @PrimaryKey
    @SerializedName("id")
    int _id;
    /**
     * The fields are package-private so Room's generated code can read and write them directly.
     */
    String title;
    String keyword;
    String description;
    int admin_id;
    String image;
    String content;
    /**
     * A video path under the server root, or "" (sometimes the text "null") when there is none.
     */
    String file;
    int views;
    /**
     * "switch" is a Java keyword, so the field has another name. Both annotations keep the JSON
     * key and the column named "switch".
     */
    @SerializedName("switch")
    @ColumnInfo(name = "switch")
    int articleSwitch;
    /**
     * Unix seconds.
     */
    int createtime;
    int ishow;
    int istoped;
    /**
     * Kept only on this device: the server never sends it.
     */
    int isview;

    public Articles() {
    }

    /**
     * isview stays 0 here, as the server never sends it.
     */
    @Ignore
    public Articles(int _id, String title, String keyword, String description, int admin_id,
                    String image, String content, String file, int views, int articleSwitch,
                    int createtime, int ishow, int istoped) {
        this._id = _id;
        this.title = title;
        this.keyword = keyword;
        this.description = description;
        this.admin_id = admin_id;
        this.image = image;
        this.content = content;
        this.file = file;
        this.views = views;
        this.articleSwitch = articleSwitch;
        this.createtime = createtime;
        this.ishow = ishow;
        this.istoped = istoped;
    }

    /**
     * Reads must mirror writeToParcel field by field.
     */
    @Ignore
    protected Articles(Parcel in) {
        _id = in.readInt();
        title = in.readString();
        keyword = in.readString();
        description = in.readString();
        admin_id = in.readInt();
        image = in.readString();
        content = in.readString();
        file = in.readString();
        views = in.readInt();
        articleSwitch = in.readInt();
        createtime = in.readInt();
        ishow = in.readInt();
        istoped = in.readInt();
        // isview is read last because writeToParcel writes it last. Unlike the JSON, the parcel
        // does carry it.
        isview = in.readInt();
    }

    /**
     * Parcelable requires this to rebuild the object, for example from the "list" extra.
     */
    public static final Creator<Articles> CREATOR = new Creator<Articles>() {
        @Override
        public Articles createFromParcel(Parcel in) {
            return new Articles(in);
        }

        @Override
        public Articles[] newArray(int size) {
            return new Articles[size];
        }
    };

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * The same server id as get_id, under the name the views request uses.
     */
    public int getVid() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getFile() {
        return file;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        // This changes only this object until it is stored through updateArticles.
        this.views = views;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getIstoped() {
        return istoped;
    }

    public void setIstoped(int istoped) {
        this.istoped = istoped;
    }

    /**
     * isview has no getter. Stored state is read back with ArticlesViewModel.getIsViewById.
     */
    public void setIsview(int isview) {
        this.isview = isview;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // 14 values in fixed order. Reordering or adding one here without the same change in
        // Articles(Parcel) misreads every later field.
        parcel.writeInt(_id);
        parcel.writeString(title);
        parcel.writeString(keyword);
        parcel.writeString(description);
        parcel.writeInt(admin_id);
        parcel.writeString(image);
        parcel.writeString(content);
        parcel.writeString(file);
        parcel.writeInt(views);
        parcel.writeInt(articleSwitch);
        parcel.writeInt(createtime);
        parcel.writeInt(ishow);
        parcel.writeInt(istoped);
        parcel.writeInt(isview);
    }
}
