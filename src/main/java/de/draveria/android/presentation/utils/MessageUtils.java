/*
 * Shows messages to the user as yes/no dialogs and as snackbars, with every text wrapped in a
 * typeface spannable so it uses the app's fonts. Dialogs are built in two steps:
 * createDialogBuilder sets the message and the optional title, then createConfirmDialog adds the
 * buttons. showApiErrors and showMessageResource both resolve their text first and then pass it to
 * showSnackbar. All members are static and keep no state between calls.
 */
package de.draveria.android.presentation.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import de.draveria.android.FontUtils;
import de.draveria.android.R;
import de.draveria.android.data.entity.response.ApiError;

import java.util.List;

public final class MessageUtils {

    /**
     * The dialog is made non-cancelable. When withTitle is true, the title is the app name set in
     * the title font.
     */
    private static AlertDialog.Builder createDialogBuilder(
            final Context context,
            final CharSequence message,
            final boolean withTitle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With this off, the back key and taps outside the dialog do not close it, so the user can
        // only close it by choosing yes or no.
        builder.setCancelable(false);
        builder.setMessage(message);
        if (withTitle) {
            builder.setTitle(FontUtils.createTypefaceSpannable(
                    FontUtils.getTypeface(context, R.font.font_title), context.getString(R.string.app_name)));
        }
        return builder;
    }

    /**
     * Both buttons get the same listener. The listener tells them apart by the `which` argument of
     * onClick, which is DialogInterface.BUTTON_POSITIVE for yes and BUTTON_NEGATIVE for no.
     */
    private static AlertDialog createConfirmDialog(final Context context,
                                                   final String message,
                                                   final DialogInterface.OnClickListener confirmListener,
                                                   final boolean withTitle) {
        // The regular typeface is loaded once and reused for the message and both button labels.
        final Typeface typeface = FontUtils.getTypeface(context, R.font.font_regular);
        final CharSequence messageSpannable = FontUtils.createTypefaceSpannable(typeface, message);
        final AlertDialog.Builder builder = createDialogBuilder(context, messageSpannable, withTitle);
        builder.setPositiveButton(FontUtils.createTypefaceSpannable(typeface, context.getString(R.string.yes)),
                confirmListener);
        builder.setNegativeButton(FontUtils.createTypefaceSpannable(typeface, context.getString(R.string.no)),
                confirmListener);
        return builder.create();
    }

    public static void showConfirmDialog(
            final Context context,
            final String message,
            final DialogInterface.OnClickListener confirmListener,
            final boolean withTitle) {
        final AlertDialog dialog = createConfirmDialog(context, message, confirmListener, withTitle);
        dialog.show();
    }

    /**
     * A null or empty list shows the generic error text. Otherwise each error's localized message
     * is put on its own line. For example, errors "A" and "B" become "A\nB\n", with a trailing
     * newline, shown in one snackbar.
     */
    public static void showApiErrors(
            final Context context,
            final View view,
            final List<ApiError> apiErrors) {

        if (apiErrors == null || apiErrors.isEmpty()) {
            showSnackbar(view, context.getString(R.string.message_error));
        } else {
            StringBuilder combinedApiErrors = new StringBuilder();
            for (final ApiError apiError : apiErrors) {
                combinedApiErrors.append(apiError.getLocalizedErrorMessage()).append("\n");
            }

            final String errorMessage = combinedApiErrors.toString();
            if (!TextUtils.isEmpty(errorMessage)) {
                showSnackbar(view, errorMessage);
            }
        }
    }

    public static void showMessageResource(
            final View view,
            final Integer messageResourceId) {
        // The string is resolved through the view's own resources, so callers need no separate
        // Context.
        showSnackbar(view, view.getResources().getString(messageResourceId));
    }

    /**
     * The snackbar shows the message for Snackbar.LENGTH_LONG, in the regular font. Snackbar.make
     * attaches it to a suitable parent found from the given view.
     */
    public static void showSnackbar(final View view, final String message) {
        final Snackbar snackbar = Snackbar.make(
                view,
                FontUtils.createTypefaceSpannable(
                        FontUtils.getTypeface(view.getContext(), R.font.font_regular), message),
                Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
