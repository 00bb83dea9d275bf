/*
 * Backend stand-in (see BackendServer): the app configuration and the account endpoints. An OTP is
 * issued per phone (or e-mail) and stays pending until a login, a registration or a password
 * reset uses it; its reply message stands in for the SMS. A login or a registration issues the
 * access token that UserDetail and the other user routes then require.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountRoutes {

    static void register(BackendServer backend) {
        Map<String, String> otps = new HashMap<>();
        Random random = new Random();
        backend.route("api/user/configuration", r -> BackendServer.ok("Configuration", backend.state.get("configuration")));

        backend.route("api/user/otp", r -> {
            String to = r.param("user_name");
            if (to == null || to.isEmpty()) {
                return BackendServer.fail("Please enter phone number");
            }
            String otp = otps.computeIfAbsent(to, k -> "" + (1000 + random.nextInt(9000)));
            JsonObject data = new JsonObject();
            data.addProperty("otp", otp);
            data.addProperty("auto_fill", false);
            return BackendServer.ok("Your OTP is " + otp, data);
        });

        backend.route("api/user/login/otp", r -> {
            String phone = r.param("phone");
            JsonObject user = backend.find("users", "UserPhone", "" + phone);
            if (!pending(otps, phone, r.param("login_otp"))) {
                return BackendServer.fail("Invalid OTP");
            }
            if (user == null) {
                return BackendServer.fail("No account for this number, please sign up");
            }
            otps.remove(phone);
            return token(backend, user, "Login successful");
        });

        backend.userRoute("api/user/UserDetail", r -> BackendServer.ok("User details", r.user));

        backend.route("api/user/normal-reg", r -> {
            String phone = r.param("phone");
            if (backend.find("users", "UserPhone", "" + phone) != null) {
                return BackendServer.fail("This phone number is already registered");
            }
            String to = pending(otps, r.param("email"), r.param("otp")) ? r.param("email") : phone;
            if (!pending(otps, to, r.param("otp"))) {
                return BackendServer.fail("Invalid OTP");
            }
            otps.remove(to);
            JsonObject user = new JsonObject();
            user.addProperty("id", "" + backend.nextId());
            for (String field : new String[]{"first_name", "last_name", "email", "password"}) {
                user.addProperty(field, "" + r.param(field));
            }
            user.addProperty("UserPhone", phone);
            user.addProperty("UserProfileImage", r.param("profile_image") == null ? "" : r.param("profile_image"));
            // the one country the stand-in serves
            user.addProperty("phone_code", "+91");
            user.addProperty("IsoCode", "INR");
            user.addProperty("country_id", "1");
            for (String field : new String[]{"user_gender", "smoker_type", "allow_other_smoker"}) {
                user.addProperty(field, "");
            }
            user.addProperty("UserSignupType", "1");
            user.addProperty("wallet_balance", 0.0);
            backend.list("users").add(user);
            return token(backend, user, "Registered successfully");
        });

        backend.route("api/user/forgotpassword", r -> {
            String to = "" + r.param("user_name");
            JsonObject user = backend.find("users", "UserPhone", to);
            user = user != null ? user : backend.find("users", "email", to);
            if (user == null) {
                return BackendServer.fail("No account for this number");
            }
            if (!pending(otps, to, r.param("otp")) || otps.remove(to) == null) {
                return BackendServer.fail("Please verify your number first");
            }
            user.addProperty("password", r.param("password"));
            return BackendServer.ok("Password changed successfully", null);
        });
    }

    private static boolean pending(Map<String, String> otps, String to, String otp) {
        return to != null && otps.containsKey(to) && otps.get(to).equals(otp);
    }

    private static JsonObject token(BackendServer backend, JsonObject user, String message) {
        String token = UUID.randomUUID().toString();
        backend.tokens.put(token, user.get("id").getAsString());
        JsonObject push = new JsonObject();
        push.addProperty("fire_base", false);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.add("push_notification", push);
        return BackendServer.ok(message, data);
    }
}
