// Stand-in for the YouDao SDK's language list.
package com.youdao.sdk.app;

public enum Language {
    ENGLISH("en"), CHINESE("zh-CHS");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
