package com.lanlevio.edrive.di;

/**
 * Dependency injection manager.
 */
public class DIManagerEdrive {

    /**
     * Null until init() runs. getComponent() checks for this and throws instead of returning null.
     */
    private static EdriveComponent sComponent;

    // ---
    // --- INIT.
    // ---

    /**
     * Initializes the dependency injection component and it's modules using Dagger. Make sure you call this method before attempting to access the component.
     */
    public static void init(EdriveDaggerModule edriveDaggerModule) {
        // Calling init() again replaces the component. Singletons already handed out stay tied to
        // the old graph, and later lookups build fresh ones.
        sComponent = DaggerEdriveComponent.builder()
                .edriveDaggerModule(edriveDaggerModule)
                .build();
    }

    // ---
    // --- GET COMPONENT.
    // ---

    /**
     * Gets the component responsible for dependency injection.
     */
    public static EdriveComponent getComponent() {
        // Fails fast with a message naming init(). Without this check, callers would get a
        // NullPointerException far from the cause.
        if (sComponent == null) {
            throw new IllegalStateException(String.format("You haven't initialized %s. Make sure you call %s's init() method.",
                    EdriveComponent.class.getSimpleName(), DIManagerEdrive.class.getSimpleName()));
        }
        return sComponent;
    }

}
