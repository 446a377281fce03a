// Stand-in for the purchase server's HTTP client (the server is not available here): it hands out
// the in-process PurchaseServer stand-in instead of a network service.
package com.go.purchase.net;

import app.core.PurchaseService;

public final class ApiClient {
    public static final Companion COMPANION = new Companion();

    private static final ApiClient INSTANCE = new ApiClient();
    private final PurchaseService service = new PurchaseServer();

    private ApiClient() {
    }

    public PurchaseService getService() {
        return service;
    }

    public static final class Companion {
        private Companion() {
        }

        public ApiClient getInstance() {
            return INSTANCE;
        }
    }
}
