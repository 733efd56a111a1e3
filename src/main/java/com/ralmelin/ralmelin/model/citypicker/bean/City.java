package com.ralmelin.ralmelin.model.citypicker.bean;

/**
 * A city of the picker list: its name and its pinyin, whose first letter files it under a letter.
 */
public class City {
    private String name;
    private String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
