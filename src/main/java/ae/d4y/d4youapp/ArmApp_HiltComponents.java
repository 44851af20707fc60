/*
 * Declares the Dagger component tree that Hilt uses to inject this app. It runs from one app-wide
 * root down through activity-retained, activity, view model, fragment, view and service scopes.
 * Parents are linked to children through the small builder modules at the top: a component that
 * installs a builder module gains the matching subcomponent as a child and can hand out its
 * builder under the Hilt builder type bound there. Android classes are attached by the injector
 * interfaces each component extends, and app modules by the modules lists. Bindings flow only
 * downward, so where a module is installed decides which scopes can use it.
 */
package ae.d4y.d4youapp;

import ae.d4y.d4youapp.di.AmqpModule;
import ae.d4y.d4youapp.di.AppModule;
import ae.d4y.d4youapp.di.RepositoryActivityModule;
import ae.d4y.d4youapp.di.RepositoryModule;
import ae.d4y.d4youapp.invites.InviteFragment_GeneratedInjector;
import ae.d4y.d4youapp.invites.InviteViewModel_HiltModules;
import ae.d4y.d4youapp.photopicker.filter.FilterFragment_GeneratedInjector;
import ae.d4y.d4youapp.photopicker.multiselect.MultiSelectFragment_GeneratedInjector;
import ae.d4y.d4youapp.service.FlopiFirebaseService_GeneratedInjector;
import ae.d4y.d4youapp.ui.MainActivity_GeneratedInjector;
import ae.d4y.d4youapp.ui.SplashActivity_GeneratedInjector;
import ae.d4y.d4youapp.ui.accountnotfound.AccountNotFoundFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.auth.AuthFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.blacklist.BlackListFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.boostslimit.BoostsLimitDialog_GeneratedInjector;
import ae.d4y.d4youapp.ui.buyboosts.BuyBoostsDialog_GeneratedInjector;
import ae.d4y.d4youapp.ui.chat.ChatFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.chats.ChatsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.chats.DialogsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.chats.EventsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.countypick.PickCityActivity_GeneratedInjector;
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity_GeneratedInjector;
import ae.d4y.d4youapp.ui.createpost.CreatePostFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.credits.CreditsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.feed.FeedFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.feed.likeslist.LikesUsersFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.filters.FiltersFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.FleaMarketFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.choosecat.FleaMarketChooseCatFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.create.FleaMarketCreateAdFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.details.FleaMarketDetailsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.mylist.FleaMarketMyListFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.fleamarket.newAddType.FleaMarketChooseTypeAdFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.friendlist.FriendListFilterFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.friendlist.FriendListFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.gifts.GiftDialogViewModel_HiltModules;
import ae.d4y.d4youapp.ui.gifts.GiftDialog_GeneratedInjector;
import ae.d4y.d4youapp.ui.gifts.GiftsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.GroupsMainFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.edits.MakingGroupFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.friend.InviteFriendFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.item.GroupFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.post.CreatePostGroupFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.request.RequestGroupFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.groups.sub.GroupMembersFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.main.MainFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.map.MapFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.MeetingMainFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.item.CorrectCommentEventFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.item.MeetingFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.make.CreateMeetingFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.make.SetLocationFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.meeting.sub.MeetingMembersFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.messageslimit.MessagesLimitDialog_GeneratedInjector;
import ae.d4y.d4youapp.ui.pickorientation.PickOrientationActivity_GeneratedInjector;
import ae.d4y.d4youapp.ui.post.PostFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.postcorrect.PostCorrectFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.profile.ProfileFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.profilephoto.ProfilePhotoFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.promo.PromoDialog_GeneratedInjector;
import ae.d4y.d4youapp.ui.promo.PromoFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.promo.PromoGiftFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.recovery.RecoveryFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.AuthSettingFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.BirthFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.EmailFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.NameFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.PasswordFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.PhotoFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.SelectCityFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.registration.SexFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.sendgift.SendGiftFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.sendpurchasegift.SendPurchaseGift_GeneratedInjector;
import ae.d4y.d4youapp.ui.services.ServicesFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.settings.SettingsFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.settings.SettingsProfileFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.socialauth.SocialAuthFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.swipes.SwipesFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.sympathies.SympathiesFragment_GeneratedInjector;
import ae.d4y.d4youapp.ui.video.VideoFragment_GeneratedInjector;
import ae.d4y.d4youapp.videoeditor.VideoEditorActivity_GeneratedInjector;
import ae.d4y.d4youapp.viewmodel.AuthSettingViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.AuthViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.BlackListViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.BoostsLimitViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.ChatViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.ChatsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CitiesPagingViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CityViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CorrectCommentEventViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CountryPagingViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CountryViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CreateMeetingViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.CreditsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.DialogsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.EventsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FeedViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FiltersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketChooseCatViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketDetailsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketMyListViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FleaMarketViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.FriendListViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.GiftsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.GroupMembersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.GroupViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.GroupsMainViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.InviteFriendViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.LikesUsersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MakingGroupViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MapViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MeetingMainViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MeetingMembersViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MeetingViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.MessagesLimitViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.PickOrientationViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.PostCorrectViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.PostViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.ProfileViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.PromoGiftViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.PromoViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.RecoveryViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.RequestGroupViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SendGiftViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SendPurchaseGiftViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SettingsViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SocialAuthViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SwipesViewModel_HiltModules;
import ae.d4y.d4youapp.viewmodel.SympathiesViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested types below. SingletonC is the root, and each of the
 * other seven components hangs beneath it through one of the builder modules.
 */
public final class ArmApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; it has no state, and nothing
   * here uses an instance of it.
   */
  private ArmApp_HiltComponents() {}

  /**
   * Makes ActivityRetainedC a child of whichever component installs this module. SingletonC
   * installs it, so the retained scope sees every app-wide binding from AmqpModule, AppModule and
   * RepositoryModule.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ArmApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each activity component is created from a retained
   * component. It inherits that component's bindings, including RepositoryActivityModule and the
   * view model key modules.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the ActivityC builder under Hilt's ActivityComponentBuilder type.
     * ActivityComponentManager asks for it through the builder entry point that ActivityRetainedC
     * implements.
     */
    @Binds
    ActivityComponentBuilder bind(ArmApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. View models can use retained and app-wide bindings, but never anything bound only
   * in ActivityC or below it.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory build a ViewModelC through the Hilt ViewModelComponentBuilder type
     * when it creates a view model. The factory reaches this alias from the retained component's
     * side of the tree.
     */
    @Binds
    ViewModelComponentBuilder bind(ArmApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so views injected outside a fragment see activity, retained and
   * app-wide bindings, but none bound only in FragmentC.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases the ViewC builder to Hilt's ViewComponentBuilder. ViewComponentManager reaches this
     * type through the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ArmApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is a child of an activity component. It can
   * use activity, retained and app-wide bindings.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC's builder to FragmentComponentBuilder. FragmentComponentManager fetches
     * that builder through the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(ArmApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views attached inside a fragment get a component below that
   * fragment's. They can use the fragment's bindings as well as everything above it.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC's builder to ViewWithFragmentComponentBuilder. It is reached
     * through the ViewWithFragmentComponentBuilderEntryPoint that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ArmApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC next to the retained builder module, so services sit beside the
   * activity branch rather than inside it. They see app-wide bindings, but no retained, activity,
   * fragment or view model bindings.
   */
  @Module(
      subcomponents = ArmApp_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC's builder to ServiceComponentBuilder. ServiceComponentManager obtains it
     * through the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ArmApp_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Activity-retained scope, parent of both ActivityC and ViewModelC through the first two
   * modules. Each KeyModule here pairs with the BindsModule of the same view model in ViewModelC,
   * and both lists name the same view models; a new view model must be added to both.
   * RepositoryActivityModule and the retained lifecycle module are installed here, so their
   * bindings reach activities, fragments, views and view models alike.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthSettingViewModel_HiltModules.KeyModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          BlackListViewModel_HiltModules.KeyModule.class,
          BoostsLimitViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ChatsViewModel_HiltModules.KeyModule.class,
          CitiesPagingViewModel_HiltModules.KeyModule.class,
          CityViewModel_HiltModules.KeyModule.class,
          CorrectCommentEventViewModel_HiltModules.KeyModule.class,
          CountryPagingViewModel_HiltModules.KeyModule.class,
          CountryViewModel_HiltModules.KeyModule.class,
          CreateMeetingViewModel_HiltModules.KeyModule.class,
          CreatePostGroupViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          CreditsViewModel_HiltModules.KeyModule.class,
          DialogsViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          FeedViewModel_HiltModules.KeyModule.class,
          FiltersViewModel_HiltModules.KeyModule.class,
          FleaMarketChooseCatViewModel_HiltModules.KeyModule.class,
          FleaMarketCreateAdViewModel_HiltModules.KeyModule.class,
          FleaMarketDetailsViewModel_HiltModules.KeyModule.class,
          FleaMarketFiltersViewModel_HiltModules.KeyModule.class,
          FleaMarketMyListViewModel_HiltModules.KeyModule.class,
          FleaMarketViewModel_HiltModules.KeyModule.class,
          FriendListFiltersViewModel_HiltModules.KeyModule.class,
          FriendListViewModel_HiltModules.KeyModule.class,
          GiftDialogViewModel_HiltModules.KeyModule.class,
          GiftsViewModel_HiltModules.KeyModule.class,
          GroupMembersViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          GroupsMainViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InviteFriendViewModel_HiltModules.KeyModule.class,
          InviteViewModel_HiltModules.KeyModule.class,
          LikesUsersViewModel_HiltModules.KeyModule.class,
          MakingGroupViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MeetingMainViewModel_HiltModules.KeyModule.class,
          MeetingMembersViewModel_HiltModules.KeyModule.class,
          MeetingViewModel_HiltModules.KeyModule.class,
          MessagesLimitViewModel_HiltModules.KeyModule.class,
          PickOrientationViewModel_HiltModules.KeyModule.class,
          PostCorrectViewModel_HiltModules.KeyModule.class,
          PostViewModel_HiltModules.KeyModule.class,
          ProfilePhotoViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PromoGiftViewModel_HiltModules.KeyModule.class,
          PromoViewModel_HiltModules.KeyModule.class,
          RecoveryViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          RepositoryActivityModule.class,
          RequestGroupViewModel_HiltModules.KeyModule.class,
          SendGiftViewModel_HiltModules.KeyModule.class,
          SendPurchaseGiftViewModel_HiltModules.KeyModule.class,
          SettingsProfileViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SocialAuthViewModel_HiltModules.KeyModule.class,
          SwipesViewModel_HiltModules.KeyModule.class,
          SympathiesViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedComponentManager builds this component through the alias in
    // ActivityRetainedCBuilderModule, found via the entry point SingletonC implements. The builder
    // adds nothing to the Hilt interface it extends, so that interface alone decides what the
    // component is given when built.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity scope, child of ActivityRetainedC. Each activity injector interface it extends ties
   * one activity class to this component, so these six activities are the ones it injects. The two
   * Hilt wrapper modules supply activity-level bindings and the default view model factory. The
   * two builder modules make FragmentC and ViewC its children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      PickCityActivity_GeneratedInjector,
      PickCountryActivity_GeneratedInjector,
      PickOrientationActivity_GeneratedInjector,
      VideoEditorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Built from an ActivityRetainedC through the ActivityComponentBuilder alias in
    // ActivityCBuilderModule, which is why retained bindings are visible inside every activity
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View model scope, child of ActivityRetainedC. Each BindsModule contributes the binding for one
   * view model, which HiltViewModelFactory looks up through the ViewModelFactoriesEntryPoint
   * below; the HiltWrapper view model module adds the factory's own bindings. Nothing from
   * ActivityC, FragmentC or the view components is reachable here. A view model constructor may
   * therefore ask only for bindings from these modules, the retained scope or the app-wide scope.
   */
  @Subcomponent(
      modules = {
          AuthSettingViewModel_HiltModules.BindsModule.class,
          AuthViewModel_HiltModules.BindsModule.class,
          BlackListViewModel_HiltModules.BindsModule.class,
          BoostsLimitViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ChatsViewModel_HiltModules.BindsModule.class,
          CitiesPagingViewModel_HiltModules.BindsModule.class,
          CityViewModel_HiltModules.BindsModule.class,
          CorrectCommentEventViewModel_HiltModules.BindsModule.class,
          CountryPagingViewModel_HiltModules.BindsModule.class,
          CountryViewModel_HiltModules.BindsModule.class,
          CreateMeetingViewModel_HiltModules.BindsModule.class,
          CreatePostGroupViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          CreditsViewModel_HiltModules.BindsModule.class,
          DialogsViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          FeedViewModel_HiltModules.BindsModule.class,
          FiltersViewModel_HiltModules.BindsModule.class,
          FleaMarketChooseCatViewModel_HiltModules.BindsModule.class,
          FleaMarketCreateAdViewModel_HiltModules.BindsModule.class,
          FleaMarketDetailsViewModel_HiltModules.BindsModule.class,
          FleaMarketFiltersViewModel_HiltModules.BindsModule.class,
          FleaMarketMyListViewModel_HiltModules.BindsModule.class,
          FleaMarketViewModel_HiltModules.BindsModule.class,
          FriendListFiltersViewModel_HiltModules.BindsModule.class,
          FriendListViewModel_HiltModules.BindsModule.class,
          GiftDialogViewModel_HiltModules.BindsModule.class,
          GiftsViewModel_HiltModules.BindsModule.class,
          GroupMembersViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          GroupsMainViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InviteFriendViewModel_HiltModules.BindsModule.class,
          InviteViewModel_HiltModules.BindsModule.class,
          LikesUsersViewModel_HiltModules.BindsModule.class,
          MakingGroupViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MeetingMainViewModel_HiltModules.BindsModule.class,
          MeetingMembersViewModel_HiltModules.BindsModule.class,
          MeetingViewModel_HiltModules.BindsModule.class,
          MessagesLimitViewModel_HiltModules.BindsModule.class,
          PickOrientationViewModel_HiltModules.BindsModule.class,
          PostCorrectViewModel_HiltModules.BindsModule.class,
          PostViewModel_HiltModules.BindsModule.class,
          ProfilePhotoViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PromoGiftViewModel_HiltModules.BindsModule.class,
          PromoViewModel_HiltModules.BindsModule.class,
          RecoveryViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          RequestGroupViewModel_HiltModules.BindsModule.class,
          SendGiftViewModel_HiltModules.BindsModule.class,
          SendPurchaseGiftViewModel_HiltModules.BindsModule.class,
          SettingsProfileViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SocialAuthViewModel_HiltModules.BindsModule.class,
          SwipesViewModel_HiltModules.BindsModule.class,
          SympathiesViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds this component through the ViewModelComponentBuilder alias. The
    // Hilt interface that this builder extends decides the inputs, since the builder adds none.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views injected outside a fragment. It installs no modules, so it only adds a
   * view-level scope over what it inherits from ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained by ViewComponentManager from the builder entry point that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment scope, child of ActivityC. The injector interfaces list the fragments and dialogs
   * this component injects, so a new fragment class needs its injector listed here to receive
   * fields. DefaultViewModelFactories.FragmentEntryPoint gives fragments the default view model
   * factory, and ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements InviteFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      MultiSelectFragment_GeneratedInjector,
      AccountNotFoundFragment_GeneratedInjector,
      AuthFragment_GeneratedInjector,
      BlackListFragment_GeneratedInjector,
      BoostsLimitDialog_GeneratedInjector,
      BuyBoostsDialog_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      ChatsFragment_GeneratedInjector,
      DialogsFragment_GeneratedInjector,
      EventsFragment_GeneratedInjector,
      CreatePostFragment_GeneratedInjector,
      CreditsFragment_GeneratedInjector,
      FeedFragment_GeneratedInjector,
      LikesUsersFragment_GeneratedInjector,
      FiltersFragment_GeneratedInjector,
      FleaMarketFragment_GeneratedInjector,
      FleaMarketChooseCatFragment_GeneratedInjector,
      FleaMarketCreateAdFragment_GeneratedInjector,
      FleaMarketDetailsFragment_GeneratedInjector,
      FleaMarketFiltersFragment_GeneratedInjector,
      FleaMarketMyListFragment_GeneratedInjector,
      FleaMarketChooseTypeAdFragment_GeneratedInjector,
      FriendListFilterFragment_GeneratedInjector,
      FriendListFragment_GeneratedInjector,
      GiftDialog_GeneratedInjector,
      GiftsFragment_GeneratedInjector,
      GroupsMainFragment_GeneratedInjector,
      MakingGroupFragment_GeneratedInjector,
      InviteFriendFragment_GeneratedInjector,
      GroupFragment_GeneratedInjector,
      CreatePostGroupFragment_GeneratedInjector,
      RequestGroupFragment_GeneratedInjector,
      GroupMembersFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      MeetingMainFragment_GeneratedInjector,
      CorrectCommentEventFragment_GeneratedInjector,
      MeetingFragment_GeneratedInjector,
      CreateMeetingFragment_GeneratedInjector,
      SetLocationFragment_GeneratedInjector,
      MeetingMembersFragment_GeneratedInjector,
      MessagesLimitDialog_GeneratedInjector,
      PostFragment_GeneratedInjector,
      PostCorrectFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfilePhotoFragment_GeneratedInjector,
      PromoDialog_GeneratedInjector,
      PromoFragment_GeneratedInjector,
      PromoGiftFragment_GeneratedInjector,
      RecoveryFragment_GeneratedInjector,
      AuthSettingFragment_GeneratedInjector,
      BirthFragment_GeneratedInjector,
      EmailFragment_GeneratedInjector,
      NameFragment_GeneratedInjector,
      PasswordFragment_GeneratedInjector,
      PhotoFragment_GeneratedInjector,
      SelectCityFragment_GeneratedInjector,
      SexFragment_GeneratedInjector,
      SendGiftFragment_GeneratedInjector,
      SendPurchaseGift_GeneratedInjector,
      ServicesFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SettingsProfileFragment_GeneratedInjector,
      SocialAuthFragment_GeneratedInjector,
      SwipesFragment_GeneratedInjector,
      SympathiesFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Built from an ActivityC through the FragmentComponentBuilder alias. The Hilt interface it
    // extends decides what each fragment component is given when built.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Views created inside a fragment get this component. It sits under FragmentC, so those views
   * can use fragment, activity, retained and app-wide bindings, and it installs no modules of its
   * own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached from FragmentC through ViewComponentManager's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service scope, child of SingletonC. FlopiFirebaseService is the only service this component
   * injects. With no modules of its own, that service sees only app-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements FlopiFirebaseService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Built through the ServiceComponentBuilder alias from ServiceCBuilderModule, reached via
     * SingletonC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AmqpModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class
      }
  )
  public abstract static class SingletonC implements ArmApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
