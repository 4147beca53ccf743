package com.renbevia.proxy.model.swarm

/** The languages the app offers; the code is the one Android's resources are qualified with. */
enum class UsCoLocaleEnum(val code: String) {
    ENGLISH("en"),
    GERMAN("de")
}
