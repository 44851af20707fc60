package ae.d4y.d4youapp.di;

import com.drabetro.chat.api.ChatRetrofitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

import retrofit2.Retrofit;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmqpModule_Companion_ChatRetrofitContractFactory implements Factory<ChatRetrofitContract> {
  private final Provider<Retrofit> retrofitProvider;

  public AmqpModule_Companion_ChatRetrofitContractFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRetrofitContract get() {
    return chatRetrofitContract(retrofitProvider.get());
  }

  public static AmqpModule_Companion_ChatRetrofitContractFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AmqpModule_Companion_ChatRetrofitContractFactory(retrofitProvider);
  }

  public static ChatRetrofitContract chatRetrofitContract(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AmqpModule.Companion.chatRetrofitContract(retrofit));
  }
}
