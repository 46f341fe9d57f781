/*
 * Holds one image's name, path, byte size, width, height, MIME type and creation time, and can be
 * passed as Serializable or as a Parcelable. Two holders are equal when their paths match ignoring
 * case and their creation times are the same.
 */
package com.ralsazo.widget.preimageview;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PreImageHolder  implements Serializable, Parcelable {

    @Override
    public boolean equals(Object o) {
        if (o instanceof PreImageHolder) {
            PreImageHolder item = (PreImageHolder) o;
            // path must be non-null here or this throws NullPointerException; the same path with a
            // different addTime counts as a different image.
            return this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        } else {
            // Falls back to identity comparison, which is false for any object that is not a
            // PreImageHolder, including null.
            return super.equals(o);
        }
    }


    public String name;  //图片的名字
    public String path;  //图片的路径
    public long size;    //图片的大小
    public int width;    //图片的宽度
    public int height;   //图片的高度
    public String mimeType;  //图片的类型
    public long addTime;    //图片的创建时间

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.mimeType);
        dest.writeLong(this.addTime);
    }

    public PreImageHolder() {
    }

    protected PreImageHolder(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.mimeType = in.readString();
        this.addTime = in.readLong();
    }

    /**
     * Android uses this static CREATOR to rebuild holders and holder arrays from a Parcel.
     */
    public static final Creator<PreImageHolder> CREATOR = new Creator<PreImageHolder>() {
        @Override
        public PreImageHolder createFromParcel(Parcel source) {
            return new PreImageHolder(source);
        }

        @Override
        public PreImageHolder[] newArray(int size) {
            return new PreImageHolder[size];
        }
    };
}
