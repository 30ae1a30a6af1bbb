/*
 * Describes one past use of a scenario: its ID, title, image, the teacher's ID and portrait, and
 * when it was last used. All six fields are plain properties with getters and setters and no
 * checks.
 */
package com.nordario.edu.data;

public class ScenarioHistory {
    private String imageUrl;
    /**
     * A long with no unit fixed here; nothing in this class orders or compares entries by it.
     */
    private long lastUsedTime;
    private int scenarioId;
    private int teacherId;
    private String teacherPortrait;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherPortrait() {
        return teacherPortrait;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public void setScenarioId(int scenarioId) {
        this.scenarioId = scenarioId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherPortrait(String teacherPortrait) {
        this.teacherPortrait = teacherPortrait;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
