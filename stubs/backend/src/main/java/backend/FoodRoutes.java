/*
 * Backend stand-in (see BackendServer): food and grocery orders, coupons, carts and addresses.
 * Seed: backend/food.json (promo codes, products, payment methods, orders of the seeded user, their
 * saved addresses).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class FoodRoutes {

    static void register(BackendServer backend) throws IOException {
        backend.seed("food.json");

        backend.userRoute("api/user/food/promo-codes", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : backend.list("food_promo_codes")) {
                if (e.getAsJsonObject().get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    codes.add(e);
                }
            }
            return BackendServer.ok("Promo codes", codes);
        });

        // A cart from the app's local cart: [{id, quantity}] priced from the products list.
        backend.userRoute("api/user/food/cart", r -> {
            JsonObject cart = new JsonObject();
            cart.addProperty("id", backend.nextId());
            cart.addProperty("user_id", r.user.get("id").getAsString());
            cart.addProperty("segment_id", Integer.parseInt(r.param("segment_id")));
            cart.add("items", JsonParser.parseString(r.param("product_details")));
            cart.addProperty("promo_code", "");
            backend.list("food_carts").add(cart);
            return BackendServer.ok("Cart", priced(backend, cart));
        });

        backend.userRoute("api/user/food/apply-promo", r -> {
            JsonObject cart = backend.find("food_carts", "id", r.param("cart_id"));
            if (cart == null || !cart.get("user_id").getAsString().equals(r.user.get("id").getAsString())) {
                return BackendServer.fail("No such cart");
            }
            String code = "" + r.param("promo_code");
            JsonObject promo = backend.find("food_promo_codes", "promo_code", code.trim());
            if (promo == null || !promo.get("segment_id").getAsString().equals(cart.get("segment_id").getAsString())) {
                return BackendServer.fail("Invalid promo code");
            }
            cart.addProperty("promo_code", code.trim());
            return BackendServer.ok("Promo code applied", priced(backend, cart));
        });

        backend.userRoute("api/user/food/get-orders", r -> {
            JsonArray orders = new JsonArray();
            for (JsonObject order : orders(backend, r)) {
                if (order.get("segment_id").getAsString().equals(r.param("segment_id"))
                        && order.get("type").getAsString().equals(r.param("type"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "pickup", "drop_off", "order_status"}) {
                        row.add(key, order.get(key));
                    }
                    orders.add(row);
                }
            }
            return BackendServer.ok("Orders", orders);
        });

        backend.userRoute("api/user/grocery/receipt", r -> {
            JsonObject order = order(backend, r);
            if (order == null) {
                return BackendServer.fail("No such order");
            }
            JsonObject receipt = new JsonObject();
            receipt.add("currency", order.get("currency"));
            receipt.addProperty("time_charges_enable", false);
            receipt.add("details", order.get("details"));
            receipt.add("summary", order.get("summary"));
            return BackendServer.ok("Receipt", receipt);
        });

        // The rating (1 to 5) is kept on the order; a tip is added to its bill.
        backend.userRoute("api/user/grocery/rate-driver", r -> {
            JsonObject order = order(backend, r);
            if (order == null) {
                return BackendServer.fail("No such order");
            }
            double rating = Double.parseDouble(r.param("rating"));
            if (rating < 1 || rating > 5) {
                return BackendServer.fail("Please give the driver 1 to 5 stars");
            }
            order.addProperty("rating", rating);
            String tip = r.param("tip_amount");
            if (tip != null && !tip.trim().isEmpty()) {
                JsonObject summary = order.getAsJsonObject("summary");
                double amount = Double.parseDouble(tip.trim());
                summary.addProperty("tip_amount", BackendServer.money(amount));
                summary.addProperty("final_amount_paid", BackendServer.money(summary.get("final_amount_paid").getAsDouble() + amount));
            }
            return BackendServer.ok("Thank you for rating your driver", null);
        });
        registerTracking(backend);
    }

    static void registerTracking(BackendServer backend) {
        // The products of a segment, one row per store (business segment).
        backend.userRoute("api/user/grocery/home", r -> {
            JsonArray cells = new JsonArray();
            for (JsonElement e : backend.list("food_products")) {
                if (e.getAsJsonObject().get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    cells.add(e);
                }
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", 41);
            store.add("cell_contents", cells);
            JsonArray data = new JsonArray();
            data.add(store);
            JsonObject reply = BackendServer.ok("Home", null);
            JsonObject response = new JsonObject();
            response.add("data", data);
            reply.add("response", response);
            return reply;
        });

        // A running order as its tracking screen reads it: tipping is open until a tip is given.
        backend.userRoute("api/user/food/order-tracking", r -> {
            JsonObject order = order(backend, r);
            if (order == null || order.get("type").getAsInt() != 2) {
                return BackendServer.fail("No such running order");
            }
            JsonObject details = new JsonObject();
            details.addProperty("order_number", order.get("id").getAsString());
            details.add("distance", order.get("distance"));
            details.add("time", order.get("time"));
            details.addProperty("order_price", order.get("currency").getAsString() + " " + order.getAsJsonObject("summary").get("final_amount_paid").getAsString());
            details.add("payment_mode", order.get("payment_mode"));
            JsonObject data = new JsonObject();
            data.add("currency", order.get("currency"));
            data.add("message", order.get("order_status"));
            data.addProperty("tip_status", order.getAsJsonObject("summary").get("tip_amount").isJsonNull());
            data.add("order_details", details);
            data.add("driver_details", order.get("driver"));
            data.add("order_status_holders", order.get("status_holders"));
            for (String key : new String[]{"pickup_latitude", "pickup_longitude", "drop_latitude", "drop_longitude", "driver_latitude", "driver_longitude"}) {
                data.add(key, order.get(key));
            }
            return BackendServer.ok("Tracking", data);
        });

        backend.userRoute("api/user/food/add-tip", r -> {
            JsonObject order = order(backend, r);
            double tip;
            try {
                tip = Double.parseDouble(r.param("tip_amount").trim());
            } catch (Exception e) {
                tip = 0;
            }
            if (order == null || tip <= 0) {
                return BackendServer.fail(order == null ? "No such order" : "Please enter a tip amount");
            }
            JsonObject summary = order.getAsJsonObject("summary");
            summary.addProperty("tip_amount", BackendServer.money(tip));
            summary.addProperty("final_amount_paid", BackendServer.money(summary.get("final_amount_paid").getAsDouble() + tip));
            return BackendServer.ok("Tip added", null);
        });

        // The way from one point to another: four equal legs, as an encoded polyline.
        backend.userRoute("api/user/food/direction-data", r -> {
            double fromLat = Double.parseDouble(r.param("from_latitude"));
            double fromLng = Double.parseDouble(r.param("from_longitude"));
            double toLat = Double.parseDouble(r.param("to_latitude"));
            double toLng = Double.parseDouble(r.param("to_longitude"));
            StringBuilder poly = new StringBuilder();
            long[] last = {0, 0};
            for (int i = 0; i <= 4; i++) {
                encode(Math.round((fromLat + (toLat - fromLat) * i / 4) * 1e5), last, 0, poly);
                encode(Math.round((fromLng + (toLng - fromLng) * i / 4) * 1e5), last, 1, poly);
            }
            JsonObject data = new JsonObject();
            data.addProperty("poly_point", poly.toString());
            return BackendServer.ok("Direction", data);
        });

        backend.userRoute("api/user/get-address", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : backend.list("food_addresses")) {
                if (e.getAsJsonObject().get("user_id").getAsString().equals(r.user.get("id").getAsString())) {
                    mine.add(e);
                }
            }
            return BackendServer.ok("Addresses", mine);
        });

        // A new address goes to the end of the user's list; an empty building is kept as none.
        backend.userRoute("api/user/add-address", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", backend.nextId());
            address.addProperty("user_id", r.user.get("id").getAsString());
            for (String key : new String[]{"house_name", "floor", "building", "address", "land_mark", "latitude", "longitude"}) {
                address.addProperty(key, r.param(key) == null ? "" : r.param(key));
            }
            if (address.get("building").getAsString().isEmpty()) {
                address.add("building", JsonNull.INSTANCE);
            }
            Double.parseDouble(address.get("latitude").getAsString());
            Double.parseDouble(address.get("longitude").getAsString());
            backend.list("food_addresses").add(address);
            return BackendServer.ok("Address saved", address);
        });
    }

    /** One value of a Google encoded polyline, as the difference from the previous one. */
    static void encode(long value, long[] last, int which, StringBuilder out) {
        long v = value - last[which];
        last[which] = value;
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** The signed-in user's orders. */
    static List<JsonObject> orders(BackendServer backend, BackendServer.Request r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : backend.list("food_orders")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(r.user.get("id").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    /** The signed-in user's order named by the order_id parameter, or null. */
    static JsonObject order(BackendServer backend, BackendServer.Request r) {
        for (JsonObject order : orders(backend, r)) {
            if (order.get("id").getAsString().equals(r.param("order_id"))) {
                return order;
            }
        }
        return null;
    }

    /** The cart as the app reads it: products, amounts after its promo code, payment methods. */
    static JsonObject priced(BackendServer backend, JsonObject cart) {
        JsonObject data = new JsonObject();
        JsonArray products = new JsonArray();
        double total = 0;
        String currency = "INR";
        for (JsonElement e : cart.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = backend.find("food_products", "id", item.get("id").getAsString());
            int quantity = item.get("quantity").getAsInt();
            double amount = product.get("price").getAsDouble() * quantity;
            currency = product.get("currency").getAsString();
            JsonObject line = new JsonObject();
            line.add("product_name", product.get("title"));
            line.addProperty("quantity", quantity);
            line.addProperty("total_amount", BackendServer.money(amount));
            products.add(line);
            total += amount;
        }
        String code = cart.get("promo_code").getAsString();
        JsonObject promo = code.isEmpty() ? null : backend.find("food_promo_codes", "promo_code", code);
        double discount = promo == null ? 0 : total * promo.get("discount_percent").getAsDouble() / 100;
        data.add("cart_id", cart.get("id"));
        data.addProperty("currency", currency);
        data.addProperty("promo_code", code);
        data.addProperty("cart_amount", BackendServer.money(total));
        data.addProperty("discount_amount", BackendServer.money(discount));
        data.addProperty("final_amount", BackendServer.money(total - discount));
        data.add("product_details", products);
        JsonArray methods = backend.list("food_payment_methods").deepCopy();
        methods.get(0).getAsJsonObject().addProperty("selected_index", true);
        data.add("payment_method", methods);
        return data;
    }
}
