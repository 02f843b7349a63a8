/*
 * Contract for receiving requests to show a toast described by ToastData.
 */
package app.navigation.events

import app.navigation.ToastData

interface ToastListener {

    fun showToast(toastData: ToastData)
}
