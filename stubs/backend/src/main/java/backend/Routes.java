package backend;

/** Registers the endpoints the app calls, one group a feature. */
final class Routes {
    static void register(Router router, Store store) {
        new AuthRoutes(store).register(router);
        new RegisterRoutes(store).register(router);
        new HomeRoutes(store).register(router);
        new PaperRoutes(store.merge("/seed-paper.json")).register(router);
        new LinkRoutes(store.merge("/seed-links.json")).register(router);
        new EarlyPaymentRoutes(store.merge("/seed-early.json")).register(router);
        new ComplianceRoutes(store.merge("/seed-compliance.json")).register(router);
        new CollaboratorRoutes(store.merge("/seed-settings.json")).register(router);
        new SettingsRoutes(store).register(router);
        new BalanceRoutes(store.merge("/seed-balance.json")).register(router);
        new QrRoutes(store.merge("/seed-qr.json")).register(router);
        new MovementsRoutes(store.merge("/seed-movements.json")).register(router);
    }
}
