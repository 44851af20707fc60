package ae.d4y.d4youapp.di;

import com.drabetro.chat.amqp.AmqpCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AmqpModule_Companion_AmqpCredentialsFactory implements Factory<AmqpCredentials> {
  @Override
  public AmqpCredentials get() {
    return amqpCredentials();
  }

  public static AmqpModule_Companion_AmqpCredentialsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmqpCredentials amqpCredentials() {
    return Preconditions.checkNotNullFromProvides(AmqpModule.Companion.amqpCredentials());
  }

  private static final class InstanceHolder {
    private static final AmqpModule_Companion_AmqpCredentialsFactory INSTANCE = new AmqpModule_Companion_AmqpCredentialsFactory();
  }
}
