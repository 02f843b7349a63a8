/*
 * Room database that exposes a seen-products store through its one abstract accessor.
 */
package com.callaria.android.data.products

import androidx.room.RoomDatabase
import app.seen.SeenProductStore

abstract class ProductsDatabase : RoomDatabase() {
    abstract fun productDao(): SeenProductStore

    companion object
}
