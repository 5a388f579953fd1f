package com.zenrezo.core.domain.interactors

/**
 * A use case of the app. An implementation writes one of the two forms, the typed invoke or the
 * untyped execute; each form answers through the other.
 */
interface UseCase<P, R> {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(input: P): R = execute(input) as R

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(params: Any?): Any? = invoke(params as P)
}
