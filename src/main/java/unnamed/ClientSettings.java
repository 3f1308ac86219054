/*
 * Holds the settings a Play services API client is built with: an optional account, the scopes it
 * asks for, per-API scope options, popup placement, and the calling package and class. The
 * constructor turns null inputs into empty or default values and works out the union of all scopes
 * once, so getAllRequiredScopes returns a stored set, while getScopesForApi builds a per-API set
 * on demand. The Builder creates instances with no per-API options.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 关于客户端的带账号的信息数据封装类
 */
public final class ClientSettings {
    private final Account account;

    /**
     * A read-only view of the caller's set, or an empty set when none was given.
     */
    private final Set<Scope> allowedScopes;

    /**
     * The union of allowedScopes and every per-API scope set, fixed at construction and read-only.
     */
    private final Set<Scope> allScopes;

    /**
     * Never null after construction: a null map becomes an empty one, so lookups simply miss.
     */
    private final Map<a<?>, ApiScopeOptions> clientOptionsMap;

    private final View view;

    private final int gravityForPopups;

    private final String packageName;

    private final String className;

    private final SignInOptions signInOptions;

    /**
     * Starts null and is only set later through setClientSessionId.
     */
    private Integer clientSessionId;

    /**
     * 获取google账号信息，可为null
     */
    public Account getAccount() {
        return this.account;
    }

    /**
     * @see #getAccount()
     */
    @Deprecated
    public String getAccountName() {
        // Returns null when no account was set.
        return this.account != null ? this.account.name : null;
    }

    /**
     * 获取google账号，为null时返回默认账号
     */
    public Account getAccountOrDefault() {
        // Falls back to a placeholder account of type com.google, creating a new instance on each
        // call.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    /**
     * 获取需要的Scope集，会结合 {@link #clientOptionsMap}取并集
     */
    public Set<Scope> getAllRequiredScopes() {
        return this.allScopes;
    }

    /**
     * 获取指定Api客户端的{@link Scope}
     *
     * @see #allowedScopes
     */
    public Set<Scope> getScopesForApi(a<?> api) {
        // With no options for this API, or with empty scopes, the shared read-only allowedScopes
        // is returned. Otherwise a new mutable set is returned that adds the API's scopes.
        ApiScopeOptions opt = this.clientOptionsMap.get(api);
        // Example: with allowed scopes {A}, an API with scopes {B} gets a new set {A, B}, while an
        // API with no entry or with empty scopes gets {A} itself.
        if (opt == null || opt.scopes.isEmpty()) {
            return this.allowedScopes;
        } else {
            // A new copy is made on each call, so changes to the returned set affect neither
            // allowedScopes nor later calls.
            HashSet s = new HashSet(this.allowedScopes);
            s.addAll(opt.scopes);
            return s;
        }
    }

    public String getPackageName() {
        return this.packageName;
    }

    public ClientSettings(Account account, Set<Scope> scopes,
            Map<a<?>, ApiScopeOptions> clientOptionsMap,
            int gravityForPopups,
            View viewForPopups,
            String packageName,
            String className,
            SignInOptions signInOptions,
            boolean signedIn) {
        // The account may be null; callers needing one use getAccountOrDefault.
        this.account = account;
        // A null set becomes an empty set. Otherwise this is a read-only view, so later changes to
        // the caller's set still show through.
        this.allowedScopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        // Reassigning the parameter lets the scope loop below work on the same non-null map.
        if (clientOptionsMap == null) {
            clientOptionsMap = Collections.emptyMap();
        }
        this.clientOptionsMap = clientOptionsMap;
        this.view = viewForPopups;
        this.gravityForPopups = gravityForPopups;
        this.packageName = packageName;
        this.className = className;
        // Null sign-in options fall back to SignInOptions.DEFAULT.
        this.signInOptions = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;
        // allScopes is computed once here as the union of allowedScopes and every API's scopes;
        // for example, {A} with API scopes {B} gives {A, B}.
        Set<Scope> needScopes = new HashSet<>(this.allowedScopes);

        // Duplicate scopes collapse in the HashSet, so a scope that is both allowed and requested
        // by an API appears once.
        for (ApiScopeOptions opt : clientOptionsMap.values()) {
            needScopes.addAll(opt.scopes);
        }

        this.allScopes = Collections.unmodifiableSet(needScopes);
    }

    public Set<Scope> getAllowedScopes() {
        return this.allowedScopes;
    }

    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    public final Integer getClientSessionId() {
        return this.clientSessionId;
    }

    public final String getClassName() {
        return this.className;
    }

    /**
     * The session id is the only field that can change after construction.
     */
    public final void setClientSessionId(Integer sessionId) {
        this.clientSessionId = sessionId;
    }

    /**
     * Builder，便于构建{@link ClientSettings}
     */
    public static final class Builder {

        private Account account;
        /**
         * Left null until addScopes is called; build then passes null, which the constructor turns
         * into an empty set.
         */
        private CompactSet<Scope> scopes;
        private String packageName;
        private String className;
        /**
         * Starts at DEFAULT, and the Builder has no setter for it, so built settings always use
         * the default sign-in options.
         */
        private SignInOptions signInOptions = SignInOptions.DEFAULT;

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        /**
         * The set is created on first use, and scopes from repeated calls accumulate.
         */
        public final Builder addScopes(Collection<Scope> scopes) {
            if (this.scopes == null) {
                this.scopes = new CompactSet();
            }
            // Scopes are merged into one set, so adding the same scope twice keeps a single copy.
            this.scopes.addAll(scopes);
            return this;
        }

        public final Builder setClassName(String className) {
            this.className = className;
            return this;
        }

        public ClientSettings build() {
            // No per-API options, gravity 0 and no popup view are always passed, so allScopes
            // equals the added scopes, or is empty if none were added.
            ClientSettings settings2 = new ClientSettings(account, scopes,
                    null, 0, null,
                    packageName, className, signInOptions, false);
            return settings2;
        }


        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }
}
