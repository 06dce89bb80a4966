/*
 * Collects the request target and environment through chainable setters that return the builder
 * itself. build() then combines them with the root component, the module and extra sets and
 * freshly created modules into a RequestScopeComponent.
 */
package app.ads;

public final class ComponentBuilder implements ComponentBuilderSpec {
    public RequestTarget target;
    public RequestEnvironment environment;
    public final RootComponent root;
    public ModuleSet moduleSet;
    public ExtraSet extraSet;

    public ComponentBuilder(RootComponent root) {
        this.root = root;
    }

    @Override
    public final ComponentBuilderSpec setTarget(RequestTarget target) {
        this.target = target;
        return this;
    }

    @Override
    public final ComponentBuilderSpec setEnvironment(RequestEnvironment environment) {
        this.environment = environment;
        return this;
    }

    @Override
    public final RequestScopeComponent build() {
        // moduleSet and extraSet have no setters in this class, so callers must assign the public
        // fields before build(). Only these two are passed to Checks.requireField; target and
        // environment are used as they stand, even if never set.
        Checks.requireField(ModuleSet.class, this.moduleSet);
        Checks.requireField(ExtraSet.class, this.extraSet);
        return new RequestScopeComponent(this.root, new AudioSettings(), new ConfigModule(),
                new com.google.android.play.core.assetpacks.j0_2(), new EventModule(), this.moduleSet,
                this.extraSet, this.target, this.environment);
    }
}
