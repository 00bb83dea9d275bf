/*
 * Backend stand-in (see BackendServer): handyman orders, payment modes, promo codes, providers and
 * their profiles, seeded from handyman.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class HandymanRoutes {

    /** Providers farther than this from the asked point are not offered. */
    private static final double RADIUS_KM = 20;

    static void register(BackendServer backend) throws IOException {
        backend.seed("handyman.json");

        // The signed-in user's orders in one segment whose status belongs to the asked type.
        backend.userRoute("api/user/handyman/get-orders", r -> {
            JsonArray statuses = backend.state.getAsJsonObject("handyman_order_types").getAsJsonArray("" + r.param("type"));
            if (statuses == null) {
                return BackendServer.fail("Unknown order type");
            }
            JsonArray orders = new JsonArray();
            for (JsonElement e : backend.list("handyman_orders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("user_id").getAsString().equals(r.user.get("id").getAsString())
                        && order.get("segment_id").getAsString().equals(r.param("segment_id"))
                        && statuses.contains(order.get("order_status"))) {
                    orders.add(order);
                }
            }
            return BackendServer.ok(orders.size() + " orders", orders);
        });

        // All modes, or only those that can take an advance payment.
        backend.userRoute("api/user/handyman/payment-modes", r -> {
            boolean advance = "ADVANCE_PAYMENT".equals(r.param("payment_type"));
            JsonArray modes = new JsonArray();
            for (JsonElement e : backend.list("handyman_payment_modes")) {
                if (!advance || e.getAsJsonObject().get("advance").getAsBoolean()) {
                    modes.add(e);
                }
            }
            return BackendServer.ok("Payment modes", modes);
        });

        backend.userRoute("api/user/handyman/promo-codes", r -> {
            JsonArray codes = new JsonArray();
            for (JsonElement e : backend.list("handyman_promo_codes")) {
                if (e.getAsJsonObject().get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    codes.add(e);
                }
            }
            return BackendServer.ok("Promo codes", codes);
        });

        // Prices the cart that was sent, then takes the code's discount off it.
        backend.userRoute("api/user/handyman/apply-promo-code", r -> {
            JsonObject code = null;
            for (JsonElement e : backend.list("handyman_promo_codes")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("promoCode").getAsString().equals(r.param("promo_code")) && c.get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    code = c;
                }
            }
            if (code == null) {
                return BackendServer.fail("Invalid promo code");
            }
            double total = 0;
            for (JsonElement e : JsonParser.parseString(r.param("service_details")).getAsJsonArray()) {
                JsonObject service = e.getAsJsonObject();
                total += service.get("price").getAsDouble() * service.get("quantity").getAsInt();
            }
            if (total < code.get("min_amount").getAsDouble()) {
                return BackendServer.fail("This code needs a booking of at least " + BackendServer.money(code.get("min_amount").getAsDouble()));
            }
            double discount = Math.min(total, total * code.get("percent").getAsDouble() / 100 + code.get("flat").getAsDouble());
            JsonObject data = new JsonObject();
            data.addProperty("total_amount", BackendServer.money(total));
            data.addProperty("discount_amount", BackendServer.money(discount));
            data.addProperty("final_amount", BackendServer.money(total - discount));
            return BackendServer.ok("Promo code applied", data);
        });

        // Providers of the segment near the point, offering every selected service, nearest first.
        backend.userRoute("api/user/handyman/favourite-providers", r -> {
            double lat = Double.parseDouble(r.param("latitude"));
            double lng = Double.parseDouble(r.param("longitude"));
            JsonElement selected = JsonParser.parseString("" + r.param("selected_services"));
            JsonArray providers = new JsonArray();
            for (JsonElement e : backend.list("handyman_providers")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("segment_id").getAsString().equals(r.param("segment_id"))) {
                    continue;
                }
                if (selected.isJsonArray() && !containsAll(p.getAsJsonArray("services"), selected.getAsJsonArray())) {
                    continue;
                }
                String pLat = p.get("current_latitude").getAsString();
                double km = pLat.isEmpty() ? 0 : distanceKm(lat, lng, Double.parseDouble(pLat), p.get("current_longitude").getAsDouble());
                if (km > RADIUS_KM) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("id", p.get("id"));
                row.add("first_name", p.get("first_name"));
                row.addProperty("distance", pLat.isEmpty() ? "" : String.format(Locale.US, "%.1f km", km));
                row.addProperty("rating", rating(p.getAsJsonArray("driver_reviews")));
                row.add("current_latitude", p.get("current_latitude"));
                row.add("current_longitude", p.get("current_longitude"));
                row.addProperty("km", km);
                providers.add(row);
            }
            List<JsonElement> sorted = new ArrayList<>();
            providers.forEach(sorted::add);
            sorted.sort((a, b) -> Double.compare(a.getAsJsonObject().get("km").getAsDouble(), b.getAsJsonObject().get("km").getAsDouble()));
            JsonArray data = new JsonArray();
            sorted.forEach(data::add);
            return BackendServer.ok("Providers", data);
        });

        backend.userRoute("api/user/handyman/provider-profile", r -> {
            JsonObject p = backend.find("handyman_providers", "id", r.param("provider_id"));
            if (p == null) {
                return BackendServer.fail("No such provider");
            }
            JsonObject data = new JsonObject();
            data.add("id", p.get("id"));
            data.add("first_name", p.get("first_name"));
            data.add("driver_gallery", p.get("driver_gallery"));
            data.add("driver_reviews", p.get("driver_reviews"));
            return BackendServer.ok("Profile", data);
        });
    }

    private static boolean containsAll(JsonArray offered, JsonArray wanted) {
        for (JsonElement w : wanted) {
            if (!offered.contains(w)) {
                return false;
            }
        }
        return true;
    }

    /** The mean of the review ratings to one decimal, or "" without reviews. */
    private static String rating(JsonArray reviews) {
        if (reviews.size() == 0) {
            return "";
        }
        double sum = 0;
        for (JsonElement e : reviews) {
            sum += e.getAsJsonObject().get("rating").getAsDouble();
        }
        return String.format(Locale.US, "%.1f", sum / reviews.size());
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
