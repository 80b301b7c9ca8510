/*
 * Dagger factory that yields a NotificationApi on each get by handing the Retrofit from its
 * provider to the module's provideNotificationApi, keeping nothing between calls. If the module
 * returns null, Preconditions.checkNotNull throws NullPointerException with the given message.
 */
package com.he.lichdungsu.common.di.module;

import com.he.lichdungsu.domain.api.NotificationApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideNotificationApiFactory implements Factory<NotificationApi> {
  private final ApiModule module;

  /**
   * Asked for a Retrofit once per get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return Preconditions.checkNotNull(
        module.provideNotificationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationApi> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationApiFactory(module, retrofitProvider);
  }
}
