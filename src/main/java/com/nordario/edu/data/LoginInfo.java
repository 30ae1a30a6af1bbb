/*
 * Holds the fields of a logged-in user: account, group, login type, profile, token, user ID, and
 * VIP state with its start and end times. Every field is reached through a plain getter and
 * setter, and toString prints them all on one line. Primitive fields read as zero or false until
 * set.
 */
package com.nordario.edu.data;

public class LoginInfo {

    private String account;
    /**
     * groupId and groupName are set independently, and nothing here ties one to the other.
     */
    private int groupId;
    private String groupName;
    private int loginType;
    private String nickname;
    private String openId;
    private String portraitUrl;
    private String token;
    private long userId;
    /**
     * The accessors are isVip() and setVip(), so bean-style tools see this property as vip while
     * the field itself is named isVip.
     */
    private boolean isVip;
    /**
     * No check here keeps vipEndTime after vipStartTime, and isVip is set on its own rather than
     * derived from these times.
     */
    private long vipEndTime;
    private long vipStartTime;


    public String getAccount() {
        return account;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from the declaration order; strings are
        // wrapped in single quotes, and a null string prints as null.
        return "LoginInfo{" +
                "groupName='" + groupName + '\'' +
                ", loginType=" + loginType +
                ", openId='" + openId + '\'' +
                ", portraitUrl='" + portraitUrl + '\'' +
                ", groupId=" + groupId +
                ", nickname='" + nickname + '\'' +
                ", userId=" + userId +
                ", account='" + account + '\'' +
                ", isVip=" + isVip +
                ", token='" + token + '\'' +
                ", vipEndTime=" + vipEndTime +
                ", vipStartTime=" + vipStartTime +
                '}';
    }
}
