/*
 * Pairs a client version string with a URL; both are plain properties, and the version is not
 * parsed or compared here.
 */
package com.nordario.edu.data;

public class VersionInfo {
    private String clientVersion;
    private String url;

    public String getClientVersion() {
        return clientVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
