package com.alvavio.dew.common.dragger;

import com.alvavio.dew.api.NetworkAPI;
import com.alvavio.dew.api.RetrofitAPI;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * API bindings shared by every feature module: the Retrofit service and the NetworkAPI wrapper
 * over it. Unscoped, so each injection builds its own chain.
 */
@Module
public class BaseModule {

    @Provides
    public RetrofitAPI provideRetrofitAPI(Retrofit retrofit) {
        return retrofit.create(RetrofitAPI.class);
    }

    @Provides
    public NetworkAPI provideNetworkAPI(RetrofitAPI retrofitAPI) {
        return new NetworkAPI(retrofitAPI);
    }
}
