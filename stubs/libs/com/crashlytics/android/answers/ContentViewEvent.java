// Stand-in for com.crashlytics.android.answers.ContentViewEvent (Fabric Answers): the content
// id, name and type of a "content view" event.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class ContentViewEvent {

    private final Map<String, String> attributes = new LinkedHashMap<>();

    public ContentViewEvent putContentId(String id) {
        attributes.put("contentId", id);
        return this;
    }

    public ContentViewEvent putContentName(String name) {
        attributes.put("contentName", name);
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        attributes.put("contentType", type);
        return this;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
