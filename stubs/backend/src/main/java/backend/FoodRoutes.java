/*
 * Backend stand-in (see BackendServer): food and grocery orders, coupons, carts and addresses.
 * Seed: backend/food.json (promo codes, products, payment methods, orders of the seeded user).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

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
                summary.addProperty("tip_amount", money(amount));
                summary.addProperty("final_amount_paid", money(summary.get("final_amount_paid").getAsDouble() + amount));
            }
            return BackendServer.ok("Thank you for rating your driver", null);
        });
    }

    static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    /** The signed-in user's orders. */
    static java.util.List<JsonObject> orders(BackendServer backend, BackendServer.Request r) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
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
            line.addProperty("total_amount", money(amount));
            products.add(line);
            total += amount;
        }
        String code = cart.get("promo_code").getAsString();
        JsonObject promo = code.isEmpty() ? null : backend.find("food_promo_codes", "promo_code", code);
        double discount = promo == null ? 0 : total * promo.get("discount_percent").getAsDouble() / 100;
        data.add("cart_id", cart.get("id"));
        data.addProperty("currency", currency);
        data.addProperty("promo_code", code);
        data.addProperty("cart_amount", money(total));
        data.addProperty("discount_amount", money(discount));
        data.addProperty("final_amount", money(total - discount));
        data.add("product_details", products);
        JsonArray methods = backend.list("food_payment_methods").deepCopy();
        methods.get(0).getAsJsonObject().addProperty("selected_index", true);
        data.add("payment_method", methods);
        return data;
    }
}
