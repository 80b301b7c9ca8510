/*
 * Dagger component over ApiModule and CommonModule whose inject methods fill the @Inject fields of
 * the listed fragments, one activity and the application. CApplication builds it once in onCreate
 * and exposes it through getAppComponent, so the screens inject from that single graph and share
 * whatever ApiModule caches, such as its Gson and Retrofit.
 */
package com.he.lichdungsu.common.di.component;

import com.he.lichdungsu.common.CApplication;
import com.he.lichdungsu.presentation.activities.QrCodeActivity;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment;
import com.he.lichdungsu.presentation.fragment.SplashFragment;
import com.he.lichdungsu.presentation.fragment.VanHanDetailFragment;
import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment;
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment;
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment;
import com.he.lichdungsu.presentation.fragment.home.NhiThapBatTuFragment;
import com.he.lichdungsu.presentation.fragment.home.PhiTinhFragment;
import com.he.lichdungsu.presentation.fragment.home.VanHanFragment;
import com.he.lichdungsu.presentation.fragment.home.XayNhaFragment;
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment;
import com.he.lichdungsu.presentation.fragment.menu.ListEventFragment;
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment;
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment;
import com.he.lichdungsu.presentation.fragment.menu.NotificationDetailFragment;
import com.he.lichdungsu.presentation.fragment.menu.NotificationFragment;
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment;
import com.he.lichdungsu.presentation.fragment.menu.ProfileFragment;
import com.he.lichdungsu.presentation.fragment.menu.RecoveryFragment;
import com.he.lichdungsu.presentation.fragment.menu.RegisterFragment;

import com.he.lichdungsu.common.di.module.ApiModule;
import com.he.lichdungsu.common.di.module.CommonModule;

import dagger.Component;

/**
 * Implemented by the kept DaggerAppComponent. The overload is picked by the static type of the
 * argument.
 */
@Component(modules = {ApiModule.class, CommonModule.class})
public interface AppComponent {
    // Members injection covers the declared type and its supertypes only, so a subclass whose own
    // fields carry @Inject needs its own overload and a call made with that static type. API
    // interfaces injected here are created anew on each call, since their providers are not
    // cached.
    void inject(PhiTinhFragment phiTinhFragment);

    void inject(VanHanDetailFragment vanHanDetailFragment);

    void inject(XayNhaFragment xayNhaFragment);

    void inject(HiepKyFragment hiepKyFragment);

    void inject(RecoveryFragment recoveryFragment);

    void inject(RegisterFragment registerFragment);

    void inject(SplashFragment splashFragment);

    void inject(MenuFragment menuFragment);

    void inject(BaseMenuFragment baseMenuFragment);

    void inject(NotificationFragment notificationFragment);

    void inject(LoginFragment loginFragment);

    void inject(NotificationDetailFragment notificationDetailFragment);

    void inject(ProfileFragment profileFragment);

    void inject(VanHanFragment vanHanFragment);

    void inject(NhiThapBatTuFragment nhiThapBatTuFragment);

    void inject(PremiumFragment premiumFragment);

    void inject(CommonTabCalendarHomeFragment commonTabCalendarHomeFragment);

    void inject(ContainerHomeFragment containerHomeFragment);

    // The only activity in the list; every other target apart from CApplication is a fragment.
    void inject(QrCodeActivity qrCodeActivity);

    void inject(ListEventFragment listEventFragment);

    void inject(EventDetailFragment eventDetailFragment);

    // Called from CApplication.onCreate right after build(); CApplication_MembersInjector sets
    // only the gson field.
    void inject(CApplication cApplication);
}
