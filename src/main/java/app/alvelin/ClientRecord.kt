package app.alvelin

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ClientRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val siteId: String,
    val packageId: String,
)
