/*
 * A boolean flag type. Its parse turns a flag's text into a Boolean by matching the shared true
 * and false patterns, and logs and returns null for anything else.
 */
package unnamed;

import android.util.Log;

final class BooleanTypedFlag extends TypedFlag
{

    BooleanTypedFlag(FlagRegistry registry, String s, Boolean boolean1, boolean flag)
    {
        // The registry, name and default go to TypedFlag. The remaining superclass arguments are
        // fixed at true and null.
        super(registry, s, boolean1, true, null);
    }

    /**
     * Logs and returns null when the text matches neither pattern. obj must be a CharSequence.
     */
    @Override
    final Object parse(Object obj)
    {
        // The true pattern is tried first, so text that matches both patterns yields true.
        if (FlagValuePatterns.TRUE_PATTERN.matcher((CharSequence)obj).matches())
        {
            return Boolean.valueOf(true);
        }
        if (FlagValuePatterns.FALSE_PATTERN.matcher((CharSequence)obj).matches())
        {
            return Boolean.valueOf(false);
        }
        String s = super.getName();
        // 28 is the length of "Invalid boolean value for " (26) plus ": " (2), used to presize the
        // builder.
        Log.e("PhenotypeFlag", (new StringBuilder(String.valueOf(s).length() + 28 + ((String) (obj)).length())).append("Invalid boolean value for ").append(s).append(": ").append(((String) (obj))).toString());
        return null;
    }
}
