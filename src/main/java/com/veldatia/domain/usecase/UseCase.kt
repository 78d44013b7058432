/*
 * Generic contract mapping one parameter value to one result per call.
 */
package com.veldatia.domain.usecase

/**
 * Contravariant Params and covariant T widen where implementations substitute.
 */
interface UseCase<in Params, out T> {
    fun execute(params: Params): T
}
