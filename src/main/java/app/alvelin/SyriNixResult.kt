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
    val packageId: String,
    var clientId: Long,
    var updatedTime: Long?,
    val createdAt: Date,
    var modifiedAt: Date,
    var fakeAppResult: FakeAppResultStatus,
    var reasonCode: String,
    val isUserAllowed: Boolean,
)
