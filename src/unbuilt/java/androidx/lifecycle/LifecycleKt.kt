/*
 * Gives a Lifecycle one lazily created coroutine scope, kept in internalScopeRef, and exposes its
 * events as a cold Flow.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

public val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        // If another thread stores a scope between the read and compareAndSet, the swap fails and
        // the loop returns that thread's scope, so only one scope is ever registered.
        while (true) {
            // Check if we have coroutine scope
            val existing = internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            val newScope = LifecycleCoroutineScopeImpl(
                this,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            if (internalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }

public val Lifecycle.eventFlow: Flow<Lifecycle.Event>
    get() = callbackFlow<Lifecycle.Event> {
        // trySend does not suspend, so an event is dropped if the flow's buffer is full.
        val observer = LifecycleEventObserver { _, event ->
            trySend(event)
        }
        this@eventFlow.addObserver(observer)

        // Runs when the collector stops, detaching the observer.
        awaitClose {
            this@eventFlow.removeObserver(observer)
        }
    }.flowOn(Dispatchers.Main.immediate)
