package com.drarovel.all_in_one.wallet;

import com.drarovel.all_in_one.multiService.utils.SessionManager;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** Test support: user 1 of the seed signed in (token and session as login leaves them), with the configuration stored. */
final class WalletSession {

    private WalletSession() {
    }

    static SessionManager signIn(BackendServer backend) {
        backend.tokens.put("wallet-test-token", "1");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.setAccessToken("wallet-test-token");
        session.createLoginSession("1", "Asha", "Rao", "asha@example.com", "", "9876543210", "+91", "", "2", "2", "2", "1", "", "INR");
        session.makUserLoggedIn();
        session.setAppConfig(BackendServer.ok("Configuration", backend.state.get("configuration")).toString());
        return session;
    }
}
