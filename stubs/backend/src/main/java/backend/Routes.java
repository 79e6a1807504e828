package backend;

/** Registers the endpoints the app calls, one group a feature. */
final class Routes {
    static void register(Router router, Store store) {
        new AuthRoutes(store).register(router);
        new RegisterRoutes(store).register(router);
        new HomeRoutes(store).register(router);
    }
}
