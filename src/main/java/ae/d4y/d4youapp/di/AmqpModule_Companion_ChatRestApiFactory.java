package ae.d4y.d4youapp.di;

import com.drabetro.chat.api.ChatRestApi;
import com.drabetro.chat.api.ChatRetrofitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmqpModule_Companion_ChatRestApiFactory implements Factory<ChatRestApi> {
  private final Provider<ChatRetrofitContract> apiProvider;

  public AmqpModule_Companion_ChatRestApiFactory(Provider<ChatRetrofitContract> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChatRestApi get() {
    return chatRestApi(apiProvider.get());
  }

  public static AmqpModule_Companion_ChatRestApiFactory create(
      Provider<ChatRetrofitContract> apiProvider) {
    return new AmqpModule_Companion_ChatRestApiFactory(apiProvider);
  }

  public static ChatRestApi chatRestApi(ChatRetrofitContract api) {
    return Preconditions.checkNotNullFromProvides(AmqpModule.Companion.chatRestApi(api));
  }
}
