/*
 * Wraps a Kotlin lambda as a java.util.function.Predicate and passes each test call to it.
 */
package com.albevo.plantid.ui.screens.home.diagnose

import java.util.function.Predicate

class FunctionPredicateAdapter(
	private val function: (Any?) -> Boolean,
): Predicate<Any?> {
	override fun test(t: Any?): Boolean {
		return function(t)
	}
}
