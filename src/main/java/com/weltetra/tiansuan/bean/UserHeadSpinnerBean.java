/*
 * Carries an image id and a picture URL between Android components by flattening both into a
 * Parcel in writeToParcel and rebuilding them through CREATOR and the Parcel constructor.
 */
package com.weltetra.tiansuan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserHeadSpinnerBean implements Parcelable {
    private int id;
    private String picUrl;

    public UserHeadSpinnerBean(int id, String picUrl) {
        this.picUrl = picUrl;
        this.id = id;
    }

    /**
     * Reads picUrl before id because writeToParcel writes them in that order; Parcel values carry
     * no names, so changing one order without the other mixes up the fields.
     */
    protected UserHeadSpinnerBean(Parcel in) {
        picUrl = in.readString();
        id = in.readInt();
    }

    public static final Creator<UserHeadSpinnerBean> CREATOR = new Creator<UserHeadSpinnerBean>() {
        @Override
        public UserHeadSpinnerBean createFromParcel(Parcel in) {
            return new UserHeadSpinnerBean(in);
        }

        @Override
        public UserHeadSpinnerBean[] newArray(int size) {
            return new UserHeadSpinnerBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(picUrl);
        parcel.writeInt(id);
    }
}
