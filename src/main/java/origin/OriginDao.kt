package origin

import androidx.room.Dao

/** The DAO of OriginDatabase; no query of it is used. */
@Dao
interface OriginDao
