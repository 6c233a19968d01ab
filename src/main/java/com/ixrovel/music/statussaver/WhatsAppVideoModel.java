/*
 * A Parcelable model of one video file with selection, favorite and hidden flags, so it can be
 * passed through Intents and Bundles.
 */
package com.ixrovel.music.statussaver;

import android.os.Parcel;
import android.os.Parcelable;

public class WhatsAppVideoModel implements Parcelable {

    public boolean selected = false;
    public String filePath;
    public String fileName;
    public Long dateModified;

    public boolean isFavorite = false;
    public boolean isHidden = false;

    /**
     * Reads fields in exactly the order writeToParcel writes them: selected, path, name, favorite,
     * hidden, date. Any change to one side must be made on the other.
     */
    public WhatsAppVideoModel(Parcel in) {
        selected = in.readByte() != 0;
        filePath = in.readString();
        fileName = in.readString();
        isFavorite = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        dateModified = in.readLong();
    }

    /**
     * The system uses this to rebuild instances and arrays when unparceling.
     */
    public static final Creator<WhatsAppVideoModel> CREATOR = new Creator<WhatsAppVideoModel>() {
        @Override
        public WhatsAppVideoModel createFromParcel(Parcel in) {
            return new WhatsAppVideoModel(in);
        }

        @Override
        public WhatsAppVideoModel[] newArray(int size) {
            return new WhatsAppVideoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        // writeLong unboxes dateModified, so it must be non-null before the object is written.
        dest.writeLong(dateModified);

    }

    @Override
    public int describeContents() {
        return 0;
    }

}
