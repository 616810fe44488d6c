/*
 * Picks the API base address: debug builds read the jaldavex.api.url system property and fall back
 * to the staging address, while every other build type uses the production address.
 */
package com.jaldavex.mvp.model.api.util;

import com.jaldavex.jaldavex.BuildConfig;
import com.jaldavex.util.Constants;

public class APIUtil {
    private static final String BASE_URL_PROD = "https://api.backend.example/default/";
    private static final String BASE_URL_STAGING = "https://api.backend.example/default/";

    public static String getBaseUrl() {
        return BuildConfig.BUILD_TYPE.equals(Constants.BuildType.DEBUG)
                ? System.getProperty("jaldavex.api.url", BASE_URL_STAGING) : BASE_URL_PROD;
    }
}
