/*
 * Contract through which a component injects members into SurveyWebViewActivity.
 */
package com.belmelin.main.ui._12_webviews;

public interface SurveyWebViewActivity_GeneratedInjector {
  void injectSurveyWebViewActivity(SurveyWebViewActivity surveyWebViewActivity);
}
