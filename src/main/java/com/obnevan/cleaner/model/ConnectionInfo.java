/*
 * Carries a connection flag and a ConnectionState through a Parcel. writeToParcel writes a byte
 * then the state's name, and the Parcel constructor reads them back in that same order.
 */
package com.obnevan.cleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnevan.cleaner.model.enums.ConnectionState;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Whether attribution could reach its server at start-up; carried by each InstallStatus.
 */
@AllArgsConstructor
@Getter
public class ConnectionInfo implements Parcelable {
    private boolean isConnected;
    private ConnectionState connectionState;

    /**
     * Fields must be read in the order writeToParcel wrote them: the flag byte first, then the
     * state name.
     */
    protected ConnectionInfo(Parcel in) {
        isConnected = in.readByte() != 0;
        // The state travels by enum name, so writeToParcel requires connectionState to be
        // non-null.
        connectionState = ConnectionState.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isConnected ? 1 : 0));
        dest.writeString(connectionState.name());
    }

    public static final Creator<ConnectionInfo> CREATOR = new Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
}
