package com.zenrezo.core.domain.interactors

import java.lang.reflect.Proxy

/**
 * A repository for tests: each named method answers with the given function of its arguments
 * (a suspend function's continuation is left out); any other method fails the test.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: throw AssertionError("unexpected call: ${method.name}")
        answer(args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> })
    } as T
}
