/*
 * One entry of AuthResponse.configs, holding a name and an ovpn string.
 */
package com.jaldavex.mvp.model.api.data.response;

public class ConfigsResponse {
    public String name;
    public String ovpn;
}
