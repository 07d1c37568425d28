/*
 * A plain bean with no checks: each accessor reads or writes one package-visible field. The first
 * and second fields pair up only by name, one choice with its message and score, and nothing here
 * ties them together. Java starts new int fields at 0, so a freshly built object already counts as
 * unplayed. MainActivity hands a list of these to GameActivity as the Serializable extra
 * "gameLevels", so every field must stay serializable.
 */
package com.telvavik.ramezan.model.to;

import java.io.Serializable;

/**
 * One level of the game, a row of QUESTION_TBL. userAnswer and completed start at 0, which marks
 * the level as not played yet.
 */
public class QuestionTO implements Serializable {
    int id;
    String question;
    String firstChoice;
    String secondChoice;
    String firstMSG;
    String secondMSG;
    int firstScore;
    int secondScore;
    /**
     * Holds whatever int the caller stores; no range is enforced here.
     */
    int userAnswer;
    int completed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getFirstChoice() {
        return firstChoice;
    }

    public void setFirstChoice(String firstChoice) {
        this.firstChoice = firstChoice;
    }

    public String getSecondChoice() {
        return secondChoice;
    }

    public void setSecondChoice(String secondChoice) {
        this.secondChoice = secondChoice;
    }

    public String getFirstMSG() {
        return firstMSG;
    }

    public void setFirstMSG(String firstMSG) {
        this.firstMSG = firstMSG;
    }

    public String getSecondMSG() {
        return secondMSG;
    }

    public void setSecondMSG(String secondMSG) {
        this.secondMSG = secondMSG;
    }

    public int getFirstScore() {
        return firstScore;
    }

    public void setFirstScore(int firstScore) {
        this.firstScore = firstScore;
    }

    public int getSecondScore() {
        return secondScore;
    }

    public void setSecondScore(int secondScore) {
        this.secondScore = secondScore;
    }

    public int getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(int userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }
}
