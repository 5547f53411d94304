package com.brinolix.opsgenie.testing

import java.io.File
import java.util.concurrent.TimeUnit

/** Starts the REST API stand-in (stubs/server/api_server.py) on a free port of 127.0.0.1 for a test ([args]: e.g. --seed). */
class ApiStandIn(vararg args: String) : AutoCloseable {
    private val process: Process = ProcessBuilder(listOf("python3", "stubs/server/api_server.py", "--port", "0") + args)
        .directory(File(System.getProperty("user.dir")))
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()

    val port: Int = process.inputStream.bufferedReader().readLine()
        ?.takeIf { it.startsWith("LISTENING ") }?.removePrefix("LISTENING ")?.trim()?.toInt()
        ?: error("the API stand-in did not start")

    val baseUrl = "http://127.0.0.1:$port/"

    override fun close() {
        process.destroy()
        process.waitFor(5, TimeUnit.SECONDS)
    }
}
