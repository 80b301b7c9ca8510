/*
 * Dagger module that supplies a Context taken from the Application passed in at construction.
 */
package com.he.lichdungsu.common.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class CommonModule {
    /**
     * Held for the module's lifetime; getApplicationContext is called on it for each request.
     */
    private final Application application;

    public CommonModule(Application application) {
        this.application = application;
    }

    /**
     * The application context, never an Activity.
     */
    @Provides
    public Context provideApplicationContext() {
        return application.getApplicationContext();
    }
}
