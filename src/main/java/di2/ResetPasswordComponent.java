/*
 * Dagger AndroidInjector that injects the members of ResetPasswordActivity instances.
 */
package di2;

import de.draveria.android.login.resetPassword.ResetPasswordActivity;

public interface ResetPasswordComponent extends dagger.android.AndroidInjector<ResetPasswordActivity> {}
