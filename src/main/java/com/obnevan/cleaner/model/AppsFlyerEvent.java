/*
 * A Parcelable value that pairs an organic flag with an afSub1 string. Lombok supplies the
 * two-argument constructor and getters. The Parcel constructor must read fields in the same order
 * that writeToParcel writes them.
 */
package com.obnevan.cleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class AppsFlyerEvent implements Parcelable {
    private boolean isOrganic;
    private String afSub1;

    protected AppsFlyerEvent(Parcel in) {
        // The boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
        isOrganic = in.readByte() != 0;
        afSub1 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isOrganic ? 1 : 0));
        dest.writeString(afSub1);
    }

    public static final Creator<AppsFlyerEvent> CREATOR = new Creator<AppsFlyerEvent>() {
        @Override
        public AppsFlyerEvent createFromParcel(Parcel in) {
            return new AppsFlyerEvent(in);
        }

        @Override
        public AppsFlyerEvent[] newArray(int size) {
            return new AppsFlyerEvent[size];
        }
    };
}
