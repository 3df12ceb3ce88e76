/*
 * Declares one method, injectSurveysListActivity, taking a SurveysListActivity instance.
 */
package com.belmelin.main.ui._04_main.surveys;

public interface SurveysListActivity_GeneratedInjector {
  void injectSurveysListActivity(SurveysListActivity surveysListActivity);
}
