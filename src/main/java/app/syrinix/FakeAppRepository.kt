package app.syrinix

import android.content.Context
import androidx.room.Room
import app.alvelin.SyriNixDao
import app.alvelin.SyriNixResult
import com.evvatec.android.sdk.base.model.fake_app.FakeAppItem
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.repository.dao.SyriNixDatabase
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FakeAppRepository {
    lateinit var context: Context

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /* -- Database -- */

    fun syncApps(
        siteId: String,
        clientPackageId: String,
        appList: List<FakeAppItem>
    ): if_.b_2? {
        return getDatabase()?.let { database ->
            LoadSiteAppsTask(
                database,
                siteId,
                clientPackageId,
                appList
            ).let { task ->
                uf.e_2(task)
            }.j(
                zf.a_2.c
            ).g(
                wf.d_2(executor, false)
            ).let { single ->
                uf.b_2(single, AttachPackageIdsFunction)
            }.g(
                zf.a_2.b
            ).let { single ->
                uf.c_2(
                    single,
                    SyncAppsFunction(
                        database,
                        siteId,
                        clientPackageId,
                        appList
                    )
                )
            }
        }
    }

    fun refreshApps(
        siteId: String,
        clientPackageId: String,
        appList: List<FakeAppItem>
    ): if_.b_2? {
        return getDatabase()?.let { database ->
            LoadPackageIdsTask(
                database,
                siteId,
                clientPackageId,
                appList
            ).let { task ->
                uf.e_2(task)
            }.j(
                zf.a_2.c
            ).g(
                zf.a_2.c
            ).let { single ->
                uf.c_2(
                    single,
                    ApplySyncFunction(
                        database,
                        siteId,
                        clientPackageId,
                        appList
                    )
                )
            }
        }
    }

    fun observeApps(
        siteId: String,
        clientPackageId: String,
        detect: Boolean
    ): if_.m_2<List<FakeAppResult>>? {
        return getDatabase()?.let { database ->
            LoadAppsTask(
                database,
                detect,
                siteId,
                clientPackageId
            ).let { task ->
                if_.m_2.e(task)
            }.c(
                ListToObservableFunction
            ).j(
                zf.a_2.c
            ).g(
                jf.a_2.a()
            )
        }
    }

    fun saveAppResult(
        siteId: String,
        clientPackageId: String,
        packageId: String,
        userAllowed: Boolean
    ): if_.b_2? {
        return getDatabase()?.let { database ->
            if_.b_2.d(
                SaveAppResultTask(
                    database,
                    siteId,
                    clientPackageId,
                    packageId,
                    userAllowed
                )
            ).f(
                zf.a_2.c
            )
        }
    }

    // Builds the shared database on first use; the file name is derived from the host package name.
    fun getDatabase(): SyriNixDao? {
        val appContext = context
        if (SyriNixDatabase.instance == null) {
            synchronized(SyriNixDatabase) {
                val applicationContext = appContext.applicationContext
                val prefix = appContext.packageName.replace(".", "_")
                val builder = Room.databaseBuilder(
                    applicationContext,
                    SyriNixDatabase::class.java,
                    prefix + "_vendor_jarvis.db"
                )
                builder.c()
                SyriNixDatabase.instance = builder.build()
            }
        }
        return SyriNixDatabase.instance?.syriNixDao()
    }

    // Applies the fetched items to the stored entities and creates entities for packages not stored yet.
    private fun mergeEntities(
        items: List<FakeAppItem>,
        entities: List<SyriNixResult>
    ): List<SyriNixResult> {
        val entitiesByPackageId = entities.associateBy { entity -> entity.packageId }
        return items.map { item ->
            val entity = entitiesByPackageId[item.packageId]
            if (entity != null) {
                entity.result = item.result
                item.updatedTime?.let { updatedTime ->
                    entity.updatedTime = updatedTime
                }
                entity.checkedAt = Date()
                entity.reasonCode = item.reasonCode
                entity
            } else {
                SyriNixResult(
                    item.packageId,
                    0L,
                    item.updatedTime,
                    Date(),
                    Date(),
                    item.result,
                    item.reasonCode,
                    false
                )
            }
        }
    }

    class LoadAppsTask(
        val database: SyriNixDao,
        val detect: Boolean,
        val siteId: String,
        val clientPackageId: String
    ) : Callable<List<SyriNixResult>> {
        override fun call(): List<SyriNixResult> {
            return if (detect) {
                database.findClient(siteId, clientPackageId)?.results ?: emptyList()
            } else {
                database.getResults(siteId, clientPackageId)
            }
        }
    }

    object ListToObservableFunction : mf.c_2<List<SyriNixResult>, if_.m_2<List<FakeAppResult>>> {
        override fun apply(items: List<SyriNixResult>): if_.m_2<List<FakeAppResult>> {
            return if_.m_2.e(ToFakeAppResultsTask(items))
        }
    }

    class SaveAppResultTask(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val packageId: String,
        val userAllowed: Boolean
    ) : Callable<Unit> {
        override fun call() {
            val date = Date()
            database.updateUserAllowed(siteId, clientPackageId, packageId, userAllowed, date)
        }
    }

    class LoadSiteAppsTask(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val appList: List<FakeAppItem>
    ) : Callable<List<SyriNixResult>> {
        override fun call(): List<SyriNixResult> {
            return database.findClient(siteId, clientPackageId)?.results ?: emptyList()
        }
    }

    // Stores the merged entities in chunks of 500 and handles the stored entities whose package id is not listed.
    class SyncAppsFunction(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val appList: List<FakeAppItem>
    ) : mf.c_2<Pair<List<SyriNixResult>, List<String>>, if_.b_2> {
        override fun apply(pair: Pair<List<SyriNixResult>, List<String>>): if_.b_2 {
            val (entities, packageIds) = pair
            val unmatched = entities.filter { entity -> !packageIds.contains(entity.packageId) }
            val completables = FakeAppRepository.mergeEntities(appList, entities)
                .chunked(500)
                .map { chunk ->
                    if_.b_2.d(InsertEntitiesTask(chunk, this))
                }
                .toMutableList()
            completables.add(if_.b_2.d(InsertUnmatchedTask(this, unmatched)))
            return tf.a_2(tf.b_2(completables), CompletableIdentityFunction, false).f(zf.a_2.c)
        }
    }

    object AttachPackageIdsFunction :
        mf.c_2<List<SyriNixResult>, if_.m_2<Pair<List<SyriNixResult>, List<String>>>> {
        override fun apply(entities: List<SyriNixResult>): if_.m_2<Pair<List<SyriNixResult>, List<String>>> {
            return if_.m_2.e(AttachPackageIdsTask(entities))
        }
    }

    class LoadPackageIdsTask(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val appList: List<FakeAppItem>
    ) : Callable<List<SyriNixResult>> {
        override fun call(): List<SyriNixResult> {
            return database.findClient(siteId, clientPackageId)?.results ?: emptyList()
        }
    }

    class ApplySyncFunction(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val appList: List<FakeAppItem>
    ) : mf.c_2<List<SyriNixResult>, if_.b_2> {
        override fun apply(entities: List<SyriNixResult>): if_.b_2 {
            return if_.b_2.d(ApplySyncTask(this, entities))
        }
    }
}
