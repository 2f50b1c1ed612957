package app.fakeapp

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evvatec.android.sdk.base.model.FakeAppResultStatus

/** The last result kept for one package, for the danger notification. */
@Entity(tableName = "jarvisFakeApp", indices = [Index("isNotified")])
class FakeApp(
    @PrimaryKey @JvmField val packageId: String,
    @JvmField val fakeAppResult: FakeAppResultStatus,
    @JvmField val isNotified: Boolean,
)
