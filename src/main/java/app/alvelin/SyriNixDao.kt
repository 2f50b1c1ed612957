/*
 * Room data access for per-client scan results: each client row is found by a site id and package
 * id, and its result rows hang off its generated id. The companion extensions turn a (siteId,
 * clientPackageId) pair into that id with getClient, then call the id-based queries. Reads and
 * user-allowed updates return empty, false or nothing when no client exists, while inserts and
 * replaces first create the client through getOrCreateClientId.
 */
package app.alvelin

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date

@Dao
interface SyriNixDao {
    /**
     * Uses Room's default abort strategy, so a result whose (clientId, packageId) pair is already
     * stored makes the whole insert fail.
     */
    @Insert
    fun insertAll(results: List<SyriNixResult>)

    /**
     * A row with the same (clientId, packageId) key overwrites the stored one, so replaceResults
     * can refresh a package without a duplicate-key failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replaceAll(results: List<SyriNixResult>)

    @Query("DELETE FROM syriNixResult where clientId = :clientId")
    fun deleteResultsByClientId(clientId: Long)

    /**
     * Returns the generated row id, which getOrCreateClientId hands back as the new client id.
     */
    @Insert
    fun insertClient(client: ClientRecord): Long

    /**
     * This client's result rows go with it through the cascading foreign key declared on
     * SyriNixResult.
     */
    @Query("DELETE FROM syriNixClient where id = :clientId")
    fun deleteClientById(clientId: Long)

    @Query("SELECT * FROM syriNixClient where siteId = :siteId AND packageId = :clientPackageId LIMIT 1")
    fun getClient(siteId: String, clientPackageId: String): ClientRecord?

    /** Get a list of all fake app results that are not valid */
    @Query("SELECT * from syriNixResult where clientId = :clientId AND fakeAppResult != 'VALID'")
    fun getNonValidResults(clientId: Long): List<SyriNixResult>

    /** Get a list of valid app results */
    @Query("SELECT * from syriNixResult where clientId = :clientId AND fakeAppResult == 'VALID'")
    fun getValidResults(clientId: Long): List<SyriNixResult>

    /** Get a list of all app results, sorted by status and then user-allowed first */
    @Query(
        """
        SELECT * from syriNixResult
        WHERE clientId = :clientId
        ORDER BY (CASE fakeAppResult WHEN 'DANGER' THEN 1 WHEN 'WARNING' THEN 2 WHEN 'INVALID' THEN 3 WHEN 'NOT_FOUND' THEN 4
        WHEN 'USER_ALLOWED' THEN 5 WHEN 'WHITELIST' THEN 6 WHEN 'VALID' THEN 7 ELSE 8 END), isUserAllowed DESC
        """,
    )
    /**
     * Worked order: rows DANGER, VALID, WARNING come back as DANGER, WARNING, VALID; statuses
     * outside the list sort last under 8, and within one status user-allowed rows come first.
     */
    fun getClientResults(clientId: Long): List<SyriNixResult>

    /** Checks if a package is in the User Allowed List */
    @Query("SELECT EXISTS(SELECT * FROM syriNixResult WHERE clientId = :clientId AND packageId = :packageCheckId AND isUserAllowed = 1)")
    fun isPackageUserAllowed(clientId: Long, packageCheckId: String): Boolean

    /**
     * Newest first by createdAt, not modifiedAt, so allowing a package again does not move it up.
     */
    @Query("SELECT * from syriNixResult WHERE clientId = :clientId AND isUserAllowed = 1 ORDER BY createdAt DESC")
    fun getUserAllowedResults(clientId: Long): List<SyriNixResult>

    /**
     * The date argument, named createdAt here, is written to modifiedAt and the createdAt column
     * is left alone; matching no row is not an error.
     */
    @Query("UPDATE syriNixResult SET isUserAllowed = :isAllowed, modifiedAt = :createdAt WHERE clientId = :clientId AND packageId = :packageCheckId")
    fun updateUserAllowed(
        clientId: Long,
        packageCheckId: String,
        isAllowed: Boolean,
        createdAt: Date,
    )

    /**
     * Runs the delete and the reinsert as one transaction, so a failing replaceAll rolls the
     * delete back instead of leaving the client with no results.
     */
    @Transaction
    fun replaceClientResults(clientId: Long, kept: List<SyriNixResult>) {
        deleteResultsByClientId(clientId)
        replaceAll(kept)
    }

    companion object {
        /**
         * Looks the client up first and inserts it only when missing, so repeated calls with the
         * same pair return the same id.
         */
        fun SyriNixDao.getOrCreateClientId(siteId: String, clientPackageId: String): Long {
            val clientId = getClient(siteId, clientPackageId)?.id
            if (clientId != null) {
               return clientId
            } else {
               return insertClient(ClientRecord(siteId = siteId, packageId = clientPackageId))
            }
        }

        fun SyriNixDao.insertResults(siteId: String, clientPackageId: String, resultEntities: List<SyriNixResult>) {
            val clientId = getOrCreateClientId(siteId, clientPackageId)
            // Overwrites clientId on the caller's own objects, so the passed list points at this
            // client after the call.
            resultEntities.forEach { it.clientId = clientId }
            insertAll(resultEntities)
        }

        /**
         * An unknown client gives an empty list, not null; getNonValidResults,
         * isPackageUserAllowed (false) and getUserAllowedResults follow the same pattern.
         */
        fun SyriNixDao.getValidResults(siteId: String, clientPackageId: String): List<SyriNixResult> {
           val clientId = getClient(siteId, clientPackageId)?.id
           return clientId?.let { getValidResults(it) } ?: emptyList()
        }

        fun SyriNixDao.getNonValidResults(siteId: String, clientPackageId: String): List<SyriNixResult> {
           val clientId = getClient(siteId, clientPackageId)?.id
           return clientId?.let { getNonValidResults(it) } ?: emptyList()
        }

        /**
         * Only the results are removed; the client row stays, unlike in deleteClient.
         */
        fun SyriNixDao.deleteResults(siteId: String, clientPackageId: String) {
           val clientId = getClient(siteId, clientPackageId)?.id
           clientId?.let { deleteResultsByClientId(it) }
        }

        /**
         * Goes through getOrCreateClientId, so for an unknown pair a client row is inserted and
         * deleted at once; either way no such client remains.
         */
        fun SyriNixDao.deleteClient(siteId: String, clientPackageId: String) {
            deleteClientById(getOrCreateClientId(siteId, clientPackageId))
        }

        /**
         * Unlike insertResults, existing rows for the same package are overwritten, and stored
         * packages missing from the list stay in place.
         */
        fun SyriNixDao.replaceResults(siteId: String, clientPackageId: String, syriNixResults: List<SyriNixResult>) {
            val clientId = getOrCreateClientId(siteId, clientPackageId)
            syriNixResults.forEach { it.clientId = clientId }
            replaceAll(syriNixResults)
        }

        /**
         * Null when no client exists; otherwise the results come in getClientResults order.
         */
        fun SyriNixDao.getClientWithResults(siteId: String, clientPackageId: String): ClientWithResults? {
            val client = getClient(siteId, clientPackageId)
            return client?.let { ClientWithResults(it, getClientResults(it.id)) }
        }

        fun SyriNixDao.isPackageUserAllowed(siteId: String, clientPackageId: String, packageId: String): Boolean {
           val clientId = getClient(siteId, clientPackageId)?.id
           return clientId?.let { isPackageUserAllowed(it, packageId) } ?: false
        }

        /**
         * Does nothing when the client is unknown.
         */
        fun SyriNixDao.updateUserAllowed(siteId: String, clientPackageId: String, packageId: String, isAllowed: Boolean, date: Date) {
           val clientId = getClient(siteId, clientPackageId)?.id
           clientId?.let { updateUserAllowed(it, packageId, isAllowed, date) }
        }

        /**
         * Same lookup as getClientWithResults; getResults below unwraps it to a list, empty when
         * the client is missing.
         */
        fun SyriNixDao.findClient(siteId: String, clientPackageId: String): ClientWithResults? =
            getClientWithResults(siteId, clientPackageId)

        fun SyriNixDao.getResults(siteId: String, clientPackageId: String): List<SyriNixResult> =
            getClientWithResults(siteId, clientPackageId)?.results ?: emptyList()

        /** Drops the stored results of packages that the last sync no longer listed. */
        fun SyriNixDao.updateUnmatchedResults(siteId: String, clientPackageId: String, unmatched: List<SyriNixResult>) {
            // Returns silently when no client exists. Example: stored A, B, C with unmatched [B]
            // give kept = [A, C]; all rows are deleted and A and C are written back unchanged.
            val clientId = getClient(siteId, clientPackageId)?.id ?: return
            // A set keeps each membership test cheap, and duplicate package ids in unmatched do no
            // harm.
            val ids = unmatched.map { it.packageId }.toSet()
            val kept = getClientResults(clientId).filter { it.packageId !in ids }
            replaceClientResults(clientId, kept)
        }

        fun SyriNixDao.getUserAllowedResults(siteId: String, clientPackageId: String): List<SyriNixResult> {
           val clientId = getClient(siteId, clientPackageId)?.id
           return clientId?.let { getUserAllowedResults(it) } ?: emptyList()
        }
    }
}

/**
 * Pairs a client with its results as read by getClientWithResults; Room does not build it as a
 * relation.
 */
data class ClientWithResults(
    val client: ClientRecord,
    val results: List<SyriNixResult>,
)
