package com.cyrania.app.view.slidebar;

/**
 * One destination in the letter-indexed list: its id, its name and the letter it is filed under
 * ("#" for the hot ones).
 */
public class SortModel {

    private String id;
    private String name;
    private String letters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
