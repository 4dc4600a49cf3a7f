/*
 * A named element whose subclasses supply tags, a binding, a name and several Setting sources,
 * from which the concrete helpers derive the effective setting through fallback chains. The
 * hasSetting and hasDefaultSetting methods are true exactly when findSetting or resolveSetting
 * yields a non-null value. The matchesTag and isBound methods call straight into getTag and
 * getBinding, so a null tag or binding there throws NullPointerException. The describe method
 * renders getExpression as text, which yields null here unless a subclass overrides getExpression.
 */
package app.event;

import app.expr.Expression;
import app.mock.builder.Builder;
import annotations.Constants;
import app.codec.Named;
import app.json.binding.Binding;
import app.tag.Tag;
import java.util.Iterator;
import types.JavaType;
import app.settings.Setting;
import app.settings.AnnotationLookup;
import unnamed.Hook;

public abstract class AbstractType implements Named {
    /**
     * Created once when the class loads and shared by every instance; getEmpty is a separate
     * abstract getter and need not return it.
     */
    public static Constants.Empty empty = Constants.Empty.create();
    @Hook public abstract boolean isOptional();
    @Hook public abstract AbstractType withTag(Tag tag);
    @Hook public abstract boolean isNullable();
    @Hook public abstract boolean isStatic();
    @Override
    @Hook public abstract String getName();
    @Hook public abstract JavaType getTarget();
    @Hook public abstract Setting getCooldown();
    @Hook public abstract AbstractType withName(String name);
    @Hook public abstract String getAlias();
    @Hook public abstract Constants.Empty getEmpty();
    @Hook public abstract Setting getKey();
    @Hook public abstract Setting getAlternateKey();
    @Hook public abstract Setting getSetting();

    // Alternate key, else the config
    @Hook
    public Setting resolveSetting() {
        // A non-null alternate key wins even when a config exists.
        Setting setting = getAlternateKey();
        if (setting == null) {
            setting = getConfig();
        }
        return setting;
    }

    // Key, else the config
    @Hook
    public Setting findFallbackSetting() {
        Setting setting = getKey();
        if (setting == null) {
            setting = getConfig();
        }
        return setting;
    }

    // Cooldown, else key, else the config
    @Hook
    public Setting findSetting() {
        // Example: cooldown null and key set returns the key, and getConfig is never called; all
        // three null returns null.
        Setting setting = getCooldown();
        if (setting == null) {
            setting = getKey();
            if (setting == null) {
                setting = getConfig();
            }
        }
        return setting;
    }

    @Hook public abstract boolean isPrimary();
    @Hook public abstract boolean isLocal();
    @Hook public abstract Setting getConfig();
    @Hook public abstract Binding getBinding();
    @Hook public abstract Tag getTag();
    @Hook public abstract Tag getLabel();

    @Hook
    public AbstractType() {}

    @Hook
    public Iterator lookups() {
        // Comes from a static call with no arguments, so the result does not depend on this
        // instance.
        return AnnotationLookup.all();
    }

    @Hook
    public Expression getExpression() {
        return null;
    }

    @Hook
    public String describe() {
        Expression expression = getExpression();
        // A subclass that supplies no expression gets null rather than an exception.
        if (expression == null) {
            return null;
        }
        return expression.toText();
    }

    @Hook
    public boolean matchesTag(Tag tag) {
        Tag ownTag = getTag();
        // The receiver is this element's own tag, so a null from getTag throws, while a null
        // argument is left to that tag's equals.
        return ownTag.equals(tag);
    }

    @Hook
    public boolean isDefault() {
        // The base reports false, and only an override can mark an element as default.
        return false;
    }

    @Hook
    public boolean hasSetting() {
        return findSetting() != null;
    }

    @Hook
    public boolean hasDefaultSetting() {
        return resolveSetting() != null;
    }

    @Hook
    public boolean isStaticCheck() {
        return isStatic();
    }

    @Hook
    public boolean isBound() {
        Binding binding = getBinding();
        // The answer comes entirely from the binding's apply, with no local state consulted.
        return binding.apply();
    }

    @Hook
    public Builder getBuilder() {
        return null;
    }

    @Hook
    public Class[] getTypes() {
        return null;
    }

    @Hook
    public abstract Class getType();
}
