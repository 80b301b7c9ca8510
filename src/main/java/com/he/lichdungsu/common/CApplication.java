/*
 * Builds the Dagger graph at startup, injects its own Gson from that graph and loads the saved
 * user into memory. The static instance and the in-memory user are shared state.
 * MyServiceInterceptor reads the user on each request, and isPremiumAndNotExpired judges access
 * from the same copy.
 */
package com.he.lichdungsu.common;

import android.app.Application;

import com.google.gson.Gson;
import com.he.lichdungsu.common.di.component.AppComponent;
import com.he.lichdungsu.common.di.component.DaggerAppComponent;
import com.he.lichdungsu.common.di.module.ApiModule;
import com.he.lichdungsu.common.di.module.CommonModule;
import com.he.lichdungsu.common.utils.AppUtil;
import com.he.lichdungsu.common.utils.ConstantPref;
import com.he.lichdungsu.common.utils.SharePreferenceHelperKt;
import com.he.lichdungsu.domain.model.api.response.CartResponseModel;
import com.he.lichdungsu.domain.model.api.response.UserResponseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Holds the object graph and the current user (the one stored under KEY_USER_INFO).
 */
public class CApplication extends Application {
    /**
     * Assigned in onCreate before the graph is built, and read directly by MyServiceInterceptor,
     * which treats null as no user.
     */
    public static CApplication instance;

    @Inject
    Gson gson;

    private AppComponent appComponent;
    private UserResponseModel userSharePref;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .apiModule(new ApiModule(this))
                .commonModule(new CommonModule(this))
                .build();
        // Must run before the fromJson call below, because gson stays null until injection fills
        // it.
        appComponent.inject(this);
        // When nothing is stored, Gson can yield null here, so every reader of userSharePref must
        // allow for null.
        userSharePref = gson.fromJson(
                SharePreferenceHelperKt.getStringPref(this, ConstantPref.KEY_USER_INFO),
                UserResponseModel.class);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public UserResponseModel getUserSharePref() {
        return userSharePref;
    }

    /**
     * Updates only the in-memory copy and writes nothing to preferences, so a restart reloads
     * whatever is stored under KEY_USER_INFO.
     */
    public void setUserSharePref(UserResponseModel userSharePref) {
        this.userSharePref = userSharePref;
    }

    /**
     * A stored user with an id.
     */
    public boolean isLogged() {
        return AppUtil.INSTANCE.hasAccount();
    }

    /**
     * True only for a premium user whose cart expires today or later. cart_expire starts with
     * yyyy-MM-dd; a missing or unreadable date counts as expired.
     */
    public boolean isPremiumAndNotExpired() {
        if (userSharePref == null || !Boolean.TRUE.equals(userSharePref.getPremium_status())) {
            return false;
        }
        CartResponseModel cart = userSharePref.getInfo_cart();
        if (cart == null || cart.getCart_expire() == null) {
            return false;
        }
        try {
            // Parsing stops after the date part, so trailing text such as a time is ignored; the
            // result is local midnight of that day.
            Date expireDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(cart.getCart_expire());
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Example: an expiry equal to today gives the same midnight as today, so before() is
            // false and the cart still counts; the previous day is before it and returns false.
            return !expireDay.before(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }
}
