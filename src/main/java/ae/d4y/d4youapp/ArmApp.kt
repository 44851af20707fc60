/*
 * Sets up the app's libraries once per process: after the Hilt base class runs, onCreate starts
 * time-zone data, logging, Firebase, Branch, AppMetrica and RevenueCat in turn. It also acts as
 * CameraX's config provider.
 */
package ae.d4y.d4youapp

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import timber.log.Timber

@HiltAndroidApp
class ArmApp : Hilt_ArmApp(), CameraXConfig.Provider {
    override fun onCreate() {
        super.onCreate()

        // Loads the time-zone data that ThreeTen date-time types need, before any other code uses
        // them.
        AndroidThreeTen.init(applicationContext)

        Timber.plant(Timber.DebugTree())
        FirebaseApp.initializeApp(this)
        // Branch object initialization
        Branch.getAutoInstance(this)

        // Создание объекта конфигурации и инициализация библиотеки.
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.appmetrica_api_key)).build()
        // Инициализация AppMetrica SDK.
        YandexMetrica.activate(this, config)

        // Отслеживание активности пользователей.
        YandexMetrica.enableActivityAutoTracking(this)


        //RevenueCat
        Purchases.configure(PurchasesConfiguration.Builder(this, "YOUR_REVENUECAT_API_KEY").build())
    }

    /**
     * CameraX asks the Application for this when it first initializes; the default Camera2 config
     * picks the Camera2 backend.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }
}
