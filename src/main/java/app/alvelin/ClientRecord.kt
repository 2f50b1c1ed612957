/*
 * Room table of clients, each identified by a site id and package id under a generated row id.
 */
package app.alvelin

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "syriNixClient")
data class ClientRecord(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Long = 0L,
    @JvmField val siteId: String,
    @JvmField val packageId: String,
)
