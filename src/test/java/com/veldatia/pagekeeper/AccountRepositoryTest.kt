package com.veldatia.pagekeeper

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun createAccountReturnsTheCreatedAccountOrTheServersError() = runBlocking {
        val session = stub.storeSession().session!!
        val created = stub.app.accountRepository.createAccount(session, "reader", "pw").first()
        assertTrue(created.success)
        assertEquals("reader", created.data!!.userName)
        assertFalse(created.data!!.owner)

        val again = stub.app.accountRepository.createAccount(session, "reader", "pw").first()
        assertFalse(again.success)
        assertEquals("account already exists", again.errorMessage)
    }
}
