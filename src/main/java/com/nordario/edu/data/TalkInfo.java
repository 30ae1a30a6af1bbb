/*
 * Holds one line of a conversation: its speaker role, text, audio path and translation. It also
 * carries display flags and error or reload messages for the translation and the jiuCuo text.
 * Every field is a plain property, and nothing here keeps the flags in step with the strings they
 * refer to.
 */
package com.nordario.edu.data;

public class TalkInfo {
    /**
     * The boolean fields carry an is prefix while their setters drop it (setAutoPlay,
     * setShowJiuCuo, setShowTranslation), so bean-style tools see autoPlay, showJiuCuo and
     * showTranslation.
     */
    private boolean isAutoPlay;
    private boolean isShowJiuCuo;
    private boolean isShowTranslation;
    private String jiuCuo;

    /**
     * Each error message sits beside the value it reports on; setting an error message does not
     * clear jiuCuo or translation.
     */
    private String jiuCuoErrorMsg;
    private String reloadMsg;
    private String role;

    private String translationErrorMsg;
    private String audioPath;
    private String content;
    private String translation;

    public String getAudioPath() {
        return audioPath;
    }

    public String getContent() {
        return content;
    }

    public String getJiuCuo() {
        return jiuCuo;
    }

    public String getJiuCuoErrorMsg() {
        return jiuCuoErrorMsg;
    }

    public String getReloadMsg() {
        return reloadMsg;
    }

    public String getRole() {
        return role;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTranslationErrorMsg() {
        return translationErrorMsg;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public boolean isShowJiuCuo() {
        return isShowJiuCuo;
    }

    public boolean isShowTranslation() {
        return isShowTranslation;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJiuCuo(String jiuCuo) {
        this.jiuCuo = jiuCuo;
    }

    public void setJiuCuoErrorMsg(String jiuCuoErrorMsg) {
        this.jiuCuoErrorMsg = jiuCuoErrorMsg;
    }

    public void setReloadMsg(String reloadMsg) {
        this.reloadMsg = reloadMsg;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setShowJiuCuo(boolean showJiuCuo) {
        isShowJiuCuo = showJiuCuo;
    }


    /**
     * Unlike the other two boolean setters, this one assigns through this. because its parameter
     * shares the field's name.
     */
    public void setShowTranslation(boolean isShowTranslation) {
        this.isShowTranslation = isShowTranslation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTranslationErrorMsg(String translationErrorMsg) {
        this.translationErrorMsg = translationErrorMsg;
    }
}
