/*
 * Unit of suspending work that TaskHandler runs after a delay.
 */
package com.atlassian.mobilekit.idcore

interface Task {
    suspend fun runTask()
}
