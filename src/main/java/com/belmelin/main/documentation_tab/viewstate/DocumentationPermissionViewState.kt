/*
 * Immutable state for the documentation permission screen, where every flag defaults to false, so
 * nothing starts checked, enabled, saved or in error.
 */
package com.belmelin.main.documentation_tab.viewstate

data class DocumentationPermissionViewState(
    val isFutureDocumentationPermissionChecked: Boolean = false,
    val isPastDocumentationPermissionChecked: Boolean = false,
    val isPastDocumentationPermissionEnabled: Boolean = false,
    val showErrorMessage: Boolean = false,
    val isSaved: Boolean = false
)
