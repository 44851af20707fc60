package ae.d4y.d4youapp.deeplink;

import dagger.internal.Factory;

import javax.annotation.processing.Generated;

@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkManagerImp_Factory implements Factory<DeepLinkManagerImp> {
  @Override
  public DeepLinkManagerImp get() {
    return newInstance();
  }

  public static DeepLinkManagerImp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkManagerImp newInstance() {
    return new DeepLinkManagerImp();
  }

  private static final class InstanceHolder {
    private static final DeepLinkManagerImp_Factory INSTANCE = new DeepLinkManagerImp_Factory();
  }
}
