package com.alvetor.versiontwo.repository

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.versiontwo.models.TeamClubDTO
import com.alvetor.versiontwo.models.TeamSelectionSaveModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The user gets an id, lists teams and clubs, and saves a choice the server holds. */
@RunWith(RobolectricTestRunner::class)
class TeamSelectionTest {
    @Before fun setUp() { AppServer.start(ApplicationProvider.getApplicationContext()) }
    @After fun tearDown() { AppServer.stop() }

    /** Runs one repository call and waits for its result on the main looper. */
    private fun <T> await(call: ((T) -> Unit, (String) -> Unit) -> Unit): Any? {
        var result: Any? = null
        call({ result = it }, { result = "failed: $it" })
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun teamAndClubAreListedAndSaved() {
        AppServer.teams += TeamClubDTO(1, "England")
        AppServer.clubs += listOf(TeamClubDTO(10, "North London"), TeamClubDTO(11, "Merseyside"))
        val repository = InternationalTeamSelectionRepository()

        val user = await<com.alvetor.arsenal.models.usagelog.UsageLogResponseModel> { s, f -> repository.getUserId("device-1", s, f) }
        val userId = (user as com.alvetor.arsenal.models.usagelog.UsageLogResponseModel).data!!.userId!!
        SharedPrefs.setAlvetorUserId(userId)
        // The stored id is sent along, so the same user comes back.
        val again = await<com.alvetor.arsenal.models.usagelog.UsageLogResponseModel> { s, f -> repository.getUserId("device-2", s, f) }
        assertEquals(userId, (again as com.alvetor.arsenal.models.usagelog.UsageLogResponseModel).data!!.userId)

        val lists = await<com.alvetor.versiontwo.models.TeamResponseDTO> { s, f -> repository.getInternationalTeamList(s, f) }
        assertEquals(listOf("Merseyside"), (lists as com.alvetor.versiontwo.models.TeamResponseDTO).clubs.filter { it.id == 11 }.map { it.name })

        assertEquals("saved", await<String> { s, f -> repository.saveUserTeam(TeamSelectionSaveModel(userId, 1, 11), s, f) })
        assertEquals(1 to 11, AppServer.choices[userId])
        // A club the server doesn't offer is refused and the saved choice stays.
        assertEquals(true, (await<String> { s, f -> repository.saveUserTeam(TeamSelectionSaveModel(userId, 1, 99), s, f) } as String).startsWith("failed"))
        assertEquals(1 to 11, AppServer.choices[userId])
    }
}
