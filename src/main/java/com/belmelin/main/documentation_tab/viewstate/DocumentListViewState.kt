/*
 * Immutable document list screen state whose defaults start in LOADING with no surveys, both
 * documentation sections hidden and no error.
 */
package com.belmelin.main.documentation_tab.viewstate

import com.belmelin.main.documentation_tab.model.SurveyModel

data class DocumentListViewState(
    val showFutureDocumentation: Boolean = false,
    val showPastDocumentation: Boolean = false,
    val contentState: ContentState = ContentState.LOADING,
    val surveyItems: List<SurveyModel> = emptyList(),
    val showErrorMessage: Boolean = false
)
