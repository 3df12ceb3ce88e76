/*
 * Selects the row style passed to the service offering adapter; the home slider uses CARD.
 */
package com.belmelin.main.home_tab.components.serviceOffering

enum class ServiceOfferingType {
    CARD,
    ITEM
}
