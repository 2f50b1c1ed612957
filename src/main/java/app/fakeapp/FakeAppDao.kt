package app.fakeapp

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FakeAppDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(fakeApps: List<FakeApp>)

    @Delete
    suspend fun delete(fakeApps: List<FakeApp>)

    @Query("SELECT * from jarvisFakeApp ORDER BY CASE fakeAppResult WHEN 'DANGER' THEN 1 WHEN 'WARNING' THEN 2 WHEN 'INVALID' THEN 3 WHEN 'NOT_FOUND' THEN 4 WHEN 'USER_ALLOWED' THEN 5 WHEN 'WHITELIST' THEN 6 WHEN 'VALID' THEN 7 ELSE 8 END")
    suspend fun getAll(): List<FakeApp>
}
