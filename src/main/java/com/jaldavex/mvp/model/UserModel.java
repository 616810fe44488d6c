/*
 * Holds a user's name, e-mail and status, and can be written to a Parcel so it can be put into an
 * Intent or Bundle.
 */
package com.jaldavex.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {
    private String userName;
    private String email;
    private String status;

    public UserModel() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them. A field added to one method must
     * go at the same place in the other, or values shift.
     */
    protected UserModel(Parcel in) {
        userName = in.readString();
        email = in.readString();
        status = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields come back as null.
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(status);
    }
}
