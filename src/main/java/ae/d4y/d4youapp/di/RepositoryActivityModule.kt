/*
 * Maps each repository interface to its implementation class in Hilt's activity-retained
 * component. Every entry is a @Binds method, so Dagger calls no code in this class. When something
 * asks for an interface, the component hands out the implementation built through that class's own
 * binding, and the scope keeps that instance for the life of the component. Nothing here
 * constructs or configures a repository.
 */
package ae.d4y.d4youapp.di

import ae.d4y.d4youapp.data.repository.AppUserRepository
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.BlackListRepository
import ae.d4y.d4youapp.data.repository.BoostRepository
import ae.d4y.d4youapp.data.repository.FilterRepository
import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.data.repository.FriendRepository
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.data.repository.GiftRepository
import ae.d4y.d4youapp.data.repository.GoogleAuthRepository
import ae.d4y.d4youapp.data.repository.GroupRepository
import ae.d4y.d4youapp.data.repository.InviteRepository
import ae.d4y.d4youapp.data.repository.MapRepository
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.data.repository.MessageRepository
import ae.d4y.d4youapp.data.repository.OrientationRepository
import ae.d4y.d4youapp.data.repository.PostRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository
import ae.d4y.d4youapp.data.repository.SwipeRepository
import ae.d4y.d4youapp.data.repository.impl.AppUserRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.AuthRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.BlackListRepositoryImp
import ae.d4y.d4youapp.data.repository.impl.BoostRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.FleaMarketRepositoryImp
import ae.d4y.d4youapp.data.repository.impl.FriendRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.GeocodingRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.GiftRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.GoogleAuthRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.GroupRepositoryImp
import ae.d4y.d4youapp.data.repository.impl.InviteRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.MapRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.MeetingRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.MessageRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.OrientationRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PostRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.ProfileRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PromoRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.RecoveryPasswordRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.SwipeRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

/**
 * The repositories of the screens: one of each per retained activity, shared by its view models.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class RepositoryActivityModule {

    /**
     * The scope belongs to this interface binding: asking for AppUserRepository returns the cached
     * instance, while injecting AppUserRepositoryImpl by its own type bypasses that cache and is
     * shared only if the class carries a scope of its own.
     */
    @Binds
    @ActivityRetainedScoped
    abstract fun appUserRepository(impl: AppUserRepositoryImpl): AppUserRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun authRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun blackListRepository(impl: BlackListRepositoryImp): BlackListRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun boostRepository(impl: BoostRepositoryImpl): BoostRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun filterRepository(impl: FilterRepositoryImpl): FilterRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun fleaMarketRepository(impl: FleaMarketRepositoryImp): FleaMarketRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun friendRepository(impl: FriendRepositoryImpl): FriendRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun geocodingRepository(impl: GeocodingRepositoryImpl): GeocodingRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun giftRepository(impl: GiftRepositoryImpl): GiftRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun googleAuthRepository(impl: GoogleAuthRepositoryImpl): GoogleAuthRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun groupRepository(impl: GroupRepositoryImp): GroupRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun inviteRepository(impl: InviteRepositoryImpl): InviteRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun mapRepository(impl: MapRepositoryImpl): MapRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun meetingRepository(impl: MeetingRepositoryImpl): MeetingRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun messageRepository(impl: MessageRepositoryImpl): MessageRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun orientationRepository(impl: OrientationRepositoryImpl): OrientationRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun postRepository(impl: PostRepositoryImpl): PostRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun profileRepository(impl: ProfileRepositoryImpl): ProfileRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun promoRepository(impl: PromoRepositoryImpl): PromoRepository

    @Binds
    @ActivityRetainedScoped
    abstract fun recoveryPasswordRepository(impl: RecoveryPasswordRepositoryImpl): RecoveryPasswordRepository

    /**
     * Each activity gets its own retained component, which survives configuration changes and is
     * destroyed when the activity finishes for good. State held in these repositories therefore
     * lasts across rotations, but two activities never share an instance.
     */
    @Binds
    @ActivityRetainedScoped
    abstract fun swipeRepository(impl: SwipeRepositoryImpl): SwipeRepository
}
