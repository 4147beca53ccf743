/*
 * Supported locales, each with its two-letter language code.
 */
package com.renbevia.proxy.model.swarm

enum class UsCoLocaleEnum(val code: String) {
    ENGLISH("en"),
    GERMAN("de")
}
