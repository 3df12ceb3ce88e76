/*
 * Attaches an OAuth2 Authorization header to outgoing requests and refreshes the token when
 * needed. intercept blocks the OkHttp thread with runBlocking on the given dispatcher and reads
 * the first emitted token. It then either passes the request through, uses the current token, or
 * enters a mutex-guarded refresh. That refresh stores its result in cachedToken, so concurrent
 * calls share one refreshed token. Errors are logged and the original request is sent.
 */
package com.belmelin.main.shared.di.interceptors

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase
import com.belmelin.main.shared.extensions.logThrowable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Interceptor
import okhttp3.Response

class OAuth2Interceptor(
    private val dispatcher: CoroutineDispatcher,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val observeTokenUseCase: ObserveTokenUseCase
) : Interceptor {

    /**
     * Serializes refreshes across threads; it is locked only in the refresh branch and always
     * released in finally.
     */
    private val mutex = Mutex()
    /**
     * Last refresh result shared by all calls; it is null until the first refresh and again after
     * a failed one.
     */
    private var cachedToken: OAuth2Token? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // The calling thread waits here until the token lookup and any refresh finish.
        val request = runBlocking(dispatcher) {
            when (val observeTokenResult = observeTokenUseCase.execute(ObserveTokenUseCase.Request).first()) {
                is UseCaseResult.Error -> {
                    logThrowable(observeTokenResult.exception)
                    chain.request()
                }
                is UseCaseResult.Success -> {
                    val token = observeTokenResult.data.token
                    when {
                        token == null -> chain.request()
                        // The stored token is used directly only when it is valid and not yet due
                        // for refresh; every other case refreshes.
                        token.isValid() && !token.shouldBeRefreshed() -> {
                            chain.request()
                                .newBuilder()
                                .header("Authorization", token.httpAuthorizationHeaderValue)
                                .build()
                        }
                        else -> {
                            mutex.lock()
                            try {
                                // A thread that waited on the lock finds a fresh cachedToken and
                                // reuses it instead of refreshing a second time.
                                val newToken: OAuth2Token? = if (
                                    cachedToken == null
                                    || cachedToken?.isValid() != true
                                    || cachedToken?.shouldBeRefreshed() ?: true
                                ) {
                                    // Refreshes using the refreshToken of the stored token, not
                                    // the cached one.
                                    val newTokenResult = refreshTokenUseCase.execute(
                                        RefreshTokenUseCase.Request(refreshToken = token.refreshToken)
                                    ).first()
                                    cachedToken = when (newTokenResult) {
                                        is UseCaseResult.Success -> {
                                            newTokenResult.data.token
                                        }
                                        is UseCaseResult.Error -> {
                                            logThrowable(newTokenResult.exception)
                                            // Clearing the cache on failure makes the next call
                                            // try the refresh again.
                                            null
                                        }
                                    }

                                    cachedToken
                                } else {
                                    cachedToken
                                }

                                // header() replaces any existing Authorization value; if there is
                                // no new token, the unmodified request goes on.
                                newToken?.let { oAuth2Token ->
                                    chain.request().newBuilder()
                                        .header("Authorization", oAuth2Token.httpAuthorizationHeaderValue)
                                        .build()
                                } ?: chain.request()
                            } finally {
                                mutex.unlock()
                            }
                        }
                    }
                }
            }
        }

        // proceed runs outside runBlocking and the mutex, so the network call holds neither.
        return chain.proceed(request)
    }
}
