package com.belmelin.main.shared

/**
 * This enum handles the web host environment
 * What value should be used when the urls should be prod, alpha, staging...
 */
enum class Platform(val publicName: String) {
    /**
     * For Prod, publicName differs from the enum name.
     */
    Alpha("alpha"), Staging("staging"), Prod("production")
}
