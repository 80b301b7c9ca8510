/*
 * Builds the app's Dagger object graph. A Builder collects an ApiModule and a CommonModule, and
 * build() passes them to the component. initialize() then links their factories into Provider
 * chains: Gson, the application Context and an HTTP logging interceptor feed two Retrofit
 * providers, those feed the API interfaces, and the APIs feed the presenters. Fragments,
 * QrCodeActivity and CApplication get their fields by calling the matching inject method, which
 * passes the instance to a MembersInjector built from those providers. All wiring runs once in the
 * constructor, so the providers and injectors stay fixed for the component's life.
 */
package com.he.lichdungsu.common.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.he.lichdungsu.common.ApiExceptionInterceptor_Factory;
import com.he.lichdungsu.common.CApplication;
import com.he.lichdungsu.common.CApplication_MembersInjector;
import com.he.lichdungsu.common.MyServiceInterceptor_Factory;
import com.he.lichdungsu.common.di.module.ApiModule;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideEventApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideNotificationApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvidePaymentApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideRetrofit$app_productionReleaseFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideRetrofitAdmin$app_productionReleaseFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideSlideApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideTokenApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideUserApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideUtilApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideVanHanApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvideXayNhaApiFactory;
import com.he.lichdungsu.common.di.module.ApiModule_ProvidesGsonFactory;
import com.he.lichdungsu.common.di.module.CommonModule;
import com.he.lichdungsu.common.di.module.CommonModule_ProvideApplicationContextFactory;
import com.he.lichdungsu.domain.api.EventApi;
import com.he.lichdungsu.domain.api.NotificationApi;
import com.he.lichdungsu.domain.api.PaymentApi;
import com.he.lichdungsu.domain.api.SlideApi;
import com.he.lichdungsu.domain.api.TokenApi;
import com.he.lichdungsu.domain.api.UserApi;
import com.he.lichdungsu.domain.api.UtilApi;
import com.he.lichdungsu.domain.api.VanHanApi;
import com.he.lichdungsu.domain.api.XayNhaApi;
import com.he.lichdungsu.presentation.activities.QrCodeActivity;
import com.he.lichdungsu.presentation.activities.QrCodeActivity_MembersInjector;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment;
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.SplashFragment;
import com.he.lichdungsu.presentation.fragment.SplashFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.VanHanDetailFragment;
import com.he.lichdungsu.presentation.fragment.VanHanDetailFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment;
import com.he.lichdungsu.presentation.fragment.home.CommonTabCalendarHomeFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment;
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment;
import com.he.lichdungsu.presentation.fragment.home.HiepKyFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.NhiThapBatTuFragment;
import com.he.lichdungsu.presentation.fragment.home.NhiThapBatTuFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.PhiTinhFragment;
import com.he.lichdungsu.presentation.fragment.home.PhiTinhFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.VanHanFragment;
import com.he.lichdungsu.presentation.fragment.home.VanHanFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.home.XayNhaFragment;
import com.he.lichdungsu.presentation.fragment.home.XayNhaFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment;
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.ListEventFragment;
import com.he.lichdungsu.presentation.fragment.menu.ListEventFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment;
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment;
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.NotificationDetailFragment;
import com.he.lichdungsu.presentation.fragment.menu.NotificationDetailFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.NotificationFragment;
import com.he.lichdungsu.presentation.fragment.menu.NotificationFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment;
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.ProfileFragment;
import com.he.lichdungsu.presentation.fragment.menu.ProfileFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.RecoveryFragment;
import com.he.lichdungsu.presentation.fragment.menu.RecoveryFragment_MembersInjector;
import com.he.lichdungsu.presentation.fragment.menu.RegisterFragment;
import com.he.lichdungsu.presentation.fragment.menu.RegisterFragment_MembersInjector;
import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter;
import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter;
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter_Factory;
import com.he.lichdungsu.presentation.presenter.EventDetailPresenter;
import com.he.lichdungsu.presentation.presenter.EventDetailPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.NotificationDetailPresenter;
import com.he.lichdungsu.presentation.presenter.NotificationDetailPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.SplashPresenter;
import com.he.lichdungsu.presentation.presenter.SplashPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter;
import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter;
import com.he.lichdungsu.presentation.presenter.home.CommonTabCalendarHomePresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.HiepKyPresenter;
import com.he.lichdungsu.presentation.presenter.home.HiepKyPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.NhiThapBatTuPresenter;
import com.he.lichdungsu.presentation.presenter.home.NhiThapBatTuPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.PhiTinhPresenter;
import com.he.lichdungsu.presentation.presenter.home.PhiTinhPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.VanHanPresenter;
import com.he.lichdungsu.presentation.presenter.home.VanHanPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.home.XayNhaPresenter;
import com.he.lichdungsu.presentation.presenter.home.XayNhaPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.ListEventPresenter;
import com.he.lichdungsu.presentation.presenter.menu.ListEventPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.LoginPresenter;
import com.he.lichdungsu.presentation.presenter.menu.LoginPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.MenuPresenter;
import com.he.lichdungsu.presentation.presenter.menu.MenuPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.NotificationPresenter;
import com.he.lichdungsu.presentation.presenter.menu.NotificationPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.PremiumPresenter;
import com.he.lichdungsu.presentation.presenter.menu.PremiumPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.ProfilePresenter;
import com.he.lichdungsu.presentation.presenter.menu.ProfilePresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.RecoveryPresenter;
import com.he.lichdungsu.presentation.presenter.menu.RecoveryPresenter_Factory;
import com.he.lichdungsu.presentation.presenter.menu.RegisterPresenter;
import com.he.lichdungsu.presentation.presenter.menu.RegisterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one Provider per bound type and one MembersInjector per
 * injectable class. Instances can only come from the nested Builder, because the constructor is
 * private. Nothing in this class caches what a provider returns. Whether two inject calls share a
 * presenter, an API or a Retrofit instance depends on the factories and module methods behind
 * these fields, not on this component.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The Provider fields are set only inside initialize() and never reassigned afterwards. Each
     * one is a link that later factories read at the moment initialize() passes it on.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<UserApi> provideUserApiProvider;
    private Provider<UtilApi> provideUtilApiProvider;
    private Provider<VanHanApi> provideVanHanApiProvider;
    private Provider<XayNhaApi> provideXayNhaApiProvider;
    /**
     * Shared by the Retrofit builders, several presenters, QrCodeActivity and CApplication, so it
     * must be one of the first fields assigned.
     */
    private Provider<Gson> providesGsonProvider;
    private Provider<PaymentApi> providePaymentApiProvider;
    private Provider<NotificationApi> provideNotificationApiProvider;
    private Provider<SlideApi> provideSlideApiProvider;
    /**
     * Second Retrofit provider, built without the two custom interceptors that the main one gets.
     * Only provideTokenApiProvider reads it.
     */
    private Provider<Retrofit> provideRetrofitAdmin$app_productionReleaseProvider;
    private Provider<TokenApi> provideTokenApiProvider;
    private Provider<EventApi> provideEventApiProvider;
    /**
     * Presenter providers come from each presenter's Factory. They take the API and context
     * providers the presenter's constructor needs, plus a no-op members injector.
     */
    private Provider<HiepKyPresenter> hiepKyPresenterProvider;
    private Provider<SplashPresenter> splashPresenterProvider;
    private Provider<VanHanPresenter> vanHanPresenterProvider;
    private Provider<XayNhaPresenter> xayNhaPresenterProvider;
    private Provider<RecoveryPresenter> recoveryPresenterProvider;
    /**
     * Read by both Retrofit providers, so both HTTP stacks log through the same kind of
     * interceptor.
     */
    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;
    /**
     * Main Retrofit provider, built from Gson, the logging interceptor, MyServiceInterceptor and
     * ApiExceptionInterceptor. Every API provider except TokenApi is created from it.
     */
    private Provider<Retrofit> provideRetrofit$app_productionReleaseProvider;
    /**
     * Passed into eight fragment injectors: MenuFragment, BaseMenuFragment, the two notification
     * fragments, ProfileFragment, PremiumFragment and the two event fragments. Each of those
     * fragments receives a BaseMenuPresenter next to its own presenter.
     */
    private Provider<BaseMenuPresenter> baseMenuPresenterProvider;
    private Provider<MenuPresenter> menuPresenterProvider;
    private Provider<NotificationPresenter> notificationPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<NhiThapBatTuPresenter> nhiThapBatTuPresenterProvider;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private Provider<NotificationDetailPresenter> notificationDetailPresenterProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<PremiumPresenter> premiumPresenterProvider;
    private Provider<ListEventPresenter> listEventPresenterProvider;
    private Provider<EventDetailPresenter> eventDetailPresenterProvider;
    /**
     * Passed to the injectors of PhiTinhFragment, HiepKyFragment and NhiThapBatTuFragment
     * alongside each one's own presenter, and alone to CommonTabCalendarHomeFragment's injector.
     */
    private Provider<CommonTabCalendarHomePresenter>
            commonTabCalendarHomePresenterProvider;
    private Provider<ContainerHomePresenter> containerHomePresenterProvider;
    private Provider<PhiTinhPresenter> phiTinhPresenterProvider;
    private Provider<VanHanDetailPresenter> vanHanDetailPresenterProvider;

    /**
     * MembersInjector fields pair one to one with the inject methods below. Each holds the
     * providers for that class's injected fields, captured when initialize() ran.
     */
    private MembersInjector<PhiTinhFragment> phiTinhFragmentMembersInjector;

    private MembersInjector<VanHanDetailFragment> vanHanDetailFragmentMembersInjector;

    private MembersInjector<XayNhaFragment> xayNhaFragmentMembersInjector;

    private MembersInjector<HiepKyFragment> hiepKyFragmentMembersInjector;

    private MembersInjector<RecoveryFragment> recoveryFragmentMembersInjector;

    private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

    private MembersInjector<SplashFragment> splashFragmentMembersInjector;

    private MembersInjector<MenuFragment> menuFragmentMembersInjector;

    private MembersInjector<BaseMenuFragment> baseMenuFragmentMembersInjector;

    private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

    private MembersInjector<LoginFragment> loginFragmentMembersInjector;

    private MembersInjector<NotificationDetailFragment>
            notificationDetailFragmentMembersInjector;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private MembersInjector<VanHanFragment> vanHanFragmentMembersInjector;

    private MembersInjector<NhiThapBatTuFragment> nhiThapBatTuFragmentMembersInjector;

    private MembersInjector<PremiumFragment> premiumFragmentMembersInjector;

    private MembersInjector<CommonTabCalendarHomeFragment>
            commonTabCalendarHomeFragmentMembersInjector;

    private MembersInjector<ContainerHomeFragment> containerHomeFragmentMembersInjector;

    /**
     * The only activity injector. It takes PaymentApi and Gson directly rather than a presenter.
     */
    private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

    private MembersInjector<ListEventFragment> listEventFragmentMembersInjector;

    private MembersInjector<EventDetailFragment> eventDetailFragmentMembersInjector;

    /**
     * Injects CApplication with the Gson provider only. Nothing else from the graph reaches the
     * application object through this component.
     */
    private MembersInjector<CApplication> cApplicationMembersInjector;

    /**
     * Wiring happens entirely here, so a component returned by Builder.build() is fully
     * initialized before any inject call can reach it.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new, empty Builder. Both modules must be supplied before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every field in dependency order. Java passes a field's current value, so a provider
     * handed to a factory before it is assigned would be captured as null and would not be picked
     * up later. When adding or reordering bindings, keep each provider assigned above its first
     * use. For example, provideRetrofit$app_productionReleaseProvider must precede all API
     * providers, and those must precede the presenters that take them.
     */
    private void initialize(final Builder builder) {
        // Gson comes first because both Retrofit providers and several presenters read this field.
        this.providesGsonProvider =
                ApiModule_ProvidesGsonFactory.create(builder.apiModule);
        // The application Context comes from CommonModule. It is the only binding here that does
        // not come from ApiModule or a presenter or interceptor factory.
        this.provideApplicationContextProvider =
                CommonModule_ProvideApplicationContextFactory.create(
                        builder.commonModule);
        // Assigned before either Retrofit provider is created, since both take it as an argument.
        this.provideHttpLoggingInterceptorProvider =
                ApiModule_ProvideHttpLoggingInterceptorFactory.create(
                        builder.apiModule);
        // The two interceptors are not stored in fields. New factories are created inline and
        // captured only inside this Retrofit provider.
        this.provideRetrofit$app_productionReleaseProvider =
                ApiModule_ProvideRetrofit$app_productionReleaseFactory.create(
                        builder.apiModule,
                        providesGsonProvider,
                        provideHttpLoggingInterceptorProvider,
                        MyServiceInterceptor_Factory.create(),
                        ApiExceptionInterceptor_Factory.create());
        // UserApi and EventApi are assigned here, ahead of the presenter that follows, because
        // CommonTabCalendarHomePresenter needs both.
        this.provideUserApiProvider =
                ApiModule_ProvideUserApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        this.provideEventApiProvider =
                ApiModule_ProvideEventApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        // The first presenter wired, since three later fragment injectors take this provider. It
        // combines Gson, the Context, UserApi and EventApi.
        this.commonTabCalendarHomePresenterProvider =
                CommonTabCalendarHomePresenter_Factory.create(
                        MembersInjectors.<CommonTabCalendarHomePresenter>noOp(),
                        providesGsonProvider,
                        provideApplicationContextProvider,
                        provideUserApiProvider,
                        provideEventApiProvider);
        // PhiTinhPresenter's factory receives only a no-op members injector, so its constructor
        // takes no graph dependencies.
        this.phiTinhPresenterProvider =
                PhiTinhPresenter_Factory.create(
                        MembersInjectors.<PhiTinhPresenter>noOp());
        // The first argument is the shared calendar-home presenter provider and the second is the
        // fragment's own. The injector's create method fixes this argument order.
        this.phiTinhFragmentMembersInjector =
                PhiTinhFragment_MembersInjector.create(
                        commonTabCalendarHomePresenterProvider, phiTinhPresenterProvider);
        this.provideVanHanApiProvider =
                ApiModule_ProvideVanHanApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        this.provideSlideApiProvider =
                ApiModule_ProvideSlideApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        // VanHanDetailPresenter and XayNhaPresenter both take the Context, their own API and
        // SlideApi. SlideApi is assigned once above and shared by both, and by HiepKyPresenter.
        this.vanHanDetailPresenterProvider =
                VanHanDetailPresenter_Factory.create(
                        MembersInjectors.<VanHanDetailPresenter>noOp(),
                        provideApplicationContextProvider,
                        provideVanHanApiProvider,
                        provideSlideApiProvider);
        this.vanHanDetailFragmentMembersInjector =
                VanHanDetailFragment_MembersInjector.create(vanHanDetailPresenterProvider);
        this.provideXayNhaApiProvider =
                ApiModule_ProvideXayNhaApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        this.xayNhaPresenterProvider =
                XayNhaPresenter_Factory.create(
                        MembersInjectors.<XayNhaPresenter>noOp(),
                        provideApplicationContextProvider,
                        provideXayNhaApiProvider,
                        provideSlideApiProvider);
        this.xayNhaFragmentMembersInjector =
                XayNhaFragment_MembersInjector.create(xayNhaPresenterProvider);
        // HiepKyPresenter depends on SlideApi alone among the APIs.
        this.hiepKyPresenterProvider =
                HiepKyPresenter_Factory.create(
                        MembersInjectors.<HiepKyPresenter>noOp(), provideSlideApiProvider);
        this.hiepKyFragmentMembersInjector =
                HiepKyFragment_MembersInjector.create(
                        commonTabCalendarHomePresenterProvider, hiepKyPresenterProvider);
        this.recoveryPresenterProvider =
                RecoveryPresenter_Factory.create(
                        MembersInjectors.<RecoveryPresenter>noOp(),
                        provideApplicationContextProvider,
                        provideUserApiProvider);
        this.recoveryFragmentMembersInjector =
                RecoveryFragment_MembersInjector.create(recoveryPresenterProvider);
        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                        MembersInjectors.<RegisterPresenter>noOp(),
                        provideApplicationContextProvider,
                        providesGsonProvider,
                        provideUserApiProvider);
        this.registerFragmentMembersInjector =
                RegisterFragment_MembersInjector.create(registerPresenterProvider);
        // The admin Retrofit is assigned only now, just before its one consumer, TokenApi. It
        // takes Gson and logging but not the service or exception interceptors.
        this.provideRetrofitAdmin$app_productionReleaseProvider =
                ApiModule_ProvideRetrofitAdmin$app_productionReleaseFactory.create(
                        builder.apiModule,
                        providesGsonProvider,
                        provideHttpLoggingInterceptorProvider);
        // TokenApi is the only API built from the admin Retrofit, so its calls skip
        // MyServiceInterceptor and ApiExceptionInterceptor.
        this.provideTokenApiProvider =
                ApiModule_ProvideTokenApiFactory.create(
                        builder.apiModule, provideRetrofitAdmin$app_productionReleaseProvider);
        // SplashPresenter is the only presenter that takes TokenApi. It also reads UserApi from
        // the main Retrofit, so it uses both HTTP stacks.
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.<SplashPresenter>noOp(),
                        provideApplicationContextProvider,
                        providesGsonProvider,
                        provideTokenApiProvider,
                        provideUserApiProvider);
        this.splashFragmentMembersInjector =
                SplashFragment_MembersInjector.create(splashPresenterProvider);
        // BaseMenuPresenter takes no dependencies, only a no-op members injector. This provider is
        // assigned before the menu fragment injectors that read it.
        this.baseMenuPresenterProvider =
                BaseMenuPresenter_Factory.create(MembersInjectors.<BaseMenuPresenter>noOp());
        this.provideUtilApiProvider =
                ApiModule_ProvideUtilApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        this.menuPresenterProvider =
                MenuPresenter_Factory.create(
                        MembersInjectors.<MenuPresenter>noOp(),
                        provideApplicationContextProvider,
                        providesGsonProvider,
                        provideUserApiProvider,
                        provideUtilApiProvider);
        // MenuFragment gets both the base menu presenter and MenuPresenter. MenuPresenter adds
        // UtilApi to the Context, Gson and UserApi.
        this.menuFragmentMembersInjector =
                MenuFragment_MembersInjector.create(
                        baseMenuPresenterProvider, menuPresenterProvider);
        // BaseMenuFragment's injector takes only the base menu presenter provider.
        this.baseMenuFragmentMembersInjector =
                BaseMenuFragment_MembersInjector.create(baseMenuPresenterProvider);
        this.provideNotificationApiProvider =
                ApiModule_ProvideNotificationApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        this.notificationPresenterProvider =
                NotificationPresenter_Factory.create(
                        MembersInjectors.<NotificationPresenter>noOp(),
                        provideNotificationApiProvider);
        // Both notification presenters are built on the same NotificationApi provider assigned
        // above.
        this.notificationFragmentMembersInjector =
                NotificationFragment_MembersInjector.create(
                        baseMenuPresenterProvider, notificationPresenterProvider);
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        MembersInjectors.<LoginPresenter>noOp(),
                        provideApplicationContextProvider,
                        providesGsonProvider,
                        provideUserApiProvider);
        this.loginFragmentMembersInjector =
                LoginFragment_MembersInjector.create(loginPresenterProvider);
        this.notificationDetailPresenterProvider =
                NotificationDetailPresenter_Factory.create(
                        MembersInjectors.<NotificationDetailPresenter>noOp(),
                        provideNotificationApiProvider);
        this.notificationDetailFragmentMembersInjector =
                NotificationDetailFragment_MembersInjector.create(
                        baseMenuPresenterProvider, notificationDetailPresenterProvider);
        this.profilePresenterProvider =
                ProfilePresenter_Factory.create(
                        MembersInjectors.<ProfilePresenter>noOp(),
                        provideApplicationContextProvider,
                        providesGsonProvider,
                        provideUserApiProvider);
        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(
                        baseMenuPresenterProvider, profilePresenterProvider);
        this.vanHanPresenterProvider =
                VanHanPresenter_Factory.create(
                        MembersInjectors.<VanHanPresenter>noOp(), provideVanHanApiProvider);
        this.vanHanFragmentMembersInjector =
                VanHanFragment_MembersInjector.create(vanHanPresenterProvider);
        this.nhiThapBatTuPresenterProvider =
                NhiThapBatTuPresenter_Factory.create(
                        MembersInjectors.<NhiThapBatTuPresenter>noOp());
        this.nhiThapBatTuFragmentMembersInjector =
                NhiThapBatTuFragment_MembersInjector.create(
                        commonTabCalendarHomePresenterProvider,
                        nhiThapBatTuPresenterProvider);
        this.providePaymentApiProvider =
                ApiModule_ProvidePaymentApiFactory.create(
                        builder.apiModule, provideRetrofit$app_productionReleaseProvider);
        // PremiumPresenter has the widest constructor here: PaymentApi, UtilApi, UserApi, Gson and
        // the Context, in the order the factory's create method expects.
        this.premiumPresenterProvider =
                PremiumPresenter_Factory.create(
                        MembersInjectors.<PremiumPresenter>noOp(),
                        providePaymentApiProvider,
                        provideUtilApiProvider,
                        provideUserApiProvider,
                        providesGsonProvider,
                        provideApplicationContextProvider);
        this.premiumFragmentMembersInjector =
                PremiumFragment_MembersInjector.create(
                        baseMenuPresenterProvider, premiumPresenterProvider);
        this.commonTabCalendarHomeFragmentMembersInjector =
                CommonTabCalendarHomeFragment_MembersInjector.create(
                        commonTabCalendarHomePresenterProvider);
        // ContainerHomePresenter, ListEventPresenter and EventDetailPresenter each take the
        // Context and EventApi.
        this.containerHomePresenterProvider =
                ContainerHomePresenter_Factory.create(
                        MembersInjectors.<ContainerHomePresenter>noOp(),
                        provideApplicationContextProvider,
                        provideEventApiProvider);
        this.containerHomeFragmentMembersInjector =
                ContainerHomeFragment_MembersInjector.create(containerHomePresenterProvider);
        // QrCodeActivity reuses the PaymentApi provider assigned for PremiumPresenter, so that
        // provider must be assigned earlier in this method.
        this.qrCodeActivityMembersInjector =
                QrCodeActivity_MembersInjector.create(
                        providePaymentApiProvider, providesGsonProvider);
        this.listEventPresenterProvider =
                ListEventPresenter_Factory.create(
                        MembersInjectors.<ListEventPresenter>noOp(),
                        provideApplicationContextProvider,
                        provideEventApiProvider);
        this.listEventFragmentMembersInjector =
                ListEventFragment_MembersInjector.create(
                        baseMenuPresenterProvider, listEventPresenterProvider);
        this.eventDetailPresenterProvider =
                EventDetailPresenter_Factory.create(
                        MembersInjectors.<EventDetailPresenter>noOp(),
                        provideApplicationContextProvider,
                        provideEventApiProvider);
        this.eventDetailFragmentMembersInjector =
                EventDetailFragment_MembersInjector.create(
                        baseMenuPresenterProvider, eventDetailPresenterProvider);
        // The last assignment. CApplication's injector depends only on Gson, which has been set
        // since the first line of this method.
        this.cApplicationMembersInjector =
                CApplication_MembersInjector.create(providesGsonProvider);
    }

    /**
     * Each inject method hands the instance to the injector prepared in initialize(). The fields
     * it sets are the ones that injector was created with. For example, a PhiTinhFragment receives
     * a CommonTabCalendarHomePresenter and a PhiTinhPresenter.
     */
    @Override
    public void inject(PhiTinhFragment phiTinhFragment) {
        phiTinhFragmentMembersInjector.injectMembers(phiTinhFragment);
    }

    @Override
    public void inject(VanHanDetailFragment vanHanDetailFragment) {
        vanHanDetailFragmentMembersInjector.injectMembers(vanHanDetailFragment);
    }

    @Override
    public void inject(XayNhaFragment xayNhaFragment) {
        xayNhaFragmentMembersInjector.injectMembers(xayNhaFragment);
    }

    @Override
    public void inject(HiepKyFragment hiepKyFragment) {
        hiepKyFragmentMembersInjector.injectMembers(hiepKyFragment);
    }

    @Override
    public void inject(RecoveryFragment recoveryFragment) {
        recoveryFragmentMembersInjector.injectMembers(recoveryFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
        registerFragmentMembersInjector.injectMembers(registerFragment);
    }

    /**
     * SplashFragment's presenter is the only one here that reaches TokenApi, through the admin
     * Retrofit.
     */
    @Override
    public void inject(SplashFragment splashFragment) {
        splashFragmentMembersInjector.injectMembers(splashFragment);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        menuFragmentMembersInjector.injectMembers(menuFragment);
    }

    @Override
    public void inject(BaseMenuFragment baseMenuFragment) {
        baseMenuFragmentMembersInjector.injectMembers(baseMenuFragment);
    }

    @Override
    public void inject(NotificationFragment notificationFragment) {
        notificationFragmentMembersInjector.injectMembers(notificationFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        loginFragmentMembersInjector.injectMembers(loginFragment);
    }

    @Override
    public void inject(NotificationDetailFragment notificationDetailFragment) {
        notificationDetailFragmentMembersInjector.injectMembers(notificationDetailFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(VanHanFragment vanHanFragment) {
        vanHanFragmentMembersInjector.injectMembers(vanHanFragment);
    }

    @Override
    public void inject(NhiThapBatTuFragment nhiThapBatTuFragment) {
        nhiThapBatTuFragmentMembersInjector.injectMembers(nhiThapBatTuFragment);
    }

    @Override
    public void inject(PremiumFragment premiumFragment) {
        premiumFragmentMembersInjector.injectMembers(premiumFragment);
    }

    @Override
    public void inject(CommonTabCalendarHomeFragment commonTabCalendarHomeFragment) {
        commonTabCalendarHomeFragmentMembersInjector.injectMembers(
                commonTabCalendarHomeFragment);
    }

    @Override
    public void inject(ContainerHomeFragment containerHomeFragment) {
        containerHomeFragmentMembersInjector.injectMembers(containerHomeFragment);
    }

    /**
     * QrCodeActivity is injected with PaymentApi and Gson directly instead of a presenter.
     */
    @Override
    public void inject(QrCodeActivity qrCodeActivity) {
        qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
    }

    @Override
    public void inject(ListEventFragment listEventFragment) {
        listEventFragmentMembersInjector.injectMembers(listEventFragment);
    }

    @Override
    public void inject(EventDetailFragment eventDetailFragment) {
        eventDetailFragmentMembersInjector.injectMembers(eventDetailFragment);
    }

    /**
     * Fills CApplication's Gson field. The application must call this itself on a built component.
     */
    @Override
    public void inject(CApplication cApplication) {
        cApplicationMembersInjector.injectMembers(cApplication);
    }

    /**
     * Collects the two modules that supply the root bindings. Each setter keeps the last non-null
     * module given. build() checks that both were supplied.
     */
    public static final class Builder {
        /**
         * Held by reference and passed to every ApiModule factory. Components built twice from the
         * same Builder share this module instance.
         */
        private ApiModule apiModule;
        private CommonModule commonModule;

        private Builder() {}

        /**
         * Fails fast with IllegalStateException instead of building a graph whose module-backed
         * factories would receive null. The message is the module's canonical class name followed
         * by " must be set".
         */
        public AppComponent build() {
            // ApiModule is checked first, so when both modules are missing the error names
            // ApiModule.
            if (apiModule == null) {
                throw new IllegalStateException(
                        ApiModule.class.getCanonicalName() + " must be set");
            }
            if (commonModule == null) {
                throw new IllegalStateException(
                        CommonModule.class.getCanonicalName() + " must be set");
            }
            // Each call returns a new component with its own newly created providers and
            // injectors.
            return new DaggerAppComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException for a null module. A null
         * therefore fails here rather than later in build().
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Same null check as apiModule. The module supplies the Context that most presenters
         * receive.
         */
        public Builder commonModule(CommonModule commonModule) {
            this.commonModule = Preconditions.checkNotNull(commonModule);
            return this;
        }
    }
}
