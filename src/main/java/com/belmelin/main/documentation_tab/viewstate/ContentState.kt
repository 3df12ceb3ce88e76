/*
 * Names the four content states a document list view can be in.
 */
package com.belmelin.main.documentation_tab.viewstate

enum class ContentState {
    CONSENT,
    FILLED,
    EMPTY,
    LOADING
}
