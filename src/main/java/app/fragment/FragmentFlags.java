/*
 * Reads the boolean values bound to the ContextFixFlag entry point for a context. More than one
 * binding fails the Conditions check, and no binding at all yields true.
 */
package app.fragment;

import android.content.Context;

import checks.Conditions;
import entrypoint.EntryPointResolver;

import java.util.Set;

public final class FragmentFlags {
    public static boolean isGetContextFixDisabled(Context context) {
        Set<Boolean> values = EntryPointResolver.resolve(context, ContextFixFlag.class).values();
        Conditions.check(values.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        return values.isEmpty() ? true : values.iterator().next();
    }

    public interface ContextFixFlag {
        Set<Boolean> values();
    }
}
