package com.evvatec.android.jarvis.room.origin

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "jarvisOriginData")
class OriginEntity(@PrimaryKey val id: Int, val fileHash: String?)
