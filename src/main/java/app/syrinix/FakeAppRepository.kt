/*
 * Keeps per-site, per-client app check results in a Room database and exposes each operation as a
 * lazy RxJava Single or Completable. The sync, refresh, observe and save methods fetch the DAO
 * through getDatabase and return null when it yields none; their queries and writes run only once
 * the caller subscribes. Reads start on io, syncApps passes through the single-thread executor and
 * the computation scheduler before writing, and observeApps delivers on the main thread. The
 * nested Callable and Function classes are the steps these chains are built from.
 */
package app.syrinix

import android.content.Context
import androidx.room.Room
import app.alvelin.SyriNixDao.Companion.findClient
import app.alvelin.SyriNixDao.Companion.getResults
import app.alvelin.SyriNixDao.Companion.updateUserAllowed
import app.alvelin.SyriNixDao
import app.alvelin.SyriNixResult
import com.evvatec.android.sdk.base.model.fake_app.FakeAppItem
import com.evvatec.android.sdk.base.model.fake_app.FakeAppResult
import com.evvatec.android.sdk.jarvis.repository.dao.SyriNixDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FakeAppRepository {
    /**
     * Must be assigned before getDatabase or any package-info task runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * One thread, so the AttachPackageIdsFunction step of concurrent syncApps calls runs one call
     * at a time.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /* -- Database -- */

    fun syncApps(
        siteId: String,
        clientPackageId: String,
        appList: List<FakeAppItem>
    ): Completable? {
        // LoadSiteAppsTask reads stored results on io, AttachPackageIdsFunction pairs them with a
        // package id list on the executor, and SyncAppsFunction builds the writes on computation;
        // nothing runs until subscription.
        return getDatabase()?.let { database ->
            LoadSiteAppsTask(
                database,
                siteId,
                clientPackageId,
                appList
            ).let { task ->
                Single.fromCallable(task)
            }.subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.from(executor)
            ).flatMap(
                AttachPackageIdsFunction
            ).observeOn(
                Schedulers.computation()
            ).let { single ->
                single.flatMapCompletable(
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

    /** Stores the fetched items for the client; other entries of the list are skipped. */
    fun mergeResults(siteId: String, clientPackageId: String, list: List<*>): Completable? =
        syncApps(siteId, clientPackageId, list.filterIsInstance<FakeAppItem>())

    fun refreshApps(
        siteId: String,
        clientPackageId: String,
        appList: List<FakeAppItem>
    ): Completable? {
        // Like syncApps without the package id step: the stored results, which are empty when the
        // client is absent, go straight to ApplySyncFunction on io.
        return getDatabase()?.let { database ->
            LoadPackageIdsTask(
                database,
                siteId,
                clientPackageId,
                appList
            ).let { task ->
                Single.fromCallable(task)
            }.subscribeOn(
                Schedulers.io()
            ).observeOn(
                Schedulers.io()
            ).let { single ->
                single.flatMapCompletable(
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
    ): Single<List<FakeAppResult>>? {
        // Row conversion in ListToObservableFunction still runs on io and reads PackageManager
        // once per row; an uninstalled package fails the Single before anything reaches the main
        // thread.
        return getDatabase()?.let { database ->
            LoadAppsTask(
                database,
                detect,
                siteId,
                clientPackageId
            ).let { task ->
                Single.fromCallable(task)
            }.flatMap(
                ListToObservableFunction
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
    }

    fun saveAppResult(
        siteId: String,
        clientPackageId: String,
        packageId: String,
        userAllowed: Boolean
    ): Completable? {
        // The timestamp is taken inside SaveAppResultTask, so it records when the write runs, not
        // when this method was called.
        return getDatabase()?.let { database ->
            Completable.fromCallable(
                SaveAppResultTask(
                    database,
                    siteId,
                    clientPackageId,
                    packageId,
                    userAllowed
                )
            ).subscribeOn(Schedulers.io())
        }
    }

    // Builds the shared database on first use; the file name is derived from the host package name.
    fun getDatabase(): SyriNixDao? {
        val appContext = context
        // Double-checked: the unlocked test skips the lock once the instance is built, and the
        // test inside the lock keeps two racing threads from building two instances.
        if (SyriNixDatabase.instance == null) {
            synchronized(SyriNixDatabase) {
                val applicationContext = appContext.applicationContext
                // Example: package com.example.app gives the file
                // com_example_app_vendor_jarvis.db.
                val prefix = appContext.packageName.replace(".", "_")
                val builder = Room.databaseBuilder(
                    applicationContext,
                    SyriNixDatabase::class.java,
                    prefix + "_vendor_jarvis.db"
                )
                // When no migration path exists, Room drops and recreates the tables, losing
                // stored results.
                builder.fallbackToDestructiveMigration()
                if (SyriNixDatabase.instance == null) SyriNixDatabase.instance = builder.build()
            }
        }
        return SyriNixDatabase.instance?.syriNixDao()
    }

    // Applies the fetched items to the stored entities and creates entities for packages not stored yet.
    internal fun mergeEntities(
        items: List<FakeAppItem>,
        entities: List<SyriNixResult>
    ): List<SyriNixResult> {
        val entitiesByPackageId = entities.associateBy { entity -> entity.packageId }
        // Output follows items one to one: items A and B with stored A and C give the updated A
        // and a new B; C is left out. With duplicate stored ids, associateBy keeps the last.
        return items.map { item ->
            val entity = entitiesByPackageId[item.packageId]
            if (entity != null) {
                // Matched entities are mutated in place, so the caller's entities list sees the
                // change; updatedTime changes only when the item has one.
                entity.fakeAppResult = item.result
                item.updatedTime?.let { updatedTime ->
                    entity.updatedTime = updatedTime
                }
                entity.modifiedAt = Date()
                entity.reasonCode = item.reasonCode
                entity
            } else {
                // New rows get two fresh dates, 0L, false and the item's result, reason code and
                // possibly null updatedTime.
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
            // An absent client record yields an empty list rather than null.
            return if (detect) {
                database.findClient(siteId, clientPackageId)?.results ?: emptyList()
            } else {
                database.getResults(siteId, clientPackageId)
            }
        }
    }

    object ListToObservableFunction : Function<List<SyriNixResult>, Single<List<FakeAppResult>>> {
        /**
         * The PackageManager reads are deferred to ToFakeAppResultsTask until the returned Single
         * is subscribed.
         */
        override fun apply(items: List<SyriNixResult>): Single<List<FakeAppResult>> {
            return Single.fromCallable(ToFakeAppResultsTask(items))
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
            // Returns an empty list when findClient finds no client, so a first sync merges
            // against nothing.
            return database.findClient(siteId, clientPackageId)?.results ?: emptyList()
        }
    }

    // Stores the merged entities in chunks of 500 and handles the stored entities whose package id is not listed.
    class SyncAppsFunction(
        val database: SyriNixDao,
        val siteId: String,
        val clientPackageId: String,
        val appList: List<FakeAppItem>
    ) : Function<Pair<List<SyriNixResult>, List<String>>, Completable> {
        override fun apply(pair: Pair<List<SyriNixResult>, List<String>>): Completable {
            val (entities, packageIds) = pair
            // Unmatched means absent from the id list that AttachPackageIdsFunction produced, not
            // from appList, and it is taken before merging.
            val unmatched = entities.filter { entity -> !packageIds.contains(entity.packageId) }
            // Example: 1,201 merged entities give chunks of 500, 500 and 201, so three insert
            // completables followed by the unmatched one.
            val completables = FakeAppRepository.mergeEntities(appList, entities)
                .chunked(500)
                .map { chunk ->
                    Completable.fromCallable(InsertEntitiesTask(chunk, this))
                }
                .toMutableList()
            // Added even when unmatched is empty, so updateUnmatchedResults is called on every
            // sync.
            completables.add(Completable.fromCallable(InsertUnmatchedTask(this, unmatched)))
            // Ends at the first error, so one failed chunk fails the sync; chunks already written
            // are not undone here.
            return Observable.fromIterable(completables).flatMapCompletable(CompletableIdentityFunction).subscribeOn(Schedulers.io())
        }
    }

    object AttachPackageIdsFunction :
        Function<List<SyriNixResult>, Single<Pair<List<SyriNixResult>, List<String>>>> {
        override fun apply(entities: List<SyriNixResult>): Single<Pair<List<SyriNixResult>, List<String>>> {
            return Single.fromCallable(AttachPackageIdsTask(entities))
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
    ) : Function<List<SyriNixResult>, Completable> {
        override fun apply(entities: List<SyriNixResult>): Completable {
            // Passes itself as owner along with the loaded entities; nothing runs until the
            // Completable is subscribed.
            return Completable.fromCallable(ApplySyncTask(this, entities))
        }
    }
}
