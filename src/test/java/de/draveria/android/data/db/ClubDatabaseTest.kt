package de.draveria.android.data.db

import androidx.room.Room
import app.recentlyviewed2.RecentlyViewedCampaignEntity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import product.twomh.TwoMHObjectConverter

/**
 * The Club's database as Room opens it (its generated schema, checked on open): the recently viewed campaigns
 * that the campaign repository stores are kept until they end, and clearing the cache drops the ended ones.
 */
@RunWith(RobolectricTestRunner::class)
class ClubDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .addTypeConverter(TwoMHObjectConverter(Gson()))
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = database.close()

    @Test
    fun endedCampaignsLeaveTheStoreRunningOnesStay() {
        val campaigns = database.recentlyViewedCampaignDao()
        campaigns.insertCampaigns(
            listOf(
                RecentlyViewedCampaignEntity("light-days", 1_000L, "ended"),
                RecentlyViewedCampaignEntity("sleep-well", 3_000L, "running")
            )
        ).blockingAwait()

        campaigns.deleteExpiredCampaigns(2_000L).blockingAwait()

        assertEquals(false, campaigns.isCampaignStored("light-days").blockingGet())
        assertEquals(true, campaigns.isCampaignStored("sleep-well").blockingGet())
    }
}
