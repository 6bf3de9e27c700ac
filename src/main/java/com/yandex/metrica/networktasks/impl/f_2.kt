/*
 * Runs one network task through a chain of hosts until one request succeeds or the task says it
 * has no more. Work starts only if the root-thread check and both execution policies allow it.
 * Each loop pass builds the next host's URL, sends the request with headers and an optional POST
 * body, stores the response in the task's response holder, and reports success or error to the
 * task. The backoff policy is told about every host attempt and about the final result. If the
 * first checks fail, the task is told it should not run.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri
import android.text.TextUtils
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.networktasks.api.NetworkTask
import java.util.concurrent.TimeUnit

/**
 * A Runnable that performs one pass over networkTask using the given thread-state source and
 * strategy.
 */
class f_2 constructor(
    private val networkTask: NetworkTask,
    private val rootThreadStateSource: c_2,
    private val taskPerformingStrategy: d_2
) : Runnable {

    override fun run() {
        val backoffPolicy = networkTask.exponentialBackoffPolicy
        val executionPolicy = networkTask.connectionExecutionPolicy
        var executed = false
        // rootThreadStateSource.a() and the backoff policy are checked again before each host, so
        // a false result stops the chain once the current attempt ends.
        if (rootThreadStateSource.a() && executionPolicy.canBeExecuted() && backoffPolicy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)) {
            // If networkTask.a(3) is false, hasMore stays false and no host is tried, but executed
            // still becomes true.
            var hasMore = if (networkTask.a(3)) networkTask.underlyingTask.onCreateTask() else false
            var result: Boolean? = null
            while (rootThreadStateSource.a() && hasMore && backoffPolicy.canBeExecuted(networkTask.underlyingTask.retryPolicyConfig)) {
                val needAction = networkTask.a(4)
                if (needAction) {
                    // Move on to the next host and build its full url
                    val underlyingTask = networkTask.underlyingTask
                    // The index is advanced before it is read, so each pass uses the host after
                    // the one used last, and the URL gets the params appended before it is stored
                    // in fullUrlFormer.c.
                    underlyingTask.fullUrlFormer.b++
                    val fullUrlFormer = underlyingTask.fullUrlFormer
                    val uriBuilder = Uri.parse(fullUrlFormer.a[fullUrlFormer.b] as String).buildUpon()
                    val config = fullUrlFormer.e.config
                    fullUrlFormer.d.appendParams(uriBuilder, config)
                    fullUrlFormer.c = uriBuilder.build().toString()
                    underlyingTask.onPerformRequest()
                }
                val success: Boolean
                if (needAction) {
                    val formedUrl = b_2(networkTask.underlyingTask.fullUrlFormer.c).a
                    // A null or blank URL sends no request and instead reports an
                    // IllegalArgumentException that lists the URL and all hosts.
                    if (formedUrl != null && TextUtils.isEmpty(formedUrl.trim()).not()) {
                        val request = Request.Builder(formedUrl)
                            .a(HEADER_ACCEPT_NAME, HEADER_ACCEPT_VALUE)
                            .a(HEADER_USER_AGENT_NAME, networkTask.g)
                        val requestDataHolder = networkTask.underlyingTask.requestDataHolder
                        for ((key, value) in requestDataHolder.headers) {
                            // Each header's list of values is joined with commas, so ["a","b"]
                            // becomes "a,b".
                            request.a(key, value.joinToString(","))
                        }
                        if (NetworkTask.Method.POST == requestDataHolder.a) {
                            val content = requestDataHolder.c
                            // A body and the POST method are set only for POST tasks with
                            // non-empty content. Otherwise the request keeps whatever method the
                            // builder has by default.
                            if (content != null && content.isNotEmpty()) {
                                request.c = content
                                request.b = "POST"
                                requestDataHolder.d?.let {
                                    request.a(
                                        HEADER_SEND_TIMESTAMP,
                                        TimeUnit.MILLISECONDS.toSeconds(it).toString()
                                    )
                                }
                                requestDataHolder.e?.let {
                                    request.a(
                                        HEADER_SEND_TIMEZONE,
                                        it.toString()
                                    )
                                }
                            }
                        }
                        val clientBuilder = NetworkClient.Builder()
                        val timeout = a_2.a
                        // The same a_2.a value is set on both a and b of the client builder.
                        clientBuilder.a = timeout
                        clientBuilder.b = timeout
                        clientBuilder.c = networkTask.underlyingTask.sslSocketFactory
                        val client = clientBuilder.build()
                        val response = client.newCall(request.build()).execute()
                        val responseCode = response.b
                        val responseDataHolder = networkTask.underlyingTask.responseDataHolder
                        // The code and response.e are always stored, but the response body only
                        // when the task's validator accepts the code.
                        responseDataHolder.a = responseCode
                        responseDataHolder.c = response.e
                        if (responseDataHolder.d.isResponseValid(responseCode)) {
                            responseDataHolder.b = response.c
                        }

                        if (response.a) {
                            var stateChanged = false
                            var onRequestComplete = false
                            // The check and the state write happen under the task's lock, so code
                            // that also locks on networkTask sees them as one step. The
                            // post-complete callback runs after the lock is released.
                            synchronized(networkTask) {
                                if (networkTask.b(5, 6)) {
                                    onRequestComplete = networkTask.underlyingTask.onRequestComplete()
                                    // Stores 5 when onRequestComplete returns true, otherwise 6.
                                    networkTask.a = if (onRequestComplete) 5 else 6
                                    stateChanged = true
                                }
                            }
                            if (stateChanged) {
                                networkTask.underlyingTask.onPostRequestComplete(onRequestComplete)
                            }
                            success = onRequestComplete
                        } else {
                            val syncError = response.f
                            if (networkTask.a(6)) {
                                networkTask.underlyingTask.onRequestError(syncError)
                            }
                            success = false
                        }
                    } else {
                        val syncError2 = IllegalArgumentException("Task " + networkTask.underlyingTask.description() + " url is `" + formedUrl + "`. All hosts = " + networkTask.underlyingTask.fullUrlFormer.a?.toString())
                        if (networkTask.a(6)) {
                            networkTask.underlyingTask.onRequestError(syncError2)
                        }
                        success = false
                    }
                } else {
                    if (networkTask.a(6)) {
                        networkTask.underlyingTask.onRequestError(null)
                    }
                    success = false
                }
                result = success
                // The loop ends after a success. After a failure it goes on only while
                // networkTask.e() returns true.
                hasMore = !success && networkTask.e()
                backoffPolicy.onHostAttemptFinished(success)
            }
            // Runs only if at least one host was tried, and passes the result of the last attempt.
            result?.let { backoffPolicy.onAllHostsAttemptsFinished(it) }
            executed = true
        }
        // Reached with executed still false only when the first checks failed. onShouldNotExecute
        // is then called if networkTask.a(7) is true.
        if (executed.not() && networkTask.a(7)) {
            networkTask.underlyingTask.onShouldNotExecute()
        }
    }

    companion object {
        private const val HEADER_ACCEPT_NAME = "Accept"
        private const val HEADER_ACCEPT_VALUE = "application/json"
        private const val HEADER_USER_AGENT_NAME = "User-Agent"
        private const val HEADER_SEND_TIMESTAMP = "Send-Timestamp"
        private const val HEADER_SEND_TIMEZONE = "Send-Timezone"
    }
}
