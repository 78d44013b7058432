/*
 * Holds a request body that carries only a tag's name, which must not be null.
 */
package com.veldatia.network.model

data class TagPayloadDTO(
    val name: String,
)
