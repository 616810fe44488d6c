/*
 * Stores a user's name, email and status in a private SharedPreferences file and reads them back
 * as a UserModel. One Editor is opened in the constructor and reused by every saveUser call.
 */
package com.jaldavex.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.jaldavex.mvp.model.UserModel;

import javax.inject.Inject;

public class SharedPrefsModule {
    private static final String PREFERENCES_NAME = "GenerousSharedPreferences";
    private String USER_NAME = "user_name";
    private String USER_EMAIL = "user_email";
    private String USER_STATUS = "user_status";

    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    @Inject
    public SharedPrefsModule(@NonNull Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * A null user clears all three keys. In either case apply updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    public void saveUser(UserModel user) {
        if (user != null) {
            mEditor.putString(USER_NAME, user.getUserName());
            mEditor.putString(USER_EMAIL, user.getEmail());
            mEditor.putString(USER_STATUS, user.getStatus());
        } else {
            mEditor.remove(USER_NAME);
            mEditor.remove(USER_EMAIL);
            mEditor.remove(USER_STATUS);
        }
        mEditor.apply();
    }

    public UserModel getUser() {
        UserModel userModel = new UserModel();
        userModel.setEmail(mSharedPreferences.getString(USER_EMAIL, ""));
        userModel.setStatus(mSharedPreferences.getString(USER_STATUS, ""));
        userModel.setUserName(mSharedPreferences.getString(USER_NAME, ""));

        // Email alone decides presence: with no stored email, or an empty one, the method returns
        // null even if name or status are set.
        if (userModel.getEmail().equals("")) {
            return null;
        }
        return userModel;
    }

}
