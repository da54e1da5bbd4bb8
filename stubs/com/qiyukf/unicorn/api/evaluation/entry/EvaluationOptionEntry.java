// Stand-in for Qiyu's EvaluationOptionEntry: one rating option (name, score, its tags).
package com.qiyukf.unicorn.api.evaluation.entry;

import java.io.Serializable;
import java.util.List;

public class EvaluationOptionEntry implements Serializable {
    private String name;
    private int value;
    private List<String> tagList;

    public String getName() { return name; }
    public int getValue() { return value; }
    public List<String> getTagList() { return tagList; }
    public void setName(String name) { this.name = name; }
    public void setValue(int value) { this.value = value; }
    public void setTagList(List<String> tagList) { this.tagList = tagList; }
}
