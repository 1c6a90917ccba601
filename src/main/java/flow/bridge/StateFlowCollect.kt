/*
 * Launches detached coroutines that set a MutableStateFlow value or collect it until a predicate
 * returns true.
 */
package flow.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun launchCoroutine(context: CoroutineContext = Dispatchers.Default, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(context).launch(context, start, block)

fun <T> MutableStateFlow<T>.emitToFlow(value: T) {
    // Each call emits in its own coroutine, so rapid calls may apply out of order.
    launchCoroutine {
        emit(value)
    }
}

// Cancels the collecting coroutine (not the given scope) once the function returns true.
fun <T> MutableStateFlow<T>.cancelOnLatestMatch(scope: CoroutineScope = CoroutineScope(Dispatchers.Default), function: (item: T) -> Any?) {
    scope.launch {
        collectLatest {
            // Only a result equal to true stops collection; null or non-Boolean returns keep
            // collecting, and StateFlow collection never ends on its own.
            if (function.invoke(it) == true) {
                cancel()
            }
        }
    }
}

fun <T> MutableStateFlow<T>.cancelOnMatch(scope: CoroutineScope = CoroutineScope(Dispatchers.Default), function: (item: T) -> Any?){
    scope.launch {
        collect {
            if (function.invoke(it) == true) {
                // cancel() resolves to the launched coroutine's scope, since collect's lambda has
                // no scope receiver.
                cancel()
            }
        }
    }
}
