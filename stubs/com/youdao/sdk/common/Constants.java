// Stand-in for the YouDao SDK's constants.
package com.youdao.sdk.common;

public class Constants {
    public static final int RATE_16000 = 16000;
}
