/*
 * Holds one Context and uses it for several startup jobs: queuing a load callback on a background
 * thread, wiring a RuntimeComponent from provider factories, querying the PackageManager, and
 * choosing a credential provider from service metadata. Most methods read mContext, so the
 * instance should be built through one of the Context-taking constructors. The no-argument
 * constructor leaves mContext null: buildComponent then throws IllegalStateException, and
 * getApplicationInfo2, getPackageInfo2 and getCredentialProviders throw NullPointerException
 * through !!. The constructors differ only in which Context they store. load never reads mContext
 * and passes this instance to InitTask.
 */
package app.startup

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.credentials.CredentialProvider
import app.compat.InstantAppDetector
import app.emoji.LoaderCallback
import app.transport.ExecutorFactory
import app.transport.RuntimeComponent
import app.transport.RuntimeFactory
import app.transport.context.ContextFactory
import app.transport.context.PairFactory
import app.transport.inject.CachingProvider
import app.transport.scheduling.SchedulerFactory
import app.transport.scheduling.SchedulingConfigFactory
import app.transport.store.StoreFactory
import app.transport.upload.UploaderFactory
import app.transport.upload.WorkInitializerFactory
import com.google.android.gms.common.internal.Preconditions
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 컨텍스트를 보관하고, 패키지 정보 조회와 백그라운드 초기화 작업을 수행합니다.
 */
class AppStartupInitializer : MetadataLoader {
    /**
     * Each call builds its own executor. With zero core threads and a maximum of one,
     * ThreadPoolExecutor puts the task in the unbounded deque and starts a single worker because
     * none is running, so execute never rejects the task.
     */
    override fun load(callback: LoaderCallback) {

        // EmojiCompatInitializer 이름의 스레드를 만드는 팩토리
        val threadFactory: NamedThreadFactory = NamedThreadFactory("EmojiCompatInitializer")

        /** [ThreadPoolExecutor] 생성 */
        val executor = ThreadPoolExecutor(0, 1,
            15L, TimeUnit.SECONDS,
            LinkedBlockingDeque(),
            threadFactory
        )
        // Once the worker has been idle for the 15-second keep-alive, it exits, so no thread stays
        // alive after InitTask finishes.
        executor.allowCoreThreadTimeOut(true)

        /** [ThreadPoolExecutor] 에서 로딩 작업 실행 */
        executor.execute(InitTask(this@AppStartupInitializer, callback, executor))
    }

    /**
     * Null only after the no-argument constructor; as a public var it can also be assigned after
     * construction.
     */
    var mContext: Context? = null

    /**
     * Stores the given Context unchanged, without switching to its application context.
     */
    constructor(context: Context, marker: Char) {
        this.mContext = context
    }

    /**
     * kind 1 checks the argument and its application context for null and stores the application
     * context. kind 3 stores the argument itself. Any other value, such as 2, stores
     * context.applicationContext without a check.
     */
    constructor(context: Context, kind: Int) {
        when(kind) {
            1 -> {
                Preconditions.checkNotNull(context)
                // Application context를 활용하도록
                val applicationContext = context.applicationContext
                // A null application context throws here, whereas the else branch would store the
                // null and let later calls fail.
                Preconditions.checkNotNull(applicationContext)
                this.mContext = applicationContext
            }
            3 -> {
                this.mContext = context
            }
            else -> {
                this.mContext = context.applicationContext
            }
        }
    }

    /**
     * mContext must be assigned before buildComponent or the package methods are called.
     */
    constructor() {
    }

    /**
     * Wires a fresh RuntimeComponent on every call. Later factories read providers already stored
     * on the component, so the order matters: contextProvider comes first, then the backend
     * registry, schema and package-name providers, then eventStoreProvider, and last the factories
     * that feed runtimeProvider.
     */
    fun buildComponent(): RuntimeComponent {
        // Fails here, with the Context class name in the message, rather than later inside a
        // factory.
        val config = mContext ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")

        val component = RuntimeComponent()
        component.executorProvider = CachingProvider.of(ExecutorFactory.INSTANCE)
        val contextProvider = ContextFactory(config, 1)
        component.contextProvider = contextProvider
        val derivedProvider = ContextFactory(contextProvider, 0)
        component.backendRegistryProvider = CachingProvider.of(PairFactory(contextProvider, derivedProvider, 0))
        // Reads back the stored providers, so the rest of the graph uses the same instances the
        // component exposes.
        val storedContextProvider = component.contextProvider
        component.schemaProvider = StoreFactory(storedContextProvider, 1)
        val packageNameProvider = CachingProvider.of(StoreFactory(storedContextProvider, 0))
        component.packageNameProvider = packageNameProvider
        // This one provider goes to all four factories below, up to three times in a single
        // constructor call.
        val eventStoreProvider = CachingProvider.of(PairFactory(component.schemaProvider, packageNameProvider, 1))
        component.eventStoreProvider = eventStoreProvider
        val schedulingConfig = SchedulingConfigFactory()
        val appContextProvider = component.contextProvider
        // The scheduler, uploader and work-initializer factories all receive this same instance.
        val workSchedulerFactory = RuntimeFactory(appContextProvider, eventStoreProvider, schedulingConfig, 1)
        val executorProvider = component.executorProvider
        val backendRegistryProvider = component.backendRegistryProvider
        val schedulerFactory = SchedulerFactory(
            executorProvider, backendRegistryProvider, workSchedulerFactory,
            eventStoreProvider, eventStoreProvider
        )
        val uploaderFactory = UploaderFactory(
            appContextProvider, backendRegistryProvider, eventStoreProvider, workSchedulerFactory,
            executorProvider, eventStoreProvider, eventStoreProvider
        )
        val workInitializerFactory = WorkInitializerFactory(
            executorProvider, eventStoreProvider, workSchedulerFactory, eventStoreProvider
        )
        // Assigned last because it depends on all three factories above.
        component.runtimeProvider = CachingProvider.of(
            RuntimeFactory(schedulerFactory, uploaderFactory, workInitializerFactory, 0)
        )
        return component
    }

    /**
     * Takes flags first, the reverse of the PackageManager call; a package that is not installed
     * makes it throw PackageManager.NameNotFoundException.
     */
    fun getApplicationInfo2(flags: Int, packageName: String): ApplicationInfo {
        return mContext!!.getPackageManager()
            .getApplicationInfo(packageName, flags)
    }

    /**
     * Same argument order as getApplicationInfo2; an unknown package also throws
     * NameNotFoundException.
     */
    fun getPackageInfo2(
        flags: Int,
        name: String
    ): PackageInfo = mContext!!.getPackageManager()
        .getPackageInfo(name, flags)

    /**
     * When the calling uid is this process's own uid, as it is outside an incoming binder call,
     * InstantAppDetector answers for the stored Context. Otherwise the calling uid is mapped to a
     * package name, with false when the uid has no name.
     */
    fun isCallerInstantApp(): Boolean {
        val appContext = mContext
        if (Binder.getCallingUid() == Process.myUid()) return InstantAppDetector.isInstantApp(appContext)
        val instantAppPackageName: String? = appContext!!.getPackageManager().getNameForUid(Binder.getCallingUid())
        return if (instantAppPackageName != null) appContext.getPackageManager().isInstantApp(instantAppPackageName) else false
    }

    /**
     * Returns the single available provider, or null if none is declared, none is available, or
     * two are available. Example: with keys A, B and C, where A throws, B is available and C is
     * not, the result is B; if C were also available, the result would be null.
     */
    fun getCredentialProviders(): CredentialProvider? {
        val context = mContext!!
        // 1. [PackageManager] -> getPackageInfo() 를 호출하여 [PackageInfo] 객체 생성
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            (PackageManager.GET_SERVICES or
                    PackageManager.GET_META_DATA)
        )
        // 2. 서비스 메타데이터에 등록된 CredentialProvider 클래스 이름을 모음
        val credentialProviderKeys = ArrayList<String>()
        // services is null when the package declares none; services without metadata or without
        // the key are skipped.
        packageInfo.services?.forEach {
            it.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")?.let { it1 ->
                credentialProviderKeys.add(it1)
            }
        }
        val providerKeys = credentialProviderKeys.toList()
        if (providerKeys.isEmpty()) return null
        var oemCredentialProvider: CredentialProvider? = null
        /** '3. [CredentialProvider.isAvailableOnDevice] 가 True 인 credentialProviderKeys 를 찾음' */
        for (credentialProviderKey in providerKeys) {
            // A failed cast and exceptions from isAvailableOnDevice also land in the catch, so one
            // bad entry does not stop the loop.
            try {
                val provider = Class.forName(credentialProviderKey)
                    .getConstructor(Context::class.java).newInstance(context)
                        as CredentialProvider
                if (provider.isAvailableOnDevice()) {
                    if (oemCredentialProvider == null) {
                        oemCredentialProvider = provider
                    } else {
                        Log.i(
                            "CredProviderFactory",
                            "Only one active OEM CredentialProvider allowed"
                        )
                        // A second available provider ends the whole search with null, even though
                        // one was already found.
                        return null
                    }
                }
            } catch (e: Throwable) {
                // 생성할 수 없는 클래스는 건너뜀
            }
        }
        return oemCredentialProvider // 4. 조건에 부합하는 OEM CredentialProvider 를 return
    }

}
