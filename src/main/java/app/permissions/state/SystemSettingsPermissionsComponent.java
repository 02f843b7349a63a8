package app.permissions.state;

import de.draveria.android.dragonfly.ui.permissions.SystemSettingsPermissionsBottomSheetDialogFragment;

/**
 * Cast target of generatedComponent() in SystemSettingsPermissionsFragmentBase.injectIfNeeded: the
 * fragment component injects the system-settings permissions sheet through it.
 */
public interface SystemSettingsPermissionsComponent {

  void injectSystemSettingsPermissionsBottomSheetDialogFragment(SystemSettingsPermissionsBottomSheetDialogFragment fragment);
}
