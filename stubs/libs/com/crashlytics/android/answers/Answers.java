// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers analytics, served by no
// registry here): logs the event instead of sending it. Needs no Fabric.with(...) set-up.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "contentView " + event);
    }
}
