/*
 * Wires the app's object graph for Hilt. A root component is built once from an AppModule and an
 * application context, and nested components hang below it for retained activities, activities,
 * fragments, views, ViewModels and services. Each child component keeps references to its
 * ancestors and reaches up to them for shared objects, so a fragment injection reads the root's
 * Api and preferences while SplashActivity and SendPurchaseGift read the retained component's
 * repositories. Each level builds its bindings lazily through an int-keyed SwitchingProvider whose
 * switch constructs one type per id. Scoped bindings are wrapped in DoubleCheck, so the first
 * get() caches the instance for that component's life, while ViewModels are built fresh on every
 * request from a map keyed by class name.
 */
package ae.d4y.d4youapp;

import ae.d4y.d4youapp.api.encapsulated.Api;
import ae.d4y.d4youapp.api.encapsulated.RestService;
import ae.d4y.d4youapp.data.persistence.LocalDB;
import ae.d4y.d4youapp.data.preferences.PreferencesManager;
import ae.d4y.d4youapp.data.repository.AppUserRepository;
import ae.d4y.d4youapp.data.repository.AuthRepository;
import ae.d4y.d4youapp.data.repository.BlackListRepository;
import ae.d4y.d4youapp.data.repository.BoostRepository;
import ae.d4y.d4youapp.data.repository.FilterRepository;
import ae.d4y.d4youapp.data.repository.FleaMarketRepository;
import ae.d4y.d4youapp.data.repository.FriendRepository;
import ae.d4y.d4youapp.data.repository.GeocodingRepository;
import ae.d4y.d4youapp.data.repository.GiftRepository;
import ae.d4y.d4youapp.data.repository.GoogleAuthRepository;
import ae.d4y.d4youapp.data.repository.GroupRepository;
import ae.d4y.d4youapp.data.repository.InviteRepository;
import ae.d4y.d4youapp.data.repository.MapRepository;
import ae.d4y.d4youapp.data.repository.MeetingRepository;
import ae.d4y.d4youapp.data.repository.MessageRepository;
import ae.d4y.d4youapp.data.repository.OrientationRepository;
import ae.d4y.d4youapp.data.repository.PostRepository;
import ae.d4y.d4youapp.data.repository.PreferencesRepository;
import ae.d4y.d4youapp.data.repository.ProfileRepository;
import ae.d4y.d4youapp.data.repository.PromoRepository;
import ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository;
import ae.d4y.d4youapp.data.repository.SwipeRepository;
import ae.d4y.d4youapp.data.repository.impl.AppUserRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.AuthRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.BlackListRepositoryImp;
import ae.d4y.d4youapp.data.repository.impl.BoostRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.FleaMarketRepositoryImp;
import ae.d4y.d4youapp.data.repository.impl.FriendRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.GeocodingRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.GiftRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.GoogleAuthRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.GroupRepositoryImp;
import ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository;
import ae.d4y.d4youapp.data.repository.impl.InviteRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.MapRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.MeetingRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.MessageRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.OrientationRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.PostRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.ProfileRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.PromoRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.RecoveryPasswordRepositoryImpl;
import ae.d4y.d4youapp.data.repository.impl.SwipeRepositoryImpl;
import ae.d4y.d4youapp.data.usecase.FleaMarketSearchUseCase;
import ae.d4y.d4youapp.data.usecase.FriendSearchUseCase;
import ae.d4y.d4youapp.data.usecase.GroupUseCase;
import ae.d4y.d4youapp.deeplink.DeepLinkManager;
import ae.d4y.d4youapp.deeplink.DeepLinkManagerImp;
import ae.d4y.d4youapp.di.AmqpModule_Companion_AmqpCredentialsFactory;
import ae.d4y.d4youapp.di.AmqpModule_Companion_ChatRestApiFactory;
import ae.d4y.d4youapp.di.AmqpModule_Companion_ChatRetrofitContractFactory;
import ae.d4y.d4youapp.di.AppModule;
import ae.d4y.d4youapp.di.AppModule_EncapsulatedApiFactory;
import ae.d4y.d4youapp.di.AppModule_ExoPlayerVideoCacheFactory;
import ae.d4y.d4youapp.di.AppModule_LocalDbFactory;
import ae.d4y.d4youapp.di.AppModule_PreferencesManagerFactory;
import ae.d4y.d4youapp.di.AppModule_ProvideInstallReferrerRepositoryFactory;
import ae.d4y.d4youapp.di.AppModule_ProvideMoshiFactory;
import ae.d4y.d4youapp.di.AppModule_ProvideOkHttpClientFactory;
import ae.d4y.d4youapp.di.AppModule_ProvideServiceFactory;
import ae.d4y.d4youapp.di.AppModule_RetrofitFactory;
import ae.d4y.d4youapp.invites.InviteFragment;
import ae.d4y.d4youapp.invites.InviteViewModel;
import ae.d4y.d4youapp.invites.InviteViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.photopicker.filter.FilterFragment;
import ae.d4y.d4youapp.photopicker.multiselect.MultiSelectFragment;
import ae.d4y.d4youapp.service.FlopiFirebaseService;
import ae.d4y.d4youapp.service.FlopiFirebaseService_MembersInjector;
import ae.d4y.d4youapp.ui.MainActivity;
import ae.d4y.d4youapp.ui.MainActivity_MembersInjector;
import ae.d4y.d4youapp.ui.SplashActivity;
import ae.d4y.d4youapp.ui.SplashActivity_MembersInjector;
import ae.d4y.d4youapp.ui.accountnotfound.AccountNotFoundFragment;
import ae.d4y.d4youapp.ui.auth.AuthFragment;
import ae.d4y.d4youapp.ui.auth.AuthFragment_MembersInjector;
import ae.d4y.d4youapp.ui.blacklist.BlackListFragment;
import ae.d4y.d4youapp.ui.boostslimit.BoostsLimitDialog;
import ae.d4y.d4youapp.ui.buyboosts.BuyBoostsDialog;
import ae.d4y.d4youapp.ui.chat.ChatFragment;
import ae.d4y.d4youapp.ui.chats.ChatsFragment;
import ae.d4y.d4youapp.ui.chats.DialogsFragment;
import ae.d4y.d4youapp.ui.chats.EventsFragment;
import ae.d4y.d4youapp.ui.countypick.PickCityActivity;
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity;
import ae.d4y.d4youapp.ui.createpost.CreatePostFragment;
import ae.d4y.d4youapp.ui.credits.CreditsFragment;
import ae.d4y.d4youapp.ui.feed.FeedFragment;
import ae.d4y.d4youapp.ui.feed.FeedFragment_MembersInjector;
import ae.d4y.d4youapp.ui.feed.likeslist.LikesUsersFragment;
import ae.d4y.d4youapp.ui.filters.FiltersFragment;
import ae.d4y.d4youapp.ui.fleamarket.FleaMarketFragment;
import ae.d4y.d4youapp.ui.fleamarket.choosecat.FleaMarketChooseCatFragment;
import ae.d4y.d4youapp.ui.fleamarket.create.FleaMarketCreateAdFragment;
import ae.d4y.d4youapp.ui.fleamarket.details.FleaMarketDetailsFragment;
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersFragment;
import ae.d4y.d4youapp.ui.fleamarket.mylist.FleaMarketMyListFragment;
import ae.d4y.d4youapp.ui.fleamarket.newAddType.FleaMarketChooseTypeAdFragment;
import ae.d4y.d4youapp.ui.friendlist.FriendListFilterFragment;
import ae.d4y.d4youapp.ui.friendlist.FriendListFragment;
import ae.d4y.d4youapp.ui.gifts.GiftDialog;
import ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel;
import ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.ui.gifts.GiftsFragment;
import ae.d4y.d4youapp.ui.groups.GroupsMainFragment;
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupFragment;
import ae.d4y.d4youapp.ui.groups.friend.InviteFriendFragment;
import ae.d4y.d4youapp.ui.groups.item.GroupFragment;
import ae.d4y.d4youapp.ui.groups.item.GroupFragment_MembersInjector;
import ae.d4y.d4youapp.ui.groups.post.CreatePostGroupFragment;
import ae.d4y.d4youapp.ui.groups.request.RequestGroupFragment;
import ae.d4y.d4youapp.ui.groups.sub.GroupMembersFragment;
import ae.d4y.d4youapp.ui.groups.sub.GroupMembersFragment_MembersInjector;
import ae.d4y.d4youapp.ui.main.MainFragment;
import ae.d4y.d4youapp.ui.map.MapFragment;
import ae.d4y.d4youapp.ui.meeting.MeetingMainFragment;
import ae.d4y.d4youapp.ui.meeting.item.CorrectCommentEventFragment;
import ae.d4y.d4youapp.ui.meeting.item.MeetingFragment;
import ae.d4y.d4youapp.ui.meeting.make.CreateMeetingFragment;
import ae.d4y.d4youapp.ui.meeting.make.SetLocationFragment;
import ae.d4y.d4youapp.ui.meeting.sub.MeetingMembersFragment;
import ae.d4y.d4youapp.ui.meeting.sub.MeetingMembersFragment_MembersInjector;
import ae.d4y.d4youapp.ui.messageslimit.MessagesLimitDialog;
import ae.d4y.d4youapp.ui.pickorientation.PickOrientationActivity;
import ae.d4y.d4youapp.ui.post.PostFragment;
import ae.d4y.d4youapp.ui.post.PostFragment_MembersInjector;
import ae.d4y.d4youapp.ui.postcorrect.PostCorrectFragment;
import ae.d4y.d4youapp.ui.profile.ProfileFragment;
import ae.d4y.d4youapp.ui.profile.ProfileFragment_MembersInjector;
import ae.d4y.d4youapp.ui.profilephoto.ProfilePhotoFragment;
import ae.d4y.d4youapp.ui.promo.PromoDialog;
import ae.d4y.d4youapp.ui.promo.PromoFragment;
import ae.d4y.d4youapp.ui.promo.PromoGiftFragment;
import ae.d4y.d4youapp.ui.recovery.RecoveryFragment;
import ae.d4y.d4youapp.ui.registration.AuthSettingFragment;
import ae.d4y.d4youapp.ui.registration.AuthSettingFragment_MembersInjector;
import ae.d4y.d4youapp.ui.registration.BirthFragment;
import ae.d4y.d4youapp.ui.registration.EmailFragment;
import ae.d4y.d4youapp.ui.registration.NameFragment;
import ae.d4y.d4youapp.ui.registration.PasswordFragment;
import ae.d4y.d4youapp.ui.registration.PhotoFragment;
import ae.d4y.d4youapp.ui.registration.SelectCityFragment;
import ae.d4y.d4youapp.ui.registration.SexFragment;
import ae.d4y.d4youapp.ui.sendgift.SendGiftFragment;
import ae.d4y.d4youapp.ui.sendpurchasegift.SendPurchaseGift;
import ae.d4y.d4youapp.ui.sendpurchasegift.SendPurchaseGift_MembersInjector;
import ae.d4y.d4youapp.ui.services.ServicesFragment;
import ae.d4y.d4youapp.ui.settings.SettingsFragment;
import ae.d4y.d4youapp.ui.settings.SettingsProfileFragment;
import ae.d4y.d4youapp.ui.socialauth.SocialAuthFragment;
import ae.d4y.d4youapp.ui.swipes.SwipesFragment;
import ae.d4y.d4youapp.ui.swipes.SwipesFragment_MembersInjector;
import ae.d4y.d4youapp.ui.sympathies.SympathiesFragment;
import ae.d4y.d4youapp.ui.video.VideoFragment;
import ae.d4y.d4youapp.ui.video.VideoFragment_MembersInjector;
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;
import ae.d4y.d4youapp.videoeditor.VideoEditorActivity;
import ae.d4y.d4youapp.viewmodel.AuthSettingViewModel;
import ae.d4y.d4youapp.viewmodel.AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.AuthViewModel;
import ae.d4y.d4youapp.viewmodel.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.BlackListViewModel;
import ae.d4y.d4youapp.viewmodel.BlackListViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel;
import ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.ChatViewModel;
import ae.d4y.d4youapp.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.ChatsViewModel;
import ae.d4y.d4youapp.viewmodel.ChatsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel;
import ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CityViewModel;
import ae.d4y.d4youapp.viewmodel.CityViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel;
import ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CountryPagingViewModel;
import ae.d4y.d4youapp.viewmodel.CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CountryViewModel;
import ae.d4y.d4youapp.viewmodel.CountryViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel;
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel;
import ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel;
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.CreditsViewModel;
import ae.d4y.d4youapp.viewmodel.CreditsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.DialogsViewModel;
import ae.d4y.d4youapp.viewmodel.DialogsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.EventsViewModel;
import ae.d4y.d4youapp.viewmodel.EventsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FeedViewModel;
import ae.d4y.d4youapp.viewmodel.FeedViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FiltersViewModel;
import ae.d4y.d4youapp.viewmodel.FiltersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FleaMarketViewModel;
import ae.d4y.d4youapp.viewmodel.FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel;
import ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.FriendListViewModel;
import ae.d4y.d4youapp.viewmodel.FriendListViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.GiftsViewModel;
import ae.d4y.d4youapp.viewmodel.GiftsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.GroupMembersViewModel;
import ae.d4y.d4youapp.viewmodel.GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.GroupViewModel;
import ae.d4y.d4youapp.viewmodel.GroupViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.GroupsMainViewModel;
import ae.d4y.d4youapp.viewmodel.GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.InviteFriendViewModel;
import ae.d4y.d4youapp.viewmodel.InviteFriendViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.LikesUsersViewModel;
import ae.d4y.d4youapp.viewmodel.LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MakingGroupViewModel;
import ae.d4y.d4youapp.viewmodel.MakingGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MapViewModel;
import ae.d4y.d4youapp.viewmodel.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MeetingMainViewModel;
import ae.d4y.d4youapp.viewmodel.MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel;
import ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MeetingViewModel;
import ae.d4y.d4youapp.viewmodel.MeetingViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.MessagesLimitViewModel;
import ae.d4y.d4youapp.viewmodel.MessagesLimitViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.PickOrientationViewModel;
import ae.d4y.d4youapp.viewmodel.PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.PostCorrectViewModel;
import ae.d4y.d4youapp.viewmodel.PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.PostViewModel;
import ae.d4y.d4youapp.viewmodel.PostViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel;
import ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.ProfileViewModel;
import ae.d4y.d4youapp.viewmodel.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel;
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.PromoViewModel;
import ae.d4y.d4youapp.viewmodel.PromoViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.RecoveryViewModel;
import ae.d4y.d4youapp.viewmodel.RecoveryViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel;
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.RequestGroupViewModel;
import ae.d4y.d4youapp.viewmodel.RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SendGiftViewModel;
import ae.d4y.d4youapp.viewmodel.SendGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel;
import ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel;
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SettingsViewModel;
import ae.d4y.d4youapp.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel;
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SwipesViewModel;
import ae.d4y.d4youapp.viewmodel.SwipesViewModel_HiltModules_KeyModule_ProvideFactory;
import ae.d4y.d4youapp.viewmodel.SympathiesViewModel;
import ae.d4y.d4youapp.viewmodel.SympathiesViewModel_HiltModules_KeyModule_ProvideFactory;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.drabetro.chat.api.ChatRestApi;
import com.drabetro.chat.api.ChatRetrofitContract;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Entry point for the root component. It is never instantiated and only hands out a Builder; every
 * component type below is a private nested class, reachable only through the builder chain that
 * starts at the root.
 */
public final class DaggerArmApp_HiltComponents_SingletonC {
  private DaggerArmApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Builders share nothing, so building twice yields two
   * independent root graphs, each with its own cached Api, preferences and other root-scoped
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules the root needs before build(). Setters return this for chaining and
   * reject null at once rather than at build time.
   */
  public static final class Builder {
    /**
     * Optional. If it is still null at build(), it is replaced by a default-constructed AppModule,
     * so callers set it only to supply their own module instance.
     */
    private AppModule appModule;

    /**
     * Required. Every binding that takes a context reads the application context through this
     * module, and build() refuses to continue without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a missing module shows up at this
      // call instead of later inside some provider's get().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Creates the root component. The AppModule default is filled in before the context check, so
     * a builder with only the context module set succeeds, while one without it throws.
     */
    public ArmApp_HiltComponents.SingletonC build() {
      if (this.appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when
      // applicationContextModule(...) was never called. Unlike AppModule, the context module has
      // no fallback value.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Construction runs SingletonCImpl.initialize, which only assigns providers. No Retrofit,
      // database, preferences or other object is created until something first calls get() on one
      // of them.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  /**
   * Builder for the retained-activity component. It needs no seed value, so each build() creates a
   * new ActivityRetainedCImpl with its own, still empty, set of repository caches.
   */
  private static final class ActivityRetainedCBuilder implements ArmApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ArmApp_HiltComponents.ActivityRetainedC build() {
      // A new component on each call means the repositories it caches are shared only by the
      // activities, fragments and ViewModels created under this particular instance, never across
      // separate builds.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for an activity component. It carries its two parent links and requires the Activity
   * to be supplied before build() is called.
   */
  private static final class ActivityCBuilder implements ArmApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null immediately. Calling it more than once keeps only the last Activity passed
      // in.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity(...) was skipped. On success, the new
      // component gets the same root and retained instances this builder was created with.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component, chained under an existing activity component. The Fragment
   * is the only required input.
   */
  private static final class FragmentCBuilder implements ArmApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was not called. Otherwise the new
      // FragmentCImpl shares all three ancestor instances held by this builder.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view component whose parent is a fragment component. The resulting component can
   * reach fragment, activity, retained and root bindings through its stored ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements ArmApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.ViewWithFragmentC build() {
      // Requires the View to have been set. An unset view throws IllegalStateException instead of
      // producing a component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a view component attached directly to an activity component, with no fragment in
   * between.
   */
  private static final class ViewCBuilder implements ArmApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.ViewC build() {
      // Same requirement as the fragment-hosted variant: view(...) must be called first or build()
      // throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for the ViewModel component. It hangs off the retained-activity component, not the
   * activity one, so ViewModels see retained and root bindings but nothing tied to a single
   * activity or fragment.
   */
  private static final class ViewModelCBuilder implements ArmApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Supplied for each ViewModel component. The built component hands this exact handle to every
     * ViewModel constructor that asks for one.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory and checked in this order, so a builder missing both reports
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component. Its only parent is the root, so services get no
   * retained-activity repositories, only root-scoped objects.
   */
  private static final class ServiceCBuilder implements ArmApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ArmApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It only stores its four ancestor links and declares no
   * injection methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends ArmApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept alongside the ancestor fields, following the same pattern the other
     * components use when passing themselves into child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-level component. Each inject method either does nothing, for fragments with no
   * injected fields, or forwards to a private helper that sets fields from ancestor scopes. No
   * binding is scoped at this level, so every dependency a fragment receives is an instance cached
   * in the root or the retained component.
   */
  private static final class FragmentCImpl extends ArmApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so that views created under this fragment chain back
     * through this same component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * No fields to inject for this fragment type. The method is still required because it
     * overrides an abstract member of the component, and it returns without touching the instance.
     */
    @Override
    public void injectMainFragment(MainFragment mainFragment) {
    }

    @Override
    public void injectAccountNotFoundFragment(
        AccountNotFoundFragment accountNotFoundFragment) {
    }

    /**
     * Forwards to the helper below. The helper returns the same instance it received, and that
     * return value is ignored here.
     */
    @Override
    public void injectAuthFragment(AuthFragment authFragment) {
      injectAuthFragment2(authFragment);
    }

    @Override
    public void injectSocialAuthFragment(SocialAuthFragment socialAuthFragment) {
    }

    @Override
    public void injectNameFragment(NameFragment nameFragment) {
    }

    @Override
    public void injectBirthFragment(BirthFragment birthFragment) {
    }

    @Override
    public void injectSexFragment(SexFragment sexFragment) {
    }

    @Override
    public void injectEmailFragment(EmailFragment emailFragment) {
    }

    @Override
    public void injectPhotoFragment(PhotoFragment photoFragment) {
    }

    @Override
    public void injectPasswordFragment(PasswordFragment passwordFragment) {
    }

    @Override
    public void injectSelectCityFragment(SelectCityFragment selectCityFragment) {
    }

    @Override
    public void injectRecoveryFragment(RecoveryFragment recoveryFragment) {
    }

    /**
     * FeedFragment receives two root-scoped objects, so it sees the same preferences repository
     * and video cache as every other fragment that injects them.
     */
    @Override
    public void injectFeedFragment(FeedFragment feedFragment) {
      injectFeedFragment2(feedFragment);
    }

    @Override
    public void injectPostFragment(PostFragment postFragment) {
      injectPostFragment2(postFragment);
    }

    @Override
    public void injectCreatePostFragment(CreatePostFragment createPostFragment) {
    }

    @Override
    public void injectPostCorrectFragment(PostCorrectFragment postCorrectFragment) {
    }

    /**
     * VideoFragment gets only the shared video cache, the same instance FeedFragment,
     * PostFragment, ProfileFragment and GroupFragment receive.
     */
    @Override
    public void injectVideoFragment(VideoFragment videoFragment) {
      injectVideoFragment2(videoFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectProfilePhotoFragment(ProfilePhotoFragment profilePhotoFragment) {
    }

    @Override
    public void injectFriendListFragment(FriendListFragment friendListFragment) {
    }

    @Override
    public void injectFiltersFragment(FiltersFragment filtersFragment) {
    }

    @Override
    public void injectCreditsFragment(CreditsFragment creditsFragment) {
    }

    @Override
    public void injectSympathiesFragment(SympathiesFragment sympathiesFragment) {
    }

    @Override
    public void injectLikesUsersFragment(LikesUsersFragment likesUsersFragment) {
    }

    @Override
    public void injectServicesFragment(ServicesFragment servicesFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }

    @Override
    public void injectAuthSettingFragment(AuthSettingFragment authSettingFragment) {
      injectAuthSettingFragment2(authSettingFragment);
    }

    @Override
    public void injectBlackListFragment(BlackListFragment blackListFragment) {
    }

    @Override
    public void injectChatsFragment(ChatsFragment chatsFragment) {
    }

    @Override
    public void injectDialogsFragment(DialogsFragment dialogsFragment) {
    }

    @Override
    public void injectEventsFragment(EventsFragment eventsFragment) {
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectGroupsMainFragment(GroupsMainFragment groupsMainFragment) {
    }

    @Override
    public void injectMakingGroupFragment(MakingGroupFragment makingGroupFragment) {
    }

    @Override
    public void injectRequestGroupFragment(RequestGroupFragment requestGroupFragment) {
    }

    @Override
    public void injectGroupFragment(GroupFragment groupFragment) {
      injectGroupFragment2(groupFragment);
    }

    @Override
    public void injectInviteFriendFragment(InviteFriendFragment inviteFriendFragment) {
    }

    @Override
    public void injectGroupMembersFragment(GroupMembersFragment groupMembersFragment) {
      injectGroupMembersFragment2(groupMembersFragment);
    }

    @Override
    public void injectCreatePostGroupFragment(CreatePostGroupFragment createPostGroupFragment) {
    }

    @Override
    public void injectMeetingMainFragment(MeetingMainFragment meetingMainFragment) {
    }

    @Override
    public void injectCreateMeetingFragment(CreateMeetingFragment createMeetingFragment) {
    }

    @Override
    public void injectSetLocationFragment(SetLocationFragment setLocationFragment) {
    }

    @Override
    public void injectMeetingFragment(MeetingFragment meetingFragment) {
    }

    @Override
    public void injectMeetingMembersFragment(MeetingMembersFragment meetingMembersFragment) {
      injectMeetingMembersFragment2(meetingMembersFragment);
    }

    @Override
    public void injectCorrectCommentEventFragment(
        CorrectCommentEventFragment correctCommentEventFragment) {
    }

    @Override
    public void injectFleaMarketFragment(FleaMarketFragment fleaMarketFragment) {
    }

    @Override
    public void injectFleaMarketFiltersFragment(FleaMarketFiltersFragment fleaMarketFiltersFragment) {
    }

    @Override
    public void injectFleaMarketChooseCatFragment(
        FleaMarketChooseCatFragment fleaMarketChooseCatFragment) {
    }

    @Override
    public void injectFleaMarketChooseTypeAdFragment(
        FleaMarketChooseTypeAdFragment fleaMarketChooseTypeAdFragment) {
    }

    @Override
    public void injectFleaMarketCreateAdFragment(
        FleaMarketCreateAdFragment fleaMarketCreateAdFragment) {
    }

    @Override
    public void injectFleaMarketDetailsFragment(
        FleaMarketDetailsFragment fleaMarketDetailsFragment) {
    }

    @Override
    public void injectFleaMarketMyListFragment(FleaMarketMyListFragment fleaMarketMyListFragment) {
    }

    @Override
    public void injectFriendListFilterFragment(FriendListFilterFragment friendListFilterFragment) {
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
    }

    @Override
    public void injectFilterFragment(FilterFragment filterFragment) {
    }

    @Override
    public void injectSettingsProfileFragment(SettingsProfileFragment settingsProfileFragment) {
    }

    @Override
    public void injectInviteFragment(InviteFragment inviteFragment) {
    }

    @Override
    public void injectSendGiftFragment(SendGiftFragment sendGiftFragment) {
    }

    @Override
    public void injectGiftDialog(GiftDialog giftDialog) {
    }

    /**
     * SendPurchaseGift is the only fragment here injected from the retained-activity component.
     * Its PromoRepository is therefore the same instance handed to ViewModels built under that
     * retained component.
     */
    @Override
    public void injectSendPurchaseGift(SendPurchaseGift sendPurchaseGift) {
      injectSendPurchaseGift2(sendPurchaseGift);
    }

    @Override
    public void injectGiftsFragment(GiftsFragment giftsFragment) {
    }

    @Override
    public void injectPromoFragment(PromoFragment promoFragment) {
    }

    @Override
    public void injectPromoDialog(PromoDialog promoDialog) {
    }

    @Override
    public void injectPromoGiftFragment(PromoGiftFragment promoGiftFragment) {
    }

    @Override
    public void injectBuyBoostsDialog(BuyBoostsDialog buyBoostsDialog) {
    }

    @Override
    public void injectBoostsLimitDialog(BoostsLimitDialog boostsLimitDialog) {
    }

    @Override
    public void injectMessagesLimitDialog(MessagesLimitDialog messagesLimitDialog) {
    }

    /**
     * SwipesFragment receives the Api directly, in addition to preferences, both read from the
     * root cache.
     */
    @Override
    public void injectSwipesFragment(SwipesFragment swipesFragment) {
      injectSwipesFragment2(swipesFragment);
    }

    @Override
    public void injectMultiSelectFragment(MultiSelectFragment multiSelectFragment) {
    }

    /**
     * Creates a fresh builder per call, seeded with this fragment component. A view built from it
     * is nested under the same fragment, activity and retained instances.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity component, so fragments and their host activity resolve ViewModels
     * with the same key set and the same retained-activity parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each get() on a root provider returns the cached instance after the first call, so repeated
     * injections of AuthFragment all receive one PreferencesRepository.
     */
    private AuthFragment injectAuthFragment2(AuthFragment instance) {
      AuthFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * The order of the two setters does not affect the result, because each reads an independent
     * cached provider. The first fragment to reach this may be the one that triggers creation of
     * the video cache through its DoubleCheck provider.
     */
    private FeedFragment injectFeedFragment2(FeedFragment instance) {
      FeedFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      FeedFragment_MembersInjector.injectExoPlayerVideoCache(instance, singletonCImpl.exoPlayerVideoCacheProvider.get());
      return instance;
    }

    private PostFragment injectPostFragment2(PostFragment instance) {
      PostFragment_MembersInjector.injectExoPlayerVideoCache(instance, singletonCImpl.exoPlayerVideoCacheProvider.get());
      return instance;
    }

    private VideoFragment injectVideoFragment2(VideoFragment instance) {
      VideoFragment_MembersInjector.injectExoPlayerVideoCache(instance, singletonCImpl.exoPlayerVideoCacheProvider.get());
      return instance;
    }

    /**
     * ProfileFragment takes both shared objects. If the video cache has not been requested yet,
     * this call is where AppModule's cache factory runs with the application context.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      ProfileFragment_MembersInjector.injectExoPlayerVideoCache(instance, singletonCImpl.exoPlayerVideoCacheProvider.get());
      return instance;
    }

    private AuthSettingFragment injectAuthSettingFragment2(AuthSettingFragment instance) {
      AuthSettingFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * GroupFragment uses the same setup as the feed: preferences plus the shared video cache.
     */
    private GroupFragment injectGroupFragment2(GroupFragment instance) {
      GroupFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      GroupFragment_MembersInjector.injectExoPlayerVideoCache(instance, singletonCImpl.exoPlayerVideoCacheProvider.get());
      return instance;
    }

    private GroupMembersFragment injectGroupMembersFragment2(GroupMembersFragment instance) {
      GroupMembersFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }

    private MeetingMembersFragment injectMeetingMembersFragment2(MeetingMembersFragment instance) {
      MeetingMembersFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Reads from activityRetainedCImpl, not from the root. The promo repository is cached per
     * retained component, and its first creation pulls the context, preferences and Api from the
     * root.
     */
    private SendPurchaseGift injectSendPurchaseGift2(SendPurchaseGift instance) {
      SendPurchaseGift_MembersInjector.injectPromoRepository(instance, activityRetainedCImpl.promoRepositoryProvider.get());
      return instance;
    }

    /**
     * The Api here is the root-cached one built on RestService, so it shares its Retrofit with
     * every other Api user and with the chat contract.
     */
    private SwipesFragment injectSwipesFragment2(SwipesFragment instance) {
      SwipesFragment_MembersInjector.injectApi(instance, singletonCImpl.encapsulatedApiProvider.get());
      SwipesFragment_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Activity-hosted view component. Like the fragment-hosted one, it only records its ancestors
   * and injects nothing itself.
   */
  private static final class ViewCImpl extends ArmApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity-level component. It injects two activity types, owns the set of ViewModel keys, and
   * builds the fragment, view and ViewModel child components. It holds no scoped bindings, so
   * everything it injects comes from the retained or root caches.
   */
  private static final class ActivityCImpl extends ArmApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into child builders so that fragments and views attach to this activity's instance of
     * the component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectPickCountryActivity(PickCountryActivity pickCountryActivity) {
    }

    @Override
    public void injectPickCityActivity(PickCityActivity pickCityActivity) {
    }

    @Override
    public void injectVideoEditorActivity(VideoEditorActivity videoEditorActivity) {
    }

    @Override
    public void injectPickOrientationActivity(PickOrientationActivity pickOrientationActivity) {
    }

    /**
     * Builds a new factory on each call from the ViewModel key set and a fresh ViewModelCBuilder.
     * The builder is tied to this activity's retained component, so ViewModels created through it
     * draw their repositories from that retained cache.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns the set of ViewModel keys for Hilt. Each entry is the string returned by that
     * ViewModel's key module. The list covers the same 58 ViewModel types, in the same order by
     * simple class name, as the provider map in ViewModelCImpl. ImmutableSet.of keeps only one
     * copy of any repeated string.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(AuthSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BlackListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BoostsLimitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CitiesPagingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CorrectCommentEventViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryPagingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreateMeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePostGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreatePostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CreditsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DialogsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FiltersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketChooseCatViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketCreateAdViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketFiltersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketMyListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FleaMarketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FriendListFiltersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FriendListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GiftDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GiftsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupMembersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupsMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InviteFriendViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InviteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LikesUsersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MakingGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeetingMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeetingMembersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MeetingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagesLimitViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PickOrientationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostCorrectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfilePhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromoGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PromoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RequestGroupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SendPurchaseGiftViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SocialAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SwipesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SympathiesViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Another fresh builder per call, with the same retained parent that
     * getHiltInternalFactoryFactory uses.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets its own FragmentCImpl from a new builder, and all of them share this
     * activity component as parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views attached straight to the activity get a builder with no fragment link, so they cannot
     * reach fragment-level members.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * MainActivity receives three root-scoped objects. The deep-link manager is the same
     * DeepLinkManagerImp instance SplashActivity receives, because both read the root's cached
     * provider.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectApi(instance, singletonCImpl.encapsulatedApiProvider.get());
      MainActivity_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      MainActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.bindDeepLinkManagerProvider.get());
      return instance;
    }

    /**
     * SplashActivity's AuthRepository comes from the retained component. The first request builds
     * AuthRepositoryImpl, which in turn creates the retained FilterRepository and the root's
     * preferences and Api if they do not exist yet.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAuthRepository(instance, activityRetainedCImpl.authRepositoryProvider.get());
      SplashActivity_MembersInjector.injectDeepLinkManager(instance, singletonCImpl.bindDeepLinkManagerProvider.get());
      return instance;
    }
  }

  /**
   * Retained-activity component holding every repository binding. Each interface-typed provider
   * wraps an implementation provider in DoubleCheck, so one repository instance exists per
   * retained component and is shared by the activities, fragments and ViewModels below it.
   * Repositories that need another repository read it through this component's own cached
   * provider.
   */
  private static final class ActivityRetainedCImpl extends ArmApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached lifecycle object for this retained component, created on the first
     * getActivityRetainedLifecycle() call.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * An Impl-typed provider builds a new object on every get(). Only the interface-typed provider
     * beside it caches, and every consumer in this component graph reads through the interface
     * field.
     */
    private Provider<AppUserRepositoryImpl> appUserRepositoryImplProvider;

    private Provider<AppUserRepository> appUserRepositoryProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<BlackListRepositoryImp> blackListRepositoryImpProvider;

    private Provider<BlackListRepository> blackListRepositoryProvider;

    private Provider<BoostRepositoryImpl> boostRepositoryImplProvider;

    private Provider<BoostRepository> boostRepositoryProvider;

    private Provider<FilterRepositoryImpl> filterRepositoryImplProvider;

    private Provider<FilterRepository> filterRepositoryProvider;

    private Provider<FleaMarketRepositoryImp> fleaMarketRepositoryImpProvider;

    private Provider<FleaMarketRepository> fleaMarketRepositoryProvider;

    private Provider<FriendRepositoryImpl> friendRepositoryImplProvider;

    private Provider<FriendRepository> friendRepositoryProvider;

    private Provider<GeocodingRepositoryImpl> geocodingRepositoryImplProvider;

    private Provider<GeocodingRepository> geocodingRepositoryProvider;

    private Provider<GiftRepositoryImpl> giftRepositoryImplProvider;

    private Provider<GiftRepository> giftRepositoryProvider;

    private Provider<GoogleAuthRepositoryImpl> googleAuthRepositoryImplProvider;

    private Provider<GoogleAuthRepository> googleAuthRepositoryProvider;

    private Provider<GroupRepositoryImp> groupRepositoryImpProvider;

    private Provider<GroupRepository> groupRepositoryProvider;

    private Provider<InviteRepositoryImpl> inviteRepositoryImplProvider;

    private Provider<InviteRepository> inviteRepositoryProvider;

    private Provider<MapRepositoryImpl> mapRepositoryImplProvider;

    private Provider<MapRepository> mapRepositoryProvider;

    private Provider<MeetingRepositoryImpl> meetingRepositoryImplProvider;

    private Provider<MeetingRepository> meetingRepositoryProvider;

    private Provider<MessageRepositoryImpl> messageRepositoryImplProvider;

    private Provider<MessageRepository> messageRepositoryProvider;

    private Provider<OrientationRepositoryImpl> orientationRepositoryImplProvider;

    private Provider<OrientationRepository> orientationRepositoryProvider;

    private Provider<PostRepositoryImpl> postRepositoryImplProvider;

    private Provider<PostRepository> postRepositoryProvider;

    private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<PromoRepositoryImpl> promoRepositoryImplProvider;

    private Provider<PromoRepository> promoRepositoryProvider;

    private Provider<RecoveryPasswordRepositoryImpl> recoveryPasswordRepositoryImplProvider;

    private Provider<RecoveryPasswordRepository> recoveryPasswordRepositoryProvider;

    private Provider<SwipeRepositoryImpl> swipeRepositoryImplProvider;

    private Provider<SwipeRepository> swipeRepositoryProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs before the constructor returns, so every provider field is assigned before any child
      // component or SwitchingProvider can read it. SwitchingProviders dereference sibling fields
      // only inside get().
      initialize();

    }

    /**
     * Only assigns providers; no repository is constructed here. Each DoubleCheck wrapper is
     * created right after the implementation provider it wraps, because it needs that field to be
     * non-null. The raw (Provider) casts let a Provider of the implementation type be stored as a
     * Provider of the interface, which is what the unchecked-warning suppression covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Id 0 selects the lifecycle case in SwitchingProvider.get. Only this binding and the root's
      // are wrapped directly at creation, with no separate implementation field.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      // Ids are case labels, not creation order. Filter (2) is wired before auth (1) here, but
      // actual construction happens whenever get() is first called, in whatever order callers ask.
      this.filterRepositoryImplProvider = new SwitchingProvider<FilterRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 2);
      // DoubleCheck turns the per-call implementation provider into one cached
      // FilterRepositoryImpl. AuthRepositoryImpl, PostRepositoryImpl, MapRepositoryImpl,
      // SwipeRepositoryImpl and the ViewModels that take a filter repository all receive it.
      this.filterRepositoryProvider = DoubleCheck.provider((Provider) filterRepositoryImplProvider);
      this.authRepositoryImplProvider = new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 1);
      this.authRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      // Promo repository. Besides several ViewModels, it is also read directly by the
      // SendPurchaseGift injection in FragmentCImpl.
      this.promoRepositoryImplProvider = new SwitchingProvider<PromoRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 3);
      this.promoRepositoryProvider = DoubleCheck.provider((Provider) promoRepositoryImplProvider);
      this.appUserRepositoryImplProvider = new SwitchingProvider<AppUserRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 4);
      this.appUserRepositoryProvider = DoubleCheck.provider((Provider) appUserRepositoryImplProvider);
      this.orientationRepositoryImplProvider = new SwitchingProvider<OrientationRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 5);
      this.orientationRepositoryProvider = DoubleCheck.provider((Provider) orientationRepositoryImplProvider);
      this.blackListRepositoryImpProvider = new SwitchingProvider<BlackListRepositoryImp>(singletonCImpl, activityRetainedCImpl, 6);
      this.blackListRepositoryProvider = DoubleCheck.provider((Provider) blackListRepositoryImpProvider);
      this.boostRepositoryImplProvider = new SwitchingProvider<BoostRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 7);
      this.boostRepositoryProvider = DoubleCheck.provider((Provider) boostRepositoryImplProvider);
      // Message repository, built through id 8. On first use it triggers the root's ChatRestApi
      // chain and a fresh AMQP credentials lookup.
      this.messageRepositoryImplProvider = new SwitchingProvider<MessageRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 8);
      this.messageRepositoryProvider = DoubleCheck.provider((Provider) messageRepositoryImplProvider);
      this.profileRepositoryImplProvider = new SwitchingProvider<ProfileRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 9);
      this.profileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryImplProvider);
      this.geocodingRepositoryImplProvider = new SwitchingProvider<GeocodingRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 10);
      this.geocodingRepositoryProvider = DoubleCheck.provider((Provider) geocodingRepositoryImplProvider);
      this.meetingRepositoryImplProvider = new SwitchingProvider<MeetingRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 11);
      this.meetingRepositoryProvider = DoubleCheck.provider((Provider) meetingRepositoryImplProvider);
      this.groupRepositoryImpProvider = new SwitchingProvider<GroupRepositoryImp>(singletonCImpl, activityRetainedCImpl, 12);
      this.groupRepositoryProvider = DoubleCheck.provider((Provider) groupRepositoryImpProvider);
      this.postRepositoryImplProvider = new SwitchingProvider<PostRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 13);
      this.postRepositoryProvider = DoubleCheck.provider((Provider) postRepositoryImplProvider);
      this.fleaMarketRepositoryImpProvider = new SwitchingProvider<FleaMarketRepositoryImp>(singletonCImpl, activityRetainedCImpl, 14);
      this.fleaMarketRepositoryProvider = DoubleCheck.provider((Provider) fleaMarketRepositoryImpProvider);
      this.friendRepositoryImplProvider = new SwitchingProvider<FriendRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 15);
      this.friendRepositoryProvider = DoubleCheck.provider((Provider) friendRepositoryImplProvider);
      this.giftRepositoryImplProvider = new SwitchingProvider<GiftRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 16);
      this.giftRepositoryProvider = DoubleCheck.provider((Provider) giftRepositoryImplProvider);
      this.inviteRepositoryImplProvider = new SwitchingProvider<InviteRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 17);
      this.inviteRepositoryProvider = DoubleCheck.provider((Provider) inviteRepositoryImplProvider);
      this.mapRepositoryImplProvider = new SwitchingProvider<MapRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 18);
      this.mapRepositoryProvider = DoubleCheck.provider((Provider) mapRepositoryImplProvider);
      this.recoveryPasswordRepositoryImplProvider = new SwitchingProvider<RecoveryPasswordRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 19);
      this.recoveryPasswordRepositoryProvider = DoubleCheck.provider((Provider) recoveryPasswordRepositoryImplProvider);
      this.googleAuthRepositoryImplProvider = new SwitchingProvider<GoogleAuthRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 20);
      this.googleAuthRepositoryProvider = DoubleCheck.provider((Provider) googleAuthRepositoryImplProvider);
      this.swipeRepositoryImplProvider = new SwitchingProvider<SwipeRepositoryImpl>(singletonCImpl, activityRetainedCImpl, 21);
      this.swipeRepositoryProvider = DoubleCheck.provider((Provider) swipeRepositoryImplProvider);
    }

    /**
     * Activity components created from here all share this retained component, so every activity
     * built from it sees the same repository instances.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the single lifecycle created by case 0. Repeated calls on this component return the
     * same object because of the DoubleCheck wrapper.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * One class serves all 22 bindings of this component. The id chosen at construction picks the
     * switch case, so a given provider instance always builds the same type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Fixed at construction. Valid values are 0 through 21, matching the case labels in get().
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Builds a brand-new object on every call; only the DoubleCheck wrappers around these
       * providers cache. Dependencies are fetched through other providers at call time, so
       * building one repository may cascade. Example: the first MapRepository request runs case
       * 18, which asks the root for the Api and preferences, then asks filterRepositoryProvider,
       * running case 2 if no FilterRepositoryImpl is cached yet.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // ae.d4y.d4youapp.data.repository.AuthRepository 
          // AuthRepositoryImpl mixes scopes: preferences and the Api come from the root cache, the
          // filter repository from this retained component, and the application context from the
          // root's context module.
          return (T) new AuthRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.filterRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ae.d4y.d4youapp.data.repository.FilterRepository 
          // FilterRepositoryImpl takes a LocalDB from singletonCImpl.localDB(), which calls the
          // module factory on every use instead of going through a cached provider.
          return (T) new FilterRepositoryImpl(singletonCImpl.localDB());

          case 3: // ae.d4y.d4youapp.data.repository.PromoRepository 
          return (T) new PromoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get());

          case 4: // ae.d4y.d4youapp.data.repository.AppUserRepository 
          return (T) new AppUserRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.localDB(), singletonCImpl.encapsulatedApiProvider.get());

          case 5: // ae.d4y.d4youapp.data.repository.OrientationRepository 
          return (T) new OrientationRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 6: // ae.d4y.d4youapp.data.repository.BlackListRepository 
          return (T) new BlackListRepositoryImp(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 7: // ae.d4y.d4youapp.data.repository.BoostRepository 
          return (T) new BoostRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 8: // ae.d4y.d4youapp.data.repository.MessageRepository 
          // Widest constructor here. Moshi and the AMQP credentials come straight from their
          // factories each time this case runs, while ChatRestApi, preferences and the Api are
          // root-cached. Because the message repository is DoubleCheck-wrapped, this case runs
          // once per retained component unless construction throws, in which case the next get()
          // retries.
          return (T) new MessageRepositoryImpl(AppModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.appModule), AmqpModule_Companion_AmqpCredentialsFactory.amqpCredentials(), singletonCImpl.localDB(), singletonCImpl.chatRestApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // ae.d4y.d4youapp.data.repository.ProfileRepository 
          return (T) new ProfileRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get());

          case 10: // ae.d4y.d4youapp.data.repository.GeocodingRepository 
          return (T) new GeocodingRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.localDB());

          case 11: // ae.d4y.d4youapp.data.repository.MeetingRepository 
          return (T) new MeetingRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // ae.d4y.d4youapp.data.repository.GroupRepository 
          return (T) new GroupRepositoryImp(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // ae.d4y.d4youapp.data.repository.PostRepository 
          // PostRepositoryImpl shares the retained FilterRepository and also gets a LocalDB
          // through the uncached localDB() path.
          return (T) new PostRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.localDB(), activityRetainedCImpl.filterRepositoryProvider.get());

          case 14: // ae.d4y.d4youapp.data.repository.FleaMarketRepository 
          return (T) new FleaMarketRepositoryImp(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // ae.d4y.d4youapp.data.repository.FriendRepository 
          return (T) new FriendRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 16: // ae.d4y.d4youapp.data.repository.GiftRepository 
          return (T) new GiftRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get());

          case 17: // ae.d4y.d4youapp.data.repository.InviteRepository 
          return (T) new InviteRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 18: // ae.d4y.d4youapp.data.repository.MapRepository 
          return (T) new MapRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.filterRepositoryProvider.get());

          case 19: // ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository 
          return (T) new RecoveryPasswordRepositoryImpl(singletonCImpl.encapsulatedApiProvider.get());

          case 20: // ae.d4y.d4youapp.data.repository.GoogleAuthRepository 
          // GoogleAuthRepositoryImpl is one of three consumers of the root's install-referrer
          // repository, alongside the registration and social-auth ViewModels.
          return (T) new GoogleAuthRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), singletonCImpl.provideInstallReferrerRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // ae.d4y.d4youapp.data.repository.SwipeRepository 
          return (T) new SwipeRepositoryImpl(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get(), activityRetainedCImpl.filterRepositoryProvider.get());

          // Reached only for an id outside 0..21. The thrown error carries the offending id, so a
          // mismatch between an id in initialize and the case labels shows up on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel component. Each ViewModelCBuilder.build() produces a separate instance holding one
   * SavedStateHandle. Its providers are not DoubleCheck-wrapped, so each get() constructs a new
   * ViewModel, while the repositories passed in come from the retained component's caches and stay
   * shared.
   */
  private static final class ViewModelCImpl extends ArmApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Read by every case that needs a SavedStateHandle, so all ViewModels built by one component
     * share this handle.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Fifty-eight ViewModel providers follow, one per type. initialize assigns them ids 0 through
     * 57 in the same order, by simple class name, as the keys of getHiltViewModelMap.
     */
    private Provider<AuthSettingViewModel> authSettingViewModelProvider;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BlackListViewModel> blackListViewModelProvider;

    private Provider<BoostsLimitViewModel> boostsLimitViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<CitiesPagingViewModel> citiesPagingViewModelProvider;

    private Provider<CityViewModel> cityViewModelProvider;

    private Provider<CorrectCommentEventViewModel> correctCommentEventViewModelProvider;

    private Provider<CountryPagingViewModel> countryPagingViewModelProvider;

    private Provider<CountryViewModel> countryViewModelProvider;

    private Provider<CreateMeetingViewModel> createMeetingViewModelProvider;

    private Provider<CreatePostGroupViewModel> createPostGroupViewModelProvider;

    private Provider<CreatePostViewModel> createPostViewModelProvider;

    private Provider<CreditsViewModel> creditsViewModelProvider;

    private Provider<DialogsViewModel> dialogsViewModelProvider;

    private Provider<EventsViewModel> eventsViewModelProvider;

    private Provider<FeedViewModel> feedViewModelProvider;

    private Provider<FiltersViewModel> filtersViewModelProvider;

    private Provider<FleaMarketChooseCatViewModel> fleaMarketChooseCatViewModelProvider;

    private Provider<FleaMarketCreateAdViewModel> fleaMarketCreateAdViewModelProvider;

    private Provider<FleaMarketDetailsViewModel> fleaMarketDetailsViewModelProvider;

    private Provider<FleaMarketFiltersViewModel> fleaMarketFiltersViewModelProvider;

    private Provider<FleaMarketMyListViewModel> fleaMarketMyListViewModelProvider;

    private Provider<FleaMarketViewModel> fleaMarketViewModelProvider;

    private Provider<FriendListFiltersViewModel> friendListFiltersViewModelProvider;

    private Provider<FriendListViewModel> friendListViewModelProvider;

    private Provider<GiftDialogViewModel> giftDialogViewModelProvider;

    private Provider<GiftsViewModel> giftsViewModelProvider;

    private Provider<GroupMembersViewModel> groupMembersViewModelProvider;

    private Provider<GroupViewModel> groupViewModelProvider;

    private Provider<GroupsMainViewModel> groupsMainViewModelProvider;

    private Provider<InviteFriendViewModel> inviteFriendViewModelProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<LikesUsersViewModel> likesUsersViewModelProvider;

    private Provider<MakingGroupViewModel> makingGroupViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MeetingMainViewModel> meetingMainViewModelProvider;

    private Provider<MeetingMembersViewModel> meetingMembersViewModelProvider;

    private Provider<MeetingViewModel> meetingViewModelProvider;

    private Provider<MessagesLimitViewModel> messagesLimitViewModelProvider;

    private Provider<PickOrientationViewModel> pickOrientationViewModelProvider;

    private Provider<PostCorrectViewModel> postCorrectViewModelProvider;

    private Provider<PostViewModel> postViewModelProvider;

    private Provider<ProfilePhotoViewModel> profilePhotoViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<PromoGiftViewModel> promoGiftViewModelProvider;

    private Provider<PromoViewModel> promoViewModelProvider;

    private Provider<RecoveryViewModel> recoveryViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<RequestGroupViewModel> requestGroupViewModelProvider;

    private Provider<SendGiftViewModel> sendGiftViewModelProvider;

    private Provider<SendPurchaseGiftViewModel> sendPurchaseGiftViewModelProvider;

    private Provider<SettingsProfileViewModel> settingsProfileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SocialAuthViewModel> socialAuthViewModelProvider;

    private Provider<SwipesViewModel> swipesViewModelProvider;

    private Provider<SympathiesViewModel> sympathiesViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      // Providers are assigned before the constructor returns. getHiltViewModelMap only reads
      // these fields, so the map never contains an unassigned entry.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped helper: creates a new FleaMarketSearchUseCase on each call, wrapping the retained
     * component's cached flea-market repository. Two FleaMarketViewModels therefore get separate
     * use cases over one repository.
     */
    private FleaMarketSearchUseCase fleaMarketSearchUseCase() {
      return new FleaMarketSearchUseCase(activityRetainedCImpl.fleaMarketRepositoryProvider.get());
    }

    /**
     * Same pattern for friends: a fresh use case on each call, backed by the one shared
     * FriendRepository.
     */
    private FriendSearchUseCase friendSearchUseCase() {
      return new FriendSearchUseCase(activityRetainedCImpl.friendRepositoryProvider.get());
    }

    /**
     * Creates a fresh GroupUseCase per call. GroupsMainViewModel and InviteFriendViewModel each
     * get their own, both over the same cached group repository.
     */
    private GroupUseCase groupUseCase() {
      return new GroupUseCase(activityRetainedCImpl.groupRepositoryProvider.get());
    }

    /**
     * Assigns bare SwitchingProviders with no caching wrapper. The diamond type argument is
     * inferred from each field's declared ViewModel type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.authSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.blackListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.boostsLimitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.citiesPagingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.correctCommentEventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.countryPagingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.countryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.createMeetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.createPostGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.createPostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.creditsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.dialogsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.eventsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.feedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.filtersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.fleaMarketChooseCatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.fleaMarketCreateAdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.fleaMarketDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.fleaMarketFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.fleaMarketMyListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.fleaMarketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.friendListFiltersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.friendListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.giftDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.giftsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.groupMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.groupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.groupsMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.inviteFriendViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.inviteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.likesUsersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.makingGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.meetingMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.meetingMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.meetingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.messagesLimitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.pickOrientationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.postCorrectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.postViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.profilePhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.promoGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.promoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.recoveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.requestGroupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.sendGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.sendPurchaseGiftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.settingsProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.socialAuthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.swipesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.sympathiesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
    }

    /**
     * Maps each ViewModel class name to its provider, and builds a new map on every call. The raw
     * (Provider) casts widen each typed provider to Provider<ViewModel>. Two keys lie outside the
     * viewmodel package, in ui.gifts and invites, so a new key must use the ViewModel's real fully
     * qualified name.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The expected size of 58 matches the 58 put calls. ImmutableMap.Builder.build() throws
      // IllegalArgumentException if the same key is put twice, so a copied line with an unchanged
      // key fails on the first call instead of silently overwriting an entry.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(58)
          .put("ae.d4y.d4youapp.viewmodel.AuthSettingViewModel", (Provider) authSettingViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.AuthViewModel", (Provider) authViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.BlackListViewModel", (Provider) blackListViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel", (Provider) boostsLimitViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.ChatViewModel", (Provider) chatViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.ChatsViewModel", (Provider) chatsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel", (Provider) citiesPagingViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CityViewModel", (Provider) cityViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel", (Provider) correctCommentEventViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CountryPagingViewModel", (Provider) countryPagingViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CountryViewModel", (Provider) countryViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel", (Provider) createMeetingViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel", (Provider) createPostGroupViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CreatePostViewModel", (Provider) createPostViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.CreditsViewModel", (Provider) creditsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.DialogsViewModel", (Provider) dialogsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.EventsViewModel", (Provider) eventsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FeedViewModel", (Provider) feedViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FiltersViewModel", (Provider) filtersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel", (Provider) fleaMarketChooseCatViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel", (Provider) fleaMarketCreateAdViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel", (Provider) fleaMarketDetailsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel", (Provider) fleaMarketFiltersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel", (Provider) fleaMarketMyListViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FleaMarketViewModel", (Provider) fleaMarketViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel", (Provider) friendListFiltersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.FriendListViewModel", (Provider) friendListViewModelProvider)
          .put("ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel", (Provider) giftDialogViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.GiftsViewModel", (Provider) giftsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.GroupMembersViewModel", (Provider) groupMembersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.GroupViewModel", (Provider) groupViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.GroupsMainViewModel", (Provider) groupsMainViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.InviteFriendViewModel", (Provider) inviteFriendViewModelProvider)
          .put("ae.d4y.d4youapp.invites.InviteViewModel", (Provider) inviteViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.LikesUsersViewModel", (Provider) likesUsersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MakingGroupViewModel", (Provider) makingGroupViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MapViewModel", (Provider) mapViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MeetingMainViewModel", (Provider) meetingMainViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel", (Provider) meetingMembersViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MeetingViewModel", (Provider) meetingViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.MessagesLimitViewModel", (Provider) messagesLimitViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.PickOrientationViewModel", (Provider) pickOrientationViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.PostCorrectViewModel", (Provider) postCorrectViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.PostViewModel", (Provider) postViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel", (Provider) profilePhotoViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.ProfileViewModel", (Provider) profileViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.PromoGiftViewModel", (Provider) promoGiftViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.PromoViewModel", (Provider) promoViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.RecoveryViewModel", (Provider) recoveryViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.RegistrationViewModel", (Provider) registrationViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.RequestGroupViewModel", (Provider) requestGroupViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SendGiftViewModel", (Provider) sendGiftViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel", (Provider) sendPurchaseGiftViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel", (Provider) settingsProfileViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SettingsViewModel", (Provider) settingsViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SocialAuthViewModel", (Provider) socialAuthViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SwipesViewModel", (Provider) swipesViewModelProvider)
          .put("ae.d4y.d4youapp.viewmodel.SympathiesViewModel", (Provider) sympathiesViewModelProvider)
          .build();
    }

    /**
     * Dispatches on id 0..57 and constructs one ViewModel type per case. Repositories come from
     * the retained component, shared objects from the root, and the handle or use-case helpers
     * from this ViewModel component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case returns a new object. For example, two calls on feedViewModelProvider give
        // two FeedViewModels holding the same PostRepository instance.
        switch (id) {
          case 0: // ae.d4y.d4youapp.viewmodel.AuthSettingViewModel 
          // AuthSettingViewModel pulls four retained repositories and the root's preferences, plus
          // the application context. Its first creation may also build any of those repositories
          // not yet cached.
          return (T) new AuthSettingViewModel(activityRetainedCImpl.appUserRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.orientationRepositoryProvider.get(), activityRetainedCImpl.filterRepositoryProvider.get(), activityRetainedCImpl.authRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // ae.d4y.d4youapp.viewmodel.AuthViewModel 
          return (T) new AuthViewModel(activityRetainedCImpl.authRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 2: // ae.d4y.d4youapp.viewmodel.BlackListViewModel 
          return (T) new BlackListViewModel(activityRetainedCImpl.blackListRepositoryProvider.get());

          case 3: // ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel 
          return (T) new BoostsLimitViewModel(activityRetainedCImpl.promoRepositoryProvider.get(), activityRetainedCImpl.authRepositoryProvider.get(), activityRetainedCImpl.boostRepositoryProvider.get());

          case 4: // ae.d4y.d4youapp.viewmodel.ChatViewModel 
          // ChatViewModel is one of the cases that receive the component's SavedStateHandle, here
          // alongside the message repository and the application context.
          return (T) new ChatViewModel(activityRetainedCImpl.messageRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ae.d4y.d4youapp.viewmodel.ChatsViewModel 
          return (T) new ChatsViewModel(activityRetainedCImpl.profileRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 6: // ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel 
          return (T) new CitiesPagingViewModel(activityRetainedCImpl.geocodingRepositoryProvider.get());

          case 7: // ae.d4y.d4youapp.viewmodel.CityViewModel 
          return (T) new CityViewModel(activityRetainedCImpl.geocodingRepositoryProvider.get());

          case 8: // ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel 
          return (T) new CorrectCommentEventViewModel(activityRetainedCImpl.meetingRepositoryProvider.get());

          case 9: // ae.d4y.d4youapp.viewmodel.CountryPagingViewModel 
          return (T) new CountryPagingViewModel(activityRetainedCImpl.geocodingRepositoryProvider.get());

          case 10: // ae.d4y.d4youapp.viewmodel.CountryViewModel 
          return (T) new CountryViewModel(activityRetainedCImpl.geocodingRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel 
          return (T) new CreateMeetingViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.meetingRepositoryProvider.get());

          case 12: // ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel 
          return (T) new CreatePostGroupViewModel(activityRetainedCImpl.groupRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.preferencesRepositoryProvider.get());

          case 13: // ae.d4y.d4youapp.viewmodel.CreatePostViewModel 
          return (T) new CreatePostViewModel(activityRetainedCImpl.postRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get());

          case 14: // ae.d4y.d4youapp.viewmodel.CreditsViewModel 
          return (T) new CreditsViewModel(activityRetainedCImpl.promoRepositoryProvider.get(), activityRetainedCImpl.profileRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 15: // ae.d4y.d4youapp.viewmodel.DialogsViewModel 
          return (T) new DialogsViewModel(activityRetainedCImpl.messageRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 16: // ae.d4y.d4youapp.viewmodel.EventsViewModel 
          return (T) new EventsViewModel(activityRetainedCImpl.profileRepositoryProvider.get());

          case 17: // ae.d4y.d4youapp.viewmodel.FeedViewModel 
          return (T) new FeedViewModel(activityRetainedCImpl.postRepositoryProvider.get());

          case 18: // ae.d4y.d4youapp.viewmodel.FiltersViewModel 
          return (T) new FiltersViewModel(activityRetainedCImpl.filterRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 19: // ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel 
          return (T) new FleaMarketChooseCatViewModel(activityRetainedCImpl.fleaMarketRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 20: // ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel 
          return (T) new FleaMarketCreateAdViewModel(activityRetainedCImpl.fleaMarketRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.preferencesRepositoryProvider.get());

          case 21: // ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel 
          return (T) new FleaMarketDetailsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.fleaMarketRepositoryProvider.get());

          case 22: // ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel 
          return (T) new FleaMarketFiltersViewModel(viewModelCImpl.savedStateHandle);

          case 23: // ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel 
          return (T) new FleaMarketMyListViewModel(activityRetainedCImpl.fleaMarketRepositoryProvider.get());

          case 24: // ae.d4y.d4youapp.viewmodel.FleaMarketViewModel 
          // Uses the per-call use-case helper rather than a provider, so the use case is created
          // here, inside this get().
          return (T) new FleaMarketViewModel(viewModelCImpl.fleaMarketSearchUseCase(), singletonCImpl.preferencesRepositoryProvider.get());

          case 25: // ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel 
          return (T) new FriendListFiltersViewModel(viewModelCImpl.savedStateHandle);

          case 26: // ae.d4y.d4youapp.viewmodel.FriendListViewModel 
          // FriendListViewModel receives both a fresh FriendSearchUseCase and the same
          // FriendRepository that the use case wraps, since both come from the retained cache.
          return (T) new FriendListViewModel(viewModelCImpl.friendSearchUseCase(), activityRetainedCImpl.friendRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.preferencesRepositoryProvider.get());

          case 27: // ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel 
          return (T) new GiftDialogViewModel(activityRetainedCImpl.giftRepositoryProvider.get());

          case 28: // ae.d4y.d4youapp.viewmodel.GiftsViewModel 
          return (T) new GiftsViewModel(activityRetainedCImpl.profileRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get());

          case 29: // ae.d4y.d4youapp.viewmodel.GroupMembersViewModel 
          return (T) new GroupMembersViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.groupRepositoryProvider.get());

          case 30: // ae.d4y.d4youapp.viewmodel.GroupViewModel 
          return (T) new GroupViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.groupRepositoryProvider.get(), activityRetainedCImpl.postRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // ae.d4y.d4youapp.viewmodel.GroupsMainViewModel 
          return (T) new GroupsMainViewModel(viewModelCImpl.groupUseCase());

          case 32: // ae.d4y.d4youapp.viewmodel.InviteFriendViewModel 
          return (T) new InviteFriendViewModel(viewModelCImpl.groupUseCase(), activityRetainedCImpl.groupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 33: // ae.d4y.d4youapp.invites.InviteViewModel 
          return (T) new InviteViewModel(activityRetainedCImpl.inviteRepositoryProvider.get());

          case 34: // ae.d4y.d4youapp.viewmodel.LikesUsersViewModel 
          return (T) new LikesUsersViewModel(activityRetainedCImpl.postRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 35: // ae.d4y.d4youapp.viewmodel.MakingGroupViewModel 
          return (T) new MakingGroupViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.groupRepositoryProvider.get());

          case 36: // ae.d4y.d4youapp.viewmodel.MapViewModel 
          return (T) new MapViewModel(singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.mapRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // ae.d4y.d4youapp.viewmodel.MeetingMainViewModel 
          return (T) new MeetingMainViewModel(activityRetainedCImpl.meetingRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 38: // ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel 
          return (T) new MeetingMembersViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.meetingRepositoryProvider.get());

          case 39: // ae.d4y.d4youapp.viewmodel.MeetingViewModel 
          return (T) new MeetingViewModel(viewModelCImpl.savedStateHandle, activityRetainedCImpl.meetingRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get());

          case 40: // ae.d4y.d4youapp.viewmodel.MessagesLimitViewModel 
          return (T) new MessagesLimitViewModel(activityRetainedCImpl.promoRepositoryProvider.get(), activityRetainedCImpl.messageRepositoryProvider.get());

          case 41: // ae.d4y.d4youapp.viewmodel.PickOrientationViewModel 
          return (T) new PickOrientationViewModel(activityRetainedCImpl.orientationRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 42: // ae.d4y.d4youapp.viewmodel.PostCorrectViewModel 
          return (T) new PostCorrectViewModel(activityRetainedCImpl.postRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get());

          case 43: // ae.d4y.d4youapp.viewmodel.PostViewModel 
          return (T) new PostViewModel(activityRetainedCImpl.postRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 44: // ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel 
          return (T) new ProfilePhotoViewModel(activityRetainedCImpl.profileRepositoryProvider.get(), activityRetainedCImpl.appUserRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 45: // ae.d4y.d4youapp.viewmodel.ProfileViewModel 
          // ProfileViewModel takes preferences twice, as its first and seventh arguments. Both
          // calls return the root's one cached PreferencesRepository, so the two parameters refer
          // to the same object.
          return (T) new ProfileViewModel(singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.profileRepositoryProvider.get(), activityRetainedCImpl.postRepositoryProvider.get(), activityRetainedCImpl.appUserRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.friendRepositoryProvider.get());

          case 46: // ae.d4y.d4youapp.viewmodel.PromoGiftViewModel 
          return (T) new PromoGiftViewModel(activityRetainedCImpl.promoRepositoryProvider.get());

          case 47: // ae.d4y.d4youapp.viewmodel.PromoViewModel 
          return (T) new PromoViewModel(activityRetainedCImpl.promoRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 48: // ae.d4y.d4youapp.viewmodel.RecoveryViewModel 
          return (T) new RecoveryViewModel(activityRetainedCImpl.recoveryPasswordRepositoryProvider.get());

          case 49: // ae.d4y.d4youapp.viewmodel.RegistrationViewModel 
          // RegistrationViewModel has the longest dependency list: four retained repositories
          // (filter, app user, auth, geocoding), the root's preferences and install-referrer
          // repository, the handle and the context.
          return (T) new RegistrationViewModel(activityRetainedCImpl.filterRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.appUserRepositoryProvider.get(), activityRetainedCImpl.authRepositoryProvider.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), activityRetainedCImpl.geocodingRepositoryProvider.get(), singletonCImpl.provideInstallReferrerRepositoryProvider.get());

          case 50: // ae.d4y.d4youapp.viewmodel.RequestGroupViewModel 
          return (T) new RequestGroupViewModel(activityRetainedCImpl.groupRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 51: // ae.d4y.d4youapp.viewmodel.SendGiftViewModel 
          return (T) new SendGiftViewModel(singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.encapsulatedApiProvider.get());

          case 52: // ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel 
          return (T) new SendPurchaseGiftViewModel(activityRetainedCImpl.giftRepositoryProvider.get());

          case 53: // ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel 
          return (T) new SettingsProfileViewModel(activityRetainedCImpl.appUserRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.orientationRepositoryProvider.get(), activityRetainedCImpl.filterRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 54: // ae.d4y.d4youapp.viewmodel.SettingsViewModel 
          return (T) new SettingsViewModel(activityRetainedCImpl.appUserRepositoryProvider.get(), singletonCImpl.preferencesRepositoryProvider.get());

          case 55: // ae.d4y.d4youapp.viewmodel.SocialAuthViewModel 
          return (T) new SocialAuthViewModel(activityRetainedCImpl.googleAuthRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.preferencesRepositoryProvider.get(), singletonCImpl.provideInstallReferrerRepositoryProvider.get());

          case 56: // ae.d4y.d4youapp.viewmodel.SwipesViewModel 
          // SwipesViewModel is the only consumer of the SwipeRepository. Its BoostRepository and
          // ProfileRepository are the same retained instances used by BoostsLimitViewModel and the
          // profile-related ViewModels.
          return (T) new SwipesViewModel(singletonCImpl.preferencesRepositoryProvider.get(), activityRetainedCImpl.swipeRepositoryProvider.get(), (BoostRepository) activityRetainedCImpl.boostRepositoryProvider.get(), activityRetainedCImpl.profileRepositoryProvider.get());

          case 57: // ae.d4y.d4youapp.viewmodel.SympathiesViewModel 
          return (T) new SympathiesViewModel(activityRetainedCImpl.profileRepositoryProvider.get());

          // Any id outside 0..57 fails with the id as the assertion message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component. It holds the app-wide cached objects (network client chain, preferences,
   * deep-link manager, video cache, chat API, install-referrer repository) and hands out
   * retained-activity and service builders. Every lower component reaches these objects through
   * its singletonCImpl field.
   */
  private static final class SingletonCImpl extends ArmApp_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the main Api, through RestService, and by the chat contract, so both use one
     * Retrofit instance.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Interface-typed Api cached for the root. It is injected into MainActivity, SwipesFragment
     * and the Firebase service, and passed to SendGiftViewModel and to every repository except
     * FilterRepositoryImpl.
     */
    private Provider<Api> encapsulatedApiProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<PreferencesRepositoryImpl> preferencesRepositoryImplProvider;

    /**
     * Read widely by repositories, activities, fragments, the service and ViewModels. DoubleCheck
     * ensures a single PreferencesRepositoryImpl per root component.
     */
    private Provider<PreferencesRepository> preferencesRepositoryProvider;

    private Provider<DeepLinkManagerImp> deepLinkManagerImpProvider;

    /**
     * Interface view of the cached DeepLinkManagerImp, injected into both activity types.
     */
    private Provider<DeepLinkManager> bindDeepLinkManagerProvider;

    /**
     * Cached once per root, so every fragment that injects the video cache shares the same one.
     */
    private Provider<ExoPlayerVideoCache> exoPlayerVideoCacheProvider;

    private Provider<ChatRetrofitContract> chatRetrofitContractProvider;

    private Provider<ChatRestApi> chatRestApiProvider;

    private Provider<InstallReferrerRepository> provideInstallReferrerRepositoryProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // initialize only wires providers. The first network, database or preferences objects appear
      // when some injection or repository first calls get().
      initialize(appModuleParam, applicationContextModuleParam);

    }

    /**
     * Not cached. Each call asks the module for a RestService built on the cached Retrofit. It is
     * reached only from case 0, which runs once because the Api provider is DoubleCheck-wrapped.
     */
    private RestService restService() {
      return AppModule_ProvideServiceFactory.provideService(appModule, retrofitProvider.get());
    }

    /**
     * Uncached path to the local database: each call invokes AppModule's localDb factory with the
     * application context. Five retained repositories (filter, app user, message, geocoding, post)
     * call it, once each per retained component when they are first built.
     */
    private LocalDB localDB() {
      return AppModule_LocalDbFactory.localDb(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same pattern as the retained component. Implementation providers are created before the
     * DoubleCheck wrappers that need them, and case ids do not follow assignment order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // Id 1 is Retrofit. It is assigned before the Api provider, whose case 0 reads this field
      // lazily through restService().
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 1));
      // Trace of the first get(): Api provider, case 0, restService(), retrofitProvider.get(),
      // case 1, Retrofit built from Moshi and OkHttp. That Retrofit is then cached for both the
      // Api and the chat users.
      this.encapsulatedApiProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonCImpl, 0));
      this.preferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesManager>(singletonCImpl, 3));
      this.preferencesRepositoryImplProvider = new SwitchingProvider<PreferencesRepositoryImpl>(singletonCImpl, 2);
      // The raw cast stores the implementation provider as Provider<PreferencesRepository>. After
      // the first get(), every consumer receives the same PreferencesRepositoryImpl.
      this.preferencesRepositoryProvider = DoubleCheck.provider((Provider) preferencesRepositoryImplProvider);
      this.deepLinkManagerImpProvider = new SwitchingProvider<DeepLinkManagerImp>(singletonCImpl, 4);
      this.bindDeepLinkManagerProvider = DoubleCheck.provider((Provider) deepLinkManagerImpProvider);
      this.exoPlayerVideoCacheProvider = DoubleCheck.provider(new SwitchingProvider<ExoPlayerVideoCache>(singletonCImpl, 5));
      // The chat contract (id 7) is wired before the chat API (id 6) that consumes it, though
      // actual construction order is again decided by the first get() call.
      this.chatRetrofitContractProvider = DoubleCheck.provider(new SwitchingProvider<ChatRetrofitContract>(singletonCImpl, 7));
      // Resolving ChatRestApi goes through cases 6, 7 and then 1. A chat request made before any
      // Api use is therefore what first builds the shared Retrofit.
      this.chatRestApiProvider = DoubleCheck.provider(new SwitchingProvider<ChatRestApi>(singletonCImpl, 6));
      // Cached install-referrer repository, shared by the Google auth repository and two
      // ViewModels.
      this.provideInstallReferrerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InstallReferrerRepository>(singletonCImpl, 8));
    }

    /**
     * No fields to inject into ArmApp. The method overrides the component contract and returns
     * immediately.
     */
    @Override
    public void injectArmApp(ArmApp armApp) {
    }

    /**
     * Contributes no values to the fragment context-fix flag set, so the library's default
     * behaviour for that flag applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call yields a builder for a new, independent retained component with its own repository
     * caches.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service builders link only to the root, matching ServiceCImpl's single parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level counterpart of the retained SwitchingProvider, keyed by ids 0 through 8.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Builds a new object on every call. Uniqueness comes only from the DoubleCheck wrapper
        // each of these providers sits behind in initialize.
        switch (id) {
          case 0: // ae.d4y.d4youapp.api.encapsulated.Api 
          return (T) AppModule_EncapsulatedApiFactory.encapsulatedApi(singletonCImpl.appModule, singletonCImpl.restService());

          case 1: // retrofit2.Retrofit 
          // Moshi and OkHttp come straight from their AppModule factories each time this case
          // runs. Since Retrofit is cached, that happens once per root unless construction throws.
          return (T) AppModule_RetrofitFactory.retrofit(singletonCImpl.appModule, AppModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.appModule), AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.appModule));

          case 2: // ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl 
          // Wraps the cached PreferencesManager, which is built through case 3 on first use.
          return (T) new PreferencesRepositoryImpl(singletonCImpl.preferencesManagerProvider.get());

          case 3: // ae.d4y.d4youapp.data.preferences.PreferencesManager 
          // The manager gets its own provideMoshi call, separate from the one made for Retrofit.
          // Whether the two results are the same object is up to AppModule.
          return (T) AppModule_PreferencesManagerFactory.preferencesManager(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppModule_ProvideMoshiFactory.provideMoshi(singletonCImpl.appModule));

          case 4: // ae.d4y.d4youapp.deeplink.DeepLinkManagerImp 
          // No dependencies. The instance is cached by the bind provider, which is why both
          // activities receive the same one.
          return (T) new DeepLinkManagerImp();

          case 5: // ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache 
          return (T) AppModule_ExoPlayerVideoCacheFactory.exoPlayerVideoCache(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.drabetro.chat.api.ChatRestApi 
          // ChatRestApi is built on the cached chat contract, never directly on Retrofit.
          return (T) AmqpModule_Companion_ChatRestApiFactory.chatRestApi(singletonCImpl.chatRetrofitContractProvider.get());

          case 7: // com.drabetro.chat.api.ChatRetrofitContract 
          // The contract is built from the same cached Retrofit used for the main Api.
          return (T) AmqpModule_Companion_ChatRetrofitContractFactory.chatRetrofitContract(singletonCImpl.retrofitProvider.get());

          case 8: // ae.d4y.d4youapp.data.repository.impl.InstallReferrerRepository 
          // This factory takes only the module, with no context or other bindings.
          return (T) AppModule_ProvideInstallReferrerRepositoryFactory.provideInstallReferrerRepository(singletonCImpl.appModule);

          // Any id outside 0..8 fails with the id as the assertion message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It injects one service type and can reach only root-scoped bindings.
   */
  private static final class ServiceCImpl extends ArmApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFlopiFirebaseService(FlopiFirebaseService flopiFirebaseService) {
      injectFlopiFirebaseService2(flopiFirebaseService);
    }

    /**
     * Sets the shared PreferencesRepository and Api from the root caches. Both may be created here
     * if the service is the first code to request them, which for the Api includes building the
     * Retrofit chain.
     */
    private FlopiFirebaseService injectFlopiFirebaseService2(FlopiFirebaseService instance) {
      FlopiFirebaseService_MembersInjector.injectPreferencesRepository(instance, singletonCImpl.preferencesRepositoryProvider.get());
      FlopiFirebaseService_MembersInjector.injectApi(instance, singletonCImpl.encapsulatedApiProvider.get());
      return instance;
    }
  }
}
