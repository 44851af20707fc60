/*
 * Binds two interfaces to their implementations in the application-wide component, each scoped
 * @Singleton so the whole process shares one instance. Narrower components, such as the
 * activity-retained one, may depend on them.
 */
package ae.d4y.d4youapp.di

import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl
import ae.d4y.d4youapp.deeplink.DeepLinkManager
import ae.d4y.d4youapp.deeplink.DeepLinkManagerImp
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * App-wide repositories: the stored session and the pending deep link outlive every activity.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun preferencesRepository(impl: PreferencesRepositoryImpl): PreferencesRepository

    @Binds
    @Singleton
    abstract fun bindDeepLinkManager(impl: DeepLinkManagerImp): DeepLinkManager
}
