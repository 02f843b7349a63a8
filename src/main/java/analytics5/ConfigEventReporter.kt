package analytics5

import logging.ConfigEvent

import forms.LoginForm

internal class ConfigEventReporter(private val configWrapper: LoginForm) : TimberTreePlanter {

    /**
     * The two checks are independent, so a disabled but available config reports both events.
     */
    override fun plant() {
        val isEnabled = configWrapper.isEnabled
        if (isEnabled.not()) {
            nn.a_2.a.s(ConfigEvent())
        }
        val isAvailable = configWrapper.isAvailable
        if (isAvailable) {
            nn.a_2.a.s(nn.a_2.a_3())
        }
    }
}
