/*
 * Dagger-Android injector for ArFeedbackFormOverlayActivity; inject() fills that activity's
 * injected members.
 */
package app.di2;

import com.callaria.android.ar.feedback.ArFeedbackFormOverlayActivity;

import dagger.android.AndroidInjector;

public interface ArFeedbackFormOverlayActivitySubcomponent extends AndroidInjector<ArFeedbackFormOverlayActivity> {
}
