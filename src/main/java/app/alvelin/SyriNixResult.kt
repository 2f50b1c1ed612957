/*
 * Room entity for one scan result, one row per package per client under the (clientId, packageId)
 * key, deleted along with its ClientRecord through the cascade. clientId stays mutable so
 * SyriNixDao can assign it just before writing.
 */
package app.alvelin

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.TypeConverters
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import java.util.Date

@Entity(
    tableName = "syriNixResult",
    foreignKeys = [
        ForeignKey(
            entity = ClientRecord::class,
            parentColumns = ["id"],
            childColumns = ["clientId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    primaryKeys = ["clientId", "packageId"],
)
@TypeConverters(SyriNixTypeConverters::class)
data class SyriNixResult(
    @JvmField val packageId: String,
    @JvmField var clientId: Long,
    @JvmField var updatedTime: Long?,
    @JvmField val createdAt: Date,
    @JvmField var modifiedAt: Date,
    @JvmField var fakeAppResult: FakeAppResultStatus,
    @JvmField var reasonCode: String,
    @JvmField val isUserAllowed: Boolean,
)
