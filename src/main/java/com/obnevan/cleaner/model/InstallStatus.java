/*
 * A Parcelable holder for a ConnectionInfo and an AppsFlyerEvent, with Lombok @Data supplying
 * accessors, equals and hashCode. Both fields are written and read as nested parcelables, in the
 * same order.
 */
package com.obnevan.cleaner.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InstallStatus implements Parcelable {
    private ConnectionInfo connectionInfo;
    private AppsFlyerEvent appsFlyerEvent;

    /**
     * appsFlyerEvent stays null here. writeParcelable records a null, and readParcelable later
     * restores it as null.
     */
    public InstallStatus(ConnectionInfo connectionInfo) {
        this.connectionInfo = connectionInfo;
    }


    protected InstallStatus(Parcel in) {
        // Each class loader is supplied so the nested types can be recreated. The read order must
        // match writeToParcel.
        connectionInfo = in.readParcelable(ConnectionInfo.class.getClassLoader());
        appsFlyerEvent = in.readParcelable(AppsFlyerEvent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(connectionInfo, flags);
        dest.writeParcelable(appsFlyerEvent, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InstallStatus> CREATOR = new Creator<InstallStatus>() {
        @Override
        public InstallStatus createFromParcel(Parcel in) {
            return new InstallStatus(in);
        }

        @Override
        public InstallStatus[] newArray(int size) {
            return new InstallStatus[size];
        }
    };
}
