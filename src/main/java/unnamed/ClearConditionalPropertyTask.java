/*
 * Deferred task for dn4: when a() runs, it passes the stored name, origin and params to
 * clearConditionalUserProperty on the object lc2.j returns for the owner.
 */
package unnamed;

import android.os.Bundle;

final class ClearConditionalPropertyTask extends il4 {
    final dn4 owner;
    final String name;
    final String origin;
    final Bundle params;

    ClearConditionalPropertyTask(dn4 owner, String name, String origin, Bundle params) {
        super(owner, true);
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.params = params;
    }

    @Override
    final void a() {
        lc2.j(dn4.q(this.owner)).clearConditionalUserProperty(this.name, this.origin, this.params);
    }
}
