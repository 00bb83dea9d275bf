/*
 * Backend stand-in (see BackendServer): handyman orders, providers and promo codes.
 */
package backend;

import java.io.IOException;

class HandymanRoutes {

    static void register(BackendServer backend) throws IOException {
    }
}
