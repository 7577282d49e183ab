package com.facebook.ads.internal.feedback;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's report reason: a node of the reason tree, with a key (what the report
 * carries), the title of its chip, the question shown above its children, and the children.
 */
public final class FeedbackItem {

    private final String key;
    private final String title;
    private final String description;
    private final List<FeedbackItem> children;
    private FeedbackItem parent;

    public FeedbackItem(String key, String title, String description, FeedbackItem... children) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.children = Arrays.asList(children);
        for (FeedbackItem child : children) {
            child.parent = this;
        }
    }

    public FeedbackItem getParent() {
        return parent;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<FeedbackItem> getChildren() {
        return children;
    }
}
