/*
 * Groups fixed string and integer values into static nested holder classes, so callers refer to
 * them as Constants.Group.NAME; nothing here reads them itself.
 */
package com.jaldavex.util;

public class Constants {

    public static class BuildType {
        public static final String DEBUG = "debug";
        public static final String RELEASE = "release";
    }

    public static class Arguments {
        public static final String USER_MODEL = "user_model_arg";
    }

    public static class Links {
        public static final String LINK_PREMIUM = "https://www.provider.example/premium.html";
        public static final String LINK_TERMS = "https://www.provider.example/terms-of-service.html";
    }

    public static class VPNCode {
        public static final int START_VPN_PROFILE = 70;
    }

}
