package com.atlassian.mobilekit.datakit.imageloader

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The cache key of an image signature: a zero period (the loaders' default) never expires. */
class ExpirableSignatureTest {

    @Test
    fun zeroPeriodKeepsOneKeyWhileAPeriodChangesItAtItsBoundary() {
        assertEquals(ExpirableSignature(0, 1_000).key, ExpirableSignature(0, 2_000).key)
        assertNotEquals(ExpirableSignature(60_000, 119_999).key, ExpirableSignature(60_000, 120_000).key)
    }
}
