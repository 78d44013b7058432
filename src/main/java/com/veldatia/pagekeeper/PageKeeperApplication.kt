/*
 * Builds the app's shared objects by hand, mostly as lazy properties that are created on first use
 * and then reused. These cover DataStores for settings and session, the Room database, an OkHttp
 * and Retrofit stack with interceptors, and the repositories, sync scheduler and helpers built on
 * them. Activities, screens and the sync worker reach them through the application instance. The
 * lazy chain fixes creation order; for example, bookmarksRepository pulls in apiService, the
 * database and userSessionRepository. onCreate installs a crash handler, which creates
 * userSessionRepository at startup.
 */
package com.veldatia.pagekeeper

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.veldatia.data.repository.AccountRepository
import com.veldatia.data.repository.AccountRepositoryImpl
import com.veldatia.network.model.TagDTO
import com.veldatia.network.retrofit.RetrofitNetwork
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.ApiService
import unnamed.AuthInterceptor
import unnamed.BookmarkDeleter
import unnamed.BookmarksRepository
import unnamed.AppInterceptor
import unnamed.CrashReporter
import unnamed.HideTagSerializer
import unnamed.LogInterceptor
import unnamed.PageKeeperDatabase
import unnamed.PasswordCipher
import unnamed.SyncScheduler
import unnamed.BookmarkTagSyncUseCase
import unnamed.TagNameSerializer
import unnamed.RememberUserPreferencesSerializer
import unnamed.SystemPreferencesSerializer
import unnamed.TokenRefresher
import unnamed.UserPreferencesSerializer
import unnamed.UserSessionRepository
import java.io.File

/** Creates the app's single instances by hand and hands them to the screens' view models. */
class PageKeeperApplication : Application(), Configuration.Provider {
    /** WorkManager starts on first use with this configuration (no manifest merging here, so no startup provider). */
    override val workManagerConfiguration get() = Configuration.Builder().build()

    /**
     * This one store is passed to UserSessionRepository twice. DataStore allows only one active
     * instance per file in a process, so that object must be shared.
     */
    val preferencesStore: DataStore<Preferences> by lazy {
        PreferenceDataStoreFactory.create { preferencesDataStoreFile("settings") }
    }
    val userSessionRepository by lazy {
        // Each DataStoreFactory.create runs once inside this lazy block, keeping one store per
        // file. The key file sits in noBackupFilesDir, so it stays out of backups.
        UserSessionRepository(
            settingsStore = preferencesStore,
            userSessionStore = DataStoreFactory.create(UserPreferencesSerializer) { dataStoreFile("user_preferences.pb") },
            userPreferencesStore = preferencesStore,
            systemPreferencesStore = DataStoreFactory.create(SystemPreferencesSerializer) { dataStoreFile("system_preferences.pb") },
            rememberUserStore = DataStoreFactory.create(RememberUserPreferencesSerializer) { dataStoreFile("remember_user.pb") },
            cipher = PasswordCipher(File(noBackupFilesDir, "password.key")),
        )
    }

    /** Writes the request bodies: tags go by name (TagNameSerializer). */
    val gson: Gson = GsonBuilder().registerTypeAdapter(TagDTO::class.java, TagNameSerializer()).create()

    /** Keeps the network log that the logs screen shows. */
    val logInterceptor = LogInterceptor()
    /**
     * OkHttp runs application interceptors in the order added, so the log interceptor sees each
     * request after AppInterceptor and AuthInterceptor. Converters are tried in order: Scalars
     * takes String bodies, such as the JSON the worker and editor build with gson, and sends them
     * unchanged, while Gson handles the other types.
     */
    private val retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(AppInterceptor(5))
            .addInterceptor(AuthInterceptor())
            .addInterceptor(logInterceptor)
            .build()
        // Every ApiService call takes a full URL; the base is only a placeholder.
        Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
    /**
     * Retrofit creates the ApiService proxy on first access.
     */
    val apiService: ApiService by lazy { retrofit.create(ApiService::class.java) }
    /**
     * TokenRefresher shares requestLock with the session repository.
     */
    val tokenRefresher by lazy { TokenRefresher(apiService, userSessionRepository, userSessionRepository.requestLock) }
    /** The tag that the feed hides. */
    val hideTagStore by lazy { DataStoreFactory.create(HideTagSerializer) { dataStoreFile("hide_tag.pb") } }
    /**
     * Room throws on main-thread queries unless told otherwise, so callers run DAO calls off the
     * main thread, as the editor does with Dispatchers.IO.
     */
    val database by lazy { Room.databaseBuilder(this, PageKeeperDatabase::class.java, "pagekeeper.db").build() }
    val bookmarksRepository by lazy { BookmarksRepository(apiService, database.bookmarksDao(), database.tagDao(), userSessionRepository) }
    val syncScheduler by lazy { SyncScheduler(bookmarksRepository, WorkManager.getInstance(this)) }
    val bookmarkDeleter by lazy { BookmarkDeleter(database.bookmarksDao(), syncScheduler) }
    /**
     * tagDao fills two parameters.
     */
    val bookmarkTagSyncUseCase by lazy { BookmarkTagSyncUseCase(database.tagDao(), database.tagDao(), syncScheduler) }
    /** Keeps the crash log (in the system preferences) before a crash is handed on. */
    override fun onCreate() {
        super.onCreate()
        // Reading userSessionRepository here creates it, along with its DataStores, during
        // startup, and the handler replaces any earlier default handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReporter(userSessionRepository))
    }

    /**
     * The lambda reads the server URL again on each account call, so a later sign-in to another
     * server is picked up.
     */
    val accountRepository: AccountRepository by lazy {
        AccountRepositoryImpl(RetrofitNetwork(retrofit) { userSessionRepository.getServerUrl() })
    }
}
