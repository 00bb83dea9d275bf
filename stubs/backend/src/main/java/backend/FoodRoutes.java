/*
 * Backend stand-in (see BackendServer): food and grocery orders, coupons, carts and addresses.
 */
package backend;

import java.io.IOException;

class FoodRoutes {

    static void register(BackendServer backend) throws IOException {
    }
}
