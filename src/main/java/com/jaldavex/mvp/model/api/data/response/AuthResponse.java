/*
 * JSON reply to sign-in and sign-up, mapped by Gson onto these field names.
 */
package com.jaldavex.mvp.model.api.data.response;

import java.util.List;

public class AuthResponse {
    public String status;
    public List<ConfigsResponse> configs;
}
